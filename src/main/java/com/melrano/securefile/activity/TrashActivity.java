package com.melrano.securefile.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrano.securefile.R;

import unnamed.BaseActivity;
import unnamed.PhotoTrashFragment;
import unnamed.TrashPhotosFragment;
import unnamed.TrashVideosFragment;

public class TrashActivity extends BaseActivity {

    /**
     * The "Type" extra that callers send; chooses the fragment in onCreate, ignoring case. A value
     * matching none of the three names keeps the TrashPhotosFragment default.
     */
    public String trashType = "trashphotos";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trash);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The fragment titles the screen in tv_tital.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getIntent().hasExtra("Type")) trashType = getIntent().getStringExtra("Type");


        Fragment fragment = new TrashPhotosFragment();

        if (trashType.equalsIgnoreCase("trashphotos")) {

            fragment = new TrashPhotosFragment();

        } else if (trashType.equalsIgnoreCase("trashvideos")) {

            fragment = new TrashVideosFragment();

        } else if (trashType.equalsIgnoreCase("trashfiles")) {

            fragment = new PhotoTrashFragment();

        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.dynamic_fragment_frame_layout, fragment);
        fragmentTransaction.commit();

    }



    /**
     * Back leaves the trash, so the screen that opened it reloads.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Home leaves like Back. Other items return false and get default handling.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }


}
