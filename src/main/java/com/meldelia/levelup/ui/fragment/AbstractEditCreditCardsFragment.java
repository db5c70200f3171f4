package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.EditCreditCardsAddClickListener;
import com.meldelia.levelup.app.EditCreditCardsLoaderCallbacks;
import com.meldelia.levelup.app.EditCreditCardsUserLoaderCallbacks;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import android.support.v4.app.FragmentManager;

/**
 * Displays existing cards for removal or allows adding cards to the user account.
 */
public abstract class AbstractEditCreditCardsFragment extends AbstractContentFragment {

    /**
     * LoaderManager ID for this fragment.
     */
    private static final int USER_LOADER_ID = IdGenerator.generateId();

    /**
     * LoaderManager ID for the cards in this fragment.
     */
    private static final int CARDS_LOADER_ID = IdGenerator.generateId();

    /**
     * If the user has been loaded.
     */
    private boolean userLoaded;

    /**
     * @return {@link #USER_LOADER_ID}.
     */
    public static int getUserLoaderId() {
        return USER_LOADER_ID;
    }

    /**
     * Updates the view state.
     *
     * @param fragment fragment whose view state needs refreshing
     */
    public static void refreshViewState(final AbstractEditCreditCardsFragment fragment) {
        fragment.updateViewState();
    }

    /**
     * Updates the button text.
     *
     * @param fragment fragment whose button needs updating
     * @param user the {@link User} to base the button text on
     */
    public static void onUserLoaded(final AbstractEditCreditCardsFragment fragment,
            final User user) {
        // Marked before the button is updated, so the updateViewState call at the end no longer
        // returns early for want of the user.
        fragment.userLoaded = true;

        // Assumes the fragment's view already exists, because the button is looked up in it.
        final Button addCardButton = (Button) ViewFinder.findRequiredView(fragment.getView(),
                android.R.id.button1);
        // The button label depends on whether the account is limited to debit cards.
        if (user.isDebitCardOnly()) {
            addCardButton.setText(StringResources.levelup_cc_edit_add_debit_only_card_button_text);
        } else {
            addCardButton.setText(StringResources.levelup_cc_edit_add_card_button_text);
        }
        fragment.updateViewState();
    }

    /**
     * Create and start the add card worker.
     *
     *
     * @param fragment The fragment creating the worker.
     * @param request The request to run.
     * @param newCard The new card extracted from the result.
     */
    public static void startAddCardWorker(final AbstractEditCreditCardsFragment fragment,
            final AbstractRequest request, final CreditCard newCard) {
        // The worker is tagged by its class name, so at most one worker of that class is attached
        // at a time. A second request made while one is still attached is dropped, not queued,
        // although its worker object is still created.
        LevelUpWorkerFragment<?> fragmentWorker;
        FragmentManager fragmentManager;
        fragmentWorker = fragment.createAddCardWorker(request, newCard);
        fragmentManager = fragment.getFragmentManager();
        if (fragmentManager.findFragmentByTag(fragmentWorker.getClass().getName()) == null) {
            fragmentManager.beginTransaction()
                    .add(fragmentWorker, fragmentWorker.getClass().getName()).commit();
        }

    }

    /**
     * @return {@link #CARDS_LOADER_ID}.
     */
    public static int getCardsLoaderId() {
        return CARDS_LOADER_ID;
    }

    /**
     * @param card the card to create a delete worker for
     * @return the worker fragment
     */
    public abstract LevelUpWorkerFragment<?> createDeleteCardWorker(final AbstractRequest request,
            CreditCard card);

    /**
     * @param card the card to create an add worker for
     * @return the worker fragment
     */
    public abstract LevelUpWorkerFragment<?> createAddCardWorker(final AbstractRequest request,
            CreditCard card);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getLoaderManager().initLoader(CARDS_LOADER_ID, null,
                new EditCreditCardsLoaderCallbacks(this));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_edit_credit_cards, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view starts with setLoading(false). updateViewState switches it to true only once
        // both the user and the card list are in.
        setLoading(false);
        ViewFinder.findRequiredView(view, android.R.id.button1).setOnClickListener(
                new EditCreditCardsAddClickListener(this));
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.getLoaderManager().initLoader(USER_LOADER_ID, null,
                new EditCreditCardsUserLoaderCallbacks(this));
    }

    /**
     * Updates the view state.
     */
    private void updateViewState() {

        // Both conditions must hold: the user has loaded and the list has an adapter. Either may
        // come first. Whichever callback arrives second, onUserLoaded or refreshViewState, causes
        // the change.
        if (!this.userLoaded || null == ((ListView)ViewFinder.findRequiredView(getView(),
                android.R.id.list)).getAdapter()) {
            return;
        }

        setLoading(true);
    }

    /**
     * Prompts the user for confirmation to delete a credit card, then deletes it.
     */
    public static final class DeleteCardConfirmationFragment extends DialogFragment implements
            DialogInterface.OnClickListener {

        /**
         * {@link Bundle} key for the card.
         */
        private static final String ARG_PARCELABLE_CREDIT_CARD =
                DeleteCardConfirmationFragment.class.getName() + ".arg.PARCELABLE_CREDIT_CARD";

        /**
         * The card.
         */
        private CreditCard mCard;

        /**
         * Creates a new instance.
         *
         * @param card the card to delete
         * @return a new instance of {@link DeleteCardConfirmationFragment}, never <code>null</code>
         */
        public static DeleteCardConfirmationFragment newInstance(final CreditCard card) {
            final Bundle args = new Bundle();
            // The card is kept in the arguments rather than a field, so it survives the dialog
            // being recreated by the fragment manager.
            args.putParcelable(ARG_PARCELABLE_CREDIT_CARD, card);

            final DeleteCardConfirmationFragment frag = new DeleteCardConfirmationFragment();
            frag.setArguments(args);
            return frag;
        }

        @Override
        public final void onAttach(final Activity activity) {
            super.onAttach(activity);

            // A missing card fails here, at attach, rather than later when OK is tapped.
            mCard = getArguments().getParcelable(ARG_PARCELABLE_CREDIT_CARD);

            if (mCard == null) {
                throw new IllegalStateException("card cannot be null");
            }
        }

        @Override
        public final Dialog onCreateDialog(final Bundle savedInstanceState) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            builder.setMessage(StringResources.levelup_cc_edit_remove_confirm_dialog_message);
            // Both buttons call onClick, but only BUTTON_POSITIVE acts. Cancel just dismisses the
            // dialog.
            builder.setPositiveButton(android.R.string.ok, this);
            builder.setNegativeButton(android.R.string.cancel, this);
            return builder.create();
        }

        @Override
        public final void onClick(final DialogInterface dialog, final int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    // Assumes the dialog was shown from the child fragment manager of an
                    // AbstractEditCreditCardsFragment. Otherwise the cast or the later parent
                    // calls fail.
                    final AbstractEditCreditCardsFragment parent =
                            (AbstractEditCreditCardsFragment) getParentFragment();
                    final CreditCard card = Preconditions.checkNotNull(mCard);

                    final RequestConfig config =
                            new RequestConfig(Preconditions.checkNotNull(getActivity()),
                                    new AccessTokenCacheRetriever());

                    // The path is built from the card id. For example, id 42 gives
                    // "credit_cards/42", deleted on API version "v14" with the cached access
                    // token.
                    final AbstractRequest request =
                            new LevelUpRequest(config.baseUrl, HttpMethod.DELETE, "v14",
                                    Preconditions.format("%s/%d", "credit_cards",
                                            card.getId()), null, null, config.accessTokenRetriever);

                    LevelUpWorkerFragment<?> fragmentWorker;
                    FragmentManager fragmentManager;
                    fragmentWorker = parent.createDeleteCardWorker(request, card);
                    fragmentManager = parent.getFragmentManager();
                    // The same one-worker-per-class guard as startAddCardWorker applies. The
                    // worker goes into the parent's fragment manager, not this dialog's, so
                    // dismissing the dialog does not remove it.
                    if (fragmentManager
                            .findFragmentByTag(fragmentWorker.getClass().getName()) == null) {
                        fragmentManager
                                .beginTransaction()
                                .add(fragmentWorker, fragmentWorker.getClass().getName())
                                .commit();
                    }
                    break;
            }
        }

    }

}
