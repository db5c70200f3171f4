// Stand-in for ActionBarSherlock's drawer toggle add-on (SherlockActionBarDrawerToggle), which is in no served jar: the support-v4 toggle plus ActionBarSherlock's MenuItem.
package com.actionbarsherlock.app;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.actionbarsherlock.view.MenuItem;

/**
 * A drawer toggle for screens whose options menu is ActionBarSherlock's. The host activity
 * should implement {@link ActionBarDrawerToggle.DelegateProvider} with a
 * {@link SherlockActionBarDrawerToggleDelegate}.
 */
public class SherlockActionBarDrawerToggle extends ActionBarDrawerToggle {

    /**
     * The drawer layout the toggle opens and closes.
     */
    private final DrawerLayout drawerLayout;

    /**
     * @param activity the activity whose action bar shows the toggle.
     * @param drawerLayout the drawer layout.
     * @param drawerImageRes the drawable of the drawer indicator.
     * @param openDrawerContentDescRes the description of the "open drawer" action, 0 for none.
     * @param closeDrawerContentDescRes the description of the "close drawer" action, 0 for none.
     */
    public SherlockActionBarDrawerToggle(final Activity activity, final DrawerLayout drawerLayout,
            final int drawerImageRes, final int openDrawerContentDescRes,
            final int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes,
                closeDrawerContentDescRes);
        this.drawerLayout = drawerLayout;
    }

    /**
     * Opens or closes the drawer when the home item was selected and the drawer indicator is
     * enabled.
     *
     * @param item the selected item.
     * @return true if the item was handled.
     */
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (null != item && android.R.id.home == item.getItemId() && isDrawerIndicatorEnabled()) {
            if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return false;
    }
}
