/*
 * Checks the lucky number screen. Its button opens a dialog with a five-column grid of 50 numbers.
 * Tapping one closes the dialog and stores the pick and today's date. A second try on the same day
 * shows a toast instead of a dialog. The prize outcome is random, so the total is checked against
 * whichever toast appeared.
 */
package studio.teldavel.dailywindiamondsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import storage.PrefHelper;
import studio.teldavel.dailywindiamondsfree.activity.SWD_PicLuckyNumberActivity;

@RunWith(RobolectricTestRunner.class)
public class LuckyNumberTest {
    /**
     * A new helper over the same preferences file the screens write to, so it sees their values.
     */
    private final PrefHelper prefs = TestApp.prefs();

    @Test
    public void pickFromTheGridIsStored() {
        SWD_PicLuckyNumberActivity screen = Robolectric.buildActivity(SWD_PicLuckyNumberActivity.class).setup().get();
        screen.findViewById(R.id.btn_choice_number).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView grid = dialog.findViewById(R.id.rvFolderList);
        assertEquals(50, grid.getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Rows exist only after the grid is measured and laid out; until then
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 500, 2000);
        // Position 6 holds "7", so the numbers start at 1, and the cast requires each row's root
        // view to be the TextView itself.
        TextView seven = (TextView) grid.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("7", seven.getText().toString());
        seven.performClick();

        assertFalse(dialog.isShowing());
        assertEquals("7", ((TextView) screen.findViewById(R.id.text_pick_number)).getText().toString());
        assertEquals("7", prefs.getString("PICK_NUMBER", ""));
        // Day first, zero padded, the same pattern the screen is expected to store.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        assertEquals(today, prefs.getString("DATE_PICK_NUMBER", ""));
        boolean won = ShadowToast.getTextOfLatestToast().startsWith("Congratulation");
        // Starting from empty preferences, a win leaves 5000 and a loss leaves 0.
        assertEquals(won ? 5000 : 0, prefs.getInt("TOTAL_DIAMOND", 0));
    }

    @Test
    public void secondTryTheSameDayOpensNoDialog() {
        SWD_PicLuckyNumberActivity screen = Robolectric.buildActivity(SWD_PicLuckyNumberActivity.class).setup().get();
        screen.findViewById(R.id.btn_choice_number).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();

        SWD_PicLuckyNumberActivity again = Robolectric.buildActivity(SWD_PicLuckyNumberActivity.class).setup().get();
        again.findViewById(R.id.btn_choice_number).performClick();
        // No new dialog was opened, so the latest dialog is still the first one.
        assertSame(first, ShadowDialog.getLatestDialog());
        assertEquals("You already picked come back tomorrow!", ShadowToast.getTextOfLatestToast());
    }
}
