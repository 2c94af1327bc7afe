/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. It serves no ad:
 * loads fail as they do with the ad network out of reach, and nothing grants a reward by itself.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that, holding no ad, takes no room on the screen. */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // The ad network is out of reach: the banner stays empty.
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
