package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meldelia.levelup.app.ErrorCode;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.AddCardClickListener;
import com.meldelia.levelup.app.NotPaymentEligibleLoaderCallbacks;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.core.model.Error;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.ui.activity.NotPaymentEligibleActivity;

/**
 * The {@link NotPaymentEligibleFragment} displays why the user is not eligible to pay.
 */
public final class NotPaymentEligibleFragment extends AbstractContentFragment {
    /**
     * ID of the loader started in {@link #onActivityCreated}.
     */
    private static final int LOADER_ID = IdGenerator.generateId();

    /**
     * Extra key for the parcelable error.
     */
    public static final String EXTRA_PARCELABLE_ERROR = NotPaymentEligibleActivity.class.getName()
            + ".arg.EXTRA_PARCELABLE_ERROR";

    /**
     * The error associated with the transaction.
     */
    public Error error;

    /**
     * The key for the parcelable state error value.
     */
    private static final String STATE_EXTRA_PARCELABLE_ERROR = NotPaymentEligibleFragment.class
            .getName() + ".arg.STATE_EXTRA_PARCELABLE_ERROR";

    /**
     * @return Returns the loader ID.
     */
    public static int getLoaderId() {
        // Generated once when the class is loaded, so every instance in the process shares the
        // same ID.
        return LOADER_ID;
    }

    /**
     * Update the add card button text based on the {@link User} object.
     * 
     * @param fragment {@link NotPaymentEligibleFragment}
     * @param user {@link User}
     */
    public static void updateButtonText(final NotPaymentEligibleFragment fragment,
            final User user) {

        // Needs the fragment's view to exist; getView() is null before onCreateView and after the
        // view is destroyed.
        final View view = fragment.getView();

        final Button addCardButton = (Button) ViewFinder.findRequiredView(view,
                android.R.id.button1);

        // Debit-only users get different button text.
        if (user.isDebitCardOnly()) {

            addCardButton.setText(StringResources.levelup_not_payment_eligible_debit_only_button_text);

        } else {

            addCardButton.setText(StringResources.levelup_not_payment_eligible_button_text);
        }

        // Content is revealed only here, after the button text is set, because onViewCreated hides
        // it.
        fragment.setContentShown(true);
    }

    /**
     * @param error The error returned by the server.
     * @return A new instance of the not payment eligible fragment.
     */
    public static NotPaymentEligibleFragment newInstance(final Error error) {
        final NotPaymentEligibleFragment fragment = new NotPaymentEligibleFragment();

        final Bundle args = new Bundle();
        // The error may be null; bindError then leaves the inflated layout unchanged.
        args.putParcelable(EXTRA_PARCELABLE_ERROR, error);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is read only when arguments exist, so without arguments the error stays null
        // even after recreation.
        if (getArguments() != null) {
            error = getArguments().getParcelable(EXTRA_PARCELABLE_ERROR);
            if (savedInstanceState != null) {
                final Error savedError = savedInstanceState
                        .getParcelable(STATE_EXTRA_PARCELABLE_ERROR);
                // A saved error overrides the argument error; a null saved value keeps the
                // argument one.
                if (savedError != null) {
                    error = savedError;
                }
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View content = inflater.inflate(LayoutIds.levelup_fragment_not_payment_eligible,
                container, false);
        // Runs before onViewCreated, while getView() is still null, so views are looked up on the
        // freshly inflated content.
        bindError(content);
        return content;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays hidden until updateButtonText shows the content.
        setContentShown(false);

        final Button addCardButton = (Button) ViewFinder.findRequiredView(view, android.R.id.button1);
        addCardButton.setOnClickListener(new AddCardClickListener(this));
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager()
                .initLoader(LOADER_ID, null, new NotPaymentEligibleLoaderCallbacks(this));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate, where it takes precedence over the argument error.
        outState.putParcelable(STATE_EXTRA_PARCELABLE_ERROR, error);
    }

    /**
     * Bind the error code to the view.
     * 
     * @param view Represents the view containing the main image and text.
     */
    public void bindError(final View view) {
        if (error != null) {
            final Button addCardButton = (Button) ViewFinder.findRequiredView(view, android.R.id.button1);

            final String errorCode = error.getCode();
            // Check for null before calling equals.
            final boolean showButton = (errorCode != null && (errorCode.equals(ErrorCode.DELINQUENT_BUNDLE
                    .toString()) || errorCode
                    .equals(ErrorCode.NO_CREDIT_CARD.toString())));

            // Only DELINQUENT_BUNDLE and NO_CREDIT_CARD show the add card button; a null or any
            // other code hides it.
            if (showButton) {
                addCardButton.setVisibility(View.VISIBLE);
            } else {
                addCardButton.setVisibility(View.GONE);
            }

            final TextView message = (TextView) ViewFinder.findRequiredView(view, android.R.id.text1);
            // A null or empty message keeps the layout's default text.
            if (!TextUtils.isEmpty(error.getMessage())) {
                message.setText(error.getMessage());
            }
        }
    }
}
