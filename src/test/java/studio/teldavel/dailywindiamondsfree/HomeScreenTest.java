/*
 * Checks the home screen as reached from the launcher. It shows the stored diamond total, and each
 * tile opens its screen while raising the shared ad counter by one. The total is read again on
 * resume, and back finishes the screen. Robolectric starts every test with empty preferences, so
 * they hold only what the test writes.
 */
package studio.teldavel.dailywindiamondsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import studio.teldavel.dailywindiamondsfree.activity.SWD_DailyBonusActivity;
import studio.teldavel.dailywindiamondsfree.activity.SWD_MainActivity;
import studio.teldavel.dailywindiamondsfree.activity.SWD_ParticipateActivity;
import studio.teldavel.dailywindiamondsfree.activity.SWD_PicLuckyNumberActivity;
import studio.teldavel.dailywindiamondsfree.activity.SWD_RedeemDiamondsActivity;
import studio.teldavel.dailywindiamondsfree.activity.SWD_ScratchActivity;
import studio.teldavel.dailywindiamondsfree.activity.SWD_SpinToWinActivity;
import studio.teldavel.dailywindiamondsfree.activity.SWD_WatchEarnActivity;
import studio.teldavel.dailywindiamondsfree.splashexit.activity.SWD_G_ThirdSplashActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void launcherOpensHomeWithStoredTotal() throws Exception {
        TestApp.prefs().putInt("TOTAL_DIAMOND", 420);
        SWD_MainActivity home = TestApp.startHome().get();
        assertEquals("420", ((TextView) home.findViewById(R.id.total_coin)).getText().toString());
    }

    @Test
    public void tilesOpenTheirScreensAndTotalFollowsOnResume() throws Exception {
        ActivityController<SWD_MainActivity> controller = TestApp.startHome();
        SWD_MainActivity home = controller.get();
        // tiles and screens are parallel arrays: tile i must open screens[i], and both rl and
        // ll_widtraw lead to the redeem screen.
        int[] tiles = {R.id.rl, R.id.ll_spin_earn, R.id.ll_scratch_win, R.id.ll_daily_bonus,
                R.id.ll_lucky_number, R.id.ll_participate_now, R.id.ll_watch_earn, R.id.ll_widtraw};
        Class<?>[] screens = {SWD_RedeemDiamondsActivity.class, SWD_SpinToWinActivity.class,
                SWD_ScratchActivity.class, SWD_DailyBonusActivity.class, SWD_PicLuckyNumberActivity.class,
                SWD_ParticipateActivity.class, SWD_WatchEarnActivity.class, SWD_RedeemDiamondsActivity.class};
        // adCounter is static and is not reset between tests in one process, so the expected count
        // starts from its current value; after the third click it must read counter + 3.
        int counter = SWD_G_ThirdSplashActivity.adCounter;
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(counter + i + 1, SWD_G_ThirdSplashActivity.adCounter);
            // Pops the intent that was just started, so the next iteration's check sees only the
            // next click's screen.
            TestApp.nextStarted(home, screens[i].asSubclass(Activity.class));
        }

        TestApp.prefs().putInt("TOTAL_DIAMOND", 75);
        // Pausing and resuming the same instance, without recreating it, must be enough to show
        // the new total.
        controller.pause().resume();
        assertEquals("75", ((TextView) home.findViewById(R.id.total_coin)).getText().toString());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
