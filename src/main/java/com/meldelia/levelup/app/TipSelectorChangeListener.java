package com.meldelia.levelup.app;

import com.meldelia.levelup.app.ui.view.tip.TipSelector;

/**
 * Updates the {@link TipSelector} when the selected tip changes and notifies its listener.
 */
public final class TipSelectorChangeListener implements OnTipChangedListener {
    /**
     * Connected selector.
     */
    final TipSelector selector;

    /**
     * Instantiate an instance of this class with the provided properties.
     * 
     * @param tipSelector The tip selector to connect to.
     */
    public TipSelectorChangeListener(final TipSelector tipSelector) {
        selector = tipSelector;
    }
    
    @Override
    public void onTipChanged(final int position) {
        selector.tipPercent = TipSelector.getTipPercents(selector)[position];

        // Update the content description for accessibility.
        selector.selectorView.setContentDescription(selector.getResources()
                .getString(AppResourceIds.tip_selector_content_description_on_change,
                        Integer.valueOf(selector.tipPercent)));

        if (selector.onTipClickListener != null) {
            selector.onTipClickListener.onTipClick(selector.tipPercent);
        }
    }
}
