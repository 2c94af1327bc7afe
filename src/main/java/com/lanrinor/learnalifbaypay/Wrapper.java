/*
 * Bundles a map from integer keys to points with a small-dots index. The size fields start at 0
 * and the conversion flag starts false, for callers to set later.
 */
package com.lanrinor.learnalifbaypay;

import android.graphics.Point;

import java.util.HashMap;

public class Wrapper {
    public HashMap<Integer, Point> hashPoints;
    public int smallDotsIndex;
    public int aWidth, aHeight;
    public boolean dpiConversionApplied;

    public Wrapper(HashMap<Integer, Point> hashPoints, int smallDotsIndex) {
        this.hashPoints = hashPoints;
        this.smallDotsIndex = smallDotsIndex;
        dpiConversionApplied = false;
        aWidth = 0;
        aHeight = 0;
    }
}
