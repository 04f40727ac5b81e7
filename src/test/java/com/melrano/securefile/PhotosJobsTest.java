package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.activity.FirstActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.PhotoItem;
import unnamed.PhotoVaultFragment;

/** The Photos screen's jobs, from a new user's home screen. */
@RunWith(RobolectricTestRunner.class)

public class PhotosJobsTest {

    @Before
    public void device() {
        Robolectric.setupContentProvider(HideJobsTest.Media.class, "media");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A picture in the device's camera folder, as the album picker hands it over. */
    static PhotoItem picture(String name, int color) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        PhotoItem item = new PhotoItem();
        item.name = name;
        item.path = file.getPath();
        item.size = file.length();
        item.mimeType = "image/png";
        return item;
    }

    /** A new user hides the pictures from the home screen, then opens Photos there. */
    static MainActivity photos(String... names) throws Exception {
        FirstActivity home = Screens.home("1234", "Pet?", "Rex");
        ArrayList<PhotoItem> picked = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            picked.add(picture(names[i], Color.rgb(60 * i, 120, 200)));
        }
        if (!picked.isEmpty()) {
            home.findViewById(R.id.fabLayout3).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
            shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("images", picked));
        }
        home.findViewById(R.id.rel_photo).performClick();
        MainActivity main = Screens.next(home);
        Screens.wait(500);
        return main;
    }

    static PhotoVaultFragment fragment(MainActivity main) {
        return (PhotoVaultFragment) main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
    }

    static void menu(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = photos("b.png", "a.png", "c.png");
        PhotoVaultFragment f = fragment(main);
        RecyclerView list = main.findViewById(R.id.recycler_photolist);
        System.out.println("items " + f.photoItems.size() + " children " + list.getChildCount() + " texts " + Screens.texts(main));
        Screens.shot(main, "/tmp/p3/grid.png");
        menu(main, R.id.action_list_to_grid);
        Screens.wait(100);
        System.out.println("span " + f.layoutManager.getSpanCount() + " children " + list.getChildCount() + " texts " + Screens.texts(main));
        Screens.shot(main, "/tmp/p3/list.png");
        list.getChildAt(0).performLongClick();
        System.out.println("mode " + f.actionMode + " title " + (f.actionMode == null ? null : f.actionMode.getTitle()));
        list.getChildAt(1).performClick();
        System.out.println("mode " + f.actionMode + " title " + (f.actionMode == null ? null : f.actionMode.getTitle()));
        Screens.shot(main, "/tmp/p3/select.png");
        System.out.println("texts " + Screens.texts(main));
        f.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        Screens.wait(100);
        System.out.println("dialog " + ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.chk_trash).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        Screens.wait(100);
        System.out.println("after delete items " + f.photoItems.size() + " children " + list.getChildCount() + " mode " + f.actionMode);
        System.out.println("selmode " + f.selectionMode + " count " + f.selectedCount + " pos " + list.getChildAdapterPosition(list.getChildAt(0)));
        System.out.println("click " + list.getChildAt(0).performClick() + " selmode " + f.selectionMode);
        Intent viewer = shadowOf(main).getNextStartedActivity();
        System.out.println("viewer " + viewer);
        Activity v = Robolectric.buildActivity(com.melrano.securefile.activity.FullScreenViewActivity.class, viewer).setup().get();
        Screens.wait(100);
        System.out.println("viewer texts " + Screens.texts(v));
        Screens.shot(v, "/tmp/p3/viewer.png");
    }
}
