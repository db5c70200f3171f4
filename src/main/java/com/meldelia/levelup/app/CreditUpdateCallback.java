package com.meldelia.levelup.app;

import android.widget.TextView;

import com.meldelia.levelup.core.model.LocationCredit;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.HashMap;

/**
 * A request callback to update the location credit in the view.
 */
/* package */final class CreditUpdateCallback extends
        LocationCreditListener {
    
    private final ProximateLocationAdapter adapter;

    /**
     * The view in which to insert the text when credit is loaded.
     */
    private final TextView view;

    /**
     * Construct
     *
     * @param proximatelocationAdapter the adapter that formats the credit text.
     * @param cache the credit cache
     * @param viewLocation the location
     * @param credit the text view to update.
     */
    public CreditUpdateCallback(final ProximateLocationAdapter proximatelocationAdapter,
            final HashMap<Long, MonetaryValue> cache,
            final ProximateLocation viewLocation, final TextView credit) {
        // The cache and location go to the base listener, which is shared with the adapter.
        super(cache, viewLocation);
        adapter = proximatelocationAdapter;
        this.view = credit;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onCreditLoaded(final LocationCredit updatedCredit) {
        // Formats through the adapter so zero credit stays blank. The view is a recycled credit
        // view, and the adapter cancels this listener's pending request when rebinding it.
        adapter.setCreditText(view, updatedCredit.getTotalAmountValue());
    }
}
