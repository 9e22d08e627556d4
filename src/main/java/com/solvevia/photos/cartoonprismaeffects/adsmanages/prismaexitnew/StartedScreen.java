/*
 * Mutable pair of a summary string and an int value; neither setter checks input, and the defaults
 * are null and zero.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew;

public class StartedScreen {
    private String Summary;
    private int value;

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
