/*
 * Shows debit-card information and hands the primary button to the subclass. onCreate reads the
 * debit-only error flag from the arguments. onViewCreated then uses it to hide or keep the error
 * text, and onActivityCreated uses it to pick the activity title. On first creation the soft
 * keyboard is also hidden. Clicks on button1 reach the subclass's onSubmit only while the fragment
 * is resumed.
 */
package com.meldelia.levelup.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.actionbarsherlock.app.SherlockFragment;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ViewFinder;

/**
 * Displays debit card information to the user.
 */
public abstract class AbstractDebitOnlyCardInfoFragment extends SherlockFragment
        implements View.OnClickListener {

    /**
     * {@link Bundle} String key for the debit only error.
     */
    public static final String ARG_DEBIT_ONLY_ERROR =
            AbstractDebitOnlyCardInfoFragment.class.getName() + ".arg.BOOLEAN_DEBIT_ONLY_ERROR";

    /**
     * Indicates a debit card only error.
     */
    private boolean mDebitOnly;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mDebitOnly stays false, so the error text is hidden and the general
        // card-info title is used.
        final Bundle args = this.getArguments();
        if (args != null) {
            // A missing key reads as false, the same as having no arguments.
            mDebitOnly = args.getBoolean(ARG_DEBIT_ONLY_ERROR);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_debit_only_card_info,
                container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreate runs before onViewCreated, so the flag already holds its final value here.
        if (!mDebitOnly) {
            ViewFinder.findRequiredView(view, android.R.id.text1).setVisibility(View.GONE);
        }

        ViewFinder.findRequiredView(view, android.R.id.button1).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mDebitOnly) {
            this.getActivity().setTitle(
                    StringResources.levelup_title_debit_only_link_credit_card_attempt);
        } else {
            this.getActivity().setTitle(StringResources.levelup_title_debit_only_card_info);
        }

        // Skipped when restoring from saved state, so the keyboard is hidden only the first time
        // the screen is built.
        if (savedInstanceState == null) {
            final InputMethodManager manager = (InputMethodManager) this.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getView is non-null here because onActivityCreated runs after the view from
            // onCreateView exists.
            manager.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(final View view) {
        // Clicks that arrive when the fragment is not resumed are dropped, so onSubmit only runs
        // in the resumed state.
        if (!this.isResumed()) {
            return;
        }

        // Only button1 has a case, so clicks from any other view do nothing.
        switch (view.getId()) {
            case android.R.id.button1:
                this.onSubmit();
                break;
        }
    }

    /**
     * Called when the primary action button is clicked.
     *
     */
    public abstract void onSubmit();

}
