/*
 * Mutable pair of a summary string and a string value; both fields are null until set, and neither
 * setter validates its input.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew;

public class rate_flag {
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
