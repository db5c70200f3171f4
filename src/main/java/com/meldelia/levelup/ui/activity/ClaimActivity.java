/*
 * Claims a scanned code. The screen adds one ClaimFragment, which builds a worker fragment from
 * the claim request and a ClaimSubmitCallback that holds the scan. The callback parses the
 * response body into a Claim and deletes the scan's row from the scan content provider, matching
 * on its data column. On success it opens the claim success screen with the claim as an extra and
 * finishes; on an error it deletes the same row and shows the response's error in a dialog. The
 * scan is written into the callback's parcel, so a rebuilt callback can still delete it.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.app.ErrorMessageHelper;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ScanContentHelper;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Claim;
import com.meldelia.levelup.core.model.Scan;
import com.meldelia.levelup.core.model.factory.json.ClaimJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.AbstractClaimFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Claims the pending code, then opens the claim success screen, or shows the error of the claim
 * and closes.
 */
public final class ClaimActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringResources.levelup_title_claim);

        // On re-creation the fragment manager restores the ClaimFragment itself, so adding it
        // again here would put a second ClaimFragment on the screen.
        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction()
                    .add(new ClaimFragment(), ClaimFragment.class.getName()).commit();
        }
    }

    /**
     * The claim fragment of this screen.
     */
    public static final class ClaimFragment extends AbstractClaimFragment {
        @NonNull
        @Override
        public LevelUpWorkerFragment<?> createWorker(@NonNull final AbstractRequest request,
                @NonNull final Scan scan) {
            // The scan goes into the callback so the callback can delete its row on both the
            // result and the error path.
            return LevelUpWorkerFragment.newInstance(request, new ClaimSubmitCallback(scan));
        }
    }

    /**
     * Handles the claim response. The claimed (or refused) code is no longer pending.
     */
    public static final class ClaimSubmitCallback extends AbstractSubmitRequestCallback<Claim> {

        /**
         * Creator used to rebuild callbacks.
         */
        public static final Parcelable.Creator<ClaimSubmitCallback> CREATOR =
                createCreator(ClaimSubmitCallback.class);

        /**
         * The pending scan the request claims.
         */
        private final Scan mScan;

        /**
         * @param scan the pending scan the request claims.
         */
        public ClaimSubmitCallback(@NonNull final Scan scan) {
            mScan = Preconditions.checkNotNull(scan, "scan");
        }

        /**
         * @param in the parcel to unmarshall.
         */
        public ClaimSubmitCallback(final Parcel in) {
            super(in);
            // Read in the order writeToParcel writes: the superclass state first, then the scan;
            // changing one side alone misreads the parcel.
            mScan = in.readParcelable(Scan.class.getClassLoader());
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(mScan, flags);
        }

        @Override
        protected Claim parseResponse(@NonNull final Context context,
                @NonNull final LevelUpResponse response) throws JSONException {
            final Claim claim = new ClaimJsonFactory().from(new JSONObject(response.body));
            // The row is deleted only after the body has parsed, so a JSONException thrown by the
            // line above leaves the scan in place.
            removeScan(context);
            return claim;
        }

        @Override
        protected void onResult(@NonNull final FragmentActivity activity, final Claim claim) {
            final Intent intent = IntentFactory.createIntent(activity,
                    StringResources.levelup_activity_claim_success);
            intent.putExtra(ClaimSuccessActivity.EXTRA_PARCELABLE_CLAIM, claim);
            activity.startActivity(intent);
            // Finishing takes the claim screen out of the back stack, so going back from the
            // success screen does not return to it.
            activity.finish();
        }

        @Override
        protected void onError(@NonNull final FragmentActivity activity,
                @NonNull final LevelUpResponse response, final boolean cached) {
            // The row is deleted whether or not the response came from the cache, since the cached
            // flag is not read here.
            removeScan(activity);
            BasicDialogFragment.newInstance(ErrorMessageHelper.getErrorTitle(activity, response),
                    ErrorMessageHelper.getErrorMessage(activity, response), true).show(
                    activity.getSupportFragmentManager(), BasicDialogFragment.class.getName());
        }

        /**
         * Deletes the pending scan.
         *
         * @param context the context.
         */
        private void removeScan(@NonNull final Context context) {
            // Every row whose data column equals the scan's data is deleted, so duplicate rows of
            // one code go together; the data is bound to the ? placeholder instead of being joined
            // into the selection string.
            context.getContentResolver().delete(ScanContentHelper.getContentUri(context),
                    Preconditions.format("%s = ?", ScanContentHelper.COLUMN_DATA),
                    new String[] {mScan.getData()});
        }
    }
}
