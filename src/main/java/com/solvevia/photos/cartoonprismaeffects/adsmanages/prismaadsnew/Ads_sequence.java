/*
 * Holds a summary string and a value string for the ad sequence setting that Flags carries.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew;

public class Ads_sequence {
    private String Summary;
    private String value;

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
