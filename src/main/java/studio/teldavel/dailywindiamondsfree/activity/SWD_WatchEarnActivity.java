/*
 * Counts presses of a watch button toward a daily limit of five, adding 5 diamonds to the stored
 * total on each press. The count is saved under "data" and the day under "DATE_WATCH_EARN" as a
 * dd/MM/yyyy string. onCreate compares that string with today's date to decide whether a full
 * count from another day starts again, and a full count for today hides the button.
 */
package studio.teldavel.dailywindiamondsfree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import storage.PrefHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import studio.teldavel.dailywindiamondsfree.R;

public class SWD_WatchEarnActivity extends BaseActivity {

    public PrefHelper diamondPrefs;
    public Button watchButton;
    public TextView progressText;

    /**
     * Presses recorded for the current day, mirrored in the "data" preference after every press.
     */
    public int watchCount;
    public String todayDate;
    public String lastWatchDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swd_activity_watch_earn);

        // Initialize preferences
        diamondPrefs = new PrefHelper(this);

        // Initialize UI components
        watchButton = findViewById(R.id.btn_watch);
        progressText = findViewById(R.id.text);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Watch & Earn");

        // Get current date
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        // Formatted with the device's default time zone. A new day is detected only by string
        // inequality, so any different saved string counts as another day.
        todayDate = sdf.format(calendar.getTime());

        // Initialize watch count
        watchCount = diamondPrefs.getInt("data", 0);
        // A count of 5 with a different or empty saved date means the limit was reached on another
        // day, so the count restarts and today is saved. A count below 5 is kept across days.
        if (watchCount == 5 && !diamondPrefs.getString("DATE_WATCH_EARN", "").equals(todayDate)) {
            // a new day: start the count again
            watchCount = 0;
            diamondPrefs.putInt("data", 0);
            diamondPrefs.putString("DATE_WATCH_EARN", todayDate);
        }
        // The count can still be 5 here only if the saved date equals today.
        if(watchCount==5){
            Toast.makeText(this, "Come Back tomorrow.", Toast.LENGTH_SHORT).show();
            watchButton.setVisibility(View.GONE);
        }

        findViewById(R.id.imgback).setOnClickListener(v -> onBackPressed());

        // Update UI with saved count
        progressText.setText("Video : " + watchCount + " / 5");

        // Set click listener for watch button
        watchButton.setOnClickListener(v -> {
            // The count and the diamond total are both saved before the limit check, so the press
            // that reaches 5 still pays. For example, on the fifth press the count goes from 4 to
            // 5 and the total from 100 to 105.
            watchCount++;
            diamondPrefs.putInt("data", watchCount);
            progressText.setText(watchCount + " / 5");

            int currentDiamonds = diamondPrefs.getInt("TOTAL_DIAMOND", 0);
            diamondPrefs.putInt("TOTAL_DIAMOND", currentDiamonds + 5);

            if (watchCount == 5) {
                String savedDate = diamondPrefs.getString("DATE_WATCH_EARN", "");
                if (savedDate.equals(todayDate)) {
                    Toast.makeText(SWD_WatchEarnActivity.this, "Come Back tomorrow.", Toast.LENGTH_SHORT).show();
                    watchButton.setVisibility(View.GONE);
                    System.out.println("----------------------------ek var kri lidhu");

                } else if (!diamondPrefs.getBoolean("FIRST_TIME_WATCH_EARN", false)) {
                    Toast.makeText(SWD_WatchEarnActivity.this, "Back to tomorrow.", Toast.LENGTH_SHORT).show();
                    watchButton.setVisibility(View.GONE);
                    diamondPrefs.putBoolean("FIRST_TIME_WATCH_EARN", true);
                    diamondPrefs.putString("DATE_WATCH_EARN", todayDate);
                } else {
                    // Taken when the flag is already set and the saved date is not today. Today is
                    // saved and the count is reset to 0 without hiding the button, so pressing can
                    // continue.
                    String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

                    lastWatchDate = currentDate;
                    diamondPrefs.putString("DATE_WATCH_EARN", currentDate);
                    diamondPrefs.putInt("data", 0); // reset for next day

                }
            }
        });
    }
}
