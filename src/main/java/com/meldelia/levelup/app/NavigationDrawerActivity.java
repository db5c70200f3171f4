package com.meldelia.levelup.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActionBarDrawerToggle;
import com.actionbarsherlock.app.SherlockActionBarDrawerToggleDelegate;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Locale;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ActionBarDrawerToggle;

/**
 * An activity that has the trappings of a normal LevelUp Activity but also supports
 * {@link android.support.v4.widget.DrawerLayout}. The navigation mode is read from the
 * {@code LevelUpActivity} styled attributes; mode 3 is DRAWER mode.
 * <p>
 * In DRAWER mode, the content is placed inside the {@code levelup_navigation_drawer} layout, which
 * must have an element with the id {@code R.id.levelup_drawer_content} and an element with the id
 * {@code R.id.levelup_drawer_layout}. Calling {@link #setContentView(int)} handles this
 * automatically.
 * <p>
 * <h3>Adding / removing drawer listeners</h3> This activity allows you to add and remove
 * {@link if_} at runtime through {@link #drawerListeners} without replacing the listener used by
 * the DrawerLayout.
 */
public abstract class NavigationDrawerActivity extends EasyTrackerActivity
        implements ActionBarDrawerToggle.DelegateProvider {
    /**
     * The key associated with whether the progress bar is indeterminate.
     */
    private static final String KEY_INDETERMINATE =
            NavigationDrawerActivity.class.getName() + ".state.BOOLEAN_IS_INDETERMINATE_PROGRESS";

    /**
     * The key associated with whether the indeterminate progress is visible.
     */
    private static final String KEY_INDETERMINATE_VISIBLE =
            NavigationDrawerActivity.class.getName() + ".state.BOOLEAN_IS_INDETERMINATE_PROGRESS_VISIBLE";

    /**
     * The key associated with the navigation mode.
     */
    private static final String KEY_NAVIGATION_MODE =
            NavigationDrawerActivity.class.getName() + ".state.INT_NAVIGATION_MODE";

    /**
     * The name associated with the model.
     */
    public static final String EXTRA_MODEL = NavigationDrawerActivity.class.getName() + ".EXTRA_MODEL";

    /**
     * The navigation mode; 3 is DRAWER mode.
     */
    int navigationMode;

    /**
     * Whether the content view has been set.
     */
    boolean contentViewSet;

    /**
     * The NavigationDrawerActivity's drawer toggle. Non-null only once the content view is set in
     * DRAWER navigation mode.
     */
    private SherlockActionBarDrawerToggle drawerToggle;

    /**
     * The delegate of the drawer toggle. Null if DRAWER navigation mode is not in use.
     */
    private SherlockActionBarDrawerToggleDelegate drawerToggleDelegate;

    /**
     * Whether the progress bar is indeterminate.
     */
    private boolean indeterminate = false;

    /**
     * Registers the app open check receiver while the activity is resumed.
     */
    private AppOpenReceiverRegistrar openStateReceiver;

    /**
     * The name of the custom font, empty if none.
     */
    private String fontName;

    /**
     * Whether the indeterminate progress is visible.
     */
    private boolean indeterminateVisible = false;

    /**
     * Holds an ArrayList for drawer listeners.
     */
    public final ArrayList<DrawerLayout.DrawerListener> drawerListeners = new ArrayList<>();

    @Override
    protected void attachBaseContext(final Context newBase) {
        // fontName has to be read before the base context is attached, because hasCustomFont()
        // picks the wrapper from it. An empty string means no custom font and no inflater wrapper.
        fontName = newBase.getResources().getString(StringResources.levelup_font);
        super.attachBaseContext(AppContexts.wrap(hasCustomFont() ? new InflaterContextWrapper(
                newBase) : newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Request the indeterminate progress window feature.
        requestWindowFeature(5L);


        // This sets a static default, so it applies beyond this activity. It is only replaced when
        // a custom font is configured.
        if (hasCustomFont()) {
            // Assign the default font
            FontConfig.defaultConfig = new FontConfig(fontName);
        }

        // Set up action bar
        setupActionBar(true, true);

        // This local shadows the field, which is assigned only after the mode is validated below.
        int navigationMode;
        final boolean isIndeterminate, isIndeterminateVisible;


        // A saved state wins over the theme, so recreate() keeps the mode and progress state.
        // Missing keys fall back to false and mode 0.
        if (savedInstanceState != null) {
            // Restore previous values.
            isIndeterminate = savedInstanceState.getBoolean(KEY_INDETERMINATE, false);
            isIndeterminateVisible = savedInstanceState.getBoolean(KEY_INDETERMINATE_VISIBLE, false);

            navigationMode = savedInstanceState.getInt(KEY_NAVIGATION_MODE, 0);
        } else {
            // Look up attributes.
            final TypedArray typedArray =
                    obtainStyledAttributes(R.styleable.LevelUpActivity);

            try {
                // Index 0 of the LevelUpActivity styleable. If the theme leaves it unset, mode 0
                // (standard) is used.
                navigationMode = typedArray.getInt(0, 0);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading it throws.
                typedArray.recycle();
            }

            isIndeterminate = false;
            isIndeterminateVisible = false;
        }


        // The mode must be fixed before any content view exists, because setContentView() decides
        // whether to wrap the content in the drawer. A subclass that sets content before
        // super.onCreate() gets this exception.
        if (contentViewSet) {
            throw new IllegalStateException(
                    "setNavigationMode() must not be called after setContentView().");
        }

        this.navigationMode = navigationMode;


        final com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Modes 0 and 3 use a standard bar, 1 a list and 2 tabs. Any other value throws, but
            // only when an action bar exists.
            switch (navigationMode) {
                case 0:
                case 3:
                    // DRAWER mode uses a standard action bar.
                    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
                    break;
                case 1:
                    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
                    break;
                case 2:
                    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
                    break;
                default:
                    throw new AssertionError(String.format(Locale.US,
                            "Unknown navigation mode %d", navigationMode));
            }


        }

        // These go through the overridden setters so the fields written by onSaveInstanceState()
        // match what is shown.
        setSupportProgressBarIndeterminate(isIndeterminate);
        setSupportProgressBarIndeterminateVisibility(isIndeterminateVisible);

        // Create the helper that registers the app open check receiver.
        openStateReceiver = new AppOpenReceiverRegistrar(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The receiver is created on first resume and after every pause. Only senders holding the
        // permission "<package>.permission.CHECK_IS_APP_OPEN" can deliver to it.
        final AppOpenReceiverRegistrar registrar = openStateReceiver;
        if (registrar.receiver == null) {
            registrar.receiver = new AppOpenReceiver();
        }
        registrar.context.registerReceiver(registrar.receiver, registrar.filter,
                registrar.context.getPackageName() + ".permission.CHECK_IS_APP_OPEN", null);
    }

    @Override
    public void onPause() {
        super.onPause();

        final AppOpenReceiverRegistrar registrar = openStateReceiver;
        // The receiver is nulled after unregistering, so a second pause does not unregister it
        // twice and the next resume makes a fresh one.
        if (registrar.receiver != null) {
            registrar.context.unregisterReceiver(registrar.receiver);
            registrar.receiver = null;
        }
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


        // The toggle exists only in DRAWER mode after setContentView(). Syncing here lets the
        // indicator match the drawer state restored by the layout.
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys are exactly the ones read back in onCreate().
        super.onSaveInstanceState(outState);
        // Save the progress indeterminate state.
        outState.putBoolean(KEY_INDETERMINATE, indeterminate);
        // Save the visibility state.
        outState.putBoolean(KEY_INDETERMINATE_VISIBLE, indeterminateVisible);

        // Save navigation mode (for recreate()).
        outState.putInt(KEY_NAVIGATION_MODE, navigationMode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the item first. Without a drawer, the home button acts as back.
        if (drawerToggle != null) {
            return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
        } else if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The flag is set first so a later navigation mode change in onCreate() is rejected.
        contentViewSet = true;

        // The caller's layout is inflated into the drawer's content container, and the drawer
        // window becomes the real content view.
        if (3 == navigationMode) {
            ViewGroup drawerWindow = createDrawerContainer();

            ViewGroup content = findContentContainer(drawerWindow);

            getLayoutInflater().inflate(layoutResID, content);

            super.setContentView(drawerWindow);

            // This must follow super.setContentView(), because it finds the DrawerLayout through
            // the activity's view hierarchy.
            setUpDrawerToggle();
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        contentViewSet = true;

        if (3 == navigationMode) {
            ViewGroup drawerWindow = createDrawerContainer();

            ViewGroup content = findContentContainer(drawerWindow);

            content.addView(view);

            super.setContentView(drawerWindow);

            setUpDrawerToggle();
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentViewSet = true;

        if (3 == navigationMode) {
            ViewGroup drawerWindow = createDrawerContainer();

            ViewGroup content = findContentContainer(drawerWindow);

            content.addView(view, params);

            // The params apply to the supplied view inside the container.
            super.setContentView(drawerWindow);

            setUpDrawerToggle();
        } else {
            super.setContentView(view, params);
        }
    }

    @Override
    public void setSupportProgressBarIndeterminate(boolean indeterminate) {
        // The value is recorded so it survives onSaveInstanceState().
        this.indeterminate = indeterminate;
        super.setSupportProgressBarIndeterminate(indeterminate);
    }

    @Override
    public void setSupportProgressBarIndeterminateVisibility(boolean visible) {
        indeterminateVisible = visible;
        super.setSupportProgressBarIndeterminateVisibility(visible);
    }

    @Override
    public final ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        // Returns null until a content view is set in DRAWER mode.
        return drawerToggleDelegate;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return Preconditions.checkNotNull(super.getSupportFragmentManager());
    }

    @Override
    public Context getApplicationContext() {
        return Preconditions.checkNotNull(super.getApplicationContext());
    }

    /**
     * Applies the action bar title font and, outside of DRAWER mode, configures the home button.
     *
     * @param displayUpMode Whether the home button is enabled.
     * @param displayHomeAsUpEnabled Whether displays the icon as an up indicator.
     */
    // BEGIN Utility methods
    public final void setupActionBar(boolean displayUpMode, final boolean displayHomeAsUpEnabled) {
        // Set the actionbar title font
        TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title",
                "id", "android"));

        FontApplier.applyFontFromAsset(this, title, getResources().getString(StringResources.levelup_font_actionbar));

        // When called from onCreate(), the field has not been assigned yet and is still 0, so this
        // branch runs there. In DRAWER mode the home button is otherwise left to the drawer
        // toggle.
        if (3 != navigationMode) {
            com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();

            if (null != actionBar) {
                actionBar.setHomeButtonEnabled(displayUpMode);
                actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
            }
        }
    }

    private ViewGroup findContentContainer(ViewGroup drawerWindow) {
        // The container exists only in the drawer layout, so other modes must not reach here.
        if (3 != navigationMode) {
            throw new IllegalStateException(
                    "Drawer navigation mode is required to find the content container.");
        }

        ViewGroup content = (ViewGroup) drawerWindow.findViewById(LevelUpViewIds.levelup_drawer_content);
        // levelup_navigation_drawer must contain this ID, or drawer mode cannot host content.
        if (null == content) {
            throw new AssertionError(
                    "Could not find view with ID R.id.levelup_drawer_content in layout");

        }

        return content;
    }

    /**
     * @return the drawer shadow drawable resource from the theme, or 0 if none is set.
     */
    private int getDrawerShadowResId() {
        final TypedArray attrs =
                obtainStyledAttributes(new int[] {R.attr.levelup_navigationDrawerShadow});
        try {
            // 0 means the theme sets no shadow, and callers skip the shadow step.
            return attrs.getResourceId(0, 0);
        } finally {
            attrs.recycle();
        }
    }

    /**
     * Check if an app is specifying a custom font.
     *
     * @return whether a custom font name is set.
     */
    private boolean hasCustomFont() {
        // Both null and "" count as no custom font.
        return !TextUtils.isEmpty(fontName);
    }

    /**
     * Inflates the layout that holds the DrawerLayout and the content container.
     *
     * @return the inflated drawer layout.
     */
    private ViewGroup createDrawerContainer() {

        // Inflated with no parent. The root's layout_* attributes are not applied until the view
        // is set as content.
        return Preconditions.checkNotNull((ViewGroup) getLayoutInflater().inflate(
                LayoutIds.levelup_navigation_drawer,
                null));
    }

    /**
     * Sets up the drawer shadow and drawer toggle. Used in DRAWER navigation mode.
     */
    private void setUpDrawerToggle() {
        // Create the drawer toggle delegate.
        final SherlockActionBarDrawerToggleDelegate actionBarDrawerToggleDelegate = new SherlockActionBarDrawerToggleDelegate(
                this);
        // The delegate is stored before the toggle is built, so a() returns it from then on.
        this.drawerToggleDelegate = actionBarDrawerToggleDelegate;

        // Set up the drawer toggle (used with ActionBarDrawerToggleDelegate)
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(LevelUpViewIds.levelup_drawer_layout);
        // The lookup only works because super.setContentView() has already attached the drawer
        // window.
        if (null == drawerLayout) {
            throw new AssertionError(
                    "Could not find DrawerLayout with ID R.id.levelup_drawer_layout");

        }

        // Set a shadow drawable over the content.
        final int shadowId = getDrawerShadowResId();
        if (shadowId != 0) {
            final Drawable shadow = drawerLayout.getResources().getDrawable(shadowId);
            // DrawerLayout resolves START against the layout direction: the left shadow in a
            // left-to-right layout, the right one in a right-to-left layout; then it redraws.
            drawerLayout.setDrawerShadow(shadow, Gravity.START);
        }


        // The activity is passed twice: once as owner for listener dispatch and once as the
        // toggle's activity.
        final SherlockActionBarDrawerToggle drawerToggle = new ListenerDispatchingDrawerToggle(
                this, this, drawerLayout, actionBarDrawerToggleDelegate.getThemeUpIndicatorResId());
        // This replaces any listener already on the layout. Extra listeners belong in
        // drawerListeners, which the toggle forwards to.
        drawerLayout.setDrawerListener(drawerToggle);


        // Keep the drawer toggle for syncing and option handling.
        this.drawerToggle = drawerToggle;
    }
}
