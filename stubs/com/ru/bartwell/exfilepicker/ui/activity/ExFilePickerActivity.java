// Stand-in for com.ru.bartwell.exfilepicker.ui.activity.ExFilePickerActivity: a file picker over external storage.
//
// Extras read: START_DIRECTORY (String, else external storage), CAN_CHOOSE_ONLY_ONE_ITEM (boolean),
// CHOICE_TYPE (enum named FILES, DIRECTORIES or ALL), SORTING_TYPE (enum named NAME_ASC, NAME_DESC, SIZE_ASC,
// SIZE_DESC, DATE_ASC or DATE_DESC), SHOW_ONLY_EXTENSIONS / EXCEPT_EXTENSIONS (String[]), HIDE_HIDDEN_FILES and
// IS_QUIT_BUTTON_ENABLED (boolean).
// Result (RESULT_OK): "PATH" (String: the folder the names are in, ending in '/') and
// "NAMES" (ArrayList<String>: the names picked in that folder). Back or quit: RESULT_CANCELED.
//
// A tap on a folder opens it; a tap on a file picks it (several may be picked, the toolbar then offers
// OK and select all); Back leaves the multi-choice mode, then goes up one folder, then cancels.
package com.ru.bartwell.exfilepicker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melrano.securefile.R;
import com.ru.bartwell.exfilepicker.ui.view.FilesListToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;

public class ExFilePickerActivity extends Activity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_PATH = "PATH";
    public static final String EXTRA_NAMES = "NAMES";

    public File rootDirectory;
    public File directory;
    public final ArrayList<File> items = new ArrayList<>();
    /** The names picked in the current folder. */
    public final LinkedHashSet<String> selected = new LinkedHashSet<>();
    public boolean multiChoice;
    public boolean onlyOne;
    public boolean quitEnabled;
    public boolean hideHidden;
    public String choiceType;
    public String sortingType;
    public String[] onlyExtensions;
    public String[] exceptExtensions;
    public FilesListToolbar toolbar;
    public ListView listView;
    public ArrayAdapter<File> adapter;
    public int checkMarkRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        onlyOne = intent.getBooleanExtra("CAN_CHOOSE_ONLY_ONE_ITEM", false);
        quitEnabled = intent.getBooleanExtra("IS_QUIT_BUTTON_ENABLED", false);
        hideHidden = intent.getBooleanExtra("HIDE_HIDDEN_FILES", false);
        choiceType = intent.hasExtra("CHOICE_TYPE") ? String.valueOf(intent.getSerializableExtra("CHOICE_TYPE")) : "ALL";
        sortingType = intent.hasExtra("SORTING_TYPE") ? String.valueOf(intent.getSerializableExtra("SORTING_TYPE")) : "NAME_ASC";
        onlyExtensions = intent.getStringArrayExtra("SHOW_ONLY_EXTENSIONS");
        exceptExtensions = intent.getStringArrayExtra("EXCEPT_EXTENSIONS");

        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.listChoiceIndicatorMultiple});
        checkMarkRes = a.getResourceId(0, 0);
        a.recycle();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new FilesListToolbar(this, null);
        toolbar.setQuitButtonEnabled(quitEnabled);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout body = new FrameLayout(this);
        listView = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText(R.string.efp_empty_folder);
        empty.setPadding(48, 48, 48, 48);
        body.addView(listView);
        body.addView(empty);
        listView.setEmptyView(empty);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        adapter = new ArrayAdapter<File>(this, android.R.layout.simple_list_item_multiple_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
                File file = getItem(position);
                row.setText(file.isDirectory() ? file.getName() + "/" : file.getName());
                row.setCheckMarkDrawable(canPick(file) ? checkMarkRes : 0);
                row.setChecked(selected.contains(file.getName()));
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        rootDirectory = Environment.getExternalStorageDirectory();
        String start = intent.getStringExtra("START_DIRECTORY");
        File startDir = start == null ? null : new File(start);
        open(startDir != null && startDir.isDirectory() ? startDir : rootDirectory);
    }

    public boolean canPick(File file) {
        if ("DIRECTORIES".equals(choiceType)) {
            return file.isDirectory();
        }
        return "ALL".equals(choiceType) || !file.isDirectory();
    }

    boolean shows(File file) {
        String name = file.getName();
        if (hideHidden && name.startsWith(".")) {
            return false;
        }
        if (file.isDirectory()) {
            return true;
        }
        if ("DIRECTORIES".equals(choiceType)) {
            return false;
        }
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (onlyExtensions != null && onlyExtensions.length > 0 && !Arrays.asList(onlyExtensions).contains(ext)) {
            return false;
        }
        return exceptExtensions == null || !Arrays.asList(exceptExtensions).contains(ext);
    }

    /** Lists a folder: its folders first, then its files, each group in the requested order. */
    public void open(File dir) {
        directory = dir;
        selected.clear();
        items.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (shows(file)) {
                    items.add(file);
                }
            }
        }
        Comparator<File> order;
        if (sortingType.startsWith("SIZE")) {
            order = (x, y) -> Long.compare(x.length(), y.length());
        } else if (sortingType.startsWith("DATE")) {
            order = (x, y) -> Long.compare(x.lastModified(), y.lastModified());
        } else {
            order = (x, y) -> x.getName().compareToIgnoreCase(y.getName());
        }
        if (sortingType.endsWith("DESC")) {
            order = Collections.reverseOrder(order);
        }
        final Comparator<File> byType = order;
        Collections.sort(items, (x, y) -> x.isDirectory() != y.isDirectory() ? (x.isDirectory() ? -1 : 1) : byType.compare(x, y));
        toolbar.setTitle(dir.equals(rootDirectory) ? "/" : dir.getName());
        setMultiChoice(false);
        adapter.notifyDataSetChanged();
    }

    void setMultiChoice(boolean enabled) {
        multiChoice = enabled;
        toolbar.setMultiChoiceModeEnabled(enabled);
        if (!enabled && !quitEnabled && !directory.equals(rootDirectory)) {
            toolbar.setNavigationIcon(getDrawable(R.drawable.ic_fileback));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = items.get(position);
        if (file.isDirectory() && !(multiChoice && canPick(file))) {
            open(file);
        } else if (canPick(file)) {
            if (onlyOne) {
                finishWith(Collections.singletonList(file.getName()));
                return;
            }
            if (!selected.remove(file.getName())) {
                selected.add(file.getName());
            }
            if (selected.isEmpty() == multiChoice) {
                setMultiChoice(!selected.isEmpty());
            }
            adapter.notifyDataSetChanged();
        }
    }

    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.efp_menu_ok) {
            finishWith(selected);
            return true;
        }
        if (item.getItemId() == R.id.efp_menu_select_all) {
            for (File file : items) {
                if (canPick(file)) {
                    selected.add(file.getName());
                }
            }
            adapter.notifyDataSetChanged();
            return true;
        }
        // Other toolbar actions are not handled in this stub; the library's toolbar also makes new
        // folders, changes sorting and switches between list and grid.
        return false;
    }

    @Override
    public void onBackPressed() {
        if (multiChoice) {
            selected.clear();
            setMultiChoice(false);
            adapter.notifyDataSetChanged();
        } else if (!directory.equals(rootDirectory) && directory.getParentFile() != null) {
            open(directory.getParentFile());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    public void finishWith(Collection<String> names) {
        String path = directory.getAbsolutePath();
        Intent data = new Intent();
        data.putExtra(EXTRA_PATH, path.endsWith("/") ? path : path + "/");
        data.putStringArrayListExtra(EXTRA_NAMES, new ArrayList<>(names));
        setResult(RESULT_OK, data);
        finish();
    }
}
