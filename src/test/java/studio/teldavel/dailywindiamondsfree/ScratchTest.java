/*
 * Checks the scratch card. The prize shown is paid as soon as any scratch clears part of the card.
 * Clearing the rest pays nothing more but shows exactly one "Reveled" toast. Swipes are sent as
 * raw touch events straight to the card view.
 */
package studio.teldavel.dailywindiamondsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import studio.teldavel.dailywindiamondsfree.activity.SWD_ScratchActivity;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    /**
     * Sends a down event, then moves every 10 pixels across the full width with y on a straight
     * line from fromY to toY, then an up at the right edge; every event shares one timestamp.
     */
    private static void swipe(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, fromY, 0));
        for (int x = 0; x <= view.getWidth(); x += 10) {
            float y = fromY + (toY - fromY) * x / view.getWidth();
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, view.getWidth(), toY, 0));
    }

    @Test
    public void scratchingPaysThePrizeOnce() {
        TestApp.prefs().putInt("TOTAL_DIAMOND", 100);
        SWD_ScratchActivity screen = Robolectric.buildActivity(SWD_ScratchActivity.class).setup().get();
        String prize = ((TextView) screen.findViewById(R.id.text_coin)).getText().toString();
        assertTrue(prize, prize.matches("You've won \\d+ Diamonds"));
        // Dropping every non-digit leaves the amount: "You've won 25 Diamonds" gives 25.
        int won = Integer.parseInt(prize.replaceAll("\\D", ""));
        View card = screen.findViewById(R.id.scratch_view);
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);

        swipe(card, card.getHeight() / 2f, card.getHeight() / 2f);
        assertEquals(100 + won, TestApp.prefs().getInt("TOTAL_DIAMOND", 0));
        // One partial swipe already pays, and no toast appears yet.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Horizontal swipes every 10 pixels down the card clear every remaining cell, which
        // completes the reveal once.
        for (int y = 0; y <= card.getHeight(); y += 10) {
            swipe(card, y, y);
        }
        assertEquals(100 + won, TestApp.prefs().getInt("TOTAL_DIAMOND", 0));
        assertEquals("Reveled", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
