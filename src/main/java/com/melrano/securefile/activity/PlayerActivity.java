/*
 * Plays one video, whose path comes from the "filepath" intent extra, in a VideoView with a
 * play/pause button, elapsed and total time labels and a progress bar, with native ads loaded
 * around it. When the player is prepared it starts looping playback and posts a ProgressUpdater on
 * the shared Handler one second later. onPause stops playback and clears that Handler, and
 * onResume reposts the updater only once a pause has happened. The same paused flag makes onStart
 * refresh the ad views. Back navigation, from the system or the toolbar arrow, finishes only when
 * NativeAdManager's listener fires.
 */
package com.melrano.securefile.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.prisaren.motion.editor.camera.progress.RoundedHorizontalProgressBar;
import com.melrano.securefile.R;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.NativeAdManager;
import unnamed.ProgressUpdater;
import unnamed.TimeUtils;

/**
 * Displays video files and plays video.
 */
public class PlayerActivity extends BaseActivity implements View.OnClickListener {

  public Toolbar toolbar;
  public ActionBar actionBar;

  public VideoView videoView;
  public TextView reachTime, totalTime;
  public ImageView playButton;
  public RoundedHorizontalProgressBar progressBar;
  public File videoFile;

  public boolean paused = false;
  public Handler handler = new Handler();

  /**
   * Does nothing until onCreate has found both views, so a call before the layout is set cannot
   * throw; the icon switches to "play" because the next tap should resume.
   */
  public final void pausePlayback() {
    if ((videoView != null) && (playButton != null)) {
      videoView.pause();
      playButton.setImageDrawable(getResources().getDrawable(R.drawable.play));
    }
  }

  /**
   * Same guard as pausePlayback, but the icon shows "pause" since the next tap should stop
   * playback.
   */
  public void startPlayback() {
    if ((videoView != null) && (playButton != null)) {
      videoView.start();
      playButton.setImageDrawable(getResources().getDrawable(R.drawable.pause));
    }
  }

  /**
   * super is not called, so the activity closes only when onAdComplete runs.
   */
  @Override
  public void onBackPressed() {

    NativeAdManager.showMainAd(this, new NativeAdManager.AdCompleteListener() {
      @Override
      public void onAdComplete() {
        finish();
      }
    });

  }

  @Override
  public void onClick(View view) {

    // The toggle reads the VideoView's own playing state rather than the paused field, so it stays
    // correct after onResume has restarted playback.
    if (view.getId() == R.id.play_btn) {
      if (videoView.isPlaying()) {
        pausePlayback();
      } else {
        startPlayback();
      }
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_view);

    // Keeps the display awake while this window is shown, so a long video is not interrupted by
    // the screen timeout.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


    NativeAdManager.init(this);
    NativeAdManager.loadNativeAd(this,findViewById(R.id.my_template),findViewById(R.id.ad_rl),
            findViewById(R.id.fb_container),findViewById(R.id.bannerimg),
            findViewById(R.id.framcustom));

    NativeAdManager.loadNativeBanner(this,findViewById(R.id.my_template2),findViewById(R.id.fram_fbnative2));


    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    /*Set the action bar for this activity.*/
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.mipmap.ic_arrow_back_black_36dp);
      actionBar.setDisplayShowHomeEnabled(true);
    }


    //Get video file from intent.
    videoFile = new File(getIntent().getStringExtra("filepath"));
    toolbar.setTitle(videoFile.getName());
    toolbar.setTitleTextColor(getResources().getColor(R.color.black));
    reachTime = findViewById(R.id.reach_time);
    // Both labels show a zero time until onPrepared knows the duration.
    reachTime.setText(TimeUtils.formatTime(0));

    totalTime = findViewById(R.id.total_time);
    totalTime.setText(TimeUtils.formatTime(0));

    playButton = findViewById(R.id.play_btn);
    playButton.setOnClickListener(this);

    progressBar = findViewById(R.id.progressBar);
    progressBar.setProgress(0);
    // With a max of 100, values set on this bar are read on a 0–100 scale.
    progressBar.setMax(100);
    //Sets up video player.
    videoView = findViewById(R.id.videoView);
    // File.toString returns the path the File was built from, so the intent extra reaches the
    // player unchanged.
    videoView.setVideoPath(videoFile.toString());
    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mediaPlayer) {
        startPlayback();
        mediaPlayer.setLooping(true);
        // VideoView.getDuration gives milliseconds, which is what formatTime receives here.
        totalTime.setText(TimeUtils.formatTime(videoView.getDuration()));
        // The first progress update runs one second after playback starts, with this activity
        // passed to ProgressUpdater; one prepared again after a stop replaces the running one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new ProgressUpdater(PlayerActivity.this), 1000);
      }
    });

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // The toolbar arrow arrives as android.R.id.home and goes through onBackPressed so the ad is
    // shown; other items return false so normal menu handling continues.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return false;
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    // Set before pausing so that onStart and onResume later know the activity was backgrounded.
    paused = true;
    pausePlayback();

    // Every pending progress update goes, the first one (posted without a token) included.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onResume() {
    super.onResume();
    // On the first resume paused is still false, so no updater is posted here; onPrepared posts
    // the first one instead.
    startPlayback();
    // After a pause the progress updates that onPause removed start again, one updater at a time.
    if (paused) {
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(new ProgressUpdater(this), 1000);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // On the first start the ads from onCreate are kept; only after a pause are both native views
    // reloaded.
    if(paused)
    {
      NativeAdManager.backBigNative(this,findViewById(R.id.my_template),findViewById(R.id.ad_rl),
              findViewById(R.id.fb_container),findViewById(R.id.bannerimg),
              findViewById(R.id.framcustom));

      NativeAdManager.backSmallNative(this,findViewById(R.id.my_template2),findViewById(R.id.fram_fbnative2));
    }
  }
}
