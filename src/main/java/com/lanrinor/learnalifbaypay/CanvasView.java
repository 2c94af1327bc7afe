/*
 * Draws a tracing exercise for one letter: its points come from the application-wide table in
 * MyApp and are shown as dots the child must touch in order, or, in free-drawing mode, as a
 * finger-drawn path. onDraw scales the current letter's points the first time it sees them,
 * centers them horizontally and colors each dot by how it compares with currentKey. onTouchEvent
 * advances currentKey whenever the finger lands near the current dot and sets reachedEnd after the
 * last one. The prev, next, current and clear methods move MyApp's shared index, reload the letter
 * at its first point or empty the drawn path, and then request a redraw.
 */
package com.lanrinor.learnalifbaypay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CanvasView extends View {

	/**
	 * Minimum movement in pixels on either axis before a drag adds a segment, so small jitter does
	 * not bloat the path.
	 */
	private static final float TOLERANCE = 5;
	AttributeSet attrset;
	Context context;	
	private Bitmap mBitmap;
	private Canvas mCanvas;
	private Path mPath;
	private Paint mPaint;
	private Paint mPaintCounter;
	private Paint mPaintDigits;
	private float mX, mY;
	public int width,height;
	Point currentPoint;
    boolean clear = false;
    Bitmap bmFirst,bmLast;
    /**
     * One-based key of the next dot to touch. It runs from 1 to hashPoints.size() and is clamped
     * at the last key once the end is reached.
     */
    int currentKey = 1;
	int circleRadiusSmall = 22;
	int circleRadiusLarge  =22;
    boolean reachedEnd = false;
	Wrapper currentWrapper=null;
	float densityFactor = 1.0f;
	public boolean freedrawing = false;

	public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrset = attrs;
		bmFirst = BitmapFactory.decodeResource(getResources(),R.drawable.ic_flash_off);
		bmLast = BitmapFactory.decodeResource(getResources(),R.drawable.ic_flash_on);
        // The view starts on the letter stored under this key. Its first point becomes the target
        // for touch hit-testing.
        currentWrapper = MyApp.hashTotal.get('\u0627');
		// Both radii are scaled by screen width with the same factor that applyProcessing uses for
		// the points.
		circleRadiusLarge = convertPixelsToDIP(circleRadiusLarge);
		circleRadiusSmall = convertPixelsToDIP(circleRadiusSmall);
        currentPoint = currentWrapper.hashPoints.get(currentKey);
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(convertPixelsToDIP(2));

        mPaintCounter = new Paint();
        mPaintCounter.setAntiAlias(true);
        mPaintCounter.setColor(Color.BLACK);
        mPaintCounter.setStyle(Paint.Style.FILL);
        mPaintCounter.setStrokeJoin(Paint.Join.ROUND);
		mPaintCounter.setStrokeWidth(MyApp.convertPixelsToDp(2,context));

        mPaintDigits = new Paint();
        mPaintDigits.setAntiAlias(true);
        mPaintDigits.setColor(Color.RED);
        mPaintDigits.setStyle(Paint.Style.STROKE);
        mPaintDigits.setStrokeWidth(MyApp.convertPixelsToDp(2,context));
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
		this.height= h;
		// Width and height are swapped so that width is always the larger side. The horizontal
		// centering in onDraw and onTouchEvent therefore uses the long edge.
		if(this.height > this.width ) {
			this.width = h;
			this.height = w;
		}
if(mBitmap!=null) mBitmap.recycle();
		if(mBitmap==null) {
			mBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
			if (mCanvas == null) {
				mCanvas = new Canvas(mBitmap);
			}
		}

    }


    // Scales the letter's points to the screen once and computes its width and height
	public void applyProcessing(Wrapper currentWrapper) {
		if(currentWrapper.dpiConversionApplied) return;
		// The loop expects keys 1 to size() with no gaps. Each Point is changed in place, so
		// currentPoint, which holds one of these same objects, sees the scaled coordinates after
		// the first draw.
		int maxX = 0, maxY = 0, minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE;
		for(int i=1; i<=currentWrapper.hashPoints.size();i++) {
			Point p = currentWrapper.hashPoints.get(i);
			p.x = convertPixelsToDIP(p.x);
			p.y = convertPixelsToDIP(p.y);
			if(p.x < minX) minX = p.x;
			if(p.y < minY) minY = p.y;
			if(p.x > maxX) maxX = p.x;
			if(p.y > maxY) maxY = p.y;
			currentWrapper.hashPoints.put(i,p);
		}
		// When every point shares one y value the span is zero, so maxY keeps the raw maximum
		// instead of becoming 0. The same holds for x.
		if(maxY != minY) {
			maxY = maxY - minY;
		}
		if(maxX != minX) {
			maxX =maxX - minX;
		}
		currentWrapper.aHeight = maxY;
		// The letter's width is its x span plus 100 times densityFactor. With xs from 50 to 250
		// and a factor of 1.0, aWidth = 200 + 100 = 300.
		currentWrapper.aWidth = (int) (maxX + densityFactor*100.0f);
		currentWrapper.dpiConversionApplied = true;
	}

	public int convertPixelsToDIP(float pixelValue) {
		// The scale comes from screen width relative to a 1100-pixel reference, not from density.
		// On a 2200-pixel-wide screen the scale is 2.0, so a radius of 22 becomes 44.
		float scale = getResources().getDisplayMetrics().widthPixels/1100.0f;
		return (int) (pixelValue * scale);
	}


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


		if(!freedrawing) {


			// Returns at once after the first call for a letter because of dpiConversionApplied,
			// so points are never scaled twice.
			applyProcessing(currentWrapper);

			mPaint.setStyle(Paint.Style.FILL);
        for (int i = 1; i <= currentWrapper.hashPoints.size(); i++) {
			int circleRadius = 0;
			// Dots from smallDotsIndex onward use the small radius and earlier dots use the large
			// one.
			if(i>=currentWrapper.smallDotsIndex) circleRadius = circleRadiusSmall;
			else circleRadius = circleRadiusLarge;
            Point info = currentWrapper.hashPoints.get(i);

	Point initPoint = new Point();
			// The shift (width - aWidth)/2 centers the letter horizontally. With a width of 1080
			// and an aWidth of 300, each x moves right by 390. onTouchEvent applies the same shift
			// when it hit-tests.
			initPoint.x = info.x + (width - currentWrapper.aWidth)/2;
			initPoint.y = info.y;

			// After the last dot is touched, every dot is filled with the current letter's color
			// regardless of currentKey.
			if (reachedEnd) {
				mPaintCounter.setColor(MyApp.colors.get(MyApp.index));
				canvas.drawCircle(Math.abs(initPoint.x), Math.abs(initPoint.y), circleRadius, mPaintCounter);
				canvas.drawCircle(Math.abs(initPoint.x), Math.abs(initPoint.y), circleRadius - 11, mPaintCounter);
			} else if (currentKey == i) {
				// The dot to touch next is drawn as four filled circles of radius r+20, r+10, r
				// and r-11, each a darker green than the one before.
				mPaintCounter.setColor(Color.rgb(0, 255, 0));
				canvas.drawCircle(Math.abs(initPoint.x), Math.abs(initPoint.y), circleRadius + 20, mPaintCounter);
				mPaintCounter.setColor(Color.rgb(0, 225, 0));
				canvas.drawCircle(Math.abs(initPoint.x), Math.abs(initPoint.y), circleRadius + 10, mPaintCounter);
				mPaintCounter.setColor(Color.rgb(0, 200, 0));
				canvas.drawCircle(Math.abs(initPoint.x), Math.abs(initPoint.y), circleRadius, mPaintCounter);
				mPaintCounter.setColor(Color.rgb(0, 175, 0));
				canvas.drawCircle(Math.abs(initPoint.x), Math.abs(initPoint.y), circleRadius - 11, mPaintCounter);
			} else if (currentKey > i) {
				// Dots already touched take the letter's color from MyApp.colors at MyApp.index.
				mPaintCounter.setColor(MyApp.colors.get(MyApp.index));
				canvas.drawCircle(Math.abs(initPoint.x), Math.abs(initPoint.y), circleRadius, mPaintCounter);
				canvas.drawCircle(Math.abs(initPoint.x), Math.abs(initPoint.y), circleRadius - 11, mPaintCounter);
			} else {
				// Dots not reached yet are plain yellow.
				mPaintCounter.setColor(Color.YELLOW);
				canvas.drawCircle(Math.abs(initPoint.x), Math.abs(initPoint.y), circleRadius, mPaintCounter);
			}
		}

			mPaint.setStyle(Paint.Style.STROKE);

} else {

			// In free-drawing mode only the finger path is painted, with a 20-pixel stroke in the
			// current letter's color.
			mPaint.setAntiAlias(true);
			mPaint.setColor(MyApp.colors.get(MyApp.index));
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeJoin(Paint.Join.ROUND);
			mPaint.setStrokeWidth(20);
			canvas.drawPath(mPath, mPaint);
}
    }

    private void startTouch(float x, float y) {
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void moveTouch(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // Once the finger has moved at least TOLERANCE pixels, the previous point becomes the
        // control point and the midpoint becomes the end. This gives a smooth curve through the
        // samples.
        if (dx >= TOLERANCE || dy >= TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;
        }
    }

public void prevCanvas(){
 // Any reached-end state is cleared before MyApp.prev() moves the shared index. In dot mode the
 // letter at the new index is reloaded starting at key 1.
 reachedEnd = false;
		MyApp.prev();
	if(!freedrawing) {
		currentWrapper = MyApp.hashTotal.get(MyApp.charList.get(MyApp.index));
		currentKey = 1;
		currentPoint = currentWrapper.hashPoints.get(currentKey);
	} else {
		mPath.reset();
	}
	postInvalidateFromThread();
}

    public void currentCanvas(int position){
        reachedEnd = false;
        MyApp.index = position;
		// A negative position wraps to the last letter in MyApp.charList.
		if(MyApp.index < 0) {
			MyApp.index = MyApp.charList.size()-1;
		}
        if(!freedrawing) {
            currentWrapper = MyApp.hashTotal.get(MyApp.charList.get(MyApp.index));
            currentKey = 1;
            currentPoint = currentWrapper.hashPoints.get(currentKey);
        } else {
            mPath.reset();
        }
        postInvalidateFromThread();
    }

	public void nextCanvas(){
        reachedEnd = false;
		MyApp.next();
		if(!freedrawing) {
			currentWrapper = MyApp.hashTotal.get(MyApp.charList.get(MyApp.index));
			currentKey = 1;
			currentPoint = currentWrapper.hashPoints.get(currentKey);
        } else {
            mPath.reset();
        }
        postInvalidateFromThread();
    }


    private void postInvalidateFromThread() {
	// postInvalidate queues the redraw on the UI thread, so these navigation methods work from
	// whatever thread calls them.
	new Thread(new Runnable() {
	    public void run() {
		postInvalidate();
	    }
	}).start();
    }

	public void clearCanvas(){
        reachedEnd = false;
		if(!freedrawing) {
			currentWrapper = MyApp.hashTotal.get(MyApp.charList.get(MyApp.index));
			currentKey = 1;
			currentPoint = currentWrapper.hashPoints.get(currentKey);
        } else {
            mPath.reset();
        }
        clear = true;
        postInvalidateFromThread();
    }
    private void upTouch() {
        // Ends the stroke at the last accepted point. Samples that fell within TOLERANCE of it are
        // dropped.
        mPath.lineTo(mX, mY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
		int circleRadius = 0;
		if(currentKey>= currentWrapper.smallDotsIndex) circleRadius = circleRadiusSmall;
		else circleRadius = circleRadiusLarge;
// Distance from the touch to the current dot's center, shifted by the same horizontal centering
// that onDraw uses. currentPoint is read before the switch, so each event advances at most one
// dot.
float dx  = x - ( currentPoint.x + (width - currentWrapper.aWidth)/2 );
float dy = y - currentPoint.y;
		double distance = Math.sqrt(dx*dx + dy*dy);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
				// The hit radius r+20 matches the outer green ring drawn for the current dot.
				if (distance < circleRadius + 20 ) {
				currentKey++;
					// Going past the last key sets reachedEnd and clamps currentKey to size(), so
					// currentPoint stays a valid point.
					if (currentKey > currentWrapper.hashPoints.size()) {
                        reachedEnd = true;
						currentKey = currentWrapper.hashPoints.size();
					}
					currentPoint = currentWrapper.hashPoints.get(currentKey);
				}
				startTouch(x, y);
				invalidate();
				break;
            // Moves are hit-tested the same way as touch-downs, so dragging across the dots in
            // order advances through them.
            case MotionEvent.ACTION_MOVE:
				if (distance < circleRadius + 20 ) {
				currentKey++;
					if (currentKey > currentWrapper.hashPoints.size()) {
                        reachedEnd = true;
						currentKey = currentWrapper.hashPoints.size();
					}
					currentPoint = currentWrapper.hashPoints.get(currentKey);
				}
                moveTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
				// Lifting the finger after completing the letter plays the sound numbered
				// MyApp.index + 1.
				if(reachedEnd) {
					((MyApp) MyApp.getAppContext()).playSound(MyApp.index + 1);
				}
                upTouch();
                invalidate();
                break;
		}
		return true;
    }

}
