/*
 * Groups seven settings objects for the ad and rating setup behind plain getters and setters. It
 * stores references only and adds no logic of its own. Every getter returns null until its setter
 * has been called, and each returns the stored object itself. Most of the field types come from
 * the prismaexitnew package; Ads_sequence comes from this package.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew;

import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Ads_priority;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Ads_type;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Show_rate;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.StartedScreen;

public class Flags {
    private Ads_priority ads_priority;
    /**
     * The field name differs from its type, StartedScreen, and the getter and setter follow the
     * field name.
     */
    private StartedScreen startedscreen_flag;
    private Ads_sequence ads_sequence;
    private Ads_type ads_type;
    private Show_rate show_rate;
    /**
     * These two fields share their lowercase type names, so inside this class the name refers to
     * the field in expressions and to the type in declarations.
     */
    private rate_flag rate_flag;
    private live_user_rang live_user_rang;

    public StartedScreen getStartedscreen_flag() {
        return startedscreen_flag;
    }

    public void setStartedscreen_flag(StartedScreen startedscreen_flag) {
        this.startedscreen_flag = startedscreen_flag;
    }

    public Ads_sequence getAds_sequence() {
        return ads_sequence;
    }

    public void setAds_sequence(Ads_sequence ads_sequence) {
        this.ads_sequence = ads_sequence;
    }

    public Ads_priority getAds_priority() {
        return ads_priority;
    }

    public void setAds_priority(Ads_priority ads_priority) {
        this.ads_priority = ads_priority;
    }

    public Ads_type getAds_type() {
        return ads_type;
    }

    public void setAds_type(Ads_type ads_type) {
        this.ads_type = ads_type;
    }

    public Show_rate getShow_rate() {
        return show_rate;
    }

    public void setShow_rate(Show_rate show_rate) {
        this.show_rate = show_rate;
    }

    public rate_flag getRate_flag() {
        return rate_flag;
    }

    public void setRate_flag(rate_flag rate_flag) {
        this.rate_flag = rate_flag;
    }

    public live_user_rang getLive_user_rang() {
        return live_user_rang;
    }

    public void setLive_user_rang(live_user_rang live_user_rang) {
        this.live_user_rang = live_user_rang;
    }
}
