/*
 * Drives activities the way the system would. startHome resolves the launcher through the package
 * manager, runs it, and builds home from the exact intent the launcher started. nextStarted pops
 * the next started intent and checks where it leads. Each call pops one intent, so calls must
 * follow the order the screens were opened in.
 */
package studio.teldavel.dailywindiamondsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import storage.PrefHelper;
import studio.teldavel.dailywindiamondsfree.activity.SWD_MainActivity;

/** Does the host's part for the tests: starts the app and follows it from screen to screen. */
public final class TestApp {
    private TestApp() {
    }

    public static PrefHelper prefs() {
        // Builds a new helper on every call, all over the application's one preferences file, so
        // every helper sees the same store.
        return new PrefHelper(RuntimeEnvironment.getApplication());
    }

    /** Starts the app as the launcher intent would and follows the splash to the home screen. */
    public static ActivityController<SWD_MainActivity> startHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The launcher must finish itself after starting home, or this check fails.
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(SWD_MainActivity.class, nextStarted(splash, SWD_MainActivity.class)).setup();
    }

    /** The intent that the activity started last, checked to open the given screen. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
