package com.meldelia.levelup.ui.fragment.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meldelia.levelup.app.DrawerNavigationDelegate;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDelegate;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.SpinnerItemAdapter;
import com.meldelia.levelup.app.SpinnerNavigationDelegate;

import java.util.Locale;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.R;

/**
 * Default fragment to handle navigation in {@link NavigationDrawerActivity}s.
 */
public class NavigationFragment extends Fragment {

    /**
     * The current navigation delegate.
     */
    private NavigationDelegate navigator;

    /**
     * Attach fails fast, so that later casts of getActivity() to NavigationDrawerActivity in
     * onActivityCreated cannot fail with a ClassCastException.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof NavigationDrawerActivity)) {
            throw new IllegalStateException(
                    String.format(Locale.US, "%s must be hosted by %s",
                            NavigationFragment.class.getName(),
                            NavigationDrawerActivity.class.getName()));
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The attributes are read from the hosting activity. They are recycled in finally so the
        // TypedArray is released even if getInt throws.
        final TypedArray attrs = ((NavigationDrawerActivity) getActivity())
                .obtainStyledAttributes(
                        R.styleable.LevelUpActivity);
        final int navigationMode;
        try {
            // The navigation mode is the first attribute of the style.
            navigationMode = attrs.getInt(0, 0);
        } finally {
            attrs.recycle();
        }
        final NavigationDelegate delegate;
        // Only modes 1 and 3 have a delegate. Any other value throws, including the default 0
        // returned when the style sets no mode.
        switch (navigationMode) {
        case 1:
            // LIST mode (as in NavigationDrawerActivity): the action-bar spinner.
            delegate = new SpinnerNavigationDelegate(this);
            break;
        case 3:
            // DRAWER mode.
            delegate = new DrawerNavigationDelegate(this);
            break;
        default:
            throw new AssertionError(
                    String.format(Locale.US, "Unknown navigation mode %d",
                            navigationMode));
        }
        // navigator is assigned only here and stays null if the switch throws. That is why
        // onResume and onPause check for null.
        navigator = delegate;
        navigator.setUp();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // When declared in a layout, an empty placeholder view is inflated. Otherwise Fragment's
        // default is used, which gives this fragment no view.
        return isInLayout()
                ? inflater.inflate(LayoutIds.levelup_view_empty, container,
                        false)
                : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (navigator != null) {
            navigator.restore();
        }
    }

    @Override
    public final void onPause() {
        // The delegate is closed before super.onPause, the reverse of onResume, which restores it
        // after super.onResume.
        if (navigator != null) {
            navigator.close();
        }
        super.onPause();
    }

    /**
     * @return the resource ID for the string array containing activity names to
     *         navigate to.
     */
    public int getActivityNamesResId() {
        throw new UnsupportedOperationException(
                "Override this method for list navigation.");
    }

    /**
     * @return the resource ID for the array of resource resIds for icons to use
     *         in our navigation.
     */
    protected int getActivityIconsResId() {
        throw new UnsupportedOperationException(
                "Override this method for list navigation.");
    }

    /**
     * @return the resource ID for the array containing labels for the
     *         navigation options.
     */
    protected int getActivityLabelsResId() {
        throw new UnsupportedOperationException(
                "Override this method to for list navigation.");
    }

    /**
     * @param context the current context
     * @param layoutId the layout passed to the adapter for its items
     * @return the adapter for navigation components
     */
    public final BaseAdapter createAdapter(final Context context,
            final int layoutId) {
        // All three resource getters are called here. A subclass that overrides only some of them
        // throws UnsupportedOperationException at this point.
        final String[] activities = context.getResources().getStringArray(
                getActivityNamesResId());
        final CharSequence[] names = context.getResources().getTextArray(
                getActivityLabelsResId());
        return new SpinnerItemAdapter(context, layoutId,
                activities, loadIconResourceIds(), names);
    }

    /**
     * @return a list of resource IDs for the navigation component icons.
     */
    private int[] loadIconResourceIds() {
        final TypedArray iconResources = getResources().obtainTypedArray(
                getActivityIconsResId());
        try {
            final int[] iconIds = new int[iconResources.length()];
            for (int index = 0; index < iconResources.length(); ++index) {
                // Entries that are not resource references become -1 rather than failing.
                iconIds[index] = iconResources.getResourceId(index, -1);
            }
            return iconIds;
        } finally {
            iconResources.recycle();
        }
    }

    /**
     * Gets the current activity position in the navigation list.
     * 
     * @return the current activity position in the navigation list
     */
    public final int getCurrentActivityPosition() {
        final Activity activity = getActivity();
        Preconditions.checkNotNull(activity, "activity");
        final int resId = getActivityNamesResId();
        final String[] activities = activity.getResources().getStringArray(
                resId);
        int position = -1;
        // Matching is by fully-qualified class name. If a name appears twice, the first index
        // wins: a name at positions 2 and 5 returns 2.
        for (int index = 0; index < activities.length; ++index) {
            if (activity.getClass().getName().equals(activities[index])) {
                position = index;
                break;
            }
        }
        // An activity missing from the names array is a configuration error. The message names the
        // array's resource entry.
        if (-1 == position) {
            throw new AssertionError(
                    String.format(Locale.US,
                            "Activity class name %s isn't in %s",
                            activity.getClass().getName(),
                            activity.getResources().getResourceEntryName(resId)));
        }
        return position;
    }
}
