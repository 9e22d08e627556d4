/*
 * Shows a list of trending-app entries in a RecyclerView, inflating one trading_grid_row per entry
 * with the entry's name and a Glide-loaded icon that blinks on each bind. Callers build the
 * adapter with an Activity and then pass entries through setData, which replaces the list and
 * requests a full redraw. Tapping a row passes the activity and that entry's app id to
 * ViraniPrefUtils.rateApp.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvevia.photos.cartoonprismaeffects.R;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AppUtils;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.ViraniPrefUtils;

import java.util.ArrayList;

public class TradingAppAdapter extends RecyclerView.Adapter<TradingAppAdapter.ViewHolder> {
    private static final String TAG = "TradingAppAdapter";
    private LayoutInflater inflater;
    /**
     * Starts as an empty list, not null, so the adapter reports zero rows before setData is
     * called.
     */
    private ArrayList<Trending_Apps> data = new ArrayList<>();
    private Activity activity;

    public TradingAppAdapter(Activity activity) {
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
    }

    /**
     * Keeps the caller's list instance without copying it, so later edits to that list need
     * another notify call before they show.
     */
    public void setData(ArrayList<Trending_Apps> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trading_grid_row, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception from setting the text, loading the icon or starting the animation is
        // logged and swallowed, so the row is left partly filled and the click listener below is
        // still attached.
        try {
            // Concatenating with the empty string turns a null name into the text "null" instead
            // of throwing.
            holder.txtAppTitle.setText("" + data.get(position).getApp_name());
            holder.txtAppTitle.setSelected(true);
            // The icon address is AppUtils.halfUrl followed directly by the entry's icon value.
            Glide.with(activity).load(AppUtils.halfUrl + data.get(position).getApp_icon()).into(holder.imgAppLogo);
            // Runs on every bind, so a recycled row blinks again each time it scrolls back into
            // view.
            setFadeAnimation(holder.imgAppLogo);
        } catch (Exception e) {
            Log.e(TAG, "onBindViewHolder: ");
        }


        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at the position captured when this row was bound.
                ViraniPrefUtils.rateApp(activity, data.get(position).getApp_id());
            }
        });


    }


    private void setFadeAnimation(View view) {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.blink);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        // Returns zero when setData was given null.
        return data == null ? 0 : data.size();
    }


    /**
     * Looks up the row's child views once per inflated row; binding uses only the icon, the title
     * and the main container.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtAppTitle,txtadhint;
        ImageView imgAppLogo;
        RelativeLayout main;
        LinearLayout rowbg;

        ViewHolder(View itemView) {
            super(itemView);
            imgAppLogo = itemView.findViewById(R.id.imgAppLogo);
            txtAppTitle = itemView.findViewById(R.id.txtAppTitle);
            main = itemView.findViewById(R.id.main);
            rowbg = itemView.findViewById(R.id.rowbg);
            txtadhint = itemView.findViewById(R.id.txtadhint);


        }
    }
}
