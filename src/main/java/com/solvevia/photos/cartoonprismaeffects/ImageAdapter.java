/*
 * Supplies the grid with one square ImageView per ImageInfo and loads each image's file path
 * through Glide, center-cropped. setLayoutParams changes the side of every cell and notifies the
 * grid so it lays them out again. Item ids are the images' own ids.
 */
package com.solvevia.photos.cartoonprismaeffects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid cells of square image thumbnails.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ImageInfo> images;
    /**
     * Until setLayoutParams is called, cells use WRAP_CONTENT on both sides.
     */
    private int size = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ImageAdapter(Context context, ArrayList<ImageInfo> images) {
        this.context = context;
        this.images = images;
    }

    /** Sets the side of each square cell in pixels. */
    public void setLayoutParams(int size) {
        this.size = size;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem, getItemId and getView read the list directly.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return images.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view; the cast holds because getView only returns ImageViews.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // The params are set on every call, so recycled cells also take up a changed size.
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(new File(images.get(position).path)).centerCrop().into(imageView);
        return imageView;
    }

    public void releaseResources() {
        // Clears Glide's memory cache for the whole app, not just the images this adapter loaded.
        Glide.get(context).clearMemory();
    }
}
