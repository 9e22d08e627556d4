package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew;

/**
 * The fetched config's own app: its store id and name.
 */
public class App_Details {
    private String app_id;
    private String app_name;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
}
