/*
 * Shows the no-internet layout and nothing more, with no listeners or other logic.
 */
package com.melrano.securefile.activity;

import android.os.Bundle;

import com.melrano.securefile.R;

import unnamed.BaseActivity;

public class NoInternetActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

    }
}
