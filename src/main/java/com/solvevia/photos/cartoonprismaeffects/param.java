/*
 * Holds a mutable name and value pair of strings; note the constructor takes the name first, then
 * the value.
 */
package com.solvevia.photos.cartoonprismaeffects;

public class param {

    String value, name;

    public param(String name, String value) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
