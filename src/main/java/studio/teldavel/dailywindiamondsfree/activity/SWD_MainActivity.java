/*
 * Hub screen that shows the running TOTAL_DIAMOND count from prefs and sends each tile tap to a
 * feature screen, each time behind an interstitial ad. Every click runs through onClick, which
 * reads and bumps the static adCounter held by SWD_G_ThirdSplashActivity. That counter lives
 * outside this class, so which ad shows depends on the counter's value, not only on taps made
 * here. The next screen is started only from the ad's onComplete callback, never directly.
 * onResume rereads the total so diamonds granted by the daily bonus or lucky number screens appear
 * after returning, and requests the three banner ads.
 */
package studio.teldavel.dailywindiamondsfree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import ads.AdManager;

import storage.PrefHelper;

import studio.teldavel.dailywindiamondsfree.R;
import studio.teldavel.dailywindiamondsfree.splashexit.activity.SWD_G_ThirdSplashActivity;

/**
 * Registers itself as the single click listener for every tile, so adding a tile needs both a
 * setOnClickListener call in onCreate and a matching case in onClick.
 */
public class SWD_MainActivity extends BaseActivity implements View.OnClickListener  {
    public LinearLayout ll_spinEarn;
    public LinearLayout ll_scratch_win;
    public LinearLayout ll_dailyBonus;
    public LinearLayout ll_luckyNumber;
    public LinearLayout ll_participateNow;
    public LinearLayout ll_watchEarn;
    /**
     * Tile bound to R.id.ll_widtraw; it opens the same redeem screen as the rl view.
     */
    public LinearLayout ll_widthraw;
    public PrefHelper prefs;
    /**
     * Shows TOTAL_DIAMOND; set in onCreate and refreshed in onResume.
     */
    public TextView txt_total_diamond;
    public RelativeLayout rl;

    @Override
    public void onBackPressed() {
        // Finishes through the superclass before requesting the back-press ad, whose completion
        // callback is empty.
        super.onBackPressed();
        AdManager.getInstance(this).showBackPressAd(this, new AdManager.AdActionListener() {
            @Override
            public void onComplete() {
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swd_activity_main);
        // Requests a native ad into native_ad_container; both listener callbacks are empty, so the
        // layout looks the same whether the ad loads or fails.
        AdManager.getInstance(this).showNativeAd(SWD_MainActivity.this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.nativeAdId);
        // Must be created before the total is read at the end of onCreate and again in onResume.
        prefs = new PrefHelper(SWD_MainActivity.this);
        txt_total_diamond = findViewById(R.id.total_coin);
        // The whole rl view is clickable and leads to the redeem screen, like the withdraw tile.
        rl = findViewById(R.id.rl);
        // This activity is the listener for rl and for each of the seven tiles registered below.
        rl.setOnClickListener(this);
        ll_scratch_win = findViewById(R.id.ll_scratch_win);
        ll_scratch_win.setOnClickListener(this);
        ll_spinEarn = findViewById(R.id.ll_spin_earn);
        ll_spinEarn.setOnClickListener(this);
        ll_dailyBonus = findViewById(R.id.ll_daily_bonus);
        ll_dailyBonus.setOnClickListener(this);
        ll_luckyNumber = findViewById(R.id.ll_lucky_number);
        ll_luckyNumber.setOnClickListener(this);
        ll_participateNow = findViewById(R.id.ll_participate_now);
        ll_participateNow.setOnClickListener(this);
        ll_watchEarn = findViewById(R.id.ll_watch_earn);
        ll_watchEarn.setOnClickListener(this);
        ll_widthraw = findViewById(R.id.ll_widtraw);
        ll_widthraw.setOnClickListener(this);
        // A missing TOTAL_DIAMOND entry shows as 0.
        txt_total_diamond.setText(String.valueOf(prefs.getInt("TOTAL_DIAMOND", 0)));
    }

    @Override
    public void onClick(View v) {
        // Alternate between the two interstitial ads on each click
        switch (v.getId()) {
            // Each case reads and advances the shared counter exactly once per tap, whether or not
            // the ad actually appears.
            case R.id.rl:
                // Post-increment: the parity test uses the value before the bump. With adCounter
                // at 0, this tap shows the first interstitial and leaves 1, so the log prints
                // admob1 followed by 1; the next tap sees 1, takes the second interstitial and
                // leaves 2.
                if (SWD_G_ThirdSplashActivity.adCounter++ %2==0)
                {
                    Log.e("aks","admob1"+ SWD_G_ThirdSplashActivity.adCounter);
                    // The redeem screen opens inside onComplete, so navigation waits on AdManager
                    // invoking that callback.
                    AdManager.getInstance(this).showFirstInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_RedeemDiamondsActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                else {
                    Log.e("aks","admob2"+ SWD_G_ThirdSplashActivity.adCounter);
                    // Odd counter values land here; the second interstitial's onComplete starts
                    // the same redeem screen, so the destination never depends on which ad ran.
                    AdManager.getInstance(this).showSecondInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_RedeemDiamondsActivity.class);
                            startActivity(intent);
                        }
                    });

                }
                break;

            // Same alternation and ad-gated start as above, targeting the scratch screen; every
            // case shares this shape and differs only in the activity class started.
            case R.id.ll_scratch_win:
                if (SWD_G_ThirdSplashActivity.adCounter++ %2==0)
                {
                    // Logs at error level with tag aks, printing the counter after the increment.
                    Log.e("aks","admob1"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showFirstInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_ScratchActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                else {
                    Log.e("aks","admob2"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showSecondInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_ScratchActivity.class);
                            startActivity(intent);
                        }
                    });

                }
                break;

            // Spin tile: leads to SWD_SpinToWinActivity behind the alternating interstitial.
            case R.id.ll_spin_earn:
                if (SWD_G_ThirdSplashActivity.adCounter++ %2==0)
                {
                    Log.e("aks","admob1"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showFirstInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_SpinToWinActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                else {
                    Log.e("aks","admob2"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showSecondInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_SpinToWinActivity.class);
                            startActivity(intent);
                        }
                    });

                }
                break;

            // Leads to SWD_DailyBonusActivity, which awards its bonus as soon as it is created, so
            // the award happens only after the ad completes.
            case R.id.ll_daily_bonus:
                if (SWD_G_ThirdSplashActivity.adCounter++ %2==0)
                {
                    Log.e("aks","admob1"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showFirstInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_DailyBonusActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                else {
                    Log.e("aks","admob2"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showSecondInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_DailyBonusActivity.class);
                            startActivity(intent);
                        }
                    });

                }
                break;

            // Leads to the lucky number picker; any diamonds won there show here on return via
            // onResume.
            case R.id.ll_lucky_number:
                if (SWD_G_ThirdSplashActivity.adCounter++ %2==0)
                {
                    Log.e("aks","admob1"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showFirstInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_PicLuckyNumberActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                else {
                    Log.e("aks","admob2"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showSecondInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_PicLuckyNumberActivity.class);
                            startActivity(intent);
                        }
                    });

                }
                break;

            // Participate tile: opens SWD_ParticipateActivity, whose joined label does not touch
            // the diamond total.
            case R.id.ll_participate_now:
                if (SWD_G_ThirdSplashActivity.adCounter++ %2==0)
                {
                    Log.e("aks","admob1"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showFirstInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_ParticipateActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                else {
                    Log.e("aks","admob2"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showSecondInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_ParticipateActivity.class);
                            startActivity(intent);
                        }
                    });

                }
                break;

            // Watch tile: opens SWD_WatchEarnActivity behind the alternating interstitial.
            case R.id.ll_watch_earn:
                if (SWD_G_ThirdSplashActivity.adCounter++ %2==0)
                {
                    Log.e("aks","admob1"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showFirstInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_WatchEarnActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                else {
                    Log.e("aks","admob2"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showSecondInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_WatchEarnActivity.class);
                            startActivity(intent);
                        }
                    });

                }
                break;

            // Both this tile and rl open SWD_RedeemDiamondsActivity, and the counter advances for
            // either.
            case R.id.ll_widtraw:
                if (SWD_G_ThirdSplashActivity.adCounter++ %2==0)
                {
                    Log.e("aks","admob1"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showFirstInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_RedeemDiamondsActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                else {
                    Log.e("aks","admob2"+ SWD_G_ThirdSplashActivity.adCounter);
                    AdManager.getInstance(this).showSecondInterstitial(SWD_MainActivity.this, new AdManager.AdActionListener() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(SWD_MainActivity.this, SWD_RedeemDiamondsActivity.class);
                            startActivity(intent);
                        }
                    });

                }
                // A view that reaches onClick without a matching case falls through the switch:
                // nothing starts and the counter is untouched.
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rereads the total on every return to this screen, since other screens add to
        // TOTAL_DIAMOND while this one is paused; without this, the figure set in onCreate would
        // stay stale.
        txt_total_diamond.setText(String.valueOf(prefs.getInt("TOTAL_DIAMOND", 0)));

        // Requests three banner ads in turn, each with its own id from AdManager and empty loaded
        // and failed callbacks, so a failed load changes nothing on screen.
        AdManager.getInstance(this).loadFirstAd(this, new AdManager.BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        },AdManager.firstAdId);


        AdManager.getInstance(this).loadSecondAd(SWD_MainActivity.this, new AdManager.BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.secondAdId);

        // thirdAdId is also the banner requested by the daily bonus, participate and lucky number
        // screens.
        AdManager.getInstance(this).loadThirdAd(SWD_MainActivity.this, new AdManager.BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.thirdAdId);
    }
}
