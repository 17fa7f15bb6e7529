/*
 * Scratch card screen that draws a random prize of 0 to 10 diamonds when created, shows it under
 * the scratch layer, and adds it to the stored "TOTAL_DIAMOND" total the first time the reveal
 * percentage changes. The rewarded flag limits each activity instance to a single credit, and a
 * new instance draws a new prize. Ads are requested on create, on resume and on back press.
 */
package studio.teldavel.dailywindiamondsfree.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.anupkumarpanwar.scratchview.ScratchView;

import base.BaseActivity;

import storage.PrefHelper;

import ads.AdManager;

import java.util.Random;

import studio.teldavel.dailywindiamondsfree.R;

public class SWD_ScratchActivity extends BaseActivity {

    public PrefHelper diamondPrefs;
    public ScratchView scratchView;
    public TextView wonCoinText;
    /**
     * Lives only in this instance, so if the activity is recreated the flag starts false again and
     * a new prize is drawn.
     */
    public boolean rewarded = false; // prevent multiple rewards

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swd_activity_scratch);


        AdManager.getInstance(SWD_ScratchActivity.this).showNativeAd(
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
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Scratch & Win");
        // Initialize preferences
        diamondPrefs = new PrefHelper(this);

        // Initialize views
        scratchView = findViewById(R.id.scratch_view);
        wonCoinText = findViewById(R.id.text_coin);


        // Generate random coin amount (0 to 10)
        int wonCoinCount = new Random().nextInt(11);
        wonCoinText.setText("You've won " + wonCoinCount + " Diamonds");

        // Back button
        findViewById(R.id.imgback).setOnClickListener(v -> onBackPressed());

        // Scratch listener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            scratchView.setRevealListener(new ScratchView.IRevealListener() {
                @Override
                public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
                    // Fires on the first percent change of any size, so a single stroke credits
                    // the prize before the card is fully revealed.
                    if (!rewarded) {
                        // Re-reads the stored total instead of caching it, so credits saved by
                        // other screens are kept. For example, a stored 120 with a prize of 7
                        // gives 127.
                        int currentCoins = diamondPrefs.getInt("TOTAL_DIAMOND", 0);
                        diamondPrefs.putInt("TOTAL_DIAMOND", currentCoins + wonCoinCount);
                        rewarded = true;
                    }
                }

                @Override
                public void onRevealed(ScratchView tv) {
                    Toast.makeText(getApplicationContext(), "Reveled", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show banner ad when user returns

        AdManager.getInstance(SWD_ScratchActivity.this)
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
        super.onBackPressed();
        AdManager.getInstance(SWD_ScratchActivity.this)
                .showBackPressAd(this, new AdManager.AdActionListener() {
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
