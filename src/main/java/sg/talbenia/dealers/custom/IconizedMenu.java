/*
 * Shows a popup menu anchored to a view, with item icons forced visible, built from a MenuBuilder
 * and a MenuPopupHelper. The class registers itself as both the menu callback and the presenter
 * callback. Item selections reach the click listener, closing reaches the dismiss listener, and
 * submenus open in their own popup at the same anchor.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public class IconizedMenu implements MenuBuilder.Callback, MenuPresenter.Callback {
    private final Context mContext;
    private final MenuBuilder mMenu;
    private final View mAnchor;
    private final MenuPopupHelper mPopup;
    private OnMenuItemClickListener mMenuItemClickListener;
    private OnDismissListener mDismissListener;

    public IconizedMenu(Context context, View anchor) {
        mContext = context;
        mMenu = new MenuBuilder(context);
        mMenu.setCallback(this);
        mAnchor = anchor;

        mPopup = new MenuPopupHelper(context, mMenu, anchor);
        mPopup.setPresenterCallback(this);
        mPopup.setForceShowIcon(true);
    }

    public Menu getMenu() {
        return mMenu;
    }

    /**
     * Returns a new inflater on each call; inflate uses it to add items to the same menu, so
     * repeated inflate calls append items.
     */
    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(mContext);
    }

    public void inflate(int menuRes) {
        getMenuInflater().inflate(menuRes, mMenu);
    }

    public void show() {
        mPopup.show();
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (mDismissListener != null) {
            mDismissListener.onDismiss(this);
        }
    }

    /**
     * Returns false when no listener is set, which leaves the item unhandled.
     */
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item);
    }

    public void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Null is refused. A submenu with no visible items is reported as handled without showing
     * anything; otherwise it opens in a separate popup at the original anchor.
     */
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        if (subMenu == null)
            return false;

        if (!subMenu.hasVisibleItems())
            return true;

        new MenuPopupHelper(mContext, subMenu, mAnchor).show();
        return true;
    }

    public void onCloseSubMenu(SubMenuBuilder menu) {
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public interface OnDismissListener {
        void onDismiss(IconizedMenu menu);
    }
}
