/*
 * Groups one app-details object, a list of popup entries, a list of trending-app entries and a
 * flags object from the prismaadsnew package, each behind a plain getter and setter pair.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew;

import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.Flags;

import java.util.ArrayList;

public class AppManage {
    private App_Details App_Details;
    private ArrayList<Popup_Ads> Popup_Ads;
    private ArrayList<Trending_Apps> Trending_Apps;
    private Flags flags;

    public App_Details getApp_Details() {
        return App_Details;
    }

    public void setApp_Details(App_Details app_Details) {
        App_Details = app_Details;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's edits show up here; it
     * stays null until a list is set.
     */
    public ArrayList<Popup_Ads> getPopup_Ads() {
        return Popup_Ads;
    }

    public void setPopup_Ads(ArrayList<Popup_Ads> popup_Ads) {
        Popup_Ads = popup_Ads;
    }

    public ArrayList<Trending_Apps> getTrending_Apps() {
        return Trending_Apps;
    }

    public void setTrending_Apps(ArrayList<Trending_Apps> trending_Apps) {
        Trending_Apps = trending_Apps;
    }

    public Flags getFlags() {
        return flags;
    }

    public void setFlags(Flags flags) {
        this.flags = flags;
    }
}
