/*
 * Checks the redeem screen's two packs. An empty or too short player id is refused with a toast. A
 * total below the pack's price opens an alert and leaves the total alone. Enough diamonds are
 * spent down, and the screen then shows "0 Diamonds". open stores the total before building the
 * screen, which reads it when it is created.
 */
package studio.teldavel.dailywindiamondsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import studio.teldavel.dailywindiamondsfree.activity.SWD_RedeemDiamondsActivity;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    private static SWD_RedeemDiamondsActivity open(int total) {
        TestApp.prefs().putInt("TOTAL_DIAMOND", total);
        return Robolectric.buildActivity(SWD_RedeemDiamondsActivity.class).setup().get();
    }

    /**
     * input and button select the pack: playerid with redeem for the first, playerid2 with redeem2
     * for the second.
     */
    private static void redeem(SWD_RedeemDiamondsActivity screen, int input, int button, String playerId) {
        ((EditText) screen.findViewById(input)).setText(playerId);
        screen.findViewById(button).performClick();
    }

    private static void assertNotEnoughDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You don't have Enough Diamonds to redeem this pack please Check your total Diamonds",
                shadowOf(dialog).getMessage().toString());
        // The alert's button dismisses it through a message on the main looper, so the looper must
        // be idled before the dialog reads as closed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void packOnePaths() {
        SWD_RedeemDiamondsActivity screen = open(9999);
        redeem(screen, R.id.playerid, R.id.redeem, "");
        assertEquals("please Enter player id", ShadowToast.getTextOfLatestToast());
        redeem(screen, R.id.playerid, R.id.redeem, "1234");
        assertEquals("please Enter Valid player id", ShadowToast.getTextOfLatestToast());
        // Five digits pass the id checks, so only the price fails here: 9999 is one short of the
        // 10000 the first pack costs, although the pack transfers 12000.
        redeem(screen, R.id.playerid, R.id.redeem, "12345");
        assertNotEnoughDialog();
        assertEquals(9999, TestApp.prefs().getInt("TOTAL_DIAMOND", 0));

        screen = open(10000);
        redeem(screen, R.id.playerid, R.id.redeem, "12345");
        assertEquals("12000 Diamonds Transfered Successfully", ShadowToast.getTextOfLatestToast());
        // The default of -1 shows the key was written as 0, not left absent: 10000 minus 10000.
        assertEquals(0, TestApp.prefs().getInt("TOTAL_DIAMOND", -1));
        assertEquals("0 Diamonds", ((TextView) screen.findViewById(R.id.total_coin)).getText().toString());
        // The same id again, now with a total of 0, must fail on price.
        redeem(screen, R.id.playerid, R.id.redeem, "12345");
        assertNotEnoughDialog();
    }

    @Test
    public void packTwoNeedsFifteenThousand() {
        redeem(open(14999), R.id.playerid2, R.id.redeem2, "12345");
        assertNotEnoughDialog();

        SWD_RedeemDiamondsActivity screen = open(15000);
        redeem(screen, R.id.playerid2, R.id.redeem2, "12345");
        assertEquals("20000 Diamonds Transfered Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestApp.prefs().getInt("TOTAL_DIAMOND", -1));
        assertEquals("0 Diamonds", ((TextView) screen.findViewById(R.id.total_coin)).getText().toString());
    }
}
