/*
 * Shows a grid of images or videos for multi-selection and returns the chosen items to the caller
 * as an activity result. The intent's select_type picks the mode: 1 means images, and any other
 * value means videos. Most methods branch on that field to work on either imageList with
 * imageAdapter or videoList with videoAdapter. Loading runs through a Handler created in onStart:
 * message 1001 starts a LoadMediaTask, which fills the list from the passed bundle and posts 2001
 * and 2002 back so the handler shows progress and then builds or refreshes the adapter. Taps
 * toggle an item's selected flag and keep selectedCount and a contextual action mode in step, and
 * the mode's add action calls finishWithSelection. Banner and native ads are loaded alongside, and
 * back navigation finishes only inside NativeAdManager's completion callback.
 */
package com.melrano.securefile.multipleimageselect.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ActionMode;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melrano.securefile.R;

import java.util.ArrayList;

import unnamed.AdaptiveBannerSize;
import unnamed.AdMobBannerView;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.NativeAdManager;
import unnamed.PhotoAdapter;
import unnamed.PhotoItem;
import unnamed.PermissionHelper;
import unnamed.SpannableHelper;
import unnamed.VideoAdapter;
import unnamed.VideoItem;

/**
 * Uses BaseActivity for setView, the permissions array passed to PermissionHelper and the
 * onPermissionGranted and hideProgressAndGrid hooks it overrides.
 */
public class ImageSelectActivity
        extends BaseActivity {

    public static final int FLAG_NONE = 0;

    /**
     * Non-null while the contextual selection mode is open. onItemClick starts a mode only when
     * this is null, and onDestroyActionMode sets it back to null.
     */
    public ActionBar actionBar;
    public ActionMode actionMode;
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            int id = menuItem.getItemId();
            // Any other item returns false, so the mode does not consume it.
            if (id != R.id.menu_item_add_image) return false;
            finishWithSelection();
            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater()
                    .inflate(R.menu.menu_contextual_action_bar, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_item_add_image);
            View view = menuItem.getActionView();
            // Taps on an item's action view do not reach onActionItemClicked, so the same
            // finishWithSelection call is wired to the view directly.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    finishWithSelection();
                }
            });
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // if any selection, then disselect
            if (selectType != 1) {
                if (selectedCount > 0) {
                    int size = videoList.size();
                    int i;
                    for (i = 0; i >= 0 && i < size; i++)
                        videoList.get(i).selected = false;
                    selectedCount = 0;
                    videoAdapter.notifyDataSetChanged();
                }
            } else {
                if (selectedCount > 0) {
                    int size = imageList.size();
                    int i;
                    for (i = 0; i >= 0 && i < size; i++)
                        imageList.get(i).selected = false;
                    selectedCount = 0;
                    imageAdapter.notifyDataSetChanged();
                }
            }
            // Dropped so the next tap in the grid starts a fresh mode.
            ImageSelectActivity.this.actionMode = null;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }
    };
    public String album;
    public GridView gridView;
    public Intent intent;
    public ArrayList<PhotoItem> imageList;
    public PhotoAdapter imageAdapter;
    public ProgressBar progressBar;
    public TextView errorText;
    /**
     * Bundle from the intent extra "bundle". When it is present, LoadMediaTask takes the whole
     * list from its "ListData" entry.
     */
    public Bundle savedBundle;
    /**
     * 1 selects images and any other value selects videos. onCreate sets it from the intent with a
     * default of 1, replacing the constructor's 0.
     */
    public int selectType;
    public ContentObserver mediaObserver;
    /**
     * Kept by adding or subtracting one per tap in onItemClick rather than by recounting flags,
     * and shown as the action mode title.
     */
    public int selectedCount;
    /**
     * Created in onStart and set to null in onStop. LoadMediaTask and the content observer route
     * their UI work through it.
     */
    public Handler messageHandler;
    public ArrayList<VideoItem> videoList;
    public VideoAdapter videoAdapter;
    public FrameLayout bannerContainer;
    public AdMobBannerView adMobBanner;
    /**
     * Set in onPause and not reset in this class, so every onStart after the first pause reloads
     * the small native ad.
     */
    public boolean wasPaused = false;
    public AdView fbBannerAd;

    public ImageSelectActivity() {
        imageList = new ArrayList<>();
        selectType = 0;
        videoList = new ArrayList<>();
    }

    public void loadBannerAd() {

        // Called when the FbbannerOrnot preference selects it, or as the fallback when the
        // com.facebook.ads banner fails. Each call adds a new AdMobBannerView to bannerContainer.
        adMobBanner = new AdMobBannerView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // The unit id comes from the "admbannerid" entry in the "USER PREFS" preferences.
        adMobBanner.setAdUnitId(sharedPreferences.getString("admbannerid", "ca"));
        bannerContainer.addView(adMobBanner);

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The adaptive size takes a width in density-independent pixels. For example, 1080 px at
        // density 2.625 gives 411.4, which is truncated to 411.
        int adWidth = (int) (adWidthPixels / density);
        AdaptiveBannerSize adSize = AdaptiveBannerSize.forWidth(this, adWidth);

        // Set the ad size on the AdMobBannerView.
        adMobBanner.setAdSize(adSize);

        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        // Start loading the ad in the background.
        adMobBanner.loadAd(adRequest);
    }

    /**
     * Uses 3 columns in portrait and 5 otherwise, and sets the active adapter's columnWidth in
     * pixels to the screen width divided by that count. A 1080 px portrait screen gives 360 px
     * columns, and a 2340 px landscape screen gives 468 px. The adapter step is skipped while that
     * mode's adapter is still null, which is why the 2002 handler calls this right after creating
     * it.
     */
    public void adjustColumns(int orientation) {
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int columnWidth;
        if (selectType == 1) {
            if (imageAdapter != null) {
                if (orientation == Configuration.ORIENTATION_PORTRAIT)
                    columnWidth = displayMetrics.widthPixels / 3;
                else
                    columnWidth = displayMetrics.widthPixels / 5;
                imageAdapter.columnWidth = columnWidth;
            }
        } else if (videoAdapter != null) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT)
                columnWidth = displayMetrics.widthPixels / 3;
            else
                columnWidth = displayMetrics.widthPixels / 5;
            videoAdapter.columnWidth = columnWidth;
        }
        // From here columnWidth holds the grid's column count, not a width.
        columnWidth = 5;
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
            columnWidth = 3;
        gridView.setNumColumns(columnWidth);
    }

    /**
     * Copies the selected items into a new list, in list order, and returns it as a Serializable
     * extra with RESULT_OK. The key is "images" in image mode and "videos" otherwise. With nothing
     * selected, the extra is an empty list.
     */
    public void finishWithSelection() {
        if (selectType != 1) {
            Intent intent;
            ArrayList videoList = new ArrayList();
            int size = this.videoList.size();
            for (int j = 0; j >= 0 && j < size; j++)
                if (this.videoList.get(j).selected)
                    videoList.add(this.videoList.get(j));

            intent = new Intent();
            intent.putExtra("videos", videoList);
            setResult(RESULT_OK, intent);
        } else {
            Intent intent;
            ArrayList photoItems = new ArrayList();
            int i = 0;
            int k = imageList.size();
            for (; i >= 0 && i < k; i++)
                if (imageList.get(i).selected)
                    photoItems.add(imageList.get(i));

            intent = new Intent();
            intent.putExtra("images", photoItems);
            setResult(RESULT_OK, intent);
        }
        // Ends through onBackPressed, so the main ad runs first and finish is called from its
        // completion callback.
        onBackPressed();
    }

    /**
     * Does nothing while the handler is null (before onStart, after onStop), so work posted from
     * the background task then is dropped. arg1 is the selected count.
     */
    public void sendHandlerMessage(int what) {
        if (messageHandler != null) {
            Message message = messageHandler.obtainMessage();
            message.what = what;
            message.arg1 = selectedCount;
            message.sendToTarget();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_select);
        setView(findViewById(R.id.layout_image_select));
        NativeAdManager.init(this);
        // The native banner is loaded once here. onStart reloads it with backSmallNative only
        // after a pause.
        NativeAdManager.loadNativeBanner(ImageSelectActivity.this, findViewById(R.id.my_template2), findViewById(R.id.fram_fbnative2));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.image_view);
        int color = getResources().getColor(R.color.black);
        toolbar.setTitleTextColor(color);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_arrow_back_black_36dp);
            actionBar.setDisplayShowTitleEnabled(true);
            toolbar.setTitle(R.string.image_view);
            int colorBlack = getResources().getColor(R.color.black);
            toolbar.setTitleTextColor(colorBlack);
        }
        intent = getIntent();
        if (intent == null) finish();
        album = intent.getStringExtra("album");
        Log.e("jhejhgjh", SpannableHelper
                .start("onCreate: ")
                .append(album)
                .toString());
        selectType = intent.getIntExtra("select_type", 1);
        Log.e("jhejhgjh", SpannableHelper
                .start("onCreate: ")
                .append(selectType)
                .toString());
        savedBundle = getIntent().getBundleExtra("bundle");
        // The album extra replaces the title set above.
        toolbar.setTitle(album);
        errorText = findViewById(R.id.text_view_error);
        errorText.setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.progress_bar_image_select);
        gridView = findViewById(R.id.grid_view_image_select);
        // Each tap starts the action mode if none is open, flips the tapped item's selected flag
        // and moves selectedCount by one. For example, tapping item A gives "1 selected", and
        // tapping A again drops the count to 0, which finishes the mode.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Log.e("itemmmmmclickkkk", "onItemClick: ");
                if (selectType != 1) {
                    if (actionMode == null)
                        actionMode = startActionMode(actionModeCallback);
                    videoList.get(position).selected = !videoList.get(position).selected;
                    if (videoList.get(position).selected)
                        selectedCount = selectedCount + 1;
                    else
                        selectedCount = selectedCount - 1;
                    videoAdapter.notifyDataSetChanged();
                    actionMode.setTitle((new StringBuilder())
                            .append(selectedCount)
                            .append(" ")
                            .append(getString(R.string.selected))
                            .toString());
                    if (selectedCount == 0)
                        actionMode.finish();
                    return;
                } else {
                    if (actionMode == null) {
                        Log.e("itemmmmmclickkkk", "innner onItemClick: ");
                        actionMode = startActionMode(actionModeCallback);
                    }
                    imageList.get(position).selected = !imageList.get(position).selected;
                    if (imageList.get(position).selected)
                        selectedCount = selectedCount + 1;
                    else
                        selectedCount = selectedCount - 1;
                    imageAdapter.notifyDataSetChanged();
                    actionMode.setTitle((new StringBuilder())
                            .append(selectedCount)
                            .append(" ")
                            .append(getString(R.string.selected))
                            .toString());
                    if (selectedCount == 0) {
                        Log.e("itemmmmmclickkkk", "action mode onItemClick: ");
                        actionMode.finish();
                        return;
                    }

                }
            }
        });

        bannerContainer = findViewById(R.id.banner_container);

        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);

        // A stored FbbannerOrnot of 0, or no stored value, loads the com.facebook.ads banner. Any
        // other value goes straight to loadBannerAd.
        if (sharedPreferences.getInt("FbbannerOrnot", 0) == 0) {
            try {

                SharedPreferences sharedPreferences1 = getSharedPreferences("USER PREFS", MODE_PRIVATE);
                String fbBannerId = sharedPreferences1.getString("fbbannerid", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDhh");
                fbBannerAd = new AdView(this, fbBannerId, AdSize.BANNER_HEIGHT_50);
                // Add the ad view to the activity layout
                bannerContainer.addView(fbBannerAd);
                // Request an ad

                AdListener adListener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Fall back to the AdMob banner
                        loadBannerAd();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                // The listener is attached through the load config. Only onError acts, adding the
                // second banner to the same container when a load fails.
                fbBannerAd.loadAd(fbBannerAd.buildLoadAdConfig().withAdListener(adListener).build());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadBannerAd();
        }


    }

    @Override
    public void onDestroy() {
        // Releases only the active mode's list and its adapter's dataList and listener, then
        // clears the grid listener and destroys whichever banners were created.
        super.onDestroy();

        if (actionBar != null) {
            actionBar.setCustomView(null);
        }
        if (selectType == 1) {
            imageList = null;
            if (imageAdapter != null) {
                imageAdapter.dataList = null;
                imageAdapter.listener = null;
            }
        } else {
            videoList = null;
            if (videoAdapter != null) {
                videoAdapter.dataList = null;
                videoAdapter.listener = null;
            }
        }
        gridView.setOnItemClickListener(null);
        if (adMobBanner != null) {
            // destroys the AdMob banner
            adMobBanner.destroy();
        }

        // Destroy the Facebook banner
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped on the first start, since onCreate already loaded the native ad.
        if (wasPaused) {
            NativeAdManager.backSmallNative(ImageSelectActivity.this, findViewById(R.id.my_template2), findViewById(R.id.fram_fbnative2));
        }

        // A no-argument Handler binds to the calling thread's looper, here the main thread, so
        // handleMessage may change views even when LoadMediaTask posts from its background thread.
        // 1001 starts loading, 2001 shows the progress bar over a hidden grid, 2002 shows the
        // data, and 2005 swaps the bar for the error text.
        messageHandler = new Handler() {
            @Override
            @SuppressLint("WrongConstant")
            public void handleMessage(Message message) {
                int what = message.what;
                if (what == 1001) {
                    new LoadMediaTask().execute();
                } else if (what == 2005) {
                    progressBar.setVisibility(View.INVISIBLE);
                    errorText.setVisibility(View.VISIBLE);
                } else if (what == 2001) {
                    progressBar.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.INVISIBLE);
                } else if (what == 2002) {
                    // The first 2002 builds the adapter, shows the grid and sizes the columns.
                    // Later 2002 messages only refresh the existing adapter.
                    if (selectType == 1) {
                        PhotoAdapter adapter = imageAdapter;
                        if (adapter == null) {
                            imageAdapter = new PhotoAdapter(getApplicationContext(), imageList);
                            gridView.setAdapter(imageAdapter);
                            Log.e("jjgjgjg", "handleMessage: " + imageList.size());
                            progressBar.setVisibility(View.INVISIBLE);
                            gridView.setVisibility(View.VISIBLE);
                            adjustColumns(getResources().getConfiguration().orientation);
                        } else {
                            adapter.notifyDataSetChanged();
                            if (actionMode != null) {
                                // arg1 comes from sendHandlerMessage, which sends the selected count,
                                // so a refresh during the mode keeps the count and its title.
                                selectedCount = message.arg1;
                                actionMode.setTitle((new StringBuilder())
                                        .append(selectedCount)
                                        .append(" ")
                                        .append(getString(R.string.selected))
                                        .toString());
                            }
                        }
                        return;
                    }
                    // Video mode follows the same steps as the image branch above.
                    BaseAdapter adapter = videoAdapter;
                    if (adapter == null) {
                        videoAdapter = new VideoAdapter(getApplicationContext(), videoList);
                        gridView.setAdapter(videoAdapter);
                        progressBar.setVisibility(View.INVISIBLE);
                        gridView.setVisibility(View.VISIBLE);
                        adjustColumns(getResources().getConfiguration().orientation);
                    } else {
                        adapter.notifyDataSetChanged();
                        if (actionMode != null) {
                            selectedCount = message.arg1;
                            actionMode.setTitle((new StringBuilder())
                                    .append(selectedCount)
                                    .append(" ")
                                    .append(getString(R.string.selected))
                                    .toString());
                        }
                    }
                } else {
                    super.handleMessage(message);
                }
            }
        };
        // Built with messageHandler, so onChange is delivered on that handler's thread, and it
        // must be created after the handler. Each reported change starts a new LoadMediaTask.
        mediaObserver = new ContentObserver(messageHandler) {
            @Override
            public void onChange(boolean selfChange) {
                new LoadMediaTask().execute();
            }
        };
        // With false, changes notified on URIs below this one are not observed.
        getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        false, mediaObserver);

        // A result of 0 posts 1001 right away. Otherwise PermissionHelper.request asks with
        // request code 1000, and onPermissionGranted posts the same message later. The handler
        // must already exist, since sendHandlerMessage drops messages while it is null.
        int permissionState = PermissionHelper.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permissionState == 0)
            sendHandlerMessage(1001);
        else
            PermissionHelper.request(this, permissions, 1000);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void hideProgressAndGrid() {
        progressBar.setVisibility(View.INVISIBLE);
        gridView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPermissionGranted() {
        // Same entry point as the already-permitted path in onStart.
        sendHandlerMessage(1001);
    }

    @Override
    public void onBackPressed() {
        // Finishes only in the ad completion callback, so the back key, the up arrow and
        // finishWithSelection all wait for NativeAdManager.
        NativeAdManager.showMainAd(this, new NativeAdManager.AdCompleteListener() {
            @Override
            public void onAdComplete() {
                finish();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Recomputes the column count and width for the new orientation.
        adjustColumns(configuration.orientation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selectall, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        int itemId = menuitem.getItemId();
        boolean flag;
        // The up arrow goes through onBackPressed, so it also waits for the ad. Other items return
        // false.
        if (itemId == android.R.id.home) {
            onBackPressed();
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void onPause() {
        wasPaused = true;
        if (adMobBanner != null) {
            // pauses the AdMob banner
            adMobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adMobBanner != null) {
            // resumes the AdMob banner
            adMobBanner.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the observer and clears pending messages before dropping the handler. After
        // this, posts from a still-running LoadMediaTask are dropped by sendHandlerMessage until
        // onStart builds a new handler.
        getContentResolver().unregisterContentObserver(mediaObserver);
        mediaObserver = null;
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }

    /**
     * Only doInBackground runs off the main thread, and it changes no views itself: it sets the
     * list field and posts messages. onPreExecute and onPostExecute run on the UI thread.
     */
    public class LoadMediaTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void[] booleans) {
            try {
                // THREAD_PRIORITY_BACKGROUND keeps the load below UI work.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // 2001 is sent only while the adapter does not yet exist, so later reloads refresh
                // the grid without hiding it.
                if (selectType == 1) {
                    if (imageAdapter == null)
                        sendHandlerMessage(2001);
                    if (imageList == null)
                        imageList = new ArrayList<>();
                    // A present bundle replaces the list object with its "ListData" entry, read
                    // again on every run.
                    if (savedBundle != null)
                        imageList = (ArrayList<PhotoItem>) savedBundle.getSerializable("ListData");
                } else {
                    if (videoAdapter == null)
                        sendHandlerMessage(2001);
                    if (videoList == null)
                        videoList = new ArrayList<>();
                    if (savedBundle != null)
                        videoList = (ArrayList<VideoItem>) savedBundle.getSerializable("ListData");
                }

                // Posted in both modes once the list is set, and the handler builds or refreshes
                // the adapter from it.
                sendHandlerMessage(2002);

            } catch (Exception e) {
                // An exception before this point skips the 2002 post, so the grid keeps its
                // previous state.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void nothing) {
            super.onPostExecute(nothing);
            // onPostExecute runs on the UI thread, and with GONE the bar stops taking layout
            // space once loading ends.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // An exception from showing the bar is printed, and the task still runs.
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
