/*
 * Mutable holder pairing a summary string with a string value; both start null, and the setters
 * store whatever they are given without checks.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew;

public class live_user_rang {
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
