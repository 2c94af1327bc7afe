/*
 * Drives each user-facing feature end to end under Robolectric with native graphics. The board is
 * launched from the manifest through StartApp.launch. A tap's intent is caught from the activity's
 * shadow, and opened then builds the target activity with it. Sound, touch and pixel checks go
 * through small helpers. The screens share static MyApp state (index, charList, colors, hashTotal)
 * and the app's SoundPool, whose private fields the helpers read by reflection. Sounds play only
 * after reportSoundsLoaded, and posted callbacks run only when idle drains the main looper.
 */
package com.lanrinor.learnalifbaypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** One test for each of the app's features, run as the manifest joins the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeaturesTest {

    /** The launcher activity, started from the manifest's MAIN/LAUNCHER intent. */
    static MainBoardActivity launchBoard() {
        return (MainBoardActivity) StartApp.launch();
    }

    /**
     * Runs every task posted to the main looper, such as load callbacks answered through a
     * Handler, and returns the activity so calls can be chained.
     */
    static <T extends Activity> T idle(T activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the activity that the board last asked for, with the board's own intent. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call for
        // the same tap returns null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the caught intent hands the new activity its extras, such as the letter's
        // Index.
        return idle(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** The host's part that Robolectric leaves out: SoundPool reports each of the 37 loads. */
    static void reportSoundsLoaded() {
        Object app = MyApp.getAppContext();
        // Reads the private soundPool field of MyApp, so a rename there breaks this helper and
        // every test that uses it.
        SoundPool pool = ReflectionHelpers.getField(app, "soundPool");
        SoundPool.OnLoadCompleteListener listener =
                ReflectionHelpers.getField(shadowOf(pool), "listener");
        // Sample ids run from 1 to 37 and status 0 means success, so every sample counts as
        // loaded.
        for (int sample = 1; sample <= 37; sample++)
            listener.onLoadComplete(pool, sample, 0);
    }

    static List<ShadowSoundPool.Playback> playbacks() {
        SoundPool pool = ReflectionHelpers.getField(MyApp.getAppContext(), "soundPool");
        // Returns the shadow's own list of plays, so clearing it resets what later checks count.
        return ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant, and the meta state is 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static Bitmap image(Activity activity, int id) {
        // Yields null when the ImageView holds no drawable; a drawable that is not a
        // BitmapDrawable fails the cast.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Board letters use their index 0 to 36 as view id, so the decor view finds a letter by its
     * index.
     */
    static View letter(Activity board, int index) {
        return board.getWindow().getDecorView().findViewById(index);
    }

    @Test
    public void start_showsThe37LettersInTheirRowsAndColours() {
        MainBoardActivity board = launchBoard();
        int[] rows = {R.id.row1, R.id.row2, R.id.row3, R.id.row4};
        // The four rows hold 10 + 13 + 11 + 3 = 37 letters, which the total checks below.
        int[] counts = {10, 13, 11, 3};
        int shown = 0;
        for (int r = 0; r < rows.length; r++) {
            TableRow row = board.findViewById(rows[r]);
            assertEquals(counts[r], row.getChildCount());
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView letter = (TextView) row.getChildAt(c);
                // The letter's id is its index into charList and colors, so text and colour are
                // checked against the same entry.
                int index = letter.getId();
                assertEquals(MyApp.charList.get(index) + "", letter.getText().toString());
                assertEquals((int) MyApp.colors.get(index), letter.getCurrentTextColor());
                // A size above zero shows that the letter was laid out on screen.
                assertTrue(letter.getWidth() > 0 && letter.getHeight() > 0);
                shown++;
            }
        }
        assertEquals(37, shown);
    }

    @Test
    public void board_tappingALetterOpensItsDetail() {
        MainBoardActivity board = launchBoard();
        letter(board, 17).performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen learns which letter to show only from the Index extra; -1 marks an
        // extra that was not sent.
        assertEquals(17, intent.getIntExtra("Index", -1));
    }

    @Test
    public void detail_showsTheLetterAndItsPicturesAndStepsThroughThem() {
        MainBoardActivity board = launchBoard();
        letter(board, 36).performClick();
        DetailActivity detail = opened(board, DetailActivity.class);
        assertEquals("ے", text(detail, R.id.letterView));
        for (int id : new int[]{R.id.wordViewD, R.id.wordView1, R.id.wordView2, R.id.wordView3}) {
            assertNotNull(image(detail, id));
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        }
        // Compares the centre pixel of the first picture with pixel (48, 48) of the next one, so
        // the two views must hold different images.
        Bitmap d = image(detail, R.id.wordViewD);
        assertTrue(d.getPixel(d.getWidth() / 2, d.getHeight() / 2)
                != image(detail, R.id.wordView1).getPixel(48, 48));

        // Next from the last index, 36, wraps to 0.
        detail.findViewById(R.id.btnNext).performClick();
        assertEquals(0, MyApp.index);
        assertEquals("ا", text(detail, R.id.letterView));
        // Prev from 0 wraps back to 36.
        detail.findViewById(R.id.btnPrev).performClick();
        assertEquals(36, MyApp.index);
        LinearLayout strip = detail.findViewById(R.id.xml_full_img_linear_below_view);
        assertEquals(37, strip.getChildCount());
        // The strip holds one view per letter, with ids equal to the indexes, so id 5 picks the
        // letter at index 5.
        strip.findViewById(5).performClick();
        assertEquals("ث", text(detail, R.id.letterView));
        assertEquals((int) MyApp.colors.get(5), ((TextView) detail.findViewById(R.id.letterView)).getCurrentTextColor());

        detail.findViewById(R.id.button1).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void learnCanvas_tracingALetterToItsEndPlaysItsSound() {
        MainBoardActivity board = launchBoard();
        board.findViewById(R.id.btnLearn).performClick();
        MainActivity learn = opened(board, MainActivity.class);
        CanvasView canvas = learn.findViewById(R.id.signature_canvas);
        // The Learn button opens the canvas in tracing mode, not free drawing.
        assertFalse(canvas.freedrawing);
        // Every letter's smallDotsIndex lies between 1 and one more than its number of points.
        for (Wrapper letter : MyApp.hashTotal.values())
            assertTrue(letter.smallDotsIndex >= 1 && letter.smallDotsIndex <= letter.hashPoints.size() + 1);
        // Without this the app treats no sample as loaded, and the trace would play nothing.
        reportSoundsLoaded();
        learn.findViewById(R.id.btnNext).performClick();
        assertEquals("ب", text(learn, R.id.letterView));
        // Draws the canvas once. The plays recorded so far are then cleared, so the count below
        // covers only the trace.
        StartApp.picture(canvas);
        playbacks().clear();

        int points = canvas.currentWrapper.hashPoints.size();
        for (int k = 1; k <= points; k++) {
            assertFalse(canvas.reachedEnd);
            assertTrue(playbacks().isEmpty());
            Point p = canvas.currentPoint;
            // Points are relative to the letter, which the canvas centres horizontally. The touch
            // is therefore shifted by half the free width, for example (1280 - 400) / 2 = 440 px
            // for a 400 px wide letter.
            float x = p.x + (canvas.width - canvas.currentWrapper.aWidth) / 2;
            touch(canvas, MotionEvent.ACTION_DOWN, x, p.y);
            touch(canvas, MotionEvent.ACTION_UP, x, p.y);
        }
        assertTrue(canvas.reachedEnd);
        // Each down and up at the current point advances to the next point, and only the last one
        // plays a sound, once.
        assertEquals(1, playbacks().size());
        // The letter at index 1 leaves soundID at 2.
        assertEquals(2, (int) ReflectionHelpers.getField(MyApp.getAppContext(), "soundID"));

        // Clear resets the trace to its first point, with currentKey 1, and clears the end flag.
        learn.findViewById(R.id.btnClear).performClick();
        assertFalse(canvas.reachedEnd);
        assertEquals(1, canvas.currentKey);
    }

    @Test
    public void practiceCanvas_drawsTheFingersPathUntilTheNextLetter() {
        MainBoardActivity board = launchBoard();
        board.findViewById(R.id.btnPractice).performClick();
        MainActivity practice = opened(board, MainActivity.class);
        CanvasView canvas = practice.findViewById(R.id.signature_canvas);
        assertTrue(canvas.freedrawing);
        // The Practice button opens the same canvas in free-drawing mode.
        touch(canvas, MotionEvent.ACTION_DOWN, 400, 200);
        for (int k = 1; k <= 3; k++)
            touch(canvas, MotionEvent.ACTION_MOVE, 400 + 100 * k, 200 + 50 * k);
        touch(canvas, MotionEvent.ACTION_UP, 700, 350);
        // The finger moves from (400, 200) in steps of (100, 50) to (700, 350). Pixel (550, 275)
        // lies midway between the steps at (500, 250) and (600, 300), so it is painted in the
        // first letter's colour.
        assertEquals((int) MyApp.colors.get(0), StartApp.picture(canvas).getPixel(550, 275));

        practice.findViewById(R.id.btnNext).performClick();
        assertEquals("ب", text(practice, R.id.letterView));
        // After Next the pixel is 0 (fully transparent), so the drawn path was cleared.
        assertEquals(0, StartApp.picture(canvas).getPixel(550, 275));
    }

    /**
     * Builds a reward by hand, since the tests grant rewards by calling onUserEarnedReward
     * directly.
     */
    static RewardItem reward(final String type, final int amount) {
        return new RewardItem() {
            public String getType() { return type; }
            public int getAmount() { return amount; }
        };
    }

    @Test
    public void credits_tenFreeOpensThenTheNetworkOrARewardDecides() {
        MainBoardActivity board = launchBoard();
        // The first ten openings start an activity whether or not a network is found.
        for (int i = 0; i < 10; i++) {
            letter(board, 3).performClick();
            assertNotNull(shadowOf(board).getNextStartedActivity());
        }
        ConnectivityManager network = (ConnectivityManager) board.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the active network so it can be restored after going offline.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the next opening is refused and a "No internet Connection"
        // dialog is shown instead.
        shadowOf(network).setActiveNetworkInfo(null);
        letter(board, 3).performClick();
        assertNull(shadowOf(board).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet Connection", shadowOf(dialog).getTitle().toString());

        shadowOf(network).setActiveNetworkInfo(online);
        letter(board, 3).performClick();
        assertNotNull(shadowOf(board).getNextStartedActivity());
        // Lets the callbacks posted by this opening run before the network is taken away again.
        idle(board);

        shadowOf(network).setActiveNetworkInfo(null);
        // A Credit reward of 2 lets exactly two openings pass while offline, Learn and Practice
        // here, and the third is refused.
        board.onUserEarnedReward(reward("Credit", 2));
        board.findViewById(R.id.btnLearn).performClick();
        assertNotNull(shadowOf(board).getNextStartedActivity());
        board.findViewById(R.id.btnPractice).performClick();
        assertNotNull(shadowOf(board).getNextStartedActivity());
        letter(board, 3).performClick();
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void ads_eachScreenHoldsItsBannerAndAReturnWithNoAdShowsNothing() {
        MainBoardActivity board = launchBoard();
        letter(board, 0).performClick();
        // Peeking leaves the intent queued for opened. The kept copy is used later to return a
        // result to the board.
        Intent detailIntent = shadowOf(board).peekNextStartedActivity();
        DetailActivity detail = opened(board, DetailActivity.class);
        board.findViewById(R.id.btnLearn).performClick();
        MainActivity learn = opened(board, MainActivity.class);
        for (Activity screen : new Activity[]{board, detail, learn}) {
            LinearLayout holder = screen.findViewById(R.id.linearLayoutAd);
            assertEquals(1, holder.getChildCount());
            // Reads the private adSize field of each banner, which every screen sets to BANNER.
            assertEquals(AdSize.BANNER, ReflectionHelpers.getField(holder.getChildAt(0), "adSize"));
        }
        assertTrue(((LinearLayout) board.findViewById(R.id.linearLayoutAd)).getChildAt(0) instanceof AdView);

        // Returning from the detail screen with no ad loaded leaves mInterstitialAd null and
        // starts nothing.
        shadowOf(board).receiveResult(detailIntent, Activity.RESULT_CANCELED, null);
        idle(board);
        assertNull(board.mInterstitialAd);
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void sounds_the37LettersLoadAndPlayPauseAndStop() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertEquals(37, ((Map<?, ?>) ReflectionHelpers.getField(app, "mSounds")).size());
        // Before any load is reported, playSound does nothing and plays stays false.
        app.playSound(3);
        assertFalse(app.plays);
        reportSoundsLoaded();
        app.playLoop(3);
        assertTrue(app.plays);
        // A loop of -1 makes SoundPool repeat the sample until it is stopped.
        assertEquals(-1, playbacks().get(0).loop);
        app.pauseSound();
        assertFalse(app.plays);
        app.playSound(4);
        assertTrue(app.plays);
        // playSound plays once, with a loop of 0.
        assertEquals(0, playbacks().get(1).loop);
        app.stopSound();
        assertFalse(app.plays);
    }

    @Test
    public void copyOfCanvasView_tracesSixteenPointsAndClampsItsLetters() {
        CopyOfCanvasView view = new CopyOfCanvasView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 900, 600);
        PointInfo first = view.currentPoint;
        // A touch at (0, 0), away from the first point, leaves currentKey at 1.
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        assertEquals(1, view.currentKey);
        // A touch one pixel from the first point counts, moving to point 2 of the hash.
        touch(view, MotionEvent.ACTION_DOWN, first.x + 1, first.y + 1);
        assertEquals(2, view.currentKey);
        assertEquals(view.hash.get(2), view.currentPoint);
        StartApp.picture(view);

        // Unlike MyApp.next, nextCanvas stops at 36 and prevCanvas stops at 0; neither wraps.
        for (int i = 0; i < 40; i++)
            view.nextCanvas();
        assertEquals(36, view.index);
        for (int i = 0; i < 40; i++)
            view.prevCanvas();
        assertEquals(0, view.index);
        view.nextCanvas();
        // After one step forward, clearCanvas puts back index 0, key 1 and the first point.
        view.clearCanvas();
        assertEquals(0, view.index);
        assertEquals(1, view.currentKey);
        assertEquals(first, view.currentPoint);
    }
}
