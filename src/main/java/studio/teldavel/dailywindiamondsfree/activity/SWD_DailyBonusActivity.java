/*
 * Grants a random diamond bonus at most once per calendar day and adds it to the TOTAL_DIAMOND
 * count kept in prefs, which the main screen reads back. All of the logic runs in onCreate. It
 * formats today as a dd/MM/yyyy string and compares it with the DATE string saved by the last
 * grant. It then either awards 0 to 100 diamonds or switches the screen to a come-back-tomorrow
 * message. The collect button and the back arrow both just leave through onBackPressed, so a tap
 * awards nothing, and the award is already saved by the time the screen is visible.
 */
package studio.teldavel.dailywindiamondsfree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import ads.AdManager;

import storage.PrefHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import studio.teldavel.dailywindiamondsfree.R;

public class SWD_DailyBonusActivity extends BaseActivity {
    public PrefHelper prefs;
    public Button BtnCollect;
    public TextView txtText, txtTextCoin;
    /**
     * Today as a dd/MM/yyyy string. Equality with the saved DATE string is the only same-day test,
     * so any different date, earlier or later, counts as a new day.
     */
    public String todayDate;
    @Override
    public void onBackPressed() {
        // Closes the screen through the superclass first, then asks AdManager for its back-press
        // ad with a completion callback that does nothing.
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
        setContentView(R.layout.swd_activity_daily_bonus);
        AdManager.getInstance(this).showNativeAd(SWD_DailyBonusActivity.this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.nativeAdId);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();
        todayDate = simpleDateFormat.format(c.getTime());
        prefs = new PrefHelper(SWD_DailyBonusActivity.this);

        BtnCollect = findViewById(R.id.btn_collect);
        txtText = findViewById(R.id.text);
        txtTextCoin = findViewById(R.id.text_coin);

        TextView name = findViewById(R.id.toolbar_title);
        name.setText("Daily Bonus");
        ImageView imgBack = findViewById(R.id.imgback);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Nếu chưa từng nhận thưởng
        if (!prefs.getBoolean("FIRST_TIME", false)) {
            Random random = new Random();
            // nextInt(101) yields 0 to 100 inclusive, so a grant can be zero diamonds.
            int random_number = random.nextInt(101);
            txtTextCoin.setText(random_number + " Diamonds");
            // With FIRST_TIME set to true, every later open goes to the date check below.
            prefs.putBoolean("FIRST_TIME", true);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
            Calendar c1 = Calendar.getInstance();
            String todayDate1 = simpleDateFormat1.format(c1.getTime());
            prefs.putString("DATE", todayDate1);

            // Adds to the stored total rather than replacing it: a total of 40 and a draw of 25
            // saves 65.
            prefs.putInt("TOTAL_DIAMOND", prefs.getInt("TOTAL_DIAMOND", 0) + random_number);
        }

        else {
            String lastDate = prefs.getString("DATE", "");
            // Nếu trong ngày
            if (lastDate.equals(todayDate)) {
                BtnCollect.setText("Go Back");
                txtText.setText("Your Daily Bonus finish please come back tomorrow");
            } else {
                Random random = new Random();
                int random_number = random.nextInt(101);
                txtTextCoin.setText(random_number + " Diamonds");
                prefs.putBoolean("firstTime", true);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
                Calendar c1 = Calendar.getInstance();
                String todayDate1 = simpleDateFormat1.format(c1.getTime());
                prefs.putString("DATE", todayDate1);

                prefs.putInt("TOTAL_DIAMOND", prefs.getInt("TOTAL_DIAMOND", 0) + random_number);
            }
        }

        BtnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        AdManager.getInstance(this).loadThirdAd(this, new AdManager.BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        },AdManager.thirdAdId);
    }
}
