/*
 * Participation screen that shows today's date and a joined-people label, and lets the user join
 * once. The label text comes from the prefs key text_join_people, with a fixed default. A tap on
 * the joined button changes it only the first time, guarded by FIRST_TIME_PARTICIPATE. The figure
 * is fixed text stored in prefs, not a computed value.
 */
package studio.teldavel.dailywindiamondsfree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import ads.AdManager;

import storage.PrefHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import studio.teldavel.dailywindiamondsfree.R;

public class SWD_ParticipateActivity extends BaseActivity {
    public PrefHelper prefs;
    public TextView txtJoinedButton, txtJoinPeople;
    @Override
    public void onBackPressed() {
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
        setContentView(R.layout.swd_activity_participate);
        // Uses the secondary native ad call, unlike the other screens here, while still passing
        // nativeAdId; both callbacks are empty.
        AdManager.getInstance(this).showSecondaryNativeAd(SWD_ParticipateActivity.this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.nativeAdId);
        prefs = new PrefHelper(SWD_ParticipateActivity.this);
        TextView txtDate = findViewById(R.id.text_date);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();
        // The date is formatted fresh on each create as dd/MM/yyyy and only displayed; nothing
        // here compares it.
        txtDate.setText("Date : " + format.format(c.getTime()));

        txtJoinedButton = findViewById(R.id.btn_joined);
        txtJoinPeople = findViewById(R.id.text_join_people);
        // Before any join there is no stored label, so the default Joined - 589 shows.
        txtJoinPeople.setText(prefs.getString("text_join_people", "Joined - 589"));

        TextView name = findViewById(R.id.toolbar_title);
        name.setText("Participate Now");
        ImageView imgBack = findViewById(R.id.imgback);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtJoinedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap sets the flag, then saves and shows Joined - 590; later taps find
                // the flag set and do nothing, so the label stays at 590 across launches.
                if (!prefs.getBoolean("FIRST_TIME_PARTICIPATE", false)) {
                    prefs.putBoolean("FIRST_TIME_PARTICIPATE", true);
                    prefs.putString("text_join_people", "Joined - 590");
                    txtJoinPeople.setText("Joined - 590");
                }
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
