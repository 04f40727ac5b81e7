/*
 * Hosts exactly one vault section at a time in a single fragment frame under the toolbar. The
 * "Type" extra is compared without regard to case. Any value other than Videos or Files, or no
 * extra at all, ends on the photos section. The result is set before the fragment is built, so a
 * caller sees OK however this screen is left.
 */
package com.melrano.securefile;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.BaseActivity;
import unnamed.HiddenFilesFragment;
import unnamed.PhotoVaultFragment;
import unnamed.VideoVaultFragment;

/**
 * One vault section under a toolbar, chosen by the "Type" extra: Photos, Videos or Files. It always
 * returns OK, so the home screen refreshes its counts. Results of the pickers and the camera that
 * a section starts reach its fragment through FragmentActivity.onActivityResult.
 */
public class MainActivity extends BaseActivity {

    /**
     * Default when the intent has no "Type" extra.
     */
    public String type = "Photos";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getIntent().hasExtra("Type")) type = getIntent().getStringExtra("Type");
        setResult(RESULT_OK);

        Fragment fragment;
        // For example, "videos" and "VIDEOS" both pick the video section.
        if (type.equalsIgnoreCase("Videos")) {
            fragment = new VideoVaultFragment();
        } else if (type.equalsIgnoreCase("Files")) {
            fragment = new HiddenFilesFragment();
        } else {
            fragment = new PhotoVaultFragment();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops whatever fragment the frame already holds, so only one section ever shows
        // in it.
        fragmentTransaction.replace(R.id.dynamic_fragment_frame_layout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
