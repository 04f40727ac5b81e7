package com.melrano.securefile.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.melrano.securefile.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ShortcutStorage;
import unnamed.SiteShortcut;

/**
 * The private browser: the site shortcuts that SplashActivity stored, each opening its address in
 * this screen's own web view. Back goes back in the page history, then leaves.
 */
public class PrivateBrowserActivity extends BaseActivity {

    public ArrayList<SiteShortcut> shortcuts = new ArrayList<>();
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_browser);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.web_browser);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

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
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Each shortcut's icon (a drawable looked up by its name) above its name. */
    public class ShortcutAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shortcuts.size();
        }

        @Override
        public Object getItem(int position) {
            return shortcuts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) getLayoutInflater().inflate(R.layout.item_site_shortcut, parent, false);
            SiteShortcut shortcut = shortcuts.get(position);
            int icon = getResources().getIdentifier(shortcut.icon, "drawable", getPackageName());
            view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            view.setText(shortcut.name);
            return view;
        }
    }
}
