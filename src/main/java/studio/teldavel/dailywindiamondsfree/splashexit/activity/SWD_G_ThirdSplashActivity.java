/*
 * Opens SWD_MainActivity and finishes at once, so pressing back on the home screen does not return
 * here. adCounter is static, so it lasts for the whole process and is shared by every screen.
 */
package studio.teldavel.dailywindiamondsfree.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

import studio.teldavel.dailywindiamondsfree.activity.SWD_MainActivity;

/**
 * Launcher. It opens the home screen and finishes, and holds the click count that makes the home
 * screen alternate its two interstitials.
 */
public class SWD_G_ThirdSplashActivity extends BaseActivity {
    public static int adCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SWD_MainActivity.class));
        finish();
    }
}
