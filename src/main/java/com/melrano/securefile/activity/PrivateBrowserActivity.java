/*
 * Loads the stored shortcuts once into a list that the grid adapter and the click handler share. A
 * tap loads that shortcut's url into the embedded web view. The plain WebViewClient keeps link
 * navigation inside this view instead of handing it to another app, and JavaScript is on for the
 * sites opened.
 */
package com.melrano.securefile.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.melrano.securefile.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemListAdapter;
import unnamed.ShortcutStorage;
import unnamed.SiteShortcut;
import unnamed.UpActivity;

/**
 * The private browser: the site shortcuts that SplashActivity stored, each opening its address in
 * this screen's own web view. Back goes back in the page history, then leaves.
 */
public class PrivateBrowserActivity extends UpActivity {

    public ArrayList<SiteShortcut> shortcuts = new ArrayList<>();
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_browser);
        showUpToolbar();

        webView = findViewById(R.id.web_browser);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // Only the map's values are used, in whatever order the map returns them.
        shortcuts = new ArrayList<>(ShortcutStorage.loadShortcuts(this).values());
        GridView grid = findViewById(R.id.grid_shortcuts);
        grid.setAdapter(new ShortcutAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openSite(shortcuts.get(position).url);
            }
        });
    }

    public void openSite(String url) {
        // Made visible on every open; nothing on this screen hides it again.
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // canGoBack stays false until a loaded page has navigated on, so the first back after
        // opening one site closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /** Each shortcut's icon (a drawable looked up by its name) above its name. */
    public class ShortcutAdapter extends ItemListAdapter<SiteShortcut> {
        @Override
        public List<SiteShortcut> items() {
            return shortcuts;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView, otherwise inflates the row layout.
            TextView view = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) getLayoutInflater().inflate(R.layout.item_site_shortcut, parent, false);
            SiteShortcut shortcut = shortcuts.get(position);
            // getIdentifier gives 0 for an unknown name, and 0 here means no drawable, so the name
            // then shows alone.
            int icon = getResources().getIdentifier(shortcut.icon, "drawable", getPackageName());
            view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            view.setText(shortcut.name);
            return view;
        }
    }
}
