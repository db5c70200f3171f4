package com.meldelia.levelup.app;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Adapter for the pager containing the rewards fragments.
 */
public final class RewardsPagerAdapter extends FragmentPagerAdapter {

    /**
     * A reference to a {@link Context}.
     */
    private final Context mContext;

    /**
     * The tab titles.
     */
    public final String[] mTabTitles;

    /**
     * The class names for the fragments.
     */
    public final String[] mFragmentClasses;

    /**
     * Default constructor.
     * @param fm a reference to a {@link FragmentManagerCompat}.
     * @param context a reference to a {@link Context}, used to load resources
     */
    public RewardsPagerAdapter(final FragmentManager fm, final Context context) {
        super(fm);
        // Holds only the application context so the adapter does not keep an activity alive.
        mContext = context.getApplicationContext();

        mTabTitles = mContext.getResources().getStringArray(
                LevelUpArrayResources.rewards_tab_titles);
        // The two arrays are paired by index. The page count comes from the class array, so the
        // titles array needs at least as many entries.
        mFragmentClasses = mContext.getResources().getStringArray(
                LevelUpArrayResources.rewards_fragment_classes);
    }

    @Override
    public Fragment getItem(final int position) {
       // Creates a new instance by class name each time. Every listed class must be a Fragment
       // with a public no-argument constructor.
       return Fragment.instantiate(mContext, mFragmentClasses[position]);
    }

    @Override
    public int getCount() {
        return mFragmentClasses.length;
    }
}
