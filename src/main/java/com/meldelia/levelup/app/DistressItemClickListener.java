/*
 * Sends a distress signal for the location a user taps in the distress list. The tapped row is
 * read back by position from the fragment's list view and passed to
 * DistressSignalFragment.submitSignal.
 */
package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldelia.levelup.app.ui.fragment.DistressSignalFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;

public final class DistressItemClickListener
        implements AdapterView.OnItemClickListener {

    @NonNull
    final DistressSignalFragment fragment;

    public DistressItemClickListener(@NonNull final DistressSignalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull final AdapterView<?> parent, @NonNull final View view,
            final int position, final long id) {
        // The item is looked up in the ListView found by android.R.id.list inside the fragment's
        // view, not taken from parent. The cast assumes that list holds ProximateLocation items,
        // and the result goes through Preconditions.checkNotNull before it is submitted.
        final ProximateLocation category = Preconditions.checkNotNull((ProximateLocation) ((ListView) ViewFinder
                                .findRequiredView(fragment.getView(), android.R.id.list))
                        .getItemAtPosition(position));
        DistressSignalFragment.submitSignal(fragment, category);
    }
}
