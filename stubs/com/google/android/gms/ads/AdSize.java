/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. It serves no ad:
 * loads fail as they do with the ad network out of reach, and nothing grants a reward by itself.
 */
package com.google.android.gms.ads;

public class AdSize {
    /** Width -1 is the full width of the screen, height -2 a height chosen for it. */
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
