package com.meldelia.levelup.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meldelia.levelup.app.CampaignRequestConfig;
import com.meldelia.levelup.app.LevelUpIntegerResources;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.RegisterAssimilationConfirmListener;
import com.meldelia.levelup.app.RegisterAssimilationDismissListener;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractErrorHandlingCallback;
import com.meldelia.levelup.ui.callback.CampaignRefreshCallback;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;

import org.json.JSONException;

/**
 * The registration flow: the e-mail step ({@link AbstractRegistrationFragment}) leads to log in
 * or to sign up, sign-up to the optional user info step and that to the assimilation offer. The
 * steps replace one another in {@code levelup_activity_content}. Logging in or signing up sets
 * {@link android.app.Activity#RESULT_OK}.
 */
public abstract class RegistrationFlowActivity extends NavigationDrawerActivity {

    /**
     * @param activity the flow's activity.
     * @param fragment the step to show.
     * @param tag the step's tag (see {@link #fragmentTag(Class)}).
     * @param addToBackStack {@code true} if back returns to the current step.
     */
    public static void showFragment(@NonNull final FragmentActivity activity,
            @NonNull final Fragment fragment, @NonNull final String tag,
            final boolean addToBackStack) {
        final FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction().replace(LevelUpViewIds.levelup_activity_content, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * @param stepClass the base class of a step.
     * @return the tag the step is shown under.
     */
    @NonNull
    public static String fragmentTag(@NonNull final Class<?> stepClass) {
        return stepClass.getName();
    }

    /**
     * Downloads the assimilation campaign (integer {@code levelup_assimilation_campaign_id}) into
     * the campaigns table, where the assimilation step's loader reads it.
     *
     * @param activity the flow's activity.
     */
    public static void refreshAssimilationCampaign(@NonNull final FragmentActivity activity) {
        final AbstractRequest request = new CampaignRequestConfig(activity,
                new AccessTokenCacheRetriever()).getCampaignRequest(activity.getResources()
                .getInteger(LevelUpIntegerResources.levelup_assimilation_campaign_id));
        LevelUpWorkerFragment.attachAllowingStateLoss(activity.getSupportFragmentManager(),
                request, new AssimilationCampaignRefreshCallback());
    }

    /**
     * @return a new optional user info step, shown after sign-up.
     */
    protected abstract AbstractUserInfoFragment createUserInfoFragment();

    /**
     * @return a new e-mail step, the first step of the flow.
     */
    protected abstract AbstractRegistrationFragment createRegistrationFragment();

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (null == savedInstanceState) {
            showFragment(this, createRegistrationFragment(),
                    fragmentTag(AbstractRegistrationFragment.class), false);
        }
    }

    /**
     * Shows the optional user info step after a sign-up.
     *
     * @param activity the flow's activity.
     */
    static void showUserInfoStep(@NonNull final RegistrationFlowActivity activity) {
        showFragment(activity, activity.createUserInfoFragment(),
                fragmentTag(AbstractUserInfoFragment.class), false);
    }

    /**
     * Offers to retry the download of the assimilation campaign, or to end the flow.
     */
    public static final class RegisterFlowAssimilationBasicDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(StringResources.levelup_title_assimilation)
                    .setMessage(getArguments().getString(ARG_STRING_MESSAGE))
                    .setPositiveButton(StringResources.levelup_generic_retry,
                            new RegisterAssimilationConfirmListener(this))
                    .setNegativeButton(StringResources.levelup_generic_skip,
                            new RegisterAssimilationDismissListener(this))
                    .create();
        }

        /**
         * The {@link Bundle} arg key of the message.
         */
        static final String ARG_STRING_MESSAGE =
                RegisterFlowAssimilationBasicDialogFragment.class.getName() + ".arg.STRING_MESSAGE";
    }

    /**
     * Caches the assimilation campaign; a failure offers a retry.
     */
    public static final class AssimilationCampaignRefreshCallback
            extends AbstractErrorHandlingCallback<Campaign> {

        /**
         * Parcelable creator for this class.
         */
        public static final Parcelable.Creator<AssimilationCampaignRefreshCallback> CREATOR =
                createCreator(AssimilationCampaignRefreshCallback.class);

        // SUPPRESS CHECKSTYLE JavadocMethod
        public AssimilationCampaignRefreshCallback() {
            super();
        }

        /**
         * Unmarshalling constructor.
         *
         * @param in the parcel to unmarshall.
         */
        public AssimilationCampaignRefreshCallback(final Parcel in) {
            super(in);
        }

        @Override
        public void onPreExecute(final FragmentActivity activity) {
            // The assimilation step shows its own progress.
        }

        @Override
        public void onPostExecute(final FragmentActivity activity) {
            // The assimilation step shows its own progress.
        }

        @Override
        protected Campaign parseResponse(@NonNull final Context context,
                @NonNull final LevelUpResponse response) throws JSONException {
            return CampaignRefreshCallback.parseCampaign(context, response);
        }

        @Override
        protected void onError(@NonNull final FragmentActivity activity,
                @NonNull final LevelUpResponse response, final boolean cached) {
            final FragmentManager fm = activity.getSupportFragmentManager();
            final String tag = RegisterFlowAssimilationBasicDialogFragment.class.getName();
            if (null == fm.findFragmentByTag(tag)) {
                final RegisterFlowAssimilationBasicDialogFragment dialog =
                        new RegisterFlowAssimilationBasicDialogFragment();
                final Bundle args = new Bundle();
                args.putString(RegisterFlowAssimilationBasicDialogFragment.ARG_STRING_MESSAGE,
                        com.meldelia.levelup.app.ErrorMessageHelper.getErrorMessage(activity,
                                response));
                dialog.setArguments(args);
                dialog.show(fm, tag);
            }
        }
    }
}
