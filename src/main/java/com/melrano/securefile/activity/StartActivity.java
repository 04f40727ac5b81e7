/*
 * Home screen that shows native ads, opens the PIN screen when a network is up, and offers share,
 * rate and privacy-policy actions. onCreate loads two native ad slots and wires the buttons. Each
 * time the screen returns, onResume reads flags from the "USER PREFS" store and may raise a rating
 * prompt and an update prompt, guarding against stacking copies. onPause marks the screen as
 * paused so that the next onStart reloads both ad slots through NativeAdManager. Back opens a
 * bottom sheet with an ad and an exit button instead of closing the screen.
 */
package com.melrano.securefile.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrano.securefile.R;

import unnamed.AppContextHolder;
import unnamed.BaseActivity;
import unnamed.ExitDialogClickListener;
import unnamed.NativeAdManager;
import unnamed.RateLaterClickListener;
import unnamed.RateSubmitClickListener;
import unnamed.SpannableHelper;
import unnamed.UpdateLaterClickListener;
import unnamed.UpdateSubmitClickListener;

public class StartActivity extends BaseActivity {

    /**
     * onResume overwrites this from preferences before reading it, so the true initial value never
     * decides whether the rating prompt shows.
     */
    public Boolean removePackageEnabled = true;
    /**
     * Like removePackageEnabled, onResume replaces this from "updatebul" before it is read.
     */
    public Boolean updatePromptEnabled = true;
    public AppContextHolder appContextHolder;
    /**
     * onResume replaces this with the installed package's version code. If that lookup throws, the
     * value from the previous resume (or 12 at first) is compared instead.
     */
    public int versionCode = 12;
    /**
     * Set in onPause and never cleared, so after the first pause every later onStart reloads the
     * ad slots.
     */
    public boolean paused=false;
    /** The prompts on screen, so a resume while one is open doesn't show another on top. */
    public AlertDialog rateDialog, updateDialog;

    @Override
    public void onBackPressed() {
        // Back doesn't call super, so the activity stays open and leaving goes through the exit
        // sheet's tv_exit listener. Each press builds a new sheet and requests a new native ad for
        // it.
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.exitdialog_style);
        dialog.setContentView(R.layout.exitdialog);
        final TextView exittv = dialog.findViewById(R.id.tv_exit);
        TemplateView template = dialog.findViewById(R.id.my_template);
        RelativeLayout advertiseLayout = dialog.findViewById(R.id.ad_rl);
        NativeAdLayout nativeAdLayout = dialog.findViewById(R.id.fb_container);
        ImageView admobnatoffline = dialog.findViewById(R.id.bannerimg);
        FrameLayout custom1 = dialog.findViewById(R.id.framcustom);
        // The views come from the sheet's own layout, so this ad fills the sheet, not the screen
        // behind it.
        NativeAdManager.loadNativeAd(StartActivity.this, template, advertiseLayout, nativeAdLayout, admobnatoffline, custom1);

        exittv.setOnClickListener(new ExitDialogClickListener(this, dialog));

        dialog.show();
    }

    /**
     * This runs on every return to the foreground, so each prompt that is not on screen comes back
     * while its stored flag stays true.
     */
    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences prefs = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // A missing key reads as false, so the rating prompt stays off until a true value is
        // stored.
        removePackageEnabled = prefs.getBoolean("getremovepckg", false);

        updatePromptEnabled = prefs.getBoolean("updatebul", false);

        // The null and isShowing check stops a second copy from stacking when the screen resumes
        // with the prompt still open.
        if (removePackageEnabled && (rateDialog == null || !rateDialog.isShowing())) {
            // The package handed to the submit listener; it is "com.android" when nothing is
            // stored.
            String packageName = prefs.getString("packgname", "com.android");
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.exitdialog_style);
            LayoutInflater inflater = LayoutInflater.from(StartActivity.this);
            @SuppressLint("InflateParams") final View v = inflater.inflate(R.layout.dialog_rate, null);
            dialog.setView(v);
            final AlertDialog alertDialog = dialog.create();
            rateDialog = alertDialog;
            alertDialog.show();
            // Back presses and outside taps don't close it, so closing is left to the later and
            // submit buttons' listeners.
            alertDialog.setCancelable(false); // not cancelable
            TextView laterT = v.findViewById(R.id.later);
            TextView rateT = v.findViewById(R.id.submit);

            laterT.setOnClickListener(new RateLaterClickListener(StartActivity.this, alertDialog));
            rateT.setOnClickListener(new RateSubmitClickListener(StartActivity.this, alertDialog, packageName));

        }

        try {
            // Flag 0 asks for no extra package details; only versionCode is read.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("ijygg", "onCreate: 5");

        // Example: installed version 12 and no stored "Updateversionnum" gives 12 < 21, so the
        // prompt shows if "updatebul" is true; a stored 12 or lower suppresses it. It reuses the
        // dialog_rate layout, with update listeners on the same later and submit ids.
        if (versionCode < prefs.getInt("Updateversionnum", 21) && updatePromptEnabled
                && (updateDialog == null || !updateDialog.isShowing())) {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.exitdialog_style);
            LayoutInflater inflater = LayoutInflater.from(StartActivity.this);
            @SuppressLint("InflateParams") final View v = inflater.inflate(R.layout.dialog_rate, null);
            dialog.setView(v);
            final AlertDialog alertDialog = dialog.create();
            updateDialog = alertDialog;
            alertDialog.show();
            alertDialog.setCancelable(false); // not cancelable
            TextView laterText = v.findViewById(R.id.later);
            TextView updateText = v.findViewById(R.id.submit);
            laterText.setOnClickListener(new UpdateLaterClickListener(StartActivity.this, alertDialog));
            updateText.setOnClickListener(new UpdateSubmitClickListener(StartActivity.this, alertDialog));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        NativeAdManager.init(this);


        TemplateView template = findViewById(R.id.my_template);
        RelativeLayout advertiseLayout = findViewById(R.id.ad_rl);
        NativeAdLayout nativeAdLayout = findViewById(R.id.fb_container);
        ImageView admobnatoffline = findViewById(R.id.bannerimg);
        FrameLayout custom1 = findViewById(R.id.framcustom);
        NativeAdManager.loadNativeAd(StartActivity.this, template, advertiseLayout, nativeAdLayout, admobnatoffline, custom1);


        TemplateView template2 = findViewById(R.id.my_template2);
        NativeAdLayout nativeAdLayout2= findViewById(R.id.fram_fbnative2);
        NativeAdManager.loadNativeBanner(StartActivity.this, template2, nativeAdLayout2);

        appContextHolder = new AppContextHolder(this);

        RelativeLayout btnStart = findViewById(R.id.start);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any connected network counts as internet access
                ConnectivityManager connectivityManager = (ConnectivityManager) appContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Example: one connected network among several disconnected ones is enough. A null
                // service or null list leaves this false and opens NoInternetActivity.
                boolean connected = false;
                if (connectivityManager != null) {
                    NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                    if (networkInfos != null) {
                        for (int index = 0; index < networkInfos.length; index++) {
                            if (networkInfos[index].getState() == NetworkInfo.State.CONNECTED) {
                                connected = true;
                                break;
                            }
                        }
                    }
                }
                if(connected){
                    Intent intent = new Intent(StartActivity.this, PinActivity.class);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(StartActivity.this,NoInternetActivity.class));
                }
            }
        });


        // Button Events
        findViewById(R.id.ivShare).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

                // The shared text is the store page URL with this app's package name appended.
                i.putExtra(Intent.EXTRA_TEXT, SpannableHelper
                        .startBuilder("https://play.google.com/store/apps/details?id=")
                        .append(getPackageName()).toString());

                startActivity(Intent.createChooser(i, "Share via"));
            }
        });

        findViewById(R.id.ivRate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without an app that handles the market scheme, the store's web page opens instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        SpannableHelper.startBuilder("market://details?id=").append(getPackageName()).toString()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SpannableHelper
                            .startBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
                }
            }
        });

        findViewById(R.id.ivPrivacy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, PrivacyPolicyActivity.class));
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        paused=true;
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // paused is only true after an earlier onPause, so the first onStart, which follows
        // onCreate's own ad loads, doesn't load the ads a second time.
        if(paused){
            NativeAdManager.backBigNative(StartActivity.this, findViewById(R.id.my_template), findViewById(R.id.ad_rl), findViewById(R.id.fb_container), findViewById(R.id.bannerimg), findViewById(R.id.framcustom));
            NativeAdManager.backSmallNative(StartActivity.this, findViewById(R.id.my_template2), findViewById(R.id.fram_fbnative2));
        }
    }
}
