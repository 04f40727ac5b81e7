// Stand-in for appcompat's ActionMenuItem: a menu item that lives outside any menu (the toolbar's home item).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * Nothing here runs clickListener or starts intent, whereas appcompat's ActionMenuItem has an
 * invoke() that calls the listener and otherwise starts the intent.
 */
public class SimpleMenuItem implements MenuItem {
    public final Context context;
    public final int group, id, order;
    public CharSequence title, titleCondensed;
    public Drawable icon;
    public Intent intent;
    public char numeric, alpha;
    public boolean checkable, checked, visible = true, enabled = true;
    public OnMenuItemClickListener clickListener;

    public SimpleMenuItem(Context context, int group, int id, int order, CharSequence title) {
        this.context = context;
        this.group = group;
        this.id = id;
        this.order = order;
        this.title = title;
    }

    @Override public int getItemId() { return id; }
    @Override public int getGroupId() { return group; }
    @Override public int getOrder() { return order; }
    @Override public MenuItem setTitle(CharSequence t) { title = t; return this; }
    @Override public MenuItem setTitle(int res) { return setTitle(context.getText(res)); }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setTitleCondensed(CharSequence t) { titleCondensed = t; return this; }
    @Override public CharSequence getTitleCondensed() { return titleCondensed != null ? titleCondensed : title; }
    /**
     * Icon tint lists and modes fall to MenuItem's default no-op methods, and content description
     * and tooltip text are not stored, whereas ActionMenuItem keeps all of them.
     */
    @Override public MenuItem setIcon(Drawable d) { icon = d; return this; }
    @Override public MenuItem setIcon(int res) { return setIcon(context.getDrawable(res)); }
    @Override public Drawable getIcon() { return icon; }
    @Override public MenuItem setIntent(Intent i) { intent = i; return this; }
    @Override public Intent getIntent() { return intent; }
    @Override public MenuItem setShortcut(char n, char a) { numeric = n; alpha = a; return this; }
    @Override public MenuItem setNumericShortcut(char n) { numeric = n; return this; }
    @Override public char getNumericShortcut() { return numeric; }
    @Override public MenuItem setAlphabeticShortcut(char a) { alpha = a; return this; }
    @Override public char getAlphabeticShortcut() { return alpha; }
    @Override public MenuItem setCheckable(boolean b) { checkable = b; return this; }
    @Override public boolean isCheckable() { return checkable; }
    @Override public MenuItem setChecked(boolean b) { checked = b; return this; }
    @Override public boolean isChecked() { return checked; }
    @Override public MenuItem setVisible(boolean b) { visible = b; return this; }
    @Override public boolean isVisible() { return visible; }
    @Override public MenuItem setEnabled(boolean b) { enabled = b; return this; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean hasSubMenu() { return false; }
    @Override public SubMenu getSubMenu() { return null; }
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener l) { clickListener = l; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public void setShowAsAction(int flags) { }
    @Override public MenuItem setShowAsActionFlags(int flags) { return this; }
    @Override public MenuItem setActionView(View v) { throw new UnsupportedOperationException(); }
    @Override public MenuItem setActionView(int res) { throw new UnsupportedOperationException(); }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider p) { throw new UnsupportedOperationException(); }
    @Override public ActionProvider getActionProvider() { return null; }
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener l) { return this; }
}
