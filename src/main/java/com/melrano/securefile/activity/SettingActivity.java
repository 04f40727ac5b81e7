/*
 * Each switch mirrors one boolean preference that PinActivity reads. It starts from the stored
 * value, or from the given default, and writes back on every toggle. The defaults passed here
 * match the ones the lock screen uses, so a fresh install shows what the lock actually does.
 */
package com.melrano.securefile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.melrano.securefile.R;

import unnamed.BaseActivity;
import unnamed.PrefsHelper;

/** Settings: the lock's switches (fingerprint, intruder selfie, key vibration) and changing the PIN. */
public class SettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        bindSwitch(R.id.sw_fingerprint, "isFingerprint", false);
        bindSwitch(R.id.sw_intruder, "Intruder_selfie", true);
        bindSwitch(R.id.sw_vibrator, "VIBRATOR", true);
        findViewById(R.id.tv_change_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock screen then asks for the old PIN before taking a new one.
                startActivity(new Intent(SettingActivity.this, PinActivity.class).putExtra("ChangePin", true));
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void bindSwitch(int id, final String key, boolean defaultValue) {
        Switch view = findViewById(id);
        // The switch is set before the listener is attached, so loading the stored value does not
        // write it back.
        view.setChecked(PrefsHelper.getBoolean(this, key, defaultValue));
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                PrefsHelper.putBoolean(SettingActivity.this, key, checked);
            }
        });
    }
}
