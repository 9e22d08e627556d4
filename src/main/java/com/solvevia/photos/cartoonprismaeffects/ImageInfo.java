package com.solvevia.photos.cartoonprismaeffects;

/**
 * One image of the device's media store, as the grid lists it.
 */
public class ImageInfo {
    public long id;
    public String name;
    public String path;
    public boolean isSelected;

    public ImageInfo(long id, String name, String path, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
    }
}
