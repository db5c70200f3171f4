package com.meldelia.levelup.app;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.HashMap;
import java.util.Locale;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

/**
 * List adapter that binds proximate locations and their credit.
 * <p />
 * An {@link ApiRequestQueue} is used to send a credit request and asynchronously update the view
 * from {@code onCreditLoaded}.
 * <p />
 * When a single location item's credit is requested but not yet available, a {@code null}
 * credit is set and a request is made. We memoize the mapping of listener to request.
 *
 * @see LocationCreditListener
 */
public final class ProximateLocationAdapter
        extends ImmutableListAdapter<ProximateLocation> {

    /**
     * Map of pending requests, keyed by their listener.
     */
    private final HashMap<LocationCreditListener, Request<?>>
            mPendingRequests =
            new HashMap<LocationCreditListener, Request<?>>();

    /**
     * The request queue.
     */
    private final RequestQueue requestQueue;

    /**
     * Queue shared by all adapters when the application provides no session queue.
     */
    private static RequestQueue sFallbackQueue;
    
    /**
     * Context.
     */
    private final Context context;

    /**
     * If {@code true}, append the location name, if available, to the merchant name.
     */
    private final boolean showLocationName;

    /**
     * Record of the total credit for the locations wherein the request has completed.
     */
    private final HashMap<Long, MonetaryValue> cachedCredits =
            new HashMap<Long, MonetaryValue>();

    @Override
    public final void bindItemView(final View view, final ProximateLocation data) {
        if (null == data) {
            return;
        }

        final Location location = data.location;

        final TextView vName = (TextView) view.findViewById(android.R.id.text1);
        final TextView vCredit =
                (TextView) view.findViewById(LevelUpViewIds.levelup_list_item_credit_text);

        // One listener lives on each credit view and follows it through recycling.
        LocationCreditListener listener =
                (LocationCreditListener) vCredit.getTag(LevelUpViewIds.levelup_list_item_claim_listener);

        if (null == listener) {
            listener =
                    new CreditUpdateCallback(this, cachedCredits, data, vCredit);
            vCredit.setTag(LevelUpViewIds.levelup_list_item_claim_listener, listener);
        }

        // The only constructor sets showLocationName to false, so the merchant name shows alone.
        // When it is set, a location named Downtown gives e.g. "Cafe (Downtown)".
        final boolean displayLocationName = showLocationName &&
                !TextUtils.isEmpty(location.getName());
        if (displayLocationName) {
            final String locationName = String.format(
                    Locale.US,
                    " (%s)",
                    location.getName());
            vName.setText(location.getMerchantName() + locationName);
        } else {
            vName.setText(location.getMerchantName());
        }

        // Credit is cached per location id once a request completes.
        final MonetaryValue credit = cachedCredits.get(data.location.getId());

        if (null == credit) {
            // Left blank until the request answers.
            setCreditText(vCredit, null);
            
            listener = Preconditions.checkNotNull((LocationCreditListener) vCredit.getTag(
                    LevelUpViewIds.levelup_list_item_claim_listener));
            
            // A request still pending on this listener was made for the location this view showed
            // before. It is cancelled so that credit is not written here.
            if (mPendingRequests.containsKey(listener)) {
                // Cancel the pending request and point the listener at the new location.
                requestQueue.cancelAll(listener);
                listener.location = data;
            }

            final Request<?> request =
                    new LocationCreditRequestFactory().createLocationCreditRequest(context, data, listener);
            
            mPendingRequests.put(listener, request);
            requestQueue.add(request);
        } else {
            // Already cached: cancel any request still running for this view so it cannot
            // overwrite the credit shown.
            requestQueue.cancelAll(vCredit.getTag(LevelUpViewIds.levelup_list_item_claim_listener));
            setCreditText(vCredit, credit);
        }
    }

    /**
     * Construct a {@link ProximateLocationAdapter} with {@code context}.
     *
     * @param withContext the context.
     */
    public ProximateLocationAdapter(final Context withContext) {
        super();
        this.showLocationName = false;
        this.context = withContext;
        
        final Context applicationcontext = context.getApplicationContext();

        // Uses the application's shared session queue when it has one, otherwise one fallback
        // queue shared by all adapters.
        if (applicationcontext instanceof SessionProvider) {
            requestQueue = ((SessionProvider) applicationcontext).getSession();
        } else {
            requestQueue = Preconditions.checkNotNull(getFallbackQueue(
                    null != applicationcontext ? applicationcontext : context));
        }
    }

    /**
     * @param queueContext the context used to create the queue the first time.
     * @return the single fallback queue.
     */
    private static synchronized RequestQueue getFallbackQueue(final Context queueContext) {
        if (null == sFallbackQueue) {
            sFallbackQueue = Volley.newRequestQueue(queueContext);
        }
        return sFallbackQueue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getItemLayoutId() {
        return LayoutIds.levelup_list_item_location_all_locations;
    }

    /**
     * Set the credit text.
     *
     * @param vCredit the {@link TextView}.
     * @param credit the credit.
     */
    protected final void setCreditText(final TextView vCredit, final MonetaryValue credit) {
        // No credit and zero credit both show blank.
        if ((null == credit) || (0L == credit.getAmount())) {
            vCredit.setText(null);
        } else { // else the user has credit.
            vCredit.setText(
                    CreditFormatter.format(
                            context,
                            StringResources.levelup_location_full_details_available_credit_format,
                            credit));
        }
    }
}
