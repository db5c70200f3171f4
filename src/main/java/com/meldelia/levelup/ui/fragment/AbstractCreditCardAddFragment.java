package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldelia.levelup.app.CreditCardAddCheckTask;
import com.meldelia.levelup.app.CreditCardAddHelper;
import com.meldelia.levelup.app.CreditCardAddInitTask;
import com.meldelia.levelup.app.CreditCardAddUpdateTask;
import com.meldelia.levelup.app.CreditCardAddUserLoaderCallbacks;
import com.meldelia.levelup.app.EditTextValidator;
import com.meldelia.levelup.app.ExpirationDateLabel;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.fragment.dialog.AbstractExpirationDatePickerDialogFragment;

/**
 * The add card form: card number, expiration date (from a picker), CVV and postal code. Submitting
 * it (the button, or the keyboard's action on the last field once the card is complete) sends
 * POST v14 {@code credit_cards} through the worker of {@link #createAddCardWorker}.
 */
public abstract class AbstractCreditCardAddFragment extends AbstractContentFragment implements
        View.OnClickListener {

    /**
     * The ID of the user loader.
     */
    private static final int USER_LOADER_ID = IdGenerator.generateId();

    /**
     * State key of the picked expiration month (1 to 12, 0 when none is picked).
     */
    private static final String STATE_INT_EXPIRATION_MONTH =
            AbstractCreditCardAddFragment.class.getName() + ".state.INT_EXPIRATION_MONTH";

    /**
     * State key of the picked expiration year.
     */
    private static final String STATE_INT_EXPIRATION_YEAR =
            AbstractCreditCardAddFragment.class.getName() + ".state.INT_EXPIRATION_YEAR";

    /**
     * The picked expiration month, 1 to 12, or 0 when none is picked.
     */
    private int expirationMonth;

    /**
     * The picked expiration year.
     */
    private int expirationYear;

    /**
     * The card of the last submission.
     */
    @Nullable
    private JsonObject card;

    /**
     * The request of the last submission.
     */
    @Nullable
    private AbstractRequest cardRequest;

    /**
     * @return the ID of the user loader.
     */
    public static int getUserLoaderId() {
        return USER_LOADER_ID;
    }

    /**
     * Shows the note for the kind of cards the user may add.
     *
     * @param fragment the fragment.
     * @param user the user.
     */
    public static void onUserLoaded(final AbstractCreditCardAddFragment fragment,
            final User user) {
        final TextView note = ViewFinder.findRequiredView(
                Preconditions.checkNotNull(fragment.getView()), LevelUpViewIds.levelup_cc_add_pci_text);

        if (user.isDebitCardOnly()) {
            note.setText(StringResources.levelup_cc_add_debit_only_card_info);
        } else {
            note.setText(StringResources.levelup_cc_add_card_info);
        }
    }

    /**
     * @param fragment the fragment.
     * @return true when every field is filled in and an expiration date is picked.
     */
    public static boolean isCardReady(final AbstractCreditCardAddFragment fragment) {
        final View view = Preconditions.checkNotNull(fragment.getView());

        return 0 != fragment.expirationMonth
                && !isBlank(view, LevelUpViewIds.levelup_cc_add_card_number)
                && !isBlank(view, LevelUpViewIds.levelup_cc_add_cvv)
                && !isBlank(view, LevelUpViewIds.levelup_cc_add_zip);
    }

    /**
     * @param fragment the fragment.
     * @return the button that submits the checked card.
     */
    public static View getCheckedCard(final AbstractCreditCardAddFragment fragment) {
        return ViewFinder.findRequiredView(Preconditions.checkNotNull(fragment.getView()),
                android.R.id.button1);
    }

    /**
     * Shows the picked expiration date and raises the keyboard for the card number.
     *
     * @param fragment the fragment.
     */
    public static void initialize(final AbstractCreditCardAddFragment fragment) {
        final View view = fragment.getView();

        if (null != view) {
            fragment.showExpirationDate();
            CreditCardAddHelper.showKeyboard(
                    ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_cc_add_card_number));
        }
    }

    /**
     * @param fragment the fragment.
     * @return the card of the last submission.
     */
    public static JsonObject getCard(final AbstractCreditCardAddFragment fragment) {
        return fragment.card;
    }

    /**
     * @param fragment the fragment.
     * @return the request of the last submission.
     */
    public static AbstractRequest getCardRequest(final AbstractCreditCardAddFragment fragment) {
        return fragment.cardRequest;
    }

    /**
     * @param request the request that adds the card.
     * @return the worker that runs it.
     */
    public abstract LevelUpWorkerFragment<?> createAddCardWorker(final AbstractRequest request);

    /**
     * Sends a card to be added, unless a card is being added already.
     *
     * @param newCard the card.
     * @param request the request that adds it.
     */
    public void updateCard(@NonNull final JsonObject newCard,
            @NonNull final AbstractRequest request) {
        final LevelUpWorkerFragment<?> worker = createAddCardWorker(request);
        final FragmentManager fragmentManager = getFragmentManager();

        if (null == fragmentManager.findFragmentByTag(worker.getClass().getName())) {
            fragmentManager.beginTransaction().add(worker, worker.getClass().getName()).commit();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != savedInstanceState) {
            expirationMonth = savedInstanceState.getInt(STATE_INT_EXPIRATION_MONTH);
            expirationYear = savedInstanceState.getInt(STATE_INT_EXPIRATION_YEAR);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_add_credit_card, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_cc_add_expiration_date)
                .setOnClickListener(this);
        ViewFinder.findRequiredView(view, android.R.id.button1).setOnClickListener(this);

        // The keyboard's action on the last field submits a complete card.
        CreditCardAddHelper.addTextWatcher(
                (EditText) ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_cc_add_zip),
                new CreditCardAddCheckTask(this));

        view.post(new CreditCardAddInitTask(this));
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getLoaderManager().initLoader(USER_LOADER_ID, null,
                new CreditCardAddUserLoaderCallbacks(this));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_INT_EXPIRATION_MONTH, expirationMonth);
        outState.putInt(STATE_INT_EXPIRATION_YEAR, expirationYear);
    }

    @Override
    public void onClick(final View view) {
        if (LevelUpViewIds.levelup_cc_add_expiration_date == view.getId()) {
            final ExpirationDatePickerFragment picker = new ExpirationDatePickerFragment();

            if (0 != expirationMonth) {
                final Bundle args = new Bundle();
                args.putInt(AbstractExpirationDatePickerDialogFragment.ARG_INT_MONTH,
                        expirationMonth);
                args.putInt(AbstractExpirationDatePickerDialogFragment.ARG_INT_YEAR,
                        expirationYear);
                picker.setArguments(args);
            }

            picker.show(getChildFragmentManager(), ExpirationDatePickerFragment.class.getName());
        } else if (android.R.id.button1 == view.getId()) {
            submit();
        }
    }

    /**
     * Checks the form and, if it is complete, sends the card.
     */
    private void submit() {
        final View view = Preconditions.checkNotNull(getView());
        final EditText number = ViewFinder.findRequiredView(view,
                LevelUpViewIds.levelup_cc_add_card_number);
        final EditText cvv = ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_cc_add_cvv);
        final EditText zip = ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_cc_add_zip);
        final TextView expiration = ViewFinder.findRequiredView(view,
                LevelUpViewIds.levelup_cc_add_expiration_date);

        // Every field is checked, so each blank one shows its error.
        boolean valid = EditTextValidator.validateNotBlank(number);
        valid &= EditTextValidator.validateNotBlank(cvv);
        valid &= EditTextValidator.validateNotBlank(zip);

        if (0 == expirationMonth) {
            expiration.setError(getString(StringResources.levelup_cc_add_expiration_date));
            valid = false;
        } else {
            expiration.setError(null);
        }

        if (!valid) {
            return;
        }

        final JsonObject newCard = new JsonObject();
        newCard.addProperty("number", number.getText().toString().replace(" ", ""));
        newCard.addProperty("expiration_month", Integer.valueOf(expirationMonth));
        newCard.addProperty("expiration_year", Integer.valueOf(expirationYear));
        newCard.addProperty("cvv", cvv.getText().toString().trim());
        newCard.addProperty("postal_code", zip.getText().toString().trim());

        final JsonObject body = new JsonObject();
        body.add("credit_card", newCard);

        card = newCard;
        cardRequest = new LevelUpRequest(Preconditions.checkNotNull(getActivity()),
                HttpMethod.POST, LevelUpRequest.API_VERSION_CODE_V14, "credit_cards", null,
                new JsonElementRequestBody(body), new AccessTokenCacheRetriever());

        view.post(new CreditCardAddUpdateTask(this));
    }

    /**
     * @param year the picked year.
     * @param month the picked month, 1 to 12.
     */
    void setExpirationDate(final int year, final int month) {
        expirationYear = year;
        expirationMonth = month;
        showExpirationDate();
    }

    /**
     * Shows the picked expiration date, if any.
     */
    private void showExpirationDate() {
        if (0 != expirationMonth) {
            final TextView expiration = ViewFinder.findRequiredView(
                    Preconditions.checkNotNull(getView()),
                    LevelUpViewIds.levelup_cc_add_expiration_date);
            expiration.setText(new ExpirationDateLabel(expirationYear, expirationMonth - 1,
                    Preconditions.checkNotNull(getActivity()), true).toString());
            expiration.setError(null);
        }
    }

    /**
     * @param view the form.
     * @param id the ID of a field.
     * @return true if the field is empty or only blanks.
     */
    private static boolean isBlank(final View view, final int id) {
        final EditText field = ViewFinder.findRequiredView(view, id);
        return TextUtils.isEmpty(field.getText().toString().trim());
    }

    /**
     * The expiration date picker of the form (a child of the form fragment).
     */
    public static final class ExpirationDatePickerFragment extends
            AbstractExpirationDatePickerDialogFragment {

        @Override
        public void onExpirationDatePicked(final int year, final int month) {
            ((AbstractCreditCardAddFragment) getParentFragment()).setExpirationDate(year, month);
        }
    }
}
