/*
 * Caches Typeface objects by asset path so each font file is created from assets only once, with
 * every lookup done under one lock on the cache.
 */
package com.lanrinor.learnalifbaypay;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypeFaces {
    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface getTypeFace(Context c, String assetPath) {
        synchronized (cache) {
            if (!cache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(c.getAssets(), assetPath);
                    cache.put(assetPath, t);
                } catch (Exception e) {
                    // A failed load returns null and stores nothing, so the next call for the same
                    // path tries again.
                    return null;
                }
            }
            return cache.get(assetPath);
        }
    }
}
