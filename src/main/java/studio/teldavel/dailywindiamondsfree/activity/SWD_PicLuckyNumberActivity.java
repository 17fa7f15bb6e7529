/*
 * Lucky-number game: the user picks one of 1 to 50 from a five-column grid dialog, at most once
 * per calendar day, and wins 5000 diamonds into TOTAL_DIAMOND if the pick equals a random draw.
 * onClick checks the FIRST_TIME_PICK_NUMBER flag and compares the DATE_PICK_NUMBER dd/MM/yyyy
 * string with today before opening the dialog through showNumberDialog. NumberAdapter calls back
 * into onItemPicked, which shows and saves the pick, stamps today's date, then draws and awards.
 * showNumberDialog must run before onItemPicked, because onItemPicked dismisses the dialog field.
 */
package studio.teldavel.dailywindiamondsfree.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import ads.AdManager;

import adapter.NumberAdapter;

import listener.ItemPickListener;

import storage.PrefHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import studio.teldavel.dailywindiamondsfree.R;

public class SWD_PicLuckyNumberActivity extends BaseActivity implements View.OnClickListener, ItemPickListener {
    public PrefHelper prefs;
    public TextView txtPickedNumber;
    public String todayDate;
    /**
     * Holds the strings 1 to 50 as Objects; it is filled once in onCreate and handed to
     * NumberAdapter, and onItemPicked casts the picked item back to String.
     */
    public ArrayList<Object> listNumber;
    /**
     * Set by showNumberDialog and dismissed in onItemPicked; null until the first dialog opens.
     */
    public Dialog dialog;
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
        setContentView(R.layout.swd_activity_pic_lucky_number);
        AdManager.getInstance(this).showNativeAd(SWD_PicLuckyNumberActivity.this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.nativeAdId);

        prefs = new PrefHelper(SWD_PicLuckyNumberActivity.this);
        listNumber = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            listNumber.add(String.valueOf(i));
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();
        todayDate = simpleDateFormat.format(c.getTime());

        TextView btn_choice_number = findViewById(R.id.btn_choice_number);
        btn_choice_number.setOnClickListener(this);

        txtPickedNumber = findViewById(R.id.text_pick_number);
        // Shows the last saved pick, or empty text if no pick was ever made.
        if (prefs != null) {
            String random = prefs.getString("PICK_NUMBER", "");
            txtPickedNumber.setText(random);
        }

        TextView name = findViewById(R.id.toolbar_title);
        name.setText("Lucky Number");
        ImageView imgBack = findViewById(R.id.imgback);
        imgBack.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_choice_number) {
            // On the very first use, the date and flag are saved as soon as the dialog opens,
            // before any number is chosen. Closing the dialog without picking therefore still
            // blocks the game until the date string changes.
            if (!prefs.getBoolean("FIRST_TIME_PICK_NUMBER", false)) {
                showNumberDialog(SWD_PicLuckyNumberActivity.this, listNumber);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
                Calendar c1 = Calendar.getInstance();
                String todayDate1 = simpleDateFormat1.format(c1.getTime());
                prefs.putString("DATE_PICK_NUMBER", todayDate1);
                prefs.putBoolean("FIRST_TIME_PICK_NUMBER", true);
            }

            else {
                String lastDate = prefs.getString("DATE_PICK_NUMBER", "");
                // Nếu trong ngày
                if (lastDate.equals(todayDate)) {
                    Toast.makeText(this, "You already picked come back tomorrow!", Toast.LENGTH_SHORT).show();
                } else {
                    // On a new day the dialog opens without touching the stored date; onItemPicked
                    // writes it once a number is actually picked.
                    showNumberDialog(SWD_PicLuckyNumberActivity.this, listNumber);
                }
            }
        }
    }


    public void showNumberDialog(Context context, ArrayList<Object> numbers) {
        dialog = new Dialog(SWD_PicLuckyNumberActivity.this, R.style.DialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.swd_dialog_folder);
        RecyclerView recyclerView = dialog.findViewById(R.id.rvFolderList);

        // Five columns lay out the 50 numbers as ten rows.
        RecyclerView.LayoutManager layoutManager= new GridLayoutManager(context, 5);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter= new NumberAdapter(context, numbers, SWD_PicLuckyNumberActivity.this);
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    @Override
    public void onItemPicked(int pos, Object number1) {
        // The cast relies on listNumber holding only Strings, which onCreate ensures.
        String number = (String) number1;
        txtPickedNumber.setText(number);
        prefs.putString("PICK_NUMBER", number);
        dialog.dismiss();

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c1 = Calendar.getInstance();
        String todayDate1 = simpleDateFormat1.format(c1.getTime());
        prefs.putString("DATE_PICK_NUMBER", todayDate1);

        Random random = new Random();
        // nextInt(51) draws 0 to 50, and 0 is never in the list, so a pick matches with odds of 1
        // in 51. The comparison is on decimal strings: picking 7 wins only when the draw is 7.
        int rand_int1 = random.nextInt(51);
        String str = String.valueOf(rand_int1);

        if (number.equals(str)) {
            Toast.makeText(this, "Congratulation!! You win 5000 Diamonds.!!", Toast.LENGTH_SHORT).show();
            // Adds 5000 to the stored total, which the main screen shows on its next resume.
            prefs.putInt("TOTAL_DIAMOND", prefs.getInt("TOTAL_DIAMOND", 0) + 5000);

        } else {
            Toast.makeText(this, "Bad Luck, Try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}
