/*
 * Checks the wheel. Play disables itself while the wheel spins. After the spin settles, the prize
 * under the final angle is paid and the screen finishes. A null or "00" prize shows "try again!"
 * and enables play again. findPrizeForAngle maps an angle to its sector's text; the first sector
 * runs from 15 to 44.
 */
package studio.teldavel.dailywindiamondsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import studio.teldavel.dailywindiamondsfree.activity.SWD_SpinToWinActivity;

@RunWith(RobolectricTestRunner.class)
public class SpinToWinTest {
    @Test
    public void spinPaysThePrizeUnderTheFinalAngle() {
        SWD_SpinToWinActivity screen = Robolectric.buildActivity(SWD_SpinToWinActivity.class).setup().get();
        View play = screen.findViewById(R.id.play);
        play.performClick();
        assertFalse(play.isEnabled());

        // Runs six seconds of queued main-thread work, which the test relies on to let the spin
        // end and pay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The angle under the pointer is taken the other way round from the wheel's rotation:
        // currentDegrees of 100 gives 260.
        String prize = screen.findPrizeForAngle(360 - screen.currentDegrees % 360);
        int total = TestApp.prefs().getInt("TOTAL_DIAMOND", 0);
        if (prize == null || prize.equals("00")) {
            assertEquals(0, total);
            assertEquals("try again!", ShadowToast.getTextOfLatestToast());
            assertTrue(play.isEnabled());
        } else {
            assertEquals(Integer.parseInt(prize), total);
            assertEquals("You won " + prize + " Diamonds", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void prizeSectorEdges() {
        SWD_SpinToWinActivity screen = Robolectric.buildActivity(SWD_SpinToWinActivity.class).setup().get();
        // Below 15 no sector matches and null comes back, while 360 still falls in the last
        // sector.
        assertNull(screen.findPrizeForAngle(14));
        assertEquals("10", screen.findPrizeForAngle(15));
        assertEquals("10", screen.findPrizeForAngle(44));
        assertEquals("50", screen.findPrizeForAngle(45));
        assertEquals("00", screen.findPrizeForAngle(359));
        assertEquals("00", screen.findPrizeForAngle(360));
    }
}
