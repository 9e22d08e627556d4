package com.solvevia.photos.cartoonprismaeffects.Addednew;

/**
 * A face found in a picture: its centre as fractions of the picture's width and height (y from
 * the bottom), and its eyes' distance as a fraction of the width.
 */
public class FaceDetails {
    float x, y, eyesDistance;

    public FaceDetails(float x, float y, float eyesDistance) {
        this.x = x;
        this.y = y;
        this.eyesDistance = eyesDistance;
    }
}
