/*
 * Runs a tracing screen that resets the shared letter index to 0 and shows the first letter with
 * sound 1. It passes the "freedrawing" extra to the drawing canvas. The letter strip and the
 * clear, next and previous buttons act on the canvas first, then refresh the letter, word image
 * and sound through setInfo. Ads are requested the same way as on the detail screen.
 */
package com.lanrinor.learnalifbaypay;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;

public class MainActivity extends CustomGMSActivity {

	HorizontalScrollView strip;
	private CanvasView customCanvas;
	private TextView tv;
	String UnitID = "ca-app-pub-0000000000000000/0000000000";
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	    // Resetting the index here keeps the shared index in step with the first letter shown
	    // below, whichever screen ran before.
	    MyApp.index=0;
		customCanvas = findViewById(R.id.signature_canvas);
		// Defaults to false when the extra is absent.
		customCanvas.freedrawing = getIntent().getBooleanExtra("freedrawing", false);
		tv = findViewById(R.id.letterView);
		Typeface  type = Typeface.createFromAsset(getAssets(), "fonts/nastaleeqlikeregular1.ttf");
		tv.setTypeface(type);
		tv.setTextColor(MyApp.colors.get(0));
		// The first letter is hard-coded and paired with colour 0 and sound 1, so the opening
		// display matches index 0.
		tv.setText("ا");
		((MyApp)MyApp.getAppContext()).playSound(1);
		int letterWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
		int len = MyApp.charList.size()-1;
		for (int i = len; i >=0 ; i--)
		{
			TextView letter = new TextView(getApplicationContext());
			letter.setTypeface(type);
			letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			letter.setGravity(Gravity.CENTER);
			letter.setTextColor(MyApp.colors.get(i));
			letter.setText(String.valueOf(MyApp.charList.get(i)));
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
	        linearParams.setMargins(10, 0, 0, 0);
	        linearParams.gravity = Gravity.RIGHT;
	        letter.setLayoutParams(linearParams);
			letter.setId(i);
			letter.setWidth(letterWidth);
			letter.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The canvas is switched before setInfo, which reads MyApp.index for the
					// letter text and colour.
					customCanvas.currentCanvas(v.getId());
					setInfo(v.getId());
				}
			});
			((LinearLayout)findViewById(R.id.xml_full_img_linear_below_view)).addView(letter);
		}
		strip = findViewById(R.id.xml_full_img_hor_below_view);
        strip.postDelayed(new Runnable() {

            @Override
            public void run() {
                strip.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100L);
		if (UnitID!=null && !UnitID.equalsIgnoreCase(""))
		{
			setupAds(UnitID);
		}
	}
	
	public void clearCanvas(View v)
	{
		customCanvas.clearCanvas();
		setInfo(MyApp.index);
	}
	
	public void nextCanvas(View v)
	{
		customCanvas.nextCanvas();
		setInfo(MyApp.index);
	}

	public void prevCanvas(View v)
	{
		customCanvas.prevCanvas();
		setInfo(MyApp.index);
	}
	/**
	 * The letter text and colour come from MyApp.index, while the word image and sound use the
	 * argument. Callers pass either MyApp.index after a canvas call or the clicked letter's id.
	 */
	private void setInfo(int index)
	{
		tv.setTextColor(MyApp.colors.get(MyApp.index));
		tv.setText(MyApp.getCurrentLetter());
		AssetManager assets = MyApp.getAppContext().getAssets();
		// Index 0 opens a1_d.png. A missing asset throws, and the word image is then cleared.
		try (InputStream stream = assets.open("a"+(index+1)+"_d.png")) {
		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		if (bitmap!=null)
			((ImageView)findViewById(R.id.wordView)).setImageBitmap(bitmap); 
		} catch (Exception e) {
			((ImageView)findViewById(R.id.wordView)).setImageBitmap(null); 
		}
		((MyApp)MyApp.getAppContext()).playSound(index+1);	
	}
	
	
	/**
	 * Pausing the ad is handled by the superclass onPause.
	 */
	@Override public void onPause() {
		  super.onPause();
		}
	public void longToast(CharSequence msg) {
	}
	public void back(View v)
	{
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
