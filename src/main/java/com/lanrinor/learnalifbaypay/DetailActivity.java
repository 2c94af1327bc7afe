/*
 * Shows one letter in detail. It starts from the index passed in the "Index" extra and displays
 * that letter in an asset font and colour, with up to four word images from assets and the
 * letter's sound. A scrollable strip of every letter lets the user jump to any of them, and the
 * next and previous buttons step through MyApp. The shared state is the static MyApp.index:
 * setInfo writes it on each call, so MyApp's helpers and other screens see the letter currently
 * shown.
 */
package com.lanrinor.learnalifbaypay;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;

public class DetailActivity extends CustomGMSActivity{

	ImageView imageViewD,imageView3, imageView2, imageView1;
	TextView tv;
	String UnitID = "ca-app-pub-0000000000000000/0000000000";
	HorizontalScrollView strip;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		final RelativeLayout mainLayout = findViewById(R.id.relativeLayoutMain);
		if (CustomGMSActivity.isTablet(this))
		{
			mainLayout.setPadding(0, 0, 0, 10);

		}
		else
		{
			mainLayout.setPadding(0, 0, 0, 0);
		}
		// Falls back to the first letter when the caller passes no index.
		int index = getIntent().getIntExtra(
				"Index", 0);
		tv = findViewById(R.id.letterView);
		Typeface  type = Typeface.createFromAsset(getAssets(), "fonts/nastaleeqlikeregular1.ttf");
		tv.setTypeface(type);
		tv.setTextColor(MyApp.colors.get(index));
		tv.setText(String.valueOf(MyApp.charList.get(index)));

		imageViewD = findViewById(R.id.wordViewD);
		imageView3 = findViewById(R.id.wordView3);
		imageView2 = findViewById(R.id.wordView2);
		imageView1 = findViewById(R.id.wordView1);
		setInfo(index);
		MyApp.index=index;
		int letterWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
		int len = MyApp.charList.size()-1;
		// The strip is filled from the last letter to the first, so letter 0 is added last and
		// ends up rightmost.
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
			// The list position doubles as the view id, so the click listener gets the index back
			// with getId.
			letter.setId(i);
			letter.setWidth(letterWidth);
			letter.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					MyApp.index = v.getId();
					setInfo(MyApp.index);
				}
			});
			((LinearLayout)findViewById(R.id.xml_full_img_linear_below_view)).addView(letter);
		}
		strip = findViewById(R.id.xml_full_img_hor_below_view);
        // The scroll is deferred by 100 ms so it runs after the strip has been filled and laid
        // out. It brings the rightmost letter, letter 0, into view.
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
	
	/**
	 * MyApp.next() is called first, and then setInfo redisplays whatever MyApp.index holds
	 * afterwards; prevCanvas works the same way.
	 */
	public void nextCanvas(View v)
	{
		MyApp.next();
		setInfo(MyApp.index);
	}

	public void prevCanvas(View v)
	{
		MyApp.prev();
		setInfo(MyApp.index);
	}
	public void back(View v)
	{
		finish();
	}
	/**
	 * Asset names use the 1-based number. For example, index 0 loads a1_d.png, a1_3.png, a1_2.png
	 * and a1_1.png and plays sound 1.
	 */
	private void setInfo(int index)
	{
		MyApp.index = index;
		tv.setTextColor(MyApp.colors.get(MyApp.index));
		tv.setText(MyApp.getCurrentLetter());
		int number = index+1;
		AssetManager assets = MyApp.getAppContext().getAssets();
		// A missing asset makes open throw, and the main image is then cleared. A stream that
		// decodes to null leaves the view unchanged.
		try (InputStream stream = assets.open("a"+number+"_d.png")) {
		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		if (bitmap!=null)
			imageViewD.setImageBitmap(bitmap); 
		} catch (Exception e) {
			imageViewD.setImageBitmap(null); 
		}
		
		try (InputStream stream = assets.open("a"+number+"_3.png")) {
			Bitmap bitmap = BitmapFactory.decodeStream(stream);
			if (bitmap!=null)
			{
				imageView3.setImageBitmap(bitmap);
				imageView3.setVisibility(ImageView.VISIBLE);
				// The lwordView label for each slot is shown and hidden together with its image,
				// so a label never appears beside an empty word slot.
				findViewById(R.id.lwordView3).setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			imageView3.setImageBitmap(null);
			imageView3.setVisibility(ImageView.INVISIBLE);
			findViewById(R.id.lwordView3).setVisibility(View.INVISIBLE);
		}
		
		try (InputStream stream = assets.open("a"+number+"_2.png")) {
			Bitmap bitmap = BitmapFactory.decodeStream(stream);
			if (bitmap!=null)
			{
				imageView2.setImageBitmap(bitmap);
				imageView2.setVisibility(ImageView.VISIBLE);
				findViewById(R.id.lwordView2).setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			imageView2.setImageBitmap(null);
			imageView2.setVisibility(ImageView.INVISIBLE);
			findViewById(R.id.lwordView2).setVisibility(View.INVISIBLE);
		}
		
		try (InputStream stream = assets.open("a"+number+"_1.png")) {
			Bitmap bitmap = BitmapFactory.decodeStream(stream);
			if (bitmap!=null)
			{
				imageView1.setImageBitmap(bitmap);
				imageView1.setVisibility(ImageView.VISIBLE);
				findViewById(R.id.lwordView1).setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			imageView1.setImageBitmap(null);
			imageView1.setVisibility(ImageView.INVISIBLE);
			findViewById(R.id.lwordView1).setVisibility(View.INVISIBLE);
		}
		((MyApp)MyApp.getAppContext()).playSound(number);	
	}
}
