/*
 * Lists the device's image or video albums and opens the chosen album in ImageSelectActivity,
 * passing a successful pick back to the caller. onStart builds a Handler that drives the UI by
 * message code: 1001 starts a load, 2001 shows progress, 2002 shows or refreshes the list, and
 * 2005 shows the error text. It also registers a ContentObserver on external images and starts
 * loading once storage permission is granted. LoadAlbumsTask starts an AlbumLoaderRunnable thread,
 * which fills imageAlbums or videoAlbums through MediaAlbumLoader and posts 2002. selectType
 * chooses the image or video branch throughout. onStop stops the thread, unregisters the observer
 * and drops the handler, so each onStart rebuilds them.
 */
package com.melrano.securefile.multipleimageselect.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melrano.securefile.R;

import java.util.ArrayList;

import unnamed.NativeAdManager;
import unnamed.AdRequest;
import unnamed.AlbumViewConfig;
import unnamed.AdMobBannerView;
import unnamed.AdaptiveBannerSize;
import unnamed.BasePermissionActivity;
import unnamed.ImageAlbum;
import unnamed.ImageAlbumAdapter;
import unnamed.ImageAlbumCallback;
import unnamed.MediaAlbumLoader;
import unnamed.VideoAlbum;
import unnamed.VideoAlbumAdapter;
import unnamed.VideoAlbumCallback;

public class AlbumSelectActivity extends BasePermissionActivity
        implements VideoAlbumAdapter.OnAlbumClickListener, ImageAlbumAdapter.OnAlbumClickListener {

    public static final int DEFAULT_ZERO = 0;
    public ActionBar actionBar;
    public ArrayList<ImageAlbum> imageAlbums = new ArrayList<>();
    public ProgressBar progressBar;
    public TextView errorText;
    public RecyclerView recyclerView;
    /**
     * 1 selects image albums and 2 selects video albums. onCreate reads it from the "select_type"
     * extra, defaulting to 1.
     */
    public int selectType = DEFAULT_ZERO;
    public Bundle extras;
    /**
     * Set in onPause and never reset here, so every onStart after the first pause reloads the big
     * native ad.
     */
    public boolean isPaused = false;
    public VideoAlbumAdapter videoAdapter;
    public ArrayList<VideoAlbum> videoAlbums = new ArrayList<>();
    public ImageAlbumAdapter albumAdapter;
    public ContentObserver mediaObserver;
    /**
     * At most one loader runs, because stopLoadingThread interrupts and joins the old thread
     * before a new one starts.
     */
    public Thread loadingThread;
    /**
     * Rebuilt in each onStart and nulled in onStop; sendHandlerMessage drops messages while it is
     * null.
     */
    public Handler handler;
    public int selectedPosition;
    public AdView fbAdView;
    public AdMobBannerView adMobBanner;
    public FrameLayout bannerContainer;
    public Toolbar toolbar;




    /**
     * position indexes imageAlbums (through selectedPosition, which OpenImagesTask reads) or videoAlbums.
     * Any exception, such as an index out of range, is printed and nothing opens.
     */
    public void openAlbum(int position) {

        try {
            // Image albums go through OpenImagesTask with request code 20000; any other selectType
            // launches directly with the video list and request code 20001, both handled in
            // onActivityResult.
            if (selectType == 1) {
                selectedPosition = position;
                new OpenImagesTask().execute();
            } else {
                Intent intent = new Intent(getApplicationContext(), ImageSelectActivity.class);
                intent.putExtra("select_type", 2);
                intent.putExtra("album", videoAlbums.get(position).name);
                // extras is one Bundle reused for every open, so each call overwrites "ListData".
                extras.putSerializable("ListData", videoAlbums.get(position).videos);
                intent.putExtra("bundle", extras);
                startActivityForResult(intent, 20001);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called either when the preference selects AdMob or as the fallback when the Facebook banner
     * reports an error. In the fallback case the container still holds the Facebook view.
     */
    public final void loadAdMobBanner() {
        adMobBanner = new AdMobBannerView(this);
        SharedPreferences pref = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);

        String idad = pref.getString("admbannerid", "ca");
        adMobBanner.setAdUnitId(idad );
        bannerContainer.addView(adMobBanner);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive width is in density-independent pixels, for example 1080 px at density 2.75
        // gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);
        AdaptiveBannerSize adSize = AdaptiveBannerSize.forWidth(this, adWidth);
        adMobBanner.setAdSize(adSize);

        // A default request built from an empty builder.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adMobBanner.loadAd(adRequest);
    }

    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_album_select);
        NativeAdManager.init(this);
        // The native ad is given the template, container, image and frame views of this layout to
        // fill.
        NativeAdManager.loadNativeAd(this,findViewById(R.id.my_template), findViewById(R.id.ad_rl), findViewById(R.id.fb_container), findViewById(R.id.bannerimg), findViewById(R.id.framcustom));
        View layout = findViewById(R.id.layout_album_select);
        setView(layout);

        try {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setTitle(R.string.app_name);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black));

            final Intent intent = getIntent();
            if (intent == null) {
                finish();
            }
            // One Bundle per activity instance, reused and overwritten by every album open.
            extras = new Bundle();
            selectType = intent.getIntExtra("select_type", 1);


            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.mipmap.ic_arrow_back_black_36dp);
                actionBar.setDisplayShowTitleEnabled(true);
                if (selectType == 1) {
                    toolbar.setTitle(R.string.album_view);
                    toolbar.setTitleTextColor(getResources().getColor(R.color.black));
                } else {
                    toolbar.setTitle(R.string.album_videos);
                    toolbar.setTitleTextColor(getResources().getColor(R.color.black));
                }

            }

            errorText = findViewById(R.id.text_view_error);
            errorText.setVisibility(View.INVISIBLE);
            progressBar = findViewById(R.id.progress_bar_album_select);

            recyclerView = findViewById(R.id.grid_view_album_select);
             bannerContainer = findViewById(R.id.banner_container);
            SharedPreferences pref = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            // A value of 0, which is also the default when unset, tries the Facebook banner first
            // and falls back to AdMob on error; any other value goes straight to AdMob.
            int Fbornot = pref.getInt("FbbannerOrnot", 0);
            if (Fbornot == 0) {
                try {
                    SharedPreferences pref2 = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                    // A stored placement id, with a literal default when the key is unset.
                    String fbb = pref2.getString("fbbannerid", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDhh");
                    fbAdView = new AdView(this, fbb, AdSize.BANNER_HEIGHT_50);
                    bannerContainer.addView(fbAdView);
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A Facebook load error switches to the AdMob banner in the same
                            // container.
                            loadAdMobBanner();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Ad loaded callback
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    };

                    // Request an ad
                    fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(adListener).build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                loadAdMobBanner();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (actionBar != null) {
            actionBar.setCustomView(null);
        }

        imageAlbums = null;
        imageAlbums = null;
        // Only the adapter for the current selectType has its album list and listener released;
        // the other was never created by the 2002 handler.
        if (selectType == 1) {
            if (albumAdapter != null) {
                albumAdapter.albums = null;
                albumAdapter.listener = null;
            }
        } else {
            if (videoAdapter != null) {
                videoAdapter.albums = null;
                videoAdapter.listener = null;
            }
        }


        // Each banner is destroyed only if it was created, since which one exists depends on the
        // preference and the error fallback.
        if (adMobBanner != null)
            adMobBanner.destroy();
        if (fbAdView != null)
            fbAdView.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped on the first start, when onCreate has already loaded the native ad.
        if (isPaused) {
            NativeAdManager.backBigNative(this,findViewById(R.id.my_template), findViewById(R.id.ad_rl), findViewById(R.id.fb_container), findViewById(R.id.bannerimg), findViewById(R.id.framcustom));
        }
        try {
            // A Handler built without a Looper binds to the calling thread, which for onStart is
            // the main thread, so the background loader can post codes here to touch views.
            handler = new Handler() {
                @SuppressLint("WrongConstant")
                @Override
                public void handleMessage(final Message message) {
                    int what = message.what;
                    if (what == 1001) {
                        // 1001 comes from onPermissionGranted; the load runs through an AsyncTask
                        // and a worker thread.
                        new LoadAlbumsTask().execute();
                    } else if (what == 2005) {
                        progressBar.setVisibility(View.INVISIBLE);
                        errorText.setVisibility(View.VISIBLE);
                    } else if (what == 2001) {
                        // Sent by the loader only for the first image load, so later reloads keep
                        // the list visible.
                        progressBar.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.INVISIBLE);
                    } else if (what == 2002) {
                        // The first 2002 builds the adapter and attaches a vertical linear layout.
                        // Later 2002 messages hand the reloaded list to the existing adapter.
                        if (selectType == 1) {
                            if (albumAdapter != null) {
                                albumAdapter.albums = imageAlbums;
                                albumAdapter.notifyDataSetChanged();
                                return;
                            }
                            albumAdapter = new ImageAlbumAdapter(getApplicationContext(), imageAlbums,AlbumSelectActivity.this);
                            GridLayoutManager mLayoutManager = new GridLayoutManager(AlbumSelectActivity.this, !AlbumViewConfig.showGrid ? 1 : 3);
                            recyclerView.setLayoutManager(new LinearLayoutManager(AlbumSelectActivity.this, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(albumAdapter);
                            progressBar.setVisibility(View.INVISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            int currentOrientation = getResources().getConfiguration().orientation;
                            refreshDisplayMetrics();
                            return;
                        }
                        if (videoAdapter != null) {
                            videoAdapter.albums = videoAlbums;
                            videoAdapter.notifyDataSetChanged();
                        } else {
                            videoAdapter = new VideoAlbumAdapter(getApplicationContext(), videoAlbums,AlbumSelectActivity.this);
                            GridLayoutManager mLayoutManager = new GridLayoutManager(AlbumSelectActivity.this, !AlbumViewConfig.showGrid ? 1 : 3);
                            recyclerView.setLayoutManager(new LinearLayoutManager(AlbumSelectActivity.this, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(videoAdapter);
                            progressBar.setVisibility(View.INVISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            int currentOrientation = getResources().getConfiguration().orientation;
                            refreshDisplayMetrics();
                        }
                    } else {super.handleMessage(message);}
                }
            };
            // onChange runs on the handler's thread. Each media change starts a new
            // LoadAlbumsTask, which replaces any running loader thread.
            mediaObserver = new ContentObserver(handler) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    new LoadAlbumsTask().execute();
                }
            };
            // Only the images collection is observed, even when videos are listed, and with
            // notifyForDescendants false only changes notified on that exact URI trigger a reload.
            getContentResolver().registerContentObserver(android.provider.MediaStore.Images
                            .Media.EXTERNAL_CONTENT_URI,
                    false, mediaObserver);

            // With write-storage permission already granted, loading starts at once; otherwise
            // permission is requested with request code 1000.
            if (ContextCompat.checkSelfPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted();

            } else {
                ActivityCompat.requestPermissions(this,permissions,1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    public void hideViews() {
        try {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPermissionGranted() {
        try {
            // Uses the handler without a null check; it is reached from onStart after the handler
            // exists, and a failure is only printed.
            Message message = handler.obtainMessage();
            message.what = 1001;
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshDisplayMetrics() {
        try {
            WindowManager windowManager =
                    (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callable from any thread: the message is queued to the handler's looper. Calls made after
     * onStop are ignored because the handler is null.
     */
    public void sendHandlerMessage(final int what) {
        try {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = what;
                message.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * join blocks the caller until the old loader ends. From onStop that is the main thread; from
     * LoadAlbumsTask it is a background worker.
     */
    public final void stopLoadingThread() {
        try {
            if (loadingThread != null && loadingThread.isAlive()) {
                loadingThread.interrupt();
                try {
                    loadingThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A successful result with data from either request code (20000
            // images, 20001 videos) is forwarded and this activity finishes. Cancelled or
            // data-less results leave it open.
            if (requestCode == 20000 && resultCode == RESULT_OK) {
                if (data != null) {
                    setResult(RESULT_OK, data);
                } else {
                    return;
                }
            } else if (requestCode != 20001 || resultCode != RESULT_OK) {
                return;
            } else {
                if (data != null) {
                    setResult(RESULT_OK, data);
                } else {
                    return;
                }
            }
            // setResult is called before finish, so the caller receives the forwarded data.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED is set before the interstitial, and finishing waits for the
        // ad's done callback.
        setResult(RESULT_CANCELED);
        NativeAdManager.showMainAd(AlbumSelectActivity.this, new NativeAdManager.AdCompleteListener() {
            @Override
            public void onAdComplete() {
                finish();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;
        refreshDisplayMetrics();
    }

    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId != R.id.action_grid) {
            // action_grid is consumed with no action; any other item falls through to the
            // superclass.
            return super.onOptionsItemSelected(item);
        } else {
            return true;
        }
    }

    public void onPause() {
        // Set before super.onPause so onStart can tell a restart from the first start.
        isPaused = true;
        if (adMobBanner != null)
            adMobBanner.pause();
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (adMobBanner != null)
            adMobBanner.resume();
    }

    public void onStop() {
        super.onStop();
        // Stopping the loader and clearing the handler's queue means no pending 2002 message
        // updates views after the activity stops.
        stopLoadingThread();
        getContentResolver().unregisterContentObserver(mediaObserver);
        // Nulled so the next onStart registers a fresh observer with the new handler.
        mediaObserver = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * doInBackground only starts the loader thread and returns. onPostExecute can therefore hide
     * the progress bar before any albums arrive, and the 2002 handler hides it again.
     */
    public class LoadAlbumsTask extends AsyncTask<Void, Integer, Void> {

        public LoadAlbumsTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
            try {
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Loads the albums on a separate thread, replacing any running one.
                AlbumLoaderRunnable loader = new AlbumLoaderRunnable();
                try {
                    // Run on the AsyncTask worker, so the join inside stopLoadingThread does not
                    // block the main thread.
                    stopLoadingThread();
                    loadingThread = new Thread(loader);
                    loadingThread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
        }
    }

    public class AlbumLoaderRunnable implements Runnable {

        public AlbumLoaderRunnable() {
        }

        @Override
        public void run() {
            try {
                // THREAD_PRIORITY_BACKGROUND runs below the UI thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                if (selectType == 1) {
                    if (albumAdapter == null) {
                        sendHandlerMessage(2001);
                    }
                    imageAlbums = new ArrayList<>();
                    MediaAlbumLoader loader = MediaAlbumLoader.INSTANCE;
                    loader.loadAlbums(AlbumSelectActivity.this, new ImageAlbumCallback() {
                        @Override
                        public void onAlbumsLoaded(ArrayList<ImageAlbum> albums) {
                            imageAlbums.addAll(albums);
                            sendHandlerMessage(2002);
                        }
                    });

                } else if (selectType == 2) {
                    videoAlbums = new ArrayList<>();
                    MediaAlbumLoader loader = MediaAlbumLoader.INSTANCE;
                    // The video branch sends no 2001, so progress stays as LoadAlbumsTask left it.
                    loader.loadAlbums(AlbumSelectActivity.this, new VideoAlbumCallback() {
                        @Override
                        public void onAlbumsLoaded(ArrayList<VideoAlbum> albums) {
                            videoAlbums.addAll(albums);
                            sendHandlerMessage(2002);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds the intent for the album at selectedPosition and starts ImageSelectActivity from the
     * worker thread with request code 20000; the progress bar is shown before and hidden after.
     */
    public class OpenImagesTask extends AsyncTask<Void, Integer, Void> {

        OpenImagesTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
            try {
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public Void doInBackground(Void... voids) {
            try {

                Intent intent = new Intent(getApplicationContext(), ImageSelectActivity.class);
                intent.putExtra("select_type", 1);
                // selectedPosition is the index passed to openAlbum. An out-of-range position is
                // caught below.
                intent.putExtra("album", imageAlbums.get(selectedPosition).name);
                // The images go into the shared extras Bundle, replacing any list stored by an
                // earlier open.
                extras.putSerializable("ListData", imageAlbums.get(selectedPosition).images);
                intent.putExtra("bundle", extras);
                Log.e("jjgjgjg","lambda$onCreate$0$AlbumSelectActivity: "+ imageAlbums.get(selectedPosition).images);
                startActivityForResult(intent, 20000);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
        }
    }
}
