/*
 * Shows the crop presets from three parallel arrays as rows and keeps a single selection in
 * isSelected. Because isSelected starts at 0, the first row is highlighted before any tap. A tap
 * records the row, reports it to the callback set through setItemClickCallback, and redraws all
 * rows. Only the selected row then shows its highlighted icon and contactnum text colour; the
 * others use the plain icon and white.
 */
package com.solvevia.photos.cartoonprismaeffects.crop;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvevia.photos.cartoonprismaeffects.R;
import com.solvevia.photos.cartoonprismaeffects.callback.OnClickCallback;

import java.util.ArrayList;

public class CropAdapter extends RecyclerView.Adapter<CropAdapter.MyViewHolder> {
    int[] cropImage;
    String[] cropText;
    private Typeface typeface;
    int[] cropImageSelected;
    private int isSelected = 0;
    Activity activity;
    /**
     * A tap calls this directly, so it must be set through setItemClickCallback before the first
     * tap.
     */
    private OnClickCallback<ArrayList<String>, Integer,String,Activity> mSingleCallback;


    public CropAdapter(int[] cropImage, int[] cropImageSelected, String[] cropText, Activity activity) {
        this.cropImage = cropImage;
        this.cropText = cropText;
        this.cropImageSelected = cropImageSelected;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public ImageView imgLogo;
        public LinearLayout rootview;

        public MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            imgLogo = view.findViewById(R.id.imgLogo);
            rootview = view.findViewById(R.id.rootview);
        }
    }

    @Override
    public CropAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CropAdapter.MyViewHolder holder, final int position) {

        holder.rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelected = position;
                // Only the position and activity carry values; the list argument is null and the
                // string is empty.
                mSingleCallback.onClickCallBack(null,position,"",activity);
                notifyDataSetChanged();
            }
        });

         if (isSelected == position) {
            holder.imgLogo.setImageResource(cropImageSelected[position]);
            holder.txtTitle.setText(cropText[position]);
            holder.txtTitle.setTextColor(activity.getResources().getColor(R.color.contactnum));
        } else {
            holder.imgLogo.setImageResource (cropImage[position]);
            holder.txtTitle.setText(cropText[position]);
            holder.txtTitle.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from cropImage alone, so cropImageSelected and cropText need at
        // least as many entries, or binding a row indexes past their end.
        return cropImage.length;
    }

    public void setItemClickCallback(OnClickCallback callback) {
        this.mSingleCallback = callback;
    }
}
