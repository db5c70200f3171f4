/*
 * Loads the user's credit cards with CreditCardListLoader, shows them in the fragment's list view,
 * and then asks the fragment to refresh its view state. The adapter and both item listeners are
 * set up on the first finished load and reused afterwards. Later loads only swap in the new list.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;
import android.widget.ListView;

import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.ui.fragment.AbstractEditCreditCardsFragment;

import java.util.List;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * {@link LoaderCallbacks} implementation to display credit cards when loading has finished.
 */
public final class EditCreditCardsLoaderCallbacks implements LoaderCallbacks<List<CreditCard>> {

  final AbstractEditCreditCardsFragment fragment;

  public EditCreditCardsLoaderCallbacks(final AbstractEditCreditCardsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Loader<List<CreditCard>> onCreateLoader(final int id, final Bundle args) {
    if (AbstractEditCreditCardsFragment.getCardsLoaderId() != id) {
      throw new AssertionError();
    }

    return new CreditCardListLoader(Preconditions.checkNotNull(fragment.getActivity()));
  }

  @Override
  public void onLoadFinished(final Loader<List<CreditCard>> loader, final List<CreditCard> cards) {

    // Don't do anything if we're finishing.
    if (fragment.getActivity().isFinishing()) {
      return;
    }

    // The fragment's view must already contain android.R.id.list by the time a load finishes.
    final ListView listView =
      (ListView) ViewFinder.findRequiredView(fragment.getView(), android.R.id.list);
    CreditCardListAdapter adapter =
      (CreditCardListAdapter) listView.getAdapter();

    // The adapter is null only before the first delivery. From then on, a tap tries to promote a
    // card and a long press offers deletion.
    if (listView.getAdapter() == null) {
      adapter = new CreditCardListAdapter();
      listView.setAdapter(adapter);
      listView.setOnItemClickListener(new EditCreditCardsItemClickListener(fragment));
      listView.setOnItemLongClickListener(new EditCreditCardsItemLongClickListener(fragment));
    }

    adapter.setItems(cards);

    // The view state is refreshed after setItems, so the refresh runs once the adapter holds the
    // new cards.
    AbstractEditCreditCardsFragment.refreshViewState(fragment);
  }

  @Override
  public void onLoaderReset(final Loader<List<CreditCard>> cardsLoader) {
    // NO-OP
  }
}
