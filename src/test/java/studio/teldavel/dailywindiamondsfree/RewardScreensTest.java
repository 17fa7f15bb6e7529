/*
 * Checks three screens that pay once a day, each tracking the day as a dd/MM/yyyy string in the
 * preferences. Daily bonus pays a random 0 to 100 when it opens. The participate count goes from
 * 589 to 590 once. Watch & earn pays 5 per video, up to five videos a day. Writing an old date
 * into a key makes the screen treat the day as new.
 */
package studio.teldavel.dailywindiamondsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import storage.PrefHelper;
import studio.teldavel.dailywindiamondsfree.activity.SWD_DailyBonusActivity;
import studio.teldavel.dailywindiamondsfree.activity.SWD_ParticipateActivity;
import studio.teldavel.dailywindiamondsfree.activity.SWD_WatchEarnActivity;

/** Daily Bonus, Participate and Watch & Earn. */
@RunWith(RobolectricTestRunner.class)
public class RewardScreensTest {
    private final PrefHelper prefs = TestApp.prefs();
    /**
     * Uses the same pattern the screens store, so equal strings mean the same day.
     */
    private final String today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyBonusOncePerDay() {
        prefs.putInt("TOTAL_DIAMOND", 1000);
        SWD_DailyBonusActivity first = Robolectric.buildActivity(SWD_DailyBonusActivity.class).setup().get();
        // The coin text reads like "37 Diamonds"; removing the suffix leaves the number.
        int bonus = Integer.parseInt(text(first, R.id.text_coin).replace(" Diamonds", ""));
        assertTrue(bonus >= 0 && bonus <= 100);
        // The bonus is paid when the screen opens, not on collect: 1000 plus a bonus of 37 is 1037
        // right after setup.
        assertEquals(1000 + bonus, prefs.getInt("TOTAL_DIAMOND", 0));
        assertEquals(today, prefs.getString("DATE", ""));
        first.findViewById(R.id.btn_collect).performClick();
        assertTrue(first.isFinishing());

        // A second open on the same day pays nothing and shows the finished text and a Go Back
        // button instead.
        SWD_DailyBonusActivity again = Robolectric.buildActivity(SWD_DailyBonusActivity.class).setup().get();
        assertEquals(1000 + bonus, prefs.getInt("TOTAL_DIAMOND", 0));
        assertEquals("Your Daily Bonus finish please come back tomorrow", text(again, R.id.text));
        assertEquals("Go Back", text(again, R.id.btn_collect));
        again.findViewById(R.id.imgback).performClick();
        assertTrue(again.isFinishing());

        // An old date lets the next open pay again and rewrite DATE to today, so the total gains a
        // second bonus.
        prefs.putString("DATE", "01/01/2000");
        SWD_DailyBonusActivity nextDay = Robolectric.buildActivity(SWD_DailyBonusActivity.class).setup().get();
        int second = Integer.parseInt(text(nextDay, R.id.text_coin).replace(" Diamonds", ""));
        assertEquals(1000 + bonus + second, prefs.getInt("TOTAL_DIAMOND", 0));
        assertEquals(today, prefs.getString("DATE", ""));
    }

    @Test
    public void participateJoinsOnce() {
        SWD_ParticipateActivity first = Robolectric.buildActivity(SWD_ParticipateActivity.class).setup().get();
        assertEquals("Date : " + today, text(first, R.id.text_date));
        // 589 is the starting count with empty preferences, and joining adds one.
        assertEquals("Joined - 589", text(first, R.id.text_join_people));
        first.findViewById(R.id.btn_joined).performClick();
        assertEquals("Joined - 590", text(first, R.id.text_join_people));

        SWD_ParticipateActivity again = Robolectric.buildActivity(SWD_ParticipateActivity.class).setup().get();
        // The joined state and its text come from the preferences, so a new screen shows 590 and
        // its button adds nothing.
        assertEquals("Joined - 590", text(again, R.id.text_join_people));
        again.findViewById(R.id.btn_joined).performClick();
        assertEquals("Joined - 590", text(again, R.id.text_join_people));
        // The label itself, prefix included, is stored under the view's id name.
        assertEquals("Joined - 590", prefs.getString("text_join_people", ""));
    }

    @Test
    public void watchEarnPaysFiveVideosADay() {
        SWD_WatchEarnActivity screen = Robolectric.buildActivity(SWD_WatchEarnActivity.class).setup().get();
        assertEquals("Video : 0 / 5", text(screen, R.id.text));
        View watch = screen.findViewById(R.id.btn_watch);
        for (int i = 1; i <= 5; i++) {
            watch.performClick();
            // Each video pays 5 at once, starting from an empty total: 5, 10, up to 25.
            assertEquals(i * 5, prefs.getInt("TOTAL_DIAMOND", 0));
        }
        // The day's video count is kept under the key data.
        assertEquals(5, prefs.getInt("data", 0));
        assertEquals(View.GONE, watch.getVisibility());
        assertEquals("Back to tomorrow.", ShadowToast.getTextOfLatestToast());

        SWD_WatchEarnActivity again = Robolectric.buildActivity(SWD_WatchEarnActivity.class).setup().get();
        assertEquals("Video : 5 / 5", text(again, R.id.text));
        assertEquals(View.GONE, again.findViewById(R.id.btn_watch).getVisibility());

        // With an old date the count restarts at 0 but the total is kept, so five more videos take
        // it from 25 to 50.
        prefs.putString("DATE_WATCH_EARN", "01/01/2000");
        SWD_WatchEarnActivity nextDay = Robolectric.buildActivity(SWD_WatchEarnActivity.class).setup().get();
        assertEquals("Video : 0 / 5", text(nextDay, R.id.text));
        watch = nextDay.findViewById(R.id.btn_watch);
        for (int i = 1; i <= 5; i++) {
            watch.performClick();
        }
        assertEquals(50, prefs.getInt("TOTAL_DIAMOND", 0));
        assertEquals(View.GONE, watch.getVisibility());
        assertEquals("Come Back tomorrow.", ShadowToast.getTextOfLatestToast());
    }
}
