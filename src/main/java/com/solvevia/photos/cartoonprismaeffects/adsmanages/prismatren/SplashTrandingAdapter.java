/*
 * Fills each grid cell with a Trending_Apps entry's name and icon, and on tap passes the entry's
 * app id to ViraniPrefUtils.rateApp with the hosting activity. The owning screen supplies the list
 * through setData, which replaces the reference and redraws every row. Until then the initial
 * empty list gives zero rows.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismatren;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvevia.photos.cartoonprismaeffects.R;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AppUtils;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.ViraniPrefUtils;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Trending_Apps;

import java.util.ArrayList;

public class SplashTrandingAdapter extends RecyclerView.Adapter<SplashTrandingAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<Trending_Apps> data = new ArrayList<>();
    private final static String TAG = "TradingAppAdapter";
    private Activity activity;

    public SplashTrandingAdapter(Activity activity) {
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
    }

    public void setData(ArrayList<Trending_Apps> data) {
        // Keeps the caller's list itself, not a copy, so later changes to that list appear only
        // after another notify call. A null list is allowed and yields zero rows.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_trading_grid_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Title and icon are set inside a try, so an entry that fails only logs and still gets its
        // click listener. The "" + name concatenation turns a null name into the text "null". The
        // icon URL is AppUtils.halfUrl followed by the entry's app_icon value.
        try {
            holder.txtAppTitle.setText("" + data.get(position).getApp_name());
            // Selecting the TextView is what lets it scroll when its layout uses marquee
            // ellipsizing.
            holder.txtAppTitle.setSelected(true);
            Glide.with(activity)
                    .load(AppUtils.halfUrl + data.get(position).getApp_icon())
                    .into(holder.imgAppLogo);
        } catch (Exception e) {
            Log.e(TAG, "onBindViewHolder: ");
        }

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at the position captured when the row was bound. setData's
                // notifyDataSetChanged rebinds rows, so the captured position follows a new list.
                ViraniPrefUtils.rateApp(activity, data.get(position).getApp_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAppLogo;
        TextView txtAppTitle;
        RelativeLayout main;
        LinearLayout rowbg;
        TextView txtadhint;

        ViewHolder(View v) {
            super(v);
            imgAppLogo = v.findViewById(R.id.imgAppLogo);
            txtAppTitle = v.findViewById(R.id.txtAppTitle);
            main = v.findViewById(R.id.main);
            rowbg = v.findViewById(R.id.rowbg);
            txtadhint = v.findViewById(R.id.txtadhint);


        }
    }
}
