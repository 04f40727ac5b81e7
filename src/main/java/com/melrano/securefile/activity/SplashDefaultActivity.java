/*
 * Locks the screen to portrait, then immediately opens SplashActivity and closes itself.
 */
package com.melrano.securefile.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import unnamed.BaseActivity;

public class SplashDefaultActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);

        startActivity(new Intent(SplashDefaultActivity.this, SplashActivity.class));
        finish();
        // An enter animation of 0 shows SplashActivity with no transition, while this screen fades
        // out.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

}
