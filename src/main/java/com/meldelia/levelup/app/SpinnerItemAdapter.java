package com.meldelia.levelup.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * An adapter that provides icon and label views for a navigation spinner.
 */
public final class SpinnerItemAdapter extends BaseAdapter {

    /**
     * The context.
     */
    private final Context context;

    /**
     * The inflater.
     */
    private final LayoutInflater inflater;

    /**
     * The selected menu item layout resource ID.
     */
    private final int layoutResId;

    /**
     * Our custom items.
     */
    private final String[] items;

    /**
     * Our drawable icons.
     */
    private final int[] iconResIds;

    /**
     * Our items' labels.
     */
    private final CharSequence[] labels;

    /**
     * @param ctx The context.
     * @param resId The selected menu item layout resource ID.
     * @param appItems The items.
     * @param icons The items' icons.
     * @param itemLabels The items' labels.
     */
    public SpinnerItemAdapter(final Context ctx, final int resId, final String[] appItems, final int[] icons,
            final CharSequence[] itemLabels) {
        // items, icons and labels are indexed by the same position. Since getCount() uses
        // items.length, icons and labels must be at least that long.
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        layoutResId = resId;
        items = appItems;
        iconResIds = icons;
        labels = itemLabels;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(final int position) {
        return items[position];
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids stay stable only while the arrays are unchanged.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The collapsed spinner uses the layout passed to the constructor.
        return bindView(layoutResId, position, convertView, parent);
    }

    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        // The dropdown always uses the fixed dropdown layout, whatever layout was given to the
        // constructor.
        return bindView(LayoutIds.sherlock_spinner_dropdown_item, position, convertView, parent);
    }

    /**
     * Gets, inflates and binds a view to the specified position.
     *
     * @param layoutResId The resource ID of the layout to use.
     * @param position The position of the item.
     * @param convertView The view to convert.
     * @param parent The parent view group.
     * @return The view bound to the item.
     */
    private View bindView(final int layoutResId, final int position, final View convertView, final ViewGroup parent) {
        // Set up our item type.
        final int type = getItemViewType(position);

        View view = null;

        // Check to see whether we can re-use the existing convertView. If yes - use it. If
        // not, we know that we will have to inflate a new view.
        if (convertView != null) {
            final Integer tag = (Integer) convertView.getTag(LevelUpViewIds.levelup_list_item_view_type);
            // An untagged view, or one tagged with another type, is not reused.
            if (tag != null && type == tag.intValue()) {
                view = convertView;
            }
        }

        TextView textView = null;

        // We couldn't re-use our convert view. So inflate a new one.
        if (null == view) {
            // attachToRoot is false because the adapter view adds the row itself. Passing parent
            // still applies its layout params.
            view = inflater.inflate(layoutResId, parent, false);

            textView = (TextView) view.findViewById(android.R.id.text1);

            // Space between the icon and the label.
            final int paddingPx = context.getResources().getDimensionPixelSize(LevelUpDimenResources.levelup_padding_start);
            // Padding is set only on fresh inflation. Reused views keep the padding from when they
            // were first inflated.
            textView.setCompoundDrawablePadding(paddingPx);
        } else {
            textView = (TextView) view.findViewById(android.R.id.text1);
        }

        textView.setText(labels[position]);
        // The icon goes on the left; zero for the other three sides means no drawable there.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconResIds[position], 0, 0, 0);

        // The type tag is written on every bind so the next reuse check can match it.
        view.setTag(LevelUpViewIds.levelup_list_item_view_type, Integer.valueOf(type));

        return view;
    }
}
