/*
 * Home screen of a file vault: it shows how many photos, videos and files are hidden and moves
 * newly picked media into vault folders. onCreate loads ads, creates the three vault directories,
 * builds the menu and, when the first stored user has no email, runs the Google account check. A
 * floating button expands four sub-buttons that launch a file picker, a video or image album
 * picker, or the camera. onActivityResult renames each picked item into its vault folder, drops
 * its MediaStore row, records it through FileVaultHelper and rebuilds the menu so the counts
 * update. The fabMenuOpen flag is shared by the expand handler, collapseFabMenu and its animation
 * listener, and back presses close the drawer, then the button menu, before leaving through an ad.
 */
package com.melrano.securefile.activity;

import android.accounts.AccountManager;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.ru.bartwell.exfilepicker.ui.activity.ExFilePickerActivity;
import com.melrano.securefile.MainActivity;
import com.melrano.securefile.R;
import com.melrano.securefile.multipleimageselect.activities.AlbumSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ArrowDrawable;
import unnamed.AppRepository;
import unnamed.BaseActivity;
import unnamed.ChoiceType;
import unnamed.DeviceConfig;
import unnamed.DrawerToggle;
import unnamed.FileVaultHelper;
import unnamed.FilePickResult;
import unnamed.HiddenFilesFragment;
import unnamed.HomeMenuItem;
import unnamed.MenuAdapter;
import unnamed.MenuItemListener;
import unnamed.NativeAdManager;
import unnamed.NetworkUtils;
import unnamed.PhotoItem;
import unnamed.PrefsHelper;
import unnamed.SortingType;
import unnamed.SpannableHelper;
import unnamed.StoragePaths;
import unnamed.UserItem;
import unnamed.VideoItem;

public class FirstActivity extends BaseActivity implements MenuItemListener, View.OnClickListener {

    public RecyclerView menuRecyclerView;
    public DrawerLayout drawerLayout;
    /**
     * Set to this activity in onCreate and null until then, so methods that use it must run after
     * onCreate.
     */
    public Context context;
    public FloatingActionButton fab;
    public View fabBackground;
    public LinearLayout fileFabLayout, videoFabLayout, imageFabLayout, cameraFabLayout;
    /**
     * Set in onPause and never cleared; onStart reloads the ads only once it is true, which skips
     * the first start, whose ads onCreate already loaded.
     */
    public boolean wasPaused = false;
    /**
     * Whether the four sub-buttons are expanded; the fab handler branches on it, and the collapse
     * animation listener reads it to decide whether to hide them.
     */
    public boolean fabMenuOpen = false;
    /**
     * Created in onCreate before setupMenu, which reads the image, video and file lists from it;
     * it also receives the records of items moved into the vault.
     */
    public FileVaultHelper fileRepository;
    /**
     * Assigned only in ensureGoogleSignIn; the account picker result writes the chosen account
     * into it, so that result expects ensureGoogleSignIn to have run.
     */
    public AppRepository credential;
    /**
     * Replaced by a fresh list on each setupMenu call; its order (Photos, Videos, Files) is what
     * positions 0 to 2 in onMenuItemClick refer to.
     */
    public ArrayList<HomeMenuItem> menuItems = new ArrayList<>();
    public LinearLayout homeLayout, privateBrowserLayout;
    /**
     * Request code for the account chooser started by ensureGoogleSignIn; it differs from 0, 120,
     * 1111, 20000 and 20001 so onActivityResult can tell the results apart.
     */
    public static final int REQUEST_ACCOUNT_PICKER = 1000;

    /**
     * Reverses the expansion done in the fab handler: it clears the flag, hides the dim background
     * at once, and animates the main button's rotation and the four sub-buttons back to zero
     * offset.
     */
    @SuppressLint("WrongConstant")
    public final void collapseFabMenu() {
        // Cleared before any animation starts so the end listener below sees the menu as closed;
        // if the fab is tapped again before the animation ends, the flag is true again and the
        // buttons stay visible.
        fabMenuOpen = false;

        fabBackground.setVisibility(View.GONE);

        // rotation(0) is absolute, so it undoes the relative 225 degree turn of the expand step.
        fab.animate().rotation(0);
        fileFabLayout.animate().translationY(0);
        videoFabLayout.animate().translationY(0);
        imageFabLayout.animate().translationY(0);
        cameraFabLayout.animate().translationY(0);

        // Hide the sub-buttons once the collapse animation has finished
        cameraFabLayout.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
            @SuppressLint("WrongConstant")
            @Override
            public void onAnimationEnd(Animator animation) {
                // ViewPropertyAnimator keeps this listener for later animations of cameraFabLayout
                // too, so it also fires after an expand; this check keeps the buttons shown in
                // that case.
                if (!fabMenuOpen) {
                    fileFabLayout.setVisibility(View.GONE);
                    videoFabLayout.setVisibility(View.GONE);
                    imageFabLayout.setVisibility(View.GONE);
                    cameraFabLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Order matters: fileRepository must exist before setupMenu reads its lists, isTablet is set
     * to false before the grid is sized, and the directories are created before the menu is built.
     * Ads load outside the try, while any exception inside it is printed and swallowed, which
     * leaves the later steps, such as the sign-in check, unrun.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_first2);

        NativeAdManager.init(this);
        NativeAdManager.loadNativeAd(this,
                findViewById(R.id.my_template),
                findViewById(R.id.ad_rl),
                findViewById(R.id.fb_container),
                findViewById(R.id.bannerimg),
                findViewById(R.id.framcustom));
        NativeAdManager.loadNativeBanner(this, findViewById(R.id.my_template2), findViewById(R.id.fram_fbnative2));

        try {
            homeLayout = findViewById(R.id.home1);
            privateBrowserLayout = findViewById(R.id.pb1);
            PinActivity.init();

            fileRepository = new FileVaultHelper(context);
            DeviceConfig.isTablet = false;

            createMediaDirs();
            setupMenu();

            homeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FirstActivity.this, FirstActivity.class);
                    startActivity(intent);
                }
            });
            privateBrowserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FirstActivity.this, PrivateBrowserActivity.class);
                    startActivity(intent);
                }
            });

            FileVaultHelper fileHelper = new FileVaultHelper(getApplicationContext());
            UserItem userItem = fileHelper.getFirstUser();
            Log.e("FirstActivity", "onClick: userItem====> " + userItem.toString());
            // Sign-in runs only while the first stored user has no email; once ensureGoogleSignIn
            // or the account picker result saves one, later launches skip it.
            if ((userItem.email) == null) {
                ensureGoogleSignIn();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * When online, it builds a credential for the drive.file scope. It reuses the account name
     * saved under "AccountName" if that is a valid email address, and otherwise asks the user to
     * pick one under REQUEST_ACCOUNT_PICKER, whose result onActivityResult stores. When offline,
     * it shows a dialog whose buttons both finish the activity.
     */
    public final void ensureGoogleSignIn() {
        if (NetworkUtils.isOnline(context)) {
            credential = AppRepository.createCredential(this, Arrays.asList(new String[]{"https://www.googleapis.com/auth/drive.file"}));
            String accountName = PrefsHelper.getString(context, "AccountName", "");

            if (accountName.length() > 0) {
                Log.e("FirstActivity", "ac name accountName " + accountName);
                // A stored name that does not look like an email, such as "myaccount", falls
                // through to the chooser just like an empty one.
                if (!TextUtils.isEmpty(accountName) && Patterns.EMAIL_ADDRESS.matcher(accountName).matches()) {
                    Log.e("FirstActivity", "googleLogIn: accountName==> " + accountName);
                    credential.setSelectedAccountName(accountName);
                    Log.e("FirstActivity", "googleLogIn: credential==> " + credential.account);
                    FileVaultHelper helper = new FileVaultHelper(getApplicationContext());
                    // The email is written only if the user record still lacks one, so an existing
                    // email is not overwritten.
                    if (helper.getFirstUser().email ==null)
                        helper.updateEmail(accountName);
                } else {
                    startActivityForResult(credential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
                }
            } else {
                startActivityForResult(credential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
            }
        } else {
            // Both answers close the activity; "Yes" also shows a toast asking the user to turn on
            // the internet and restart.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.internet_title));
            alert.setMessage(getString(R.string.internet_message));
            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(), "Please start internet and restart app.",Toast.LENGTH_LONG).show();
                    finish();
                }
            });
            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alert.create().show();
        }
    }

    /**
     * Creates the files, videos and images vault directories, with any missing parents, when they
     * do not exist; existing ones are left alone. Any exception is printed and swallowed. It runs
     * before setupMenu and before anything is moved into these folders.
     */
    public void createMediaDirs() {
        try{
            File filesDir = new File(StoragePaths.FILES_DIR);
            if (!filesDir.exists()){
                filesDir.mkdirs();
                Log.e("TAG", "createImageDir: mkdir" );
            }

            File videosDir = new File(StoragePaths.VIDEOS_DIR);
            if (!videosDir.exists()){
                videosDir.mkdirs();
                Log.e("TAG", "createImageDir: mkdir" );
            }

            File imagesDir = new File(StoragePaths.IMAGES_DIR);
            if (!imagesDir.exists()){
                imagesDir.mkdirs();
                Log.e("TAG", "createImageDir: mkdir" );
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the home screen: a fresh menuItems list with one entry per media type, the
     * sub-button and drawer wiring, and the click handlers. It is called again after returning
     * from the pickers and MainActivity so the counts and preview paths match the vault's current
     * contents.
     */
    public final void setupMenu() {
        menuRecyclerView = findViewById(R.id.recycler_menu);
        ImageView home = findViewById(R.id.iv_home);
        menuItems = new ArrayList<>();
        // Preview paths default to "" and take the first stored item's path when a list is
        // non-empty; for example, three images give the Photos entry count 3 and the path of image
        // 0, while zero videos give count 0 and "".
        String imagePath = "";
        String videoPath = "";
        String filePath = "";
        if (fileRepository.getImages().size() > 0) {
            imagePath = fileRepository.getImages().get(0).path;
        }
        if (fileRepository.getVideos().size() > 0) {
            videoPath = fileRepository.getVideos().get(0).path;
        }
        if (fileRepository.getFiles().size() > 0) {
            filePath = fileRepository.getFiles().get(0).path;
        }
        menuItems.add(new HomeMenuItem(R.drawable.icm_photos, "Photos", fileRepository.getImages().size(), imagePath));
        menuItems.add(new HomeMenuItem(R.drawable.icm_video, "Videos", fileRepository.getVideos().size(), videoPath));
        menuItems.add(new HomeMenuItem(R.drawable.icm_docs , "Files", fileRepository.getFiles().size(), filePath));

        // Two columns on tablets and one otherwise; onCreate sets isTablet to false before this
        // runs.
        GridLayoutManager manager = new GridLayoutManager(this, DeviceConfig.isTablet ? 2 : 1);
        menuRecyclerView.setLayoutManager(manager);

        fileFabLayout = findViewById(R.id.fabLayout1);
        videoFabLayout = findViewById(R.id.fabLayout2);
        imageFabLayout = findViewById(R.id.fabLayout3);
        cameraFabLayout = findViewById(R.id.fabLayout4);
        fab = findViewById(R.id.fab);
        fabBackground = findViewById(R.id.fabBGLayout);

        fileFabLayout.setOnClickListener(this);
        videoFabLayout.setOnClickListener(this);
        imageFabLayout.setOnClickListener(this);
        cameraFabLayout.setOnClickListener(this);

        // Expand shows the sub-buttons and background, turns the main button 225 degrees from its
        // current angle, and lifts the four rows by negative offsets of 80, 140, 200 and 260 sdp
        // so they stack above it without overlapping. A second tap collapses them.
        fab.setOnClickListener(view -> {
            if (!fabMenuOpen) {
                fabMenuOpen = true;
                fileFabLayout.setVisibility(View.VISIBLE);
                videoFabLayout.setVisibility(View.VISIBLE);
                imageFabLayout.setVisibility(View.VISIBLE);
                cameraFabLayout.setVisibility(View.VISIBLE);
                fabBackground.setVisibility(View.VISIBLE);

                fab.animate().rotationBy(225);
                fileFabLayout.animate().translationY(-getResources().getDimension(R.dimen._80sdp));
                videoFabLayout.animate().translationY(-getResources().getDimension(R.dimen._140sdp));
                imageFabLayout.animate().translationY(-getResources().getDimension(R.dimen._200sdp));
                cameraFabLayout.animate().translationY(-getResources().getDimension(R.dimen._260sdp));
            } else {
                collapseFabMenu();
            }
        });

        // Tapping the dimmed background around the buttons also collapses the menu.
        fabBackground.setOnClickListener(view -> {
            collapseFabMenu();
        });

        // The adapter reports taps back through onMenuItemClick, which maps positions to the order
        // built above.
        MenuAdapter menuAdapter = new MenuAdapter(context, menuItems);
        menuAdapter.menuItemListener = this;
        menuRecyclerView.setAdapter(menuAdapter);

        drawerLayout = findViewById(R.id.drawer_layout);
        DrawerToggle actionBarDrawerToggle = new DrawerToggle(this,
                drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // Sync the toggle's indicator with the current drawer state
        actionBarDrawerToggle.setPosition(actionBarDrawerToggle.drawerLayout.isDrawerOpen(Gravity.START) ? 1.0f : 0.0f);
        // The indicator is the toggle's arrow drawable, described by the close string while the
        // drawer is open and by the open string while it is closed.
        ArrowDrawable arrowDrawable = actionBarDrawerToggle.arrowDrawable;
        int contentDescRes = actionBarDrawerToggle.drawerLayout.isDrawerOpen(Gravity.START)
                ? actionBarDrawerToggle.closeDrawerContentDescRes
                : actionBarDrawerToggle.openDrawerContentDescRes;
        // The warning is logged at most once per toggle, because the flag is set after the first
        // log.
        if (!actionBarDrawerToggle.warnedForDisplayHomeAsUp && !actionBarDrawerToggle.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.warnedForDisplayHomeAsUp = true;
        }
        actionBarDrawerToggle.delegate.setActionBarUpIndicator(arrowDrawable, contentDescRes);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colours instead of one shared tint.
        navigationView.setItemIconTintList(null);
        findViewById(R.id.imgmenu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        // The three rel_ shortcuts open MainActivity with a "Type" extra under request code 120; a
        // RESULT_OK for 120 makes onActivityResult rebuild this menu.
        findViewById(R.id.rel_photo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("Type", "Photos");
                startActivityForResult(intent, 120);
            }
        });
        findViewById(R.id.rel_video).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("Type", "Videos");
                startActivityForResult(intent, 120);
            }
        });
        findViewById(R.id.rel_file).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("Type", "Files");
                startActivityForResult(intent, 120);
            }
        });
        findViewById(R.id.rel_intruder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, IntruderActivity.class));
            }
        });
        findViewById(R.id.rel_private).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, PrivateBrowserActivity.class));
            }
        });

        // Drawer entries close the drawer before starting their screen, so it is shut when the
        // user comes back.
        findViewById(R.id.rel_navprivate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(FirstActivity.this, PrivateBrowserActivity.class));
            }
        });
        findViewById(R.id.rel_navintruder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(FirstActivity.this, IntruderActivity.class));
            }
        });
        findViewById(R.id.rel_setting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(FirstActivity.this, SettingActivity.class));
            }
        });
        findViewById(R.id.img_setting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, SettingActivity.class));
            }
        });
        findViewById(R.id.rel_privacy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(FirstActivity.this, PrivacyPolicyActivity.class));
            }
        });
        findViewById(R.id.rel_rate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                String appPackageName = getPackageName();
                // Opens the store page for the running package through a market: URI.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
            }
        });
        findViewById(R.id.rel_share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                // The share text is the store link with the running package name appended as the
                // id value.
                String mess = SpannableHelper.create("Download the File vault app from play store https://play.google.com/store/apps/details?id=").append(getPackageName()).toString();
                sendIntent.putExtra("android.intent.extra.SUBJECT", FirstActivity.this.getString(R.string.app_name));
                sendIntent.putExtra("android.intent.extra.TEXT", mess);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
    }
    /**
     * Deletes the rows in MediaStore's external files collection whose DATA column equals the
     * file's absolute path, so the moved media no longer appears there. Callers run it after
     * renaming the file away, so the path names where the file used to be.
     */
    public void removeFromMediaStore(File file) {
        String path = file.getAbsolutePath();
        ContentResolver resolver = context.getContentResolver();
        Uri filesUri = MediaStore.Files.getContentUri("external");
        resolver.delete(filesUri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{path});
        // The second delete runs only if something still exists at the original path; after a
        // successful rename that is normally not the case.
        if (file.exists()) {
            resolver.delete(filesUri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        }
    }

    /**
     * Section taps are ignored; only item taps are handled.
     */
    @Override
    public void onSectionClick(int sectionIndex) {

    }

    /**
     * Positions follow the menuItems order from setupMenu: 0 Photos, 1 Videos, 2 Files, and any
     * other position does nothing. Each opens MainActivity under request 120, whose RESULT_OK
     * refreshes the menu.
     */
    @Override
    public void onMenuItemClick(int position) {
        if (position == 0) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("Type", "Photos");
            startActivityForResult(intent, 120);
            return;
        }
        else if (position == 1) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("Type", "Videos");
            startActivityForResult(intent, 120);
            return;
        }
        else  if (position == 2) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("Type", "Files");
            startActivityForResult(intent, 120);
            return;
        }
    }

    /**
     * Each returned item is moved into its vault folder by rename. Only when the rename succeeds
     * is its MediaStore row removed and a record stored with the original name, original path,
     * vault path, size and MIME type, so a failed rename leaves the file where it was and
     * unrecorded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled here. Request codes 20000, 20001, 0
        // and 1111 match the launches in onClick; REQUEST_ACCOUNT_PICKER is the account chooser's.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 20000) {
                // The album picker returns the selected images as a serializable list under
                // "images"; for request 20001 the videos come under "videos".
                ArrayList<PhotoItem> selectedItems = (ArrayList<PhotoItem>) data.getSerializableExtra("images");
                for (int i = 0; i < selectedItems.size(); i++) {
                    PhotoItem item = selectedItems.get(i);
                    File file = new File(item.path);
                    String fileName = file.getName();
                    String path = file.getAbsolutePath();
                    // The vault name is the original name plus ".bin". For example,
                    // ".../IMG_1.jpg" becomes IMAGES_DIR + "IMG_1.jpg.bin", or "IMG_1.jpg.1.bin"
                    // when that is taken.
                    File photoFile = StoragePaths.vaultFile(StoragePaths.IMAGES_DIR, fileName);
                    // renameTo can fail, for example across filesystems; when it returns false the
                    // item is skipped without notice.
                    if (file.renameTo(photoFile)) {
                        removeFromMediaStore(file);
                        fileRepository.insertImage(fileName, path, photoFile.getAbsolutePath(), item.size, item.mimeType);
                    }
                }
            } else if (requestCode == 20001) {
                ArrayList<VideoItem> selectedVideos = (ArrayList<VideoItem>) data.getSerializableExtra("videos");
                for (int i = 0; i < selectedVideos.size(); i++) {
                    VideoItem item = selectedVideos.get(i);
                    File file = new File(item.path);
                    String fileName = file.getName();
                    String path = file.getAbsolutePath();
                    File video = StoragePaths.vaultFile(StoragePaths.VIDEOS_DIR, fileName);
                    if (file.renameTo(video)) {
                        removeFromMediaStore(file);
                        fileRepository.insertVideo(fileName, path, video.getAbsolutePath(), item.size, item.mimeType);
                    }
                }
            } else if (requestCode == 0) {
                // Request 0 is the ExFilePicker launch from fabLayout1, which returns one
                // directory and a list of names.
                FilePickResult filePickResult = FilePickResult.fromIntent(data);
                if (filePickResult != null && filePickResult.count > 0) {
                    for (int i = 0; i < filePickResult.count; i++) {
                        // The directory and name are joined by plain concatenation, so the
                        // directory string has to end with a separator, e.g.
                        // "/storage/emulated/0/Docs/" + "a.pdf".
                        String path = filePickResult.directory + filePickResult.names.get(i);
                        File file = new File(path);
                        String fileName = file.getName();
                        String absolutePath = file.getAbsolutePath();
                        File vaultFile = StoragePaths.vaultFile(StoragePaths.FILES_DIR, fileName);
                        if (file.renameTo(vaultFile)) {
                            removeFromMediaStore(file);
                            FileVaultHelper vaultHelper = HiddenFilesFragment.vault;
                            // The MIME type comes from the extension, e.g. "a.pdf" gives "pdf" and
                            // then whatever MimeTypeMap maps it to; an unknown extension leaves
                            // mime null. The size is read from the moved file because the picker
                            // supplies none.
                            String extension = MimeTypeMap.getFileExtensionFromUrl(path);
                            String mime = null;
                            if (extension != null)
                                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                            fileRepository.insertFile(fileName, absolutePath, vaultFile.getAbsolutePath(), vaultFile.length(), mime);
                        }
                    }
                    setupMenu();
                }
            } else if (requestCode == 1111) {

                // Without an output URI the camera returns only a small Bitmap under "data", which
                // is handed to CameraShortcutActivity.saveCapturedPhoto together with the
                // repository.
                Bitmap photo = (Bitmap) data.getExtras().get("data");

                CameraShortcutActivity.saveCapturedPhoto(fileRepository, photo);
            } else if (requestCode == REQUEST_ACCOUNT_PICKER && resultCode == RESULT_OK && data.getExtras() != null) {
                // The picked name is saved under "AccountName" for ensureGoogleSignIn's next run;
                // when it is present, it is also set on the credential and stored as the user's
                // email.
                String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                PrefsHelper.putString(context, "AccountName", accountName);
                if (accountName != null) {
                    credential.setSelectedAccountName(accountName);
                    Log.e("FirstActivity", "googleLogIn:AC " + credential.accountName);
                    FileVaultHelper vaultHelper = new FileVaultHelper(getApplicationContext());
                    vaultHelper.updateEmail(accountName);
                }
            }
            // Any successful result with data closes the button menu and rebuilds the counts.
            collapseFabMenu();
            setupMenu();
        }
        // Request 120 from MainActivity is checked separately because its result may carry no
        // data; returning from it only refreshes the menu.
        if (resultCode == RESULT_OK && requestCode == 120) {

            setupMenu();

        }
    }

    /**
     * Back closes the drawer first, then the expanded button menu, and only when neither is open
     * shows an ad and finishes the activity once the ad completes.
     */
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (fabMenuOpen) {
            collapseFabMenu();
        } else {
            NativeAdManager.showActivityAd(this, new NativeAdManager.AdCompleteListener() {
                @Override
                public void onAdComplete() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Recorded before super so that onStart can tell a return from the first start.
        wasPaused = true;
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the large and small native ads into the same containers onCreate used, but only
        // after a pause.
        if (wasPaused) {
            NativeAdManager.backBigNative(this, 
                    findViewById(R.id.my_template),
                    findViewById(R.id.ad_rl),
                    findViewById(R.id.fb_container),
                    findViewById(R.id.bannerimg),
                    findViewById(R.id.framcustom));
            NativeAdManager.backSmallNative(this, findViewById(R.id.my_template2), findViewById(R.id.fram_fbnative2));
        }
    }

    /**
     * Handles the four sub-buttons registered in setupMenu; each starts a picker whose request
     * code onActivityResult matches: 0 for files, 20001 for videos, 20000 for images and 1111 for
     * the camera. Other views fall through the switch and do nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.fabLayout1:
                SortingType sortOrder = SortingType.NAME_DESC;
                ChoiceType choiceType = ChoiceType.FILES;

                // File picker settings: several items may be chosen, files only, sorted by name
                // descending, with hidden files hidden, the new-folder and sort buttons disabled,
                // the quit button shown and no start directory.
                intent = new Intent(this, ExFilePickerActivity.class);

                intent.putExtra("CAN_CHOOSE_ONLY_ONE_ITEM", false);
                intent.putExtra("SHOW_ONLY_EXTENSIONS", (String[]) null);
                intent.putExtra("EXCEPT_EXTENSIONS", (String[]) null);
                intent.putExtra("IS_NEW_FOLDER_BUTTON_DISABLED", true);
                intent.putExtra("IS_SORT_BUTTON_DISABLED", true);
                intent.putExtra("IS_QUIT_BUTTON_ENABLED", true);
                intent.putExtra("CHOICE_TYPE", choiceType);
                intent.putExtra("SORTING_TYPE", sortOrder);
                intent.putExtra("START_DIRECTORY", (String) null);
                intent.putExtra("USE_FIRST_ITEM_AS_UP_ENABLED", false);
                intent.putExtra("HIDE_HIDDEN_FILES", true);

                startActivityForResult(intent, 0);
                return;

            case R.id.fabLayout2:
                intent = new Intent(context, AlbumSelectActivity.class);
                // Up to 10 items; select_type 2 goes with request 20001, whose result is read as
                // "videos", and select_type 1 below goes with 20000, whose result is read as
                // "images".
                intent.putExtra("limit", 10);
                intent.putExtra("select_type", 2);
                startActivityForResult(intent, 20001);
                return;

            case R.id.fabLayout3:
                intent = new Intent(context, AlbumSelectActivity.class);
                intent.putExtra("limit", 10);
                intent.putExtra("select_type", 1);
                startActivityForResult(intent, 20000);
                return;

            case R.id.fabLayout4:
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(intent, 1111);
                return;
        }
    }
}
