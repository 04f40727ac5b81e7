/*
 * Shows a swipeable full-screen pager over the photo items passed in the launching intent, with
 * share, delete and unhide actions that act on the page on screen, plus banner and native ads.
 * onCreate reads the item list and starting index, wires the pager, toolbar title and buttons,
 * then loads one of two banners chosen by a saved preference, falling back to the second when the
 * first reports an error. Delete and unhide open bottom-sheet dialogs whose listeners receive this
 * activity. DeleteFilesTask removes one item off the main thread and then drops its page, reading
 * photoItems, viewPager, fileManager and photoAdapter from the enclosing activity.
 */
package com.melrano.securefile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrano.securefile.R;
import com.melrano.securefile.views.CustomTextView;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdaptiveBannerSize;
import unnamed.FileUriProvider;
import unnamed.AppRepository;
import unnamed.FileVaultHelper;
import unnamed.AdMobBannerView;
import unnamed.SpannableHelper;
import unnamed.PhotoPagerAdapter;
import unnamed.UnhideConfirmListener;
import unnamed.NativeAdManager;
import unnamed.PageChangeListener;
import unnamed.VisibilityToggleListener;
import unnamed.PhotoItem;
import unnamed.DeleteCancelListener;
import unnamed.FileOperations;
import unnamed.BaseActivity;
import unnamed.DeleteConfirmListener;
import unnamed.UnhideCancelListener;
import unnamed.AdRequest;

/**
 * One onClick serves the share, delete and unhide buttons, telling them apart by view id.
 */
public class FullScreenViewActivity extends BaseActivity implements View.OnClickListener {

    public PhotoPagerAdapter photoAdapter;
    public ViewPager viewPager;
    public ImageView shareButton;
    public ImageView deleteButton;
    public ImageView unhideButton;
    /**
     * Recomputed on every delete tap for the page then on screen; it decides whether the cloud
     * checkbox is shown.
     */
    public boolean cloudSelected = false;
    public AppRepository appRepository;
    /**
     * Starting index from the intent, read only in onCreate to open the pager and set the first
     * title.
     */
    public int position;
    public CustomTextView titleText;
    public Context context;
    public FileVaultHelper fileManager;
    public ArrayList<PhotoItem> photoItems = new ArrayList<>();
    /**
     * Set in onPause and never cleared, so every onStart after the first pause reloads the native
     * ad.
     */
    public boolean paused = false;
    public View topView;

    public FrameLayout bannerContainer;
    public AdMobBannerView bannerAd;
    public AdView fbAdView;
    /**
     * Default for the banner-choice preference, so a missing value takes the com.facebook.ads
     * banner path.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so this
        // order is fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen_view);
        NativeAdManager.init(this);
        NativeAdManager.loadNativeBanner(this, findViewById(R.id.my_template2), findViewById(R.id.fram_fbnative2));
        context = FullScreenViewActivity.this;
        fileManager = new FileVaultHelper(context);
        // A trash screen names the table of its items; the Photos screen's are in tabImage.
        if (getIntent().hasExtra("table")) fileManager.imageTable = getIntent().getStringExtra("table");
        // The key is spelled "postion" and must match the sender; a missing extra opens the first
        // item.
        position = getIntent().getIntExtra("postion", 0);
        // Precondition: the intent carries a non-empty "photoItems" list and "postion" is a valid
        // index in it, or setting the title below throws.
        photoItems = (ArrayList<PhotoItem>) getIntent().getSerializableExtra("photoItems");
        topView = findViewById(R.id.view_topview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titleText = toolbar.findViewById(R.id.tv_tital);
        View backButton = toolbar.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = findViewById(R.id.view_pager);
        shareButton = findViewById(R.id.iv_share);
        deleteButton = findViewById(R.id.iv_delete);
        unhideButton = findViewById(R.id.iv_unhide);
        // The adapter must be set before setCurrentItem, because ViewPager ignores the requested
        // index while it has no adapter or no pages.
        photoAdapter = new PhotoPagerAdapter(this, photoItems, this);
        viewPager.setAdapter(photoAdapter);
        viewPager.setCurrentItem(position);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        unhideButton.setOnClickListener(this);
        // Only the starting item's name is set here.
        titleText.setText(SpannableHelper.newBuilder("").append(photoItems.get(position).name).toString());
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        bannerContainer = findViewById(R.id.banner_container);
        SharedPreferences sharedPref = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // A stored 0, or no value at all, picks the com.facebook.ads banner; any other value goes
        // straight to loadBannerAd.
        int adYN = sharedPref.getInt("FbbannerOrnot", DEFAULT_INDEX);
        if (adYN == 0) {
            try {
                SharedPreferences sharedPref1 = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                String placementId = sharedPref1.getString("fbbannerid", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDhh");
                fbAdView = new AdView(this, placementId, AdSize.BANNER_HEIGHT_50);
                // The view is added to the container before loading, so it holds its place while
                // the request runs.
                bannerContainer.addView(fbAdView);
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
                // Loading is asynchronous; only a later onError callback switches to loadBannerAd.
                fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(adListener).build());
            } catch (Exception e) {
                // An exception while creating or loading this banner is only logged, and no other
                // banner is loaded in that case.
                e.printStackTrace();
            }
        } else {
            loadBannerAd();
        }
    }

    /**
     * Builds the fallback banner at the screen's full width and starts loading it.
     */
    public final void loadBannerAd() {
        bannerAd = new AdMobBannerView(this);
        SharedPreferences sharedPref = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        String admobbannerid = sharedPref.getString("admbannerid", "ca");
        bannerAd.setAdUnitId(admobbannerid);
        bannerContainer.addView(bannerAd);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The width is converted from pixels to density-independent units and truncated, e.g. 1080
        // px at density 2.75 gives 392.7, cast to 392.
        int adWidth = (int) (widthPixels / density);

        // get adaptive ad size and set the bannerAd ad size.
        AdaptiveBannerSize adSize = AdaptiveBannerSize.forWidth(this, adWidth);
        bannerAd.setAdSize(adSize);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // The request is built from an empty builder, with no extra targeting.
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        bannerAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set first so the caller sees it whenever finish() runs
        // after the interstitial.
        setResult(RESULT_OK);

        // Back does not close the screen at once; finish() runs only when the ad manager calls
        // onAdComplete.
        NativeAdManager.showMainAd(this, new NativeAdManager.AdCompleteListener() {
            @Override
            public void onAdComplete() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either banner may be null, depending on which path onCreate took, so each is checked
        // before it is destroyed.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (fbAdView != null) fbAdView.destroy();
    }

    @Override
    public void onPause() {
        paused = true;
        // Only this banner is paused and resumed; the com.facebook.ads view is left as is.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped on the first start, since onCreate has just loaded the native ad.
        if (paused) {
            NativeAdManager.backSmallNative(this, findViewById(R.id.my_template2), findViewById(R.id.fram_fbnative2));
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three buttons fall to default and do nothing.
        switch (v.getId()) {
            case R.id.iv_delete:
                final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.exitdialog_style);
                View viewLayout = View.inflate(this, R.layout.layout_alert_dialog_delete, null);
                Button button_negative = viewLayout.findViewById(R.id.button_negative);
                Button button_positive = viewLayout.findViewById(R.id.button_positive);
                TextView textView_title = viewLayout.findViewById(R.id.textView_title);
                TextView textView_message = viewLayout.findViewById(R.id.textView_message);
                LinearLayout lin_careful = viewLayout.findViewById(R.id.lin_careful);
                final CheckBox chk_trash = viewLayout.findViewById(R.id.chk_trash);
                final CheckBox chk_cloud = viewLayout.findViewById(R.id.chk_cloud);
                // "null1" marks an item without a cloud copy
                cloudSelected = false;
                // The check uses the page on screen now, not the starting position.
                if (!photoItems.get(viewPager.getCurrentItem()).cloudId.equalsIgnoreCase("null1")) {
                    cloudSelected = true;
                }
                textView_title.setText("Delete photos?");
                textView_title.setVisibility(View.VISIBLE);
                textView_message.setText("Delete the selected photos?");
                if (cloudSelected) {
                    chk_cloud.setVisibility(View.VISIBLE);
                } else {
                    chk_cloud.setVisibility(View.GONE);
                }
                // Each checkbox's listener gets the warning layout and the other checkbox, so the
                // two boxes are wired to each other.
                chk_trash.setOnCheckedChangeListener(new VisibilityToggleListener(FullScreenViewActivity.this, lin_careful, chk_cloud));
                chk_cloud.setOnCheckedChangeListener(new VisibilityToggleListener(FullScreenViewActivity.this, lin_careful, chk_trash));
                button_negative.setText("Cancel");
                button_positive.setText("Delete");

                button_negative.setOnClickListener(new DeleteCancelListener(FullScreenViewActivity.this, dialog));

                // The confirm listener gets both checkboxes and the dialog, so the choices are
                // read when Delete is tapped.
                button_positive.setOnClickListener(new DeleteConfirmListener(FullScreenViewActivity.this, chk_trash, chk_cloud, dialog));
                dialog.setContentView(viewLayout);
                dialog.show();
                break;
            case R.id.iv_share:
                // The file shared is the page on screen when the button is tapped.
                String path = photoItems.get(viewPager.getCurrentItem()).path;
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                File imageFile = new File(path);
                // The authority is the package name plus ".provider", e.g. "a.b.provider" for
                // package a.b.
                FileUriProvider uriProvider = FileUriProvider.forAuthority(getApplicationContext(), getApplicationContext().getPackageName() + ".provider");
                Uri imageUri = uriProvider.getUriForFile(imageFile);
                shareIntent.setType("image/*");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The read grant lets the receiving app open the content URI without its own
                // storage access.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
                startActivity(shareIntent);
                break;
            case R.id.iv_unhide:
                final BottomSheetDialog dialog1 = new BottomSheetDialog(this, R.style.exitdialog_style);
                View viewLayout1 = View.inflate(this, R.layout.layout_alert_dialog_unhide, null);
                Button button_negative1 = viewLayout1.findViewById(R.id.button_negative);
                Button button_positive1 = viewLayout1.findViewById(R.id.button_positive);
                TextView textView_title1 = viewLayout1.findViewById(R.id.textView_title);
                TextView textView_message1 = viewLayout1.findViewById(R.id.textView_message);
                textView_title1.setText("Unhide Files??");
                textView_title1.setVisibility(View.VISIBLE);
                textView_message1.setText("Are you sure want to restore(unhide) selected file?");
                button_negative1.setText("Cancel");
                button_positive1.setText("Unhide");

                button_negative1.setOnClickListener(new UnhideCancelListener(FullScreenViewActivity.this, dialog1));
                // Nothing about the current item is captured here; the confirm listener gets only
                // the activity and the dialog.
                button_positive1.setOnClickListener(new UnhideConfirmListener(FullScreenViewActivity.this, dialog1));
                dialog1.setContentView(viewLayout1);
                dialog1.show();
                break;
            default:
                break;
        }
    }

    /**
     * Removes one photo, either to trash or for good, and optionally its cloud copy, while a
     * blocking progress dialog is shown.
     */
    public class DeleteFilesTask extends AsyncTask<String, Boolean, String> {

        /**
         * True moves the item to trash; false deletes its file and its row.
         */
        public boolean deleteFromTrash;
        public boolean deleteFromCloud;
        public PhotoItem photo;
        public ProgressDialog progressDialog;

        public DeleteFilesTask(boolean deleteFromTrash, boolean deleteFromCloud) {
            this.deleteFromTrash = deleteFromTrash;
            this.deleteFromCloud = deleteFromCloud;
            // The item is fixed when the task is built, so swiping during the work does not change
            // which photo is deleted.
            photo = photoItems.get(viewPager.getCurrentItem());
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(FullScreenViewActivity.this);
            progressDialog.setTitle("Connectd to server");
            progressDialog.setMessage("Please wait....");
            // Not cancelable, so the user cannot act on the pager until onPostExecute dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            // The parent folder of the item's original path is created if missing before any
            // deletion step.
            File directory = new File(new File(photo.originalPath).getParent());
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // Move the image to trash when requested, else delete its file and row for good
            if (deleteFromTrash) {
                // Trashing goes by id and leaves the file on disk.
                fileManager.trashImage(photo.id);
            } else {
                // Permanent deletion removes the file first and then the item's row.
                new File(photo.path).delete();
                fileManager.deleteImage(photo);
            }
            // Delete the cloud copy when requested and the item has one
            if (deleteFromCloud && !photo.cloudId.equalsIgnoreCase("null1")) {
                // The first argument is passed as null; only the cloud id identifies what is
                // removed.
                FileOperations.delete(null, photo.cloudId);
            }
            // The returned string is a fixed value, and onPostExecute does not use it.
            return "null";
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The page removed is the one on screen when the work finishes.
            photoAdapter.removePage(viewPager, viewPager.getCurrentItem());
            Toast.makeText(context, "Delete files successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
