package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ReferAFriendCodeLoaderCallbacks;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.app.IdGenerator;

/**
 * Displays the user's referral code as a QR code.
 */
public class ReferAFriendCodeFragment extends AbstractQrCodeFragment {

    /**
     * Unique ID for loading a referral code dynamically.
     */
    protected static final int LOADER_ID = IdGenerator.generateId();

    /**
     * The code representing this user's referral code.
     */
    private String referralCode;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started in onCreate, before any view exists.
        getLoaderManager().initLoader(LOADER_ID, null,
                new ReferAFriendCodeLoaderCallbacks(this));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_refer_a_friend_code, container,
                false);
    }

    @Override
    protected final boolean isCodeReady() {
        // Both null and empty codes count as not ready.
        return !TextUtils.isEmpty(referralCode);
    }

    @Override
    public final void refreshCode() {
        if (isCodeReady() && referralCode != null) {
            codeView.loadCode(referralCode, codeProvider);

            final String referralMessage = getString(StringResources.levelup_refer_a_friend_qr);
            final TextView referralTextView = (TextView) ViewFinder.findRequiredView(getView(),
                    android.R.id.text2);

            // The QR caption is a format string that is filled with the app name.
            referralTextView.setText(
                    String.format(referralMessage, getString(StringResources.app_name)));
        } else {
            // Without a code, both the caption and the code view are hidden.
            ViewFinder.findRequiredView(getView(), android.R.id.text2).setVisibility(View.GONE);

            codeView.setVisibility(View.GONE);
        }


    }

    /**
     * Update the referral code when the fragment retrieves a referral code.
     *
     * @param fragment The fragment to update.
     * @param referralCode The code representing this user's referral code.
     * @return The referral code.
     */
    public static String setReferralCode(final ReferAFriendCodeFragment fragment,
            final String referralCode) {
        // Stores the code only and does not touch the view; refreshCode has to be called to show
        // it.
        fragment.referralCode = referralCode;
        return fragment.referralCode;
    }

}
