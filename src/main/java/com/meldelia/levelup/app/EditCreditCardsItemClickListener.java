package com.meldelia.levelup.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.fragment.AbstractEditCreditCardsFragment;

/**
 * Card click listener.
 */
public final class EditCreditCardsItemClickListener implements AdapterView.OnItemClickListener {

  final AbstractEditCreditCardsFragment fragment;

  EditCreditCardsItemClickListener(final AbstractEditCreditCardsFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Click to promote a card that isn't promoted yet.
   *
   * @param parent the parent.
   * @param view the clicked view.
   * @param position the position in the adapter.
   * @param id the row id.
   */
  @Override
  public void onItemClick(final AdapterView<?> parent, final View view,
    final int position, final long id) {
    // The cast assumes every adapter item is a CreditCard.
    final CreditCard card = (CreditCard) parent
      .getItemAtPosition(position);

    // For an already promoted card only a toast is shown, and no request is sent.
    if (card.isPromoted()) {
      // user clicked on an already promoted card.
      Toast.makeText(fragment.getActivity(),
        StringResources.levelup_cc_edit_already_promoted_toast,
        Toast.LENGTH_LONG).show();
    } else {
      final RequestConfig requestConfig = new RequestConfig(
        Preconditions.checkNotNull(fragment.getActivity()),
        new AccessTokenCacheRetriever());

      // PUT on API version v14. For example, card id 42 gives the path "credit_cards/42". The two
      // null arguments add nothing further to the request.
      final LevelUpRequest request = new LevelUpRequest(
        requestConfig.context, HttpMethod.PUT,
        "v14", Preconditions.format("%s/%d",
          "credit_cards", card.getId()), null,
        null, requestConfig.accessTokenRetriever);
      // The fragment starts the worker; this listener does not wait for its result.
      AbstractEditCreditCardsFragment
        .startAddCardWorker(fragment, request, card);
    }
  }
}
