/*
 * Shows the stored diamond total and lets the user redeem one of two packs, each tied to its own
 * player-id field and button. The total is read once from PrefHelper under "TOTAL_DIAMOND" in
 * onCreate and cached in totalDiamonds. Each redeem checks the id and the cached total, and on
 * success writes zero back to both the preference and the cache, then refreshes the label. A
 * native ad is requested at creation, loadThirdAd is called on every resume, and a back-press ad
 * is requested when leaving.
 */
package studio.teldavel.dailywindiamondsfree.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import storage.PrefHelper;

import ads.AdManager;

import studio.teldavel.dailywindiamondsfree.R;

public class SWD_RedeemDiamondsActivity extends BaseActivity {
    public EditText playerIdInput, playerId2Input;
    public TextView totalCoinText;
    public Button redeemButton, redeem2Button;
    public PrefHelper diamondPrefs;
    /**
     * Copy of the stored total taken only in onCreate, and the redeem methods compare against it.
     * onResume does not reload it, so a preference change made while this screen exists is not
     * seen here.
     */
    public int totalDiamonds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swd_activity_redeem_coins);

        // Load Native Ad
        AdManager.getInstance(SWD_RedeemDiamondsActivity.this).showNativeAd(
                this,
                findViewById(R.id.native_ad_container),
                new AdManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailed() {

                    }
                },
                AdManager.nativeAdId
        );
        // Initialize preferences
        diamondPrefs = new PrefHelper(this);
        // The default of 0 covers a first launch where nothing has been stored yet.
        totalDiamonds = diamondPrefs.getInt("TOTAL_DIAMOND", 0);

        // Must run before the label text and click listeners below are set, since those fields are
        // null until bindViews assigns them.
        bindViews();

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Withdrawal");

        ImageView back = findViewById(R.id.imgback);
        // The back arrow goes through this activity's onBackPressed override, so it also requests
        // the back-press ad.
        back.setOnClickListener(v -> onBackPressed());

        // Set text for total diamonds
        totalCoinText.setText(totalDiamonds + " Diamonds");

        // Set click listeners
        redeemButton.setOnClickListener(v -> redeemPackOne());
        redeem2Button.setOnClickListener(v -> redeemPackTwo());
    }

    public final void bindViews() {
        totalCoinText = findViewById(R.id.total_coin);
        // Selecting the TextView is what lets a marquee-style label scroll, if the layout enables
        // marquee.
        totalCoinText.setSelected(true);
        playerIdInput = findViewById(R.id.playerid);
        playerId2Input = findViewById(R.id.playerid2);
        redeemButton = findViewById(R.id.redeem);
        redeem2Button = findViewById(R.id.redeem2);
    }

    /**
     * Checks run in order: empty id, then id length, then balance. An id of 1 to 4 characters
     * falls to the final else, so "1234" gets the invalid-id toast while "12345" reaches the
     * balance check, which needs at least 10000.
     */
    public final void redeemPackOne() {
        String playerId = playerIdInput.getText().toString();

        if (playerId.isEmpty()) {
            Toast.makeText(this, "please Enter player id", Toast.LENGTH_SHORT).show();
        } else if (playerId.length() > 4) {
            if (totalDiamonds >= 10000) {
                // The toast reports the total plus 2000, so 10000 shows "12000 Diamonds Transfered
                // Successfully", but this sum is only displayed and never stored.
                int updatedDiamonds = totalDiamonds + 2000;
                Toast.makeText(this, updatedDiamonds + " Diamonds Transfered Successfully", Toast.LENGTH_SHORT).show();
                // Clears the saved total and the cache together so the next check and the label
                // agree. The whole balance is spent however far it exceeds 10000.
                diamondPrefs.putInt("TOTAL_DIAMOND", 0);
                totalDiamonds = 0;
                totalCoinText.setText(totalDiamonds + " Diamonds");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(SWD_RedeemDiamondsActivity.this);
                builder.setCancelable(true);
                builder.setMessage("You don't have Enough Diamonds to redeem this pack please Check your total Diamonds");

                // This later call overrides setCancelable(true) above, so the dialog can only be
                // closed with OK.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                builder.create().show();
            }
        } else {
            Toast.makeText(this, "please Enter Valid player id", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as redeemPackOne, but it reads the second id field, requires at least 15000, and
     * adds 5000 to the displayed figure, so 15000 shows 20000 in the toast.
     */
    public final void redeemPackTwo() {
        String playerId = playerId2Input.getText().toString();

        if (playerId.isEmpty()) {
            Toast.makeText(this, "please Enter player id", Toast.LENGTH_SHORT).show();
        } else if (playerId.length() > 4) {
            if (totalDiamonds >= 15000) {
                int updatedDiamonds = totalDiamonds + 5000;
                Toast.makeText(this, updatedDiamonds + " Diamonds Transfered Successfully", Toast.LENGTH_SHORT).show();
                diamondPrefs.putInt("TOTAL_DIAMOND", 0);
                totalDiamonds = 0;
                totalCoinText.setText(totalDiamonds + " Diamonds");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(SWD_RedeemDiamondsActivity.this);
                builder.setCancelable(true);
                builder.setMessage("You don't have Enough Diamonds to redeem this pack please Check your total Diamonds");

                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                builder.create().show();
            }
        } else {
            Toast.makeText(this, "please Enter Valid player id", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance(SWD_RedeemDiamondsActivity.this)
                .loadThirdAd(this, new AdManager.BannerAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Ad is loaded
                    }

                    @Override
                    public void onAdFailed() {
                        // Ad failed
                    }
                }, AdManager.thirdAdId);
    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs first, then the back-press ad is requested with an
        // empty completion callback.
        super.onBackPressed();
        AdManager.getInstance(SWD_RedeemDiamondsActivity.this)
                .showBackPressAd(this, new AdManager.AdActionListener() {
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
