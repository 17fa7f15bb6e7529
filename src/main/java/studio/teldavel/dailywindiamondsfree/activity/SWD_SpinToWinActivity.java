/*
 * Spin wheel screen where a tap rotates the wheel image by a random amount. When the animation
 * ends, the final angle is mapped to one of twelve 30-degree sectors to pick a prize. A non-zero
 * prize is added to the stored "TOTAL_DIAMOND" total and the screen is closed, while a zero or
 * unmatched result shows "try again!". currentDegrees carries the end rotation from one spin to
 * the next, so each spin starts where the last one stopped.
 */
package studio.teldavel.dailywindiamondsfree.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import storage.PrefHelper;

import ads.AdManager;

import java.util.Random;

import studio.teldavel.dailywindiamondsfree.R;

public class SWD_SpinToWinActivity extends BaseActivity {
    public PrefHelper diamondPrefs;
    /**
     * End rotation of the last spin, between 7000 and 7359 after any spin. Its value modulo 360 is
     * where the wheel rests.
     */
    public int currentDegrees;
    public int startDegrees;
    public int prizeValue;
    public String lastPrize;
    /**
     * Shared by all instances and used only to draw the spin amount.
     */
    public static final Random random = new Random();
    /**
     * Entry i is the prize for sector i in findPrizeForAngle. "00" parses to 0 and is treated as
     * no win.
     */
    public static final String[] prizeValues = {"10", "50", "100", "150", "200", "250", "300", "350", "400", "450", "500", "00"};
    public ImageView wheelImage;
    public Button playButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swd_activity_spin_to_win);

        // Load Native Ad
        AdManager.getInstance(SWD_SpinToWinActivity.this).showNativeAd(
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
        toolbarTitle.setText("Spin and Earn");
        // Initialize view references
        diamondPrefs = new PrefHelper(this);
        this.currentDegrees = 0;
        this.startDegrees = 0;
        wheelImage = findViewById(R.id.wheel);
        playButton = findViewById(R.id.play);

        findViewById(R.id.imgback).setOnClickListener(v -> onBackPressed());

        // Play button click listener
        playButton.setOnClickListener(this::spin);
    }

    public class WheelAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            // spin has already disabled the button, and it stays off until onAnimationEnd
            // re-enables it.
            playButton.setEnabled(false);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            playButton.setEnabled(true);
            try {
                // Turns the end rotation into a pointer angle from 1 to 360. For example,
                // currentDegrees 7100 gives 7100 % 360 = 260, so the angle is 100.
                int angle = 360 - (currentDegrees % 360);
                // Angle 100 falls in sector 2, [75,105), and gives "100". Angles 1 to 14 match no
                // sector, so null is returned and parseInt throws NumberFormatException, which the
                // catch turns into "try again!".
                prizeValue = Integer.parseInt(findPrizeForAngle(angle));
                lastPrize = String.valueOf(prizeValue);

                if (prizeValue == 0) {
                    Toast.makeText(SWD_SpinToWinActivity.this, "try again!", Toast.LENGTH_SHORT).show();
                } else {
                    awardDiamonds(lastPrize);
                }
            } catch (NumberFormatException e) {
                Toast.makeText(SWD_SpinToWinActivity.this, "try again!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    }

    // Each prize covers a 30-degree sector, the first one starting at 15 degrees
    public String findPrizeForAngle(int angle) {
        // Sector i spans [15(2i+1), 15(2i+3)), so i=0 is [15,45) and i=11 is [345,375), which
        // includes 360. The loop stops at the first match, and null means no sector matched.
        String prize = null;

        Log.e("curi: ",String.valueOf(angle));
        for (int i = 0; prize == null && i < prizeValues.length; i++) {
            int j = i * 2;
            Log.e("curi2: ",String.valueOf(i));
            Log.e("curi3: ",String.valueOf(j));
            float half = 15.0f;
            Log.e("curhalf1: ",String.valueOf(half));
            float cur = half * (j + 3);
            Log.e("curf: ",String.valueOf(cur));
            Log.e("curhalf2: ",String.valueOf(half));
            float cur2 = angle;
            Log.e("curf2: ",String.valueOf(cur2));
            // The lower bound is inclusive and the upper bound exclusive, so a boundary angle such
            // as 45 belongs to sector 1, "50".
            if (cur2 >= half * (j + 1) && cur2 < cur) {
                Log.e("curi22: ",String.valueOf(i));
                try {
                    Log.e("cursect pos: ",String.valueOf(i));
                    Log.e("cursect: ",prizeValues[i]);
                    prize = prizeValues[i];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return prize;
    }



    public void awardDiamonds(String diamonds) {
        Toast.makeText(this, "You won " + diamonds + " Diamonds", Toast.LENGTH_SHORT).show();
        int currentDiamonds = diamondPrefs.getInt("TOTAL_DIAMOND", 0);
        // diamonds always comes from String.valueOf of an int here, so parsing it back succeeds.
        int newDiamonds = Integer.parseInt(diamonds);
        diamondPrefs.putInt("TOTAL_DIAMOND", currentDiamonds + newDiamonds);
        // Leaves the screen right after crediting, which also requests the back-press ad, so a win
        // ends the visit while a loss allows another spin.
        onBackPressed();
    }

    public void spin(View view) {
             playButton.setEnabled(false);
        // Starting from the resting angle modulo 360 matches where setFillAfter left the wheel
        // after the previous spin.
        startDegrees = currentDegrees % 360;
        Log.e("curdegree: ",String.valueOf(currentDegrees));
        Log.e("curdegreeold: ",String.valueOf(startDegrees));
        // Gives 7000 to 7359 degrees, which is over 19 full turns plus a random remainder that
        // decides the sector.
        int degrees = random.nextInt(360) + 7000;
        currentDegrees = degrees;
        Log.e("curdegree2: ",String.valueOf(currentDegrees));
        RotateAnimation anim = new RotateAnimation(startDegrees, degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(5000);
        // Keeps the wheel at its end rotation after the animation instead of snapping back.
        anim.setFillAfter(true);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setAnimationListener(new WheelAnimationListener());
        wheelImage.startAnimation(anim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show banner ad when user returns

        AdManager.getInstance(SWD_SpinToWinActivity.this)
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
        AdManager.getInstance(SWD_SpinToWinActivity.this)
                .showBackPressAd(this, new AdManager.AdActionListener() {
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
