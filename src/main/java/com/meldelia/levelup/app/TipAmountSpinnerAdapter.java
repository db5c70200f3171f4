/*
 * Adapts a fixed array of tip percentages to a spinner, one row per percentage, with each row's
 * text built from the tooltip format string. The closed spinner and its drop-down share one binder
 * and differ only in the platform layout they inflate, so both show the same text. The array is
 * copied on construction, so later changes to the caller's array don't reach the adapter.
 */
package com.meldelia.levelup.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The tip percentages of a tip spinner.
 */
public final class TipAmountSpinnerAdapter extends BaseAdapter {

    /**
     * The tip percentages.
     */
    private final int[] amounts;

    /**
     * @param amounts the tip percentages.
     */
    public TipAmountSpinnerAdapter(final int[] amounts) {
        this.amounts = amounts.clone();
    }

    @Override
    public int getCount() {
        return amounts.length;
    }

    @Override
    public Object getItem(final int position) {
        return Integer.valueOf(amounts[position]);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the ID; IDs stay stable because the copied array is never
        // modified.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(final int position, final View convertView,
            final ViewGroup parent) {
        return bind(position, convertView, parent,
                android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * @return the row of one percentage.
     */
    private View bind(final int position, final View convertView, final ViewGroup parent,
            final int layoutId) {
        final TextView view;
        // Inflate only when no row is offered for recycling; a recycled row is cast to TextView,
        // the root type of both platform spinner layouts.
        if (null == convertView) {
            view = (TextView) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent,
                    false);
        } else {
            view = (TextView) convertView;
        }
        // The text is set on every bind because a recycled row still shows its previous value;
        // with amounts {0, 15, 20}, position 2 formats 20.
        view.setText(parent.getContext().getString(
                StringResources.levelup_seekbar_tip_selector_tooltip_format,
                Integer.valueOf(amounts[position])));
        return view;
    }
}
