package com.meldelia.levelup.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelia.levelup.app.ui.view.tip.TipSelector;

/**
 * Adapter that displays tip percents.
 */
public final class TipPercentAdapter extends BaseAdapter {
    /**
     * Local context.
     */
    private final Context context;
    
    /**
     * Percent values.
     */
    private final int[] tipPercents;

    /**
     * Constructor for the adapter that must be passed a context to use.
     * 
     * @param appContext The context to use when inflating views in the adapter.
     */
    public TipPercentAdapter(final Context appContext) {
        context = appContext;
        tipPercents = TipSelector.loadTipPercents(appContext);
    }

    @Override
    public int getCount() {
        return tipPercents.length;
    }

    @Override
    public Object getItem(final int position) {
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView,
            final ViewGroup parent) {
        final TextView view;

        // If the button isn't recycled, we have to inflate it.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (TextView) inflater.inflate(LayoutIds.tip_button, parent, false);
        } else {
            //
            // Reuse the recycled view.
            // Cast to a TextView for usability.
            //
            view = (TextView) convertView;
        }

        view.setText(Integer.toString(tipPercents[position]));
        view.setContentDescription(Integer.toString(tipPercents[position])
            + context.getString(AppResourceIds.percent_tip_content_description));

        return view;
    }
}
