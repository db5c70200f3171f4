package com.meldelia.levelup.wearable.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.core.model.qr.LevelUpCode;
import com.meldelia.levelup.core.model.tip.PercentageTip;
import com.meldelia.levelup.core.ui.view.LevelUpCodeView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.Arrays;

/**
 * Pages the codes, one per tip percentage, and shows the page in the pip indicator.
 */
/* package */final class CodePagerAdapter extends PagerAdapter
        implements ViewPager.OnPageChangeListener {

    private final MainActivity activity;

    private final VerticalViewPager pager;

    private String[] codes = new String[0];

    CodePagerAdapter(final MainActivity activity, final VerticalViewPager pager) {
        this.activity = activity;
        this.pager = pager;
        pager.setOnPageChangeListener(this);
    }

    /**
     * @return true if the codes changed.
     */
    boolean showCodes(final String token, final int color, final int[] tipPercentages) {
        final String[] newCodes = new String[tipPercentages.length];
        for (int i = 0; i < tipPercentages.length; i++) {
            newCodes[i] = LevelUpCode.encodeLevelUpCode(token, color,
                    new PercentageTip(tipPercentages[i]));
        }
        if (Arrays.equals(codes, newCodes)) {
            return false;
        }
        codes = newCodes;
        if (pager.getAdapter() == null) {
            pager.setAdapter(this);
        } else {
            notifyDataSetChanged();
        }
        updateIndicator();
        return true;
    }

    /**
     * @return the code shown on a page.
     */
    String getCode(final int position) {
        return codes[position];
    }

    /**
     * Shows the number of pages and the current one in the activity's pip indicator.
     */
    void updateIndicator() {
        final VerticalProgressIndicatorView indicator = activity.progressIndicator;
        if (indicator != null) {
            indicator.setNumberOfPips(codes.length);
            indicator.setSelectedPips(codes.length == 0 ? 0 : pager.getCurrentItem() + 1);
        }
    }

    @Override
    public int getCount() {
        return codes.length;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final LevelUpCodeView codeView = new LevelUpCodeView(container.getContext(), null);
        codeView.loadCode(codes[position], activity.codeLoader);
        codeView.setTag(codes[position]);
        container.addView(codeView);
        return codeView;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(final Object object) {
        // Pages are made again for new codes.
        return POSITION_NONE;
    }

    @Override
    public void onPageSelected(final int position) {
        updateIndicator();
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
            final int positionOffsetPixels) {
        // Only the selected page is shown in the indicator.
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // Only the selected page is shown in the indicator.
    }
}
