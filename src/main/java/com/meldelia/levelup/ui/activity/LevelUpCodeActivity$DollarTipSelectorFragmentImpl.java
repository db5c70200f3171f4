/*
 * Slides the barcode fragment's view up by its own height while the tip keypad is shown, and back
 * when it is hidden. It also forwards each entered tip value to that fragment. Both methods find
 * the barcode fragment through the fragment manager, using the class-name tag of
 * LevelUpCodeActivity$LevelUpCodeFragmentImpl.
 */
package com.meldelia.levelup.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;
import com.meldelia.levelup.core.model.tip.USCentTip;
import com.meldelia.levelup.ui.fragment.AbstractLevelUpCodeFragment;
import com.meldelia.levelup.ui.fragment.tip.AbstractKeypadTipSelectorFragment;
import com.meldelia.levelup.app.LevelUpIntegerResources;

/**
 * Implementation of {@link AbstractKeypadTipSelectorFragment}, to display tip information and slide the code fragment
 * out of the way while the keypad is visible.
 */
public final class LevelUpCodeActivity$DollarTipSelectorFragmentImpl extends AbstractKeypadTipSelectorFragment {
    @Override
    public final void onKeypadVisibilityChanged(final int visibility) {

        // The lookup returns null when no fragment is added under that tag, and then nothing is
        // animated.
        final Fragment barcodeFragment = getFragmentManager().findFragmentByTag(LevelUpCodeActivity$LevelUpCodeFragmentImpl.class.getName());

        if (null != barcodeFragment) {
            final View view = barcodeFragment.getView();

            // getView is null before the fragment's view is created, so the animation is skipped
            // in that case.
            if (null != view) {
                final float translation;

                if (View.VISIBLE == visibility) {
                    // A negative translation moves the view up. For example, a height of 300 px
                    // gives translationY -300, which shifts the view fully above its top edge.
                    translation = -view.getHeight();
                } else {
                    // Any visibility other than VISIBLE puts the view back at its original
                    // position.
                    translation = 0;
                }

                // With one value given, the animation runs from the current translationY to that
                // value.
                final ObjectAnimator spinnerAnimator =
                        ObjectAnimator.ofFloat(view, "translationY", translation);
                spinnerAnimator.setDuration(getResources().getInteger(LevelUpIntegerResources.levelup_short_animation_time));
                spinnerAnimator.start();
            }
        }
    }

    @Override
    public final void setTipValue(final int value) {
        // The super call runs first, so the base class records the value before it is forwarded.
        super.setTipValue(value);

        // The instance of the fragment managing the barcode data.
        final AbstractLevelUpCodeFragment barcodeFragment =
                (AbstractLevelUpCodeFragment) getFragmentManager().findFragmentByTag(LevelUpCodeActivity$LevelUpCodeFragmentImpl.class.getName());
        // The raw keypad value is wrapped as a USCentTip and is not converted.
        barcodeFragment.setTip(new USCentTip(value));
    }
}
