/*
 * Starts the app through TestApp, then walks the home screen's content view depth first, printing
 * each TextView's text indented by two spaces, in layout order. Buttons print too, since they are
 * TextViews. Any view that is neither a TextView nor a ViewGroup prints nothing.
 */
package studio.teldavel.dailywindiamondsfree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric (README): prints what the home screen shows. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        View home = TestApp.startHome().get().findViewById(android.R.id.content);
        System.out.println("Home screen:");
        print(home);
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
