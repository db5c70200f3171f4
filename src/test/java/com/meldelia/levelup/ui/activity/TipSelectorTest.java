/*
 * Drives the code screen's tip gallery with synthetic touch events under Robolectric, then checks
 * the code the screen shows and where the gallery comes to rest. Each test logs a user in and adds
 * a card for that user to the store of LevelUpApiStandIn. It then launches LevelUpCodeActivity and
 * waits for the code expected before any tip is chosen. Next it sends a tap or a fling, moves the
 * clock on and drains the main looper. Finally it waits for the expected prefix followed by the
 * user's payment token data.
 */
package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity;
import com.meldelia.levelup.app.ui.view.tip.Gallery;
import com.meldelia.levelup.app.ui.view.tip.TipSelector;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The code screen's gallery of tip percentages (the app's TipSelector), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TipSelectorTest {

    private Context context;

    /**
     * Started in setUp and stopped in tearDown; its store is where the card is added and where the
     * payment token data is read back.
     */
    private LevelUpApiStandIn standIn;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        standIn = TestSupport.startStandIn();
        // Both values are static, so they carry over between tests in one run; writing them before
        // every test keeps one test's activity from seeing what an earlier test left there.
        AbstractSecureLevelUpActivity.sLastActiveAt = -1L;
        LevelUpCodeActivity.setLegacyPreferencesMigrated(Boolean.FALSE);
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the server is always stopped.
        TestSupport.stopStandIn();
    }

    @Test
    public void tappedTipPercentIsCentredAndChangesTheCode() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "gallery@code.test");
        final LevelUpCodeActivity screen = startCodeScreen(token);
        final Gallery gallery = gallery(screen);

        // The tap point is the item's centre in the gallery's coordinates, the midpoint of each
        // edge pair; an item spanning left 200 to right 300 is tapped at x 250.
        final View fifteen = item(gallery, "15");
        final int x = (fifteen.getLeft() + fifteen.getRight()) / 2;
        final int y = (fifteen.getTop() + fifteen.getBottom()) / 2;
        // A down and an up at the same point, 50 ms apart, form a tap rather than a drag.
        touch(gallery, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(gallery, MotionEvent.ACTION_UP, x, y, 50);
        // One second of clock time lets the scroll that centres the tapped item finish.
        settle(Duration.ofSeconds(1));

        TestSupport.waitFor(() -> ("LU100P00015" + tokenData(token)).equals(
                CodeScreenTest.shownCode(screen)));
        // The item's edges are read again after the scroll, so equality with half the gallery's
        // width shows the tapped item was moved to the middle.
        assertEquals(gallery.getWidth() / 2, (fifteen.getLeft() + fifteen.getRight()) / 2);
    }

    @Test
    public void flingPastTheLastTipStopsOnIt() throws Exception {
        final AccessToken token = TestSupport.logIn(context, "fling@code.test");
        final LevelUpCodeActivity screen = startCodeScreen(token);
        final Gallery gallery = gallery(screen);
        final int y = gallery.getHeight() / 2;

        // Drags left from x 300 to 150 in 50-pixel steps 10 ms apart, about 5 pixels per ms, so
        // the up ends the gesture with a fling toward the later items.
        touch(gallery, MotionEvent.ACTION_DOWN, 300, y, 0);
        touch(gallery, MotionEvent.ACTION_MOVE, 250, y, 10);
        touch(gallery, MotionEvent.ACTION_MOVE, 200, y, 20);
        touch(gallery, MotionEvent.ACTION_UP, 150, y, 30);
        // Ten seconds leaves room for a long fling to finish; the assertions then require it to
        // stop on the last tip, 25, not run past it.
        settle(Duration.ofSeconds(10));

        TestSupport.waitFor(() -> ("LU100P00025" + tokenData(token)).equals(
                CodeScreenTest.shownCode(screen)));
        // The gallery's content description announces the new tip, so it is checked alongside the
        // code.
        assertEquals("Tip changed to 25 percent", gallery.getContentDescription());
    }

    /**
     * A card must be in the store before launch; the method returns only once the screen shows the
     * no-tip code, the C00000 prefix plus this user's token data.
     */
    private LevelUpCodeActivity startCodeScreen(final AccessToken token) throws Exception {
        final JsonObject card = new JsonObject();
        card.addProperty("number", "4111111111111111");
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2040);
        card.addProperty("cvv", "123");
        standIn.getStore().addCard(token.getUserId(), card);

        // setPackage limits the launcher intent to this app's own package.
        final Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // setup() moves the activity through create, start and resume, so its views are attached
        // before the wait.
        final LevelUpCodeActivity screen =
                Robolectric.buildActivity(LevelUpCodeActivity.class, launcher).setup().get();
        TestSupport.waitFor(() -> ("LU100C00000" + tokenData(token)).equals(
                CodeScreenTest.shownCode(screen)));
        return screen;
    }

    /**
     * Reads the data field of the payment token the store holds for this user; every expected code
     * string ends with it.
     */
    private String tokenData(final AccessToken token) {
        return standIn.getStore().paymentToken(token.getUserId()).get("data").getAsString();
    }

    private static Gallery gallery(final LevelUpCodeActivity screen) {
        // Takes the TipSelector's selectorView field directly, since that Gallery is the view that
        // receives the touches.
        return ((TipSelector) screen.findViewById(LevelUpViewIds.code_screen_tip_selector))
                .selectorView;
    }

    /**
     * Returns the first child whose text equals the label, casting every child to TextView; no
     * match fails the test with an AssertionError naming the tip.
     */
    private static View item(final Gallery gallery, final String text) {
        for (int i = 0; i < gallery.getChildCount(); i++) {
            if (text.equals(((TextView) gallery.getChildAt(i)).getText().toString())) {
                return gallery.getChildAt(i);
            }
        }
        throw new AssertionError("no tip " + text + " shown");
    }

    /**
     * Sends a touch event {@code afterMillis} after the gesture's down (the clock stands still
     * while a gesture is sent).
     */
    private static void touch(final View view, final int action, final int x, final int y,
            final long afterMillis) {
        // With the clock standing still, this is the down's time, and the event time is that plus
        // afterMillis; for example 50 gives an up 50 ms after the down.
        final long downTime = SystemClock.uptimeMillis();
        final MotionEvent event =
                MotionEvent.obtain(downTime, downTime + afterMillis, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is not used after dispatch, so it goes back to MotionEvent's pool.
        event.recycle();
    }

    /**
     * Lets the gallery's scroll run to its end: the clock moves on first, since each frame of
     * the scroll posts the next one at once.
     */
    private static void settle(final Duration time) {
        ShadowSystemClock.advanceBy(time);
        // idle runs every message now due on the main looper, including each scroll frame as it is
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
