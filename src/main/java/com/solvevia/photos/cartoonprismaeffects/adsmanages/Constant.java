package com.solvevia.photos.cartoonprismaeffects.adsmanages;

/**
 * Shared state of the ad turns: the screen waiting for its broadcast, the share text and the rate
 * dialog's call count.
 */
public class Constant {
    public static String IdentifyActivity = "";
    public static String shareText = "Turn your photos into cartoons, sketches and paintings with this app:";
    public static int RatePriority = 0;
}
