/*
 * Shows the tip amounts from the provider in a spinner, preselects the entry for 0 and registers
 * the fragment as the listener for selections. Subclasses handle the selection events.
 */
package com.meldelia.levelup.ui.fragment.tip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.TipAmountSpinnerAdapter;
import com.meldelia.levelup.app.TipAmountsProvider;

import java.util.Arrays;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * A Fragment that displays a tip {@link Spinner}. Selections are reported
 * through {@link AdapterView.OnItemSelectedListener}.
 */
public abstract class AbstractSpinnerTipSelectorFragment extends AbstractGenericTipSelectorFragment
        implements AdapterView.OnItemSelectedListener {
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_tip_selector, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Spinner spinner = (Spinner) view.findViewById(LevelUpViewIds.levelup_spinner);
        spinner.setAdapter(new TipAmountSpinnerAdapter(TipAmountsProvider
                .getAmounts(getActivity())));
        // Arrays.binarySearch needs the amounts sorted in ascending order. With amounts {0, 10,
        // 15, 20}, the search finds 0 at index 0, so the spinner opens on the first entry.
        spinner.setSelection(Arrays.binarySearch(TipAmountsProvider.getAmounts(getActivity()), 0));
        // Registered after the initial selection is set.
        spinner.setOnItemSelectedListener(this);
    }
}
