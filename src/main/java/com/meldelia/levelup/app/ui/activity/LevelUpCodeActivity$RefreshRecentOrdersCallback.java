package com.meldelia.levelup.app.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.app.ContentQueryHelper;
import com.meldelia.levelup.app.DateFormatter;
import com.meldelia.levelup.app.OrdersContentHelper;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.RecentOrdersSyncRunnable;
import com.meldelia.levelup.app.WearableNodeCheckTask;
import com.meldelia.levelup.core.model.OrdersList;
import com.meldelia.levelup.core.model.factory.json.OrderJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractSilentRefreshCallback;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Date;

/**
 * Callback of the code screen's recent orders request: replaces the stored orders with the user's
 * recent ones ({@link RecentOrdersSyncRunnable}) and stores when that was done, which
 * {@link com.meldelia.levelup.app.OrdersRefreshedAtCallbacks} reads back.
 */
public final class LevelUpCodeActivity$RefreshRecentOrdersCallback extends
        AbstractSilentRefreshCallback<OrdersList> {

    /**
     * {@link Parcelable.Creator} instance.
     */
    public static final Parcelable.Creator<LevelUpCodeActivity$RefreshRecentOrdersCallback> CREATOR =
            createCreator(LevelUpCodeActivity$RefreshRecentOrdersCallback.class);

    /**
     * The preference holding the time of the last refresh, in {@link DateFormatter}'s format.
     */
    private static final String PREFERENCE_ORDERS_REFRESHED_AT =
            "com.meldelia.levelup.app.storage.preference.string_orders_refreshed_at"; //$NON-NLS-1$

    /**
     * Constructs a new callback.
     */
    public LevelUpCodeActivity$RefreshRecentOrdersCallback() {
        super();
    }

    /**
     * Construct an instance from a {@link Parcel}.
     *
     * @param in the {@link Parcel} to create from.
     */
    public LevelUpCodeActivity$RefreshRecentOrdersCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected OrdersList parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        final OrdersList orders =
                new OrdersList(new OrderJsonFactory().fromList(new JSONArray(response.body)));

        ContentQueryHelper.runInTransaction(context, new RecentOrdersSyncRunnable(this,
                OrdersContentHelper.getContentUri(context), context, orders));

        PreferenceStore.putValue(context, false, PREFERENCE_ORDERS_REFRESHED_AT,
                DateFormatter.formatDate(new Date(), DateFormatter.getFormat()));

        return orders;
    }

    /**
     * The places of the recent orders are geofenced while a watch is connected, so new orders
     * renew the geofences.
     */
    @Override
    protected void onResult(@NonNull final FragmentActivity activity,
            @Nullable final OrdersList result) {
        new WearableNodeCheckTask(activity).execute();
    }
}
