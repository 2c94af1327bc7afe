/*
 * Shows the alphabet board: onCreate fills four table rows with one tappable letter for each entry
 * of MyApp.charList, and the board's handlers open the detail, learning or practice screens. Each
 * of those actions must first pass spendCredit, which takes one credit from amount or, once
 * credits run out, offers a rewarded ad whose reward resets amount through onUserEarnedReward.
 * Before each screen starts, a new interstitial load begins, and onActivityResult shows that ad
 * when the user comes back if it has loaded by then. setupAds, called at the end of onCreate,
 * starts the first ad loads.
 */
package com.lanrinor.learnalifbaypay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class MainBoardActivity extends CustomGMSActivity implements OnUserEarnedRewardListener {
    /**
     * Latest loaded interstitial. It is set in requestNewInterstitial's load callback, cleared
     * when it is shown or when a load fails, and shown from onActivityResult whenever it is
     * non-null.
     */
    InterstitialAd mInterstitialAd;

    String UnitID = "YOUR_BANNER_AD_UNIT_ID";
    String InterstitialUnitID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    String RewardedVideoUnitID = "YOUR_REWARDED_AD_UNIT_ID";
    private RewardedAd mRewardedVideoAd;
    /**
     * Credits left. spendCredit takes one per action and onUserEarnedReward overwrites the count.
     */
    int amount = 10;
    /**
     * Limits setupRewardedVideos to a single load; any later loads are started from spendCredit.
     */
    boolean RewardAdsCalledOnceMakeSure = false;
    /**
     * When false, setupRewardedVideos returns without loading, so the only rewarded loads then
     * come from spendCredit.
     */
    boolean GDPR_DECIDED = true;
    boolean RewardVideoRequestFailed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_board);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/nastaleeqlikeregular1.ttf");
        // Row 1 holds indices 9 down to 0. TableRow appends in order, so adding the highest index
        // first puts index 9 at the left edge and 0 at the right.
        for (int i = 9; i >= 0; i--) {
            TextView letter = new TextView(getApplicationContext());
            letter.setTypeface(tf);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            letter.setGravity(Gravity.CENTER);
            letter.setTextColor(MyApp.colors.get(i));
            letter.setText("" + MyApp.charList.get(i));
            // The view id is the letter's list index, which the click listener reads back with
            // getId to tell loadDetails which letter was tapped.
            letter.setId(i);
            letter.setWidth(0);
            letter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    loadDetails(v.getId());
                }
            });
            // A zero width plus the same weight on every cell splits the row evenly: ten cells of
            // 0.1 each get a tenth of the width.
            TableRow.LayoutParams params = new TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.1f);
            params.setMargins(0, 0, 0, 0);
            params.gravity = Gravity.CENTER;
            letter.setLayoutParams(params);
            TableRow row = (TableRow) findViewById(R.id.row1);
            row.addView(letter);
        }
        // Row 2 covers indices 22 down to 10, which is 13 letters, again highest index first.
        for (int i = 22; i >= 10; i--) {
            TextView letter = new TextView(getApplicationContext());
            letter.setTypeface(tf);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            letter.setGravity(Gravity.CENTER);
            letter.setTextColor(MyApp.colors.get(i));
            letter.setText("" + MyApp.charList.get(i));
            letter.setId(i);
            letter.setWidth(0);
            letter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    loadDetails(v.getId());
                }
            });
            // Every cell in rows 2 to 4 has the weight 0.769, so each row is split equally among
            // its own cells. For example, the 13 cells here each get about 1/13 of the width.
            TableRow.LayoutParams params = new TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.769f);
            params.setMargins(0, 0, 0, 0);
            params.gravity = Gravity.CENTER;
            letter.setLayoutParams(params);
            TableRow row = (TableRow) findViewById(R.id.row2);
            row.addView(letter, params);
        }

        // Row 3 covers indices 33 down to 23, which is 11 letters.
        for (int i = 33; i >= 23; i--) {
            TextView letter = new TextView(getApplicationContext());
            letter.setTypeface(tf);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            letter.setGravity(Gravity.CENTER);
            letter.setTextColor(MyApp.colors.get(i));
            letter.setText("" + MyApp.charList.get(i));
            letter.setId(i);
            letter.setWidth(0);
            letter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    loadDetails(v.getId());
                }
            });
            TableRow.LayoutParams params = new TableRow.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 0.769f);
            params.setMargins(0, 0, 0, 0);
            params.gravity = Gravity.CENTER;
            letter.setLayoutParams(params);
            TableRow row = (TableRow) findViewById(R.id.row3);
            row.addView(letter, params);
        }
        // Row 4 takes every remaining index, from the last entry of charList down to 34, so its
        // length follows the size of the list.
        for (int i = MyApp.charList.size()-1; i >= 34; i--) {
            TextView letter = new TextView(getApplicationContext());
            letter.setTypeface(tf);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            letter.setGravity(Gravity.CENTER);
            letter.setTextColor(MyApp.colors.get(i));
            letter.setText("" + MyApp.charList.get(i));
            letter.setId(i);
            letter.setWidth(0);
            letter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    loadDetails(v.getId());
                }
            });
            TableRow.LayoutParams params = new TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.769f);
            params.setMargins(0, 0, 0, 0);
            params.gravity = Gravity.CENTER;
            letter.setLayoutParams(params);
            TableRow row = (TableRow) findViewById(R.id.row4);
            row.addView(letter, params);
        }
        // Ad loads start only after all four rows are built.
        setupAds();
    }

    /**
     * Opens the detail screen for letter index id unless spendCredit refuses. The interstitial
     * load starts first so it can finish while the detail screen is open.
     */
    void loadDetails(int id)
    {
        if(!spendCredit())
            return;
        requestNewInterstitial();
        Intent detailIntent = new Intent(MainBoardActivity.this,
                DetailActivity.class);
        detailIntent.putExtra("Index", id);
        startActivityForResult(detailIntent,10001);
    }

    /**
     * Runs for all three request codes, and none of them is checked, so coming back from any
     * screen shows a loaded interstitial.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mInterstitialAd != null)
            mInterstitialAd.show(MainBoardActivity.this);
    }

    /**
     * Uses the same credit check and interstitial request as loadDetails, then opens MainActivity
     * with no extras.
     */
    public void showLearningCanvas(View v)
    {
        // check rewards here
        if(!spendCredit())
            return;

        requestNewInterstitial();
        Intent learningIntent = new Intent(MainBoardActivity.this,
                MainActivity.class);
        startActivityForResult(learningIntent,10002);
    }

    public void showPracticeCanvas(View v)
    {
        // check rewards here
        if(!spendCredit())
            return;

        requestNewInterstitial();
        Intent freeDrawingIntent = new Intent(MainBoardActivity.this,
                MainActivity.class);
        // Apart from the request code, this extra is the only difference from showLearningCanvas.
        freeDrawingIntent.putExtra("freedrawing", true);
        startActivityForResult(freeDrawingIntent,10003);
    }

    /**
     * The banner and the interstitial are each requested only when their unit id is non-null and
     * non-empty. The rewarded setup has its own gate in setupRewardedVideos.
     */
    void setupAds()
    {
        if(UnitID!=null && !UnitID.equalsIgnoreCase(""))
            setupAds(UnitID);

        if(InterstitialUnitID!=null && !InterstitialUnitID.equalsIgnoreCase(""))
            requestNewInterstitial();

        setupRewardedVideos();
    }

    /**
     * Shows a dialog whose single close button only dismisses it.
     */
    public void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton("close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Returns true only when an active network exists and reports itself connected. Otherwise it
     * also shows the no-connection alert before returning false.
     */
    public boolean isNetworkConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(
                CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = (activeNetwork != null &&
                activeNetwork.isConnected());

        if (isConnected) {
            Log.d("Network", "Connected");
            return true;
        } else {
            showAlert("No internet Connection", "Please turn on internet connection to continue");
            Log.d("Network", "Not Connected");
        }

        return false;
    }


    /**
     * Returns whether the caller may go ahead, taking one credit when it does. For example, amount
     * starts at 10, so ten actions go through and bring it to 0. On the eleventh, a loaded
     * rewarded ad brings up the prompt and the method returns false. The action does not resume
     * after the ad, so the user taps again once onUserEarnedReward has set new credits.
     */
    private boolean spendCredit() {
        if(amount<=0)
        {
            if(mRewardedVideoAd!=null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainBoardActivity.this);
                builder.setMessage("View this AD to continue playing");
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("View ADs", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Passing this activity as the listener sends the reward to
                        // onUserEarnedReward.
                        mRewardedVideoAd.show(MainBoardActivity.this, MainBoardActivity.this);
                    }
                });
                builder.create().show();
                return false;
            }
            else
            {
                // When no rewarded ad is loaded and the device is offline, the alert is shown and
                // the action is refused. When online, a rewarded load starts and the code falls
                // through to the decrement below.
                if(!isNetworkConnectionAvailable())
                    return false;
                loadRewardedVideoAd();
            }

        }
        {
            amount--;
        }
        return true;
    }

    /**
     * Every call starts a new load, and the callback replaces mInterstitialAd with whichever ad
     * finishes loading last.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        InterstitialAd.load(MainBoardActivity.this,InterstitialUnitID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until an ad is loaded
                mInterstitialAd = interstitialAd;

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
            }
        });


    }

    void setupRewardedVideos()
    {
        if(GDPR_DECIDED)
        {
            if(RewardAdsCalledOnceMakeSure)
                return;
            RewardAdsCalledOnceMakeSure = true;
        }
        else
        {
            return;
        }
        loadRewardedVideoAd();
    }

    /**
     * Stores the loaded ad in mRewardedVideoAd, which spendCredit checks to choose between
     * prompting the user and starting another load. A failed load leaves the field null.
     */
    private void loadRewardedVideoAd() {
        RewardedAd.load(this, RewardedVideoUnitID,
                getAdRequest(), new RewardedAdLoadCallback(){
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedVideoAd = rewardedAd;
                        mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared on show, so the next spendCredit at zero credits requests
                                // a fresh ad instead of reusing this one.
                                mRewardedVideoAd = null;
                            }
                        });
                        super.onAdLoaded(rewardedAd);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mRewardedVideoAd = null;
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only a reward whose type matches "Credit", ignoring case, counts. Its amount replaces the
     * current credits instead of adding to them: with 0 left and a reward of 5, amount becomes 5.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        String type = reward.getType();
        if(type.equalsIgnoreCase("Credit"))
        {
            amount = reward.getAmount();
        }
    }
}
