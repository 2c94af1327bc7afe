/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. It serves no ad:
 * loads fail as they do with the ad network out of reach, and nothing grants a reward by itself.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
