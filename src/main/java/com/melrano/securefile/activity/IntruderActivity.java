/*
 * Reads the intruder folder once in onCreate into a list. An empty-state text shows when the list
 * is empty, and a grid adapter reads the same list. A tap sends the whole list and the tapped
 * index to IntruderFullViewActivity. The list is not reloaded when the screen is returned to.
 */
package com.melrano.securefile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.melrano.securefile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.ItemListAdapter;
import unnamed.MenuAdapter;
import unnamed.PhotoItem;
import unnamed.StoragePaths;
import unnamed.UpActivity;

/** The intruder selfies that wrong PINs took, newest first; a tap opens them full screen. */
public class IntruderActivity extends UpActivity {

    /**
     * Shared by the adapter and the click handler, so a grid position indexes the same item in
     * both.
     */
    public ArrayList<PhotoItem> photoItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intruder);
        showUpToolbar();

        photoItems = loadSelfies();
        // Decided once; new selfies appear only when the screen is opened again.
        findViewById(R.id.tv_intruder_nodata).setVisibility(photoItems.isEmpty() ? View.VISIBLE : View.GONE);
        GridView grid = findViewById(R.id.grid_intruder);
        grid.setAdapter(new SelfieAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(IntruderActivity.this, IntruderFullViewActivity.class);
                intent.putExtra("photoItems", photoItems);
                // The extra key is spelled "postion", and the receiving screen has to read it
                // under that exact key.
                intent.putExtra("postion", position);
                startActivity(intent);
            }
        });
    }

    /** The files of the intruder folder, newest first. */
    public static ArrayList<PhotoItem> loadSelfies() {
        ArrayList<PhotoItem> items = new ArrayList<>();
        // listFiles gives null when the folder is missing or cannot be read; an empty list is
        // returned then.
        File[] files = new File(StoragePaths.INTRUDER_DIR).listFiles();
        if (files == null) {
            return items;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Arguments are swapped to get newest first. Equal times fall back to name
                // descending, so two files written in the same millisecond named a.jpg and b.jpg
                // come out as b.jpg, then a.jpg.
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
            }
        });
        for (File file : files) {
            // Sub-folders are skipped.
            if (!file.isFile()) continue;
            PhotoItem item = new PhotoItem();
            item.name = file.getName();
            item.path = file.getAbsolutePath();
            // Selfies are not vault copies, so the original path is the file itself.
            item.originalPath = item.path;
            item.size = file.length();
            // Every entry is labelled JPEG whatever its file name ends with.
            item.mimeType = "image/jpeg";
            items.add(item);
        }
        return items;
    }

    public class SelfieAdapter extends ItemListAdapter<PhotoItem> {
        @Override
        public List<PhotoItem> items() {
            return photoItems;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only if it is an ImageView; otherwise a new one is made.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(IntruderActivity.this);
            // The full column width and a fixed height from the dimension resource give even grid
            // rows.
            int size = (int) getResources().getDimension(R.dimen.intruder_thumb_size);
            imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(MenuAdapter.decodePreview(photoItems.get(position).path));
            return imageView;
        }
    }
}
