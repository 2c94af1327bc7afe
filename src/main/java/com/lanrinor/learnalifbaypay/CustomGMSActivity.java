/*
 * Runs a landscape, full-screen base activity that keeps the screen on, shows over the keyguard
 * and can host one ad sized from the physical screen diagonal. Subclasses call setupAds with a
 * unit id after setting their own layout. The created ad view is kept in a field so the resume,
 * pause and destroy callbacks can pass lifecycle events to it. Those callbacks skip the ad when
 * none was created.
 */
package com.lanrinor.learnalifbaypay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CustomGMSActivity extends Activity
{

	private AdView adView;
	private String adUnitId = null;
	private FirebaseAnalytics mFirebaseAnalytics;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// Window features must be requested before any content is set, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.main);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

	}
	public void setupAds(String unitId)
	{
		// A null or empty id leaves adView null, which is why each lifecycle callback checks it.
		if (unitId!=null && !unitId.equalsIgnoreCase(""))
		{
			adUnitId = unitId;
			adView = new AdView(this);
			AdSize adSize = AdSize.SMART_BANNER;
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// screen size in inches
			double widthInches = (double) metrics.widthPixels / (metrics.density * 160.0f);
			double heightInches = (double) metrics.heightPixels / (metrics.density * 160.0f);
			double screenDiagonal = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
			if (screenDiagonal>8)
				adSize = AdSize.LEADERBOARD;
			else if (screenDiagonal>6)
				adSize = AdSize.MEDIUM_RECTANGLE ;
			else
				adSize = AdSize.BANNER;
			adView.setAdSize(adSize);
			adView.setAdUnitId(adUnitId);
			// The caller's layout must contain linearLayoutAd and be set before this call, or
			// findViewById returns null here.
			LinearLayout adContainer = findViewById(R.id.linearLayoutAd);
			adContainer.addView(adView, LinearLayout.LayoutParams.WRAP_CONTENT);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}

	@Override
	public void onResume()
	{
		if (adView!=null)
			adView.resume();
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if (adView!=null)
			adView.pause();
	}

	@Override
	public void onDestroy()
	{
		if (adView!=null)
			adView.destroy();
		super.onDestroy();
	}

	public static boolean isTablet(Context context)
	{
		// Keeps only the size bits, so large and xlarge layouts count as tablets and small or
		// normal ones do not.
		return ((context.getResources().getConfiguration().screenLayout &
		        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
	}
}
