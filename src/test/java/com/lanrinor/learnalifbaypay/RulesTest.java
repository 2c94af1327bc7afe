/*
 * Checks the rules that the features rest on, one at a time: index wrapping and dp conversion in
 * MyApp, the font cache in TypeFaces, the tablet check, how CanvasView scales a letter and accepts
 * a touch, which sound ids play, and which rewards count. At 320 dpi the density is 2, so 10 dp is
 * 20 px and 30 px is 15 dp. Canvas checks build MainActivity directly and reuse FeaturesTest's
 * touch, reward and sound helpers.
 */
package com.lanrinor.learnalifbaypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules that the features rest on. The screen is 1280 x 720 px at 320 dpi. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void myApp_stepsWrapAtBothEndsAndUnitsFollowTheDensity() {
        Context context = RuntimeEnvironment.getApplication();
        // MyApp.index is static, so this test sets its start value itself.
        MyApp.index = 36;
        MyApp.next();
        assertEquals(0, MyApp.index);
        assertEquals("ا", MyApp.getCurrentLetter());
        MyApp.prev();
        assertEquals(36, MyApp.index);
        assertEquals("ے", MyApp.getCurrentLetter());
        assertEquals(20f, MyApp.convertDpToPixel(10, context), 0f);
        assertEquals(15f, MyApp.convertPixelsToDp(30, context), 0f);
    }

    @Test
    public void typeFaces_loadsAFontOnceAndGivesNullForAMissingOne() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface font = TypeFaces.getTypeFace(context, "fonts/nastaleeqlikeregular1.ttf");
        // A second request for the same path returns the same Typeface object, so the font is
        // loaded only once.
        assertSame(font, TypeFaces.getTypeFace(context, "fonts/nastaleeqlikeregular1.ttf"));
        assertNull(TypeFaces.getTypeFace(context, "fonts/missing.ttf"));
        // A missing font gives null on every call rather than throwing.
        assertNull(TypeFaces.getTypeFace(context, "fonts/missing.ttf"));
    }

    @Test
    public void isTablet_isFalseOnAPhone() {
        assertFalse(CustomGMSActivity.isTablet(RuntimeEnvironment.getApplication()));
    }

    @Test
    @Config(qualifiers = "+large")
    public void isTablet_isTrueOnALargeScreen() {
        assertTrue(CustomGMSActivity.isTablet(RuntimeEnvironment.getApplication()));
    }

    static CanvasView canvas() {
        // Built with no intent extras, so the canvas starts at the current MyApp letter.
        MainActivity learn = Robolectric.buildActivity(MainActivity.class).setup().get();
        return learn.findViewById(R.id.signature_canvas);
    }

    @Test
    public void canvas_scalesALetterOnceByTheScreenWidth() {
        CanvasView canvas = canvas();
        assertEquals(1280, canvas.convertPixelsToDIP(1100));
        Wrapper daal = MyApp.hashTotal.get('د');
        // Point keys start at 1.
        Point first = daal.hashPoints.get(1);
        int x = first.x, y = first.y;
        // applyProcessing converts every point through convertPixelsToDIP and sets
        // dpiConversionApplied.
        canvas.applyProcessing(daal);
        assertEquals(canvas.convertPixelsToDIP(x), first.x);
        assertEquals(canvas.convertPixelsToDIP(y), first.y);
        assertTrue(daal.dpiConversionApplied);
        int width = daal.aWidth;
        // A second call finds the flag set and changes neither the points nor the width, so a
        // letter is never scaled twice.
        canvas.applyProcessing(daal);
        assertEquals(canvas.convertPixelsToDIP(x), first.x);
        assertEquals(width, daal.aWidth);
        int minX = Integer.MAX_VALUE, maxX = 0;
        for (Point p : daal.hashPoints.values()) {
            minX = Math.min(minX, p.x);
            maxX = Math.max(maxX, p.x);
        }
        // aWidth is the span of the converted x values plus 100.
        assertEquals(maxX - minX + 100, daal.aWidth);
    }

    @Test
    public void canvas_aTouchCountsWithinTheOuterRingOfTheCurrentPoint() {
        CanvasView canvas = canvas();
        canvas.applyProcessing(canvas.currentWrapper);
        // A touch counts when it falls within circleRadiusLarge + 20 of the current point.
        int ring = canvas.circleRadiusLarge + 20;
        float x = canvas.currentPoint.x + (canvas.width - canvas.currentWrapper.aWidth) / 2;
        float y = canvas.currentPoint.y;
        // One pixel beyond the ring: the key stays at 1.
        FeaturesTest.touch(canvas, MotionEvent.ACTION_DOWN, x + ring + 1, y);
        assertEquals(1, canvas.currentKey);
        // One pixel inside the ring, reached by a move: the key advances to 2.
        FeaturesTest.touch(canvas, MotionEvent.ACTION_MOVE, x, y + ring - 1);
        assertEquals(2, canvas.currentKey);
    }

    @Test
    public void playSound_ignoresAnIdWithoutASound() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        FeaturesTest.reportSoundsLoaded();
        // Only ids 1 to 37 have samples, so 38 plays nothing and plays stays false.
        app.playSound(38);
        assertFalse(app.plays);
        assertTrue(FeaturesTest.playbacks().isEmpty());
    }

    @Test
    public void rewards_onlyACreditRewardInAnyCaseSetsTheCount() {
        MainBoardActivity board = FeaturesTest.launchBoard();
        board.onUserEarnedReward(FeaturesTest.reward("Coins", 50));
        // A reward whose type is not Credit leaves the starting count of 10.
        assertEquals(10, board.amount);
        // The type is matched without regard to case, and the count is set to the amount, not
        // added to it.
        board.onUserEarnedReward(FeaturesTest.reward("CREDIT", 3));
        assertEquals(3, board.amount);
    }
}
