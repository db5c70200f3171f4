package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.callback.CreditCardEditCallback;
import com.meldelia.levelup.ui.callback.CreditCardsRefreshCallback;
import com.meldelia.levelup.ui.fragment.AbstractEditCreditCardsFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * The cards screen (action string {@code levelup_activity_edit_cards}): the user's cards, fetched
 * again each time the screen shows; a tap makes a card the payment card, a long press removes it.
 */
public final class EditCreditCardsActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_edit_credit_cards);
        setTitle(StringResources.levelup_title_edit_cards);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A card added on the add card screen shows when the user comes back.
        CreditCardsRefreshCallback.startRefresh(this, getSupportFragmentManager());
    }

    /**
     * The card list of this screen.
     */
    public static final class EditCreditCardsFragmentImpl extends AbstractEditCreditCardsFragment {

        @Override
        public LevelUpWorkerFragment<?> createDeleteCardWorker(final AbstractRequest request,
                final CreditCard card) {
            return LevelUpWorkerFragment.newInstance(request, new CreditCardEditCallback(false, card));
        }

        @Override
        public LevelUpWorkerFragment<?> createAddCardWorker(final AbstractRequest request,
                final CreditCard card) {
            return LevelUpWorkerFragment.newInstance(request, new CreditCardEditCallback(true, card));
        }
    }
}
