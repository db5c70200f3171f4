/*
 * Callback for a Facebook connect or disconnect request that stores the new connection state and
 * hides the settings row while the request runs. The mConnecting flag set at construction is
 * written to a Parcel after the superclass's own state and read back in the same order, so it
 * survives the callback being rebuilt. When a response is parsed, that flag is written through the
 * content resolver to the user content URI. onPreExecute and onPostExecute look up the settings
 * fragment by its class name tag and hide or show its content.
 */
package com.meldelia.levelup.app.ui.fragment.setting;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractErrorHandlingCallback;
import android.support.v4.app.FragmentActivity;

/**
 * Returned from either a connect or disconnect.
 */
public final class SettingListConnectToFacebookFragment$FacebookConnectionCallback extends
        AbstractErrorHandlingCallback<Parcelable> {

    /**
     * Parcelable needs a public static CREATOR field; here it comes from createCreator for this
     * class.
     */
    public static final Parcelable.Creator<SettingListConnectToFacebookFragment$FacebookConnectionCallback> CREATOR = createCreator(
            SettingListConnectToFacebookFragment$FacebookConnectionCallback.class);

    final boolean mConnecting;

    /**
     * @param connecting whether we're connecting to facebook or disconnecting.
     */
    public SettingListConnectToFacebookFragment$FacebookConnectionCallback(final boolean connecting) {
        mConnecting = connecting;
    }

    public SettingListConnectToFacebookFragment$FacebookConnectionCallback(final Parcel in) {
        super(in);
        // This must read in the same order that writeToParcel writes: the superclass state first,
        // then one byte where 1 means true.
        mConnecting = in.readByte() == 1;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(mConnecting ? (byte) 1 : (byte) 0);
    }

    @Override
    protected Parcelable parseResponse(
            final Context context,
            final LevelUpResponse result) {

        // The stored value comes only from the flag chosen at construction, not from anything in
        // the response, so true marks the user as connected and false as disconnected.
        final ContentValues cv = UserContentHelper.toContentValues(mConnecting);
        context.getContentResolver().update(UserContentHelper.getContentUri(context), cv, null, null);
        // No parsed value is needed because the stored row is the result.
        return null;
    }

    /**
     * Find the settings fragment and pass the flag on to it.
     */
    private static void setContentShown(
            final FragmentActivity parentActivity,
            final boolean shown) {

        final SettingListConnectToFacebookFragment setting =
                (SettingListConnectToFacebookFragment) parentActivity
                        .getSupportFragmentManager().findFragmentByTag(
                        SettingListConnectToFacebookFragment.class.getName());

        // If no fragment with that tag is attached, the call does nothing.
        if (null != setting) {
            setting.setContentShown(shown);
        }
    }

    @Override
    public void onPostExecute(
            final FragmentActivity parentActivity) {
        setContentShown(parentActivity, true);
    }

    @Override
    public void onPreExecute(
            final FragmentActivity parentActivity) {
        // Content is hidden while the request runs and shown again from onPostExecute.
        setContentShown(parentActivity, false);
    }
}
