/*
 * Shows a fixed sequence of sixteen points with bitmaps, connector shapes and index numbers, over
 * a large dashed glyph chosen from a local list of characters, and records the finger's path on
 * top. Touching the current point's bitmap advances currentKey. onDraw then draws connectors for
 * every point before it, a marker at the current point and a second bitmap at the points still
 * ahead. prevCanvas and nextCanvas step through charList with clamping, and clearCanvas restarts
 * both the point sequence and the character index.
 */
package com.lanrinor.learnalifbaypay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public class CopyOfCanvasView extends View {

	private static final float TOLERANCE = 5;
	AttributeSet attrset;
	Context context;	
	private Bitmap mBitmap;
	private Canvas mCanvas;
	private Path mPath;
	private Path mAPath;
	private Paint mPaint;
	private Paint mPaintCounter;
	private Paint mPaintDot;
	private float mX, mY;
	public int width,height;
	/**
	 * Keys 1 to 16 map to points given in raw pixels with two boolean flags. onDraw reads the
	 * flags as isFirst and isLast.
	 */
	HashMap<Integer,PointInfo> hash;
	PointInfo currentPoint;
    boolean clear = false;
	int index = 0;
    Bitmap bmFirst,bmLast;
    int currentKey = 1;
ArrayList<Character> charList;
	Typeface numaFont,alfarsFont,ibtedaFont,arialBold;

	public CopyOfCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrset = attrs;
		bmFirst = BitmapFactory.decodeResource(getResources(),R.drawable.ic_flash_off);
		bmLast = BitmapFactory.decodeResource(getResources(),R.drawable.ic_flash_on);
        hash = new HashMap<Integer, PointInfo>();
        hash.put(1,new PointInfo(187,164,true,false));
        hash.put(2,new PointInfo(235,164));
        hash.put(3,new PointInfo(283,178));
        hash.put(4,new PointInfo(317,212));
        hash.put(5,new PointInfo(332,260));
        hash.put(6,new PointInfo(283,260));
        hash.put(7,new PointInfo(235,260));
        hash.put(8,new PointInfo(187,260));
        hash.put(9,new PointInfo(139,260));
        hash.put(10,new PointInfo(159,327));
        hash.put(11,new PointInfo(171,375));
        hash.put(12,new PointInfo(207,411));
        hash.put(13,new PointInfo(255,423));
        hash.put(14,new PointInfo(303,411));
        hash.put(15,new PointInfo(339,375, false, true));
        hash.put(16,new PointInfo(255,339, true, true));
        currentPoint = hash.get(currentKey);
        mPath = new Path();
        mAPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(2);
        mPaintCounter = new Paint();
        mPaintCounter.setAntiAlias(true);
        mPaintCounter.setColor(Color.BLACK);
        mPaintCounter.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintCounter.setStrokeJoin(Paint.Join.ROUND);
        mPaintCounter.setStrokeWidth(2);
numaFont = Typeface.createFromAsset(context.getAssets(),
                     "fonts/nastaleeq-numa-regular-1.ttf");
alfarsFont = Typeface.createFromAsset(context.getAssets(),
                                    "fonts/alfars-11-elham-regular-1.ttf");
	ibtedaFont = Typeface.createFromAsset(context.getAssets(),
                     "fonts/ibteda-unicode-regular-1.ttf");
arialBold = Typeface.create("Arial", Typeface.BOLD);
mPaintDot = new Paint();

// Draw the letter as a dashed outline
mPaintDot.setStyle(Paint.Style.STROKE);
// The glyph size is 300 times the display density, so it stays about the same physical size on
// different screens.
mPaintDot.setTextSize((getContext().getResources().getDisplayMetrics().density * 300));
mPaintDot.setTypeface(numaFont);
mPaintDot.setStrokeWidth(2);
mPaintDot.setStrikeThruText(false);
mPaintDot.setPathEffect(new DashPathEffect(new float[]{1, 2, 3, 4}, 2));

      charList = new ArrayList<Character>();
	charList.add('\u0627');
	charList.add('\u0628');
	charList.add('\u067e');
	charList.add('\u062A');
	charList.add('\u0679');
	charList.add('\u062B');
	charList.add('\u062C');
	charList.add('\u0686');
	charList.add('\u062D');
	charList.add('\u062E');
	charList.add('\u062F');
	charList.add('\u0688');
	charList.add('\u0630');
	charList.add('\u0631');
	charList.add('\u0691');
	charList.add('\u0632');
	charList.add('\u0698');
	charList.add('\u0633');
	charList.add('\u0634');
	charList.add('\u0635');
	charList.add('\u0636');
	charList.add('\u0637');
	charList.add('\u0638');
	charList.add('\u0639');
	charList.add('\u063a');
	charList.add('\u0641');
	charList.add('\u0642');
	charList.add('\u06a9');
	charList.add('\u06af');
	charList.add('\u0644');
	charList.add('\u0645');
	charList.add('\u0646');
	charList.add('\u0648');
	charList.add('\u0647');
	charList.add('\u0621');
	charList.add('\u0649');
	charList.add('\u06d2');

    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        this.width = w;
        this.height= h;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        // Each point is drawn in one of three ways according to its key: the current point, a
        // point already passed, or a point still ahead.
        for (int i = 1; i <= hash.size(); i++) {
mPaintCounter.setStrokeWidth(2);
            PointInfo info = hash.get(i);
if (currentKey == i)
				{
				// When the current point has isLast set without isFirst, the marker moves to the
				// next point, and currentPoint is reassigned to it here, inside drawing. Touch
				// hit-testing then uses that next point.
				if(info.isLast && !info.isFirst) {
                currentPoint = hash.get(currentKey+1);
canvas.drawBitmap(bmFirst, currentPoint.x, currentPoint.y, mPaintCounter);
} else if (!info.isLast || !info.isFirst) {
canvas.drawBitmap(bmFirst, info.x, info.y, mPaintCounter);
		}
			} else if (currentKey > i){
Rect rect2;
// currentKey never exceeds 16, so i is at most 15 and i +
// 1 exists.
PointInfo nextInfo = hash.get(i + 1);
Rect rect1 = new Rect(info.x, info.y, nextInfo.x + bmLast.getWidth(), nextInfo.y + bmLast.getHeight());
                // Each passed point is joined to the next one. If the next point has both flags,
                // only a square the size of the bitmap is filled at that point.
                if(nextInfo.isFirst && nextInfo.isLast) {
			rect2 = new Rect(nextInfo.x, nextInfo.y, nextInfo.x + bmLast.getWidth(),nextInfo.y + bmLast.getHeight());
                   canvas.drawRect(rect2, mPaintCounter);
		} else if (nextInfo.x != info.x && nextInfo.y != info.y){
                    // For diagonal neighbours, a 20-pixel stroke runs from the next point back to
                    // this one. Because the control point equals the start, the curve is a
                    // straight line.
                    mPaintCounter.setStrokeWidth(20);
					Path c = new Path();
					c.moveTo(nextInfo.x, nextInfo.y);
					c.quadTo(nextInfo.x, nextInfo.y, info.x, info.y);
					canvas.drawPath(c, mPaintCounter);
                } else if (nextInfo.x == info.x && nextInfo.y > info.y){
rect2 = new Rect(rect1);
if(!info.isFirst) rect2.top = rect2.top + bmLast.getHeight();
canvas.drawRect(rect2, mPaintCounter);
				} else if (nextInfo.x == info.x && nextInfo.y < info.y){
rect2 = new Rect(rect1);
if(!info.isFirst) rect2.bottom = rect2.bottom-bmLast.getHeight();
canvas.drawRect(rect2, mPaintCounter);
				}  else if (nextInfo.y == info.y && nextInfo.x < info.x){
rect2 = new Rect(rect1);
if(!info.isFirst) rect2.right = rect2.right-bmLast.getWidth();
canvas.drawRect(rect2, mPaintCounter);
				}  else if (nextInfo.y == info.y && nextInfo.x > info.x){
rect2 = new Rect(rect1);
if(!info.isFirst) rect2.right = rect2.right+bmLast.getWidth();
canvas.drawRect(rect2, mPaintCounter);
				}
			} else if ((currentKey == hash.size() - 1 && currentPoint.isFirst && currentPoint.isLast)) {
			} else {
// Points not reached yet show the bmLast bitmap at their top-left corner.
canvas.drawBitmap(bmLast, info.x, info.y, mPaintCounter);
			}
		}
        canvas.drawPath(mAPath, mPaint);


// Each point's key is drawn as text at that point so the order is visible.
for (int i = 1; i <= hash.size(); i++) {

            Point info = hash.get(i);
 canvas.drawText(Integer.toString(i), info.x, info.y, mPaintCounter);
	}


mPaint.setStyle(Paint.Style.STROKE);

mPaintDot.setTextAlign(Paint.Align.CENTER);
    char letter = charList.get(index);

mPaintDot.setTypeface(numaFont);

mPaintDot.setTypeface(alfarsFont);
// Only the last typeface set before drawText is used to render the glyph. The earlier two calls
// have no effect on it.
mPaintDot.setTypeface(ibtedaFont);
int centerX = (width/2);
// Ascent is negative, so subtracting half of ascent plus descent centers the glyph vertically.
// With an ascent of -300 and a descent of 100, the baseline is height/2 + 100.
int baselineY = (int) (height/2 - (mPaintDot.descent() + mPaintDot.ascent()) / 2);

canvas.drawText(""+letter, centerX , baselineY , mPaintDot);
mPaintDot.setTypeface(arialBold);
canvas.drawPath(mPath, mPaint);
    }



    private void startTouch(float x, float y) {
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }
    private void moveTouch(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOLERANCE || dy >= TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;
        }
    }

	public void prevCanvas(){
    
// The index is clamped at 0 rather than wrapping, and the drawn path is cleared for the new
// character.
index = Math.max(0, index-1);
mPath.reset();
invalidate();
}

	public void nextCanvas(){
		// The index is clamped at the last character in charList.
		index = Math.min(index + 1, charList.size()-1);
mPath.reset();
invalidate();
}

public void clearCanvas(){
        // Restarts the point sequence and returns to the first character.
        currentKey = 1;
        currentPoint = hash.get(currentKey);
		index = 0;
        clear = true;
mPath.reset();
invalidate();
}
    private void upTouch() {
        mPath.lineTo(mX, mY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
// Only a touch-down inside the current point's bitmap, with currentPoint as its top-left corner,
// advances the sequence. Drags never advance it.
if (x >= currentPoint.x && x < currentPoint.x + bmFirst.getWidth())
{
if (y >= currentPoint.y && y < currentPoint.y + bmFirst.getHeight())
                {
                    currentKey++;
// currentKey is clamped at hash.size(), so currentPoint always refers to an existing entry.
if (currentKey > hash.size()) {
                        currentKey = hash.size();
}
		           currentPoint = hash.get(currentKey);
}
}
                startTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                moveTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                upTouch();
                invalidate();
                break;
		}
		return true;
    }
}
