/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. It serves no ad:
 * loads fail as they do with the ad network out of reach, and nothing grants a reward by itself.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code the SDK gives a request that could not reach the ad network. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
