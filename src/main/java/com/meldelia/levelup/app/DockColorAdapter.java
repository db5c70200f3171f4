package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelia.levelup.app.ui.view.ColoredRadioButton;
import com.meldelia.levelup.core.model.User;

import java.util.List;

/**
 * This is the adapter that binds to the {@link android.widget.ListView}.
 * 
 * @see android.widget.ListView#setAdapter(android.widget.ListAdapter)
 */
public final class DockColorAdapter extends BaseAdapter {
    /**
     * The context.
     */
    @NonNull
    private final Context context;
    /**
     * Inflates views for us.
     */
    @NonNull
    private final LayoutInflater inflater;

    /**
     * The colors to present.
     */
    @NonNull
    private final List<DockColor> dockColors;

    /**
     * The user model, for determining which items are unlocked.
     */
    @NonNull
    private final User user;

    /**
     * Construct the adapter.
     * 
     * @param context The context.
     * @param user The user model, for determining which items are unlocked.
     */
    public DockColorAdapter(@NonNull final Context context, @NonNull final User user) {
        this.context = context;
        this.inflater = Preconditions.checkNotNull((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // The colors are loaded once and stay fixed for the adapter's life, which is what lets
        // position serve as a stable id.
        this.dockColors = DockColor.loadColors(this.context);
        this.user = user;
    }

    /**
     * {@inheritDoc}
     * 
     * @return number of {@link DockColor}s .
     */
    @Override
    public int getCount() {
        return dockColors.size();
    }

    /**
     * Get the item at a specific position, as a {@link DockColor}.
     * 
     * @param position Position of item to fetch data for.
     * @return Item at position.
     */
    @NonNull
    private DockColor getDockColorAt(final int position) {
        return dockColors.get(position);
    }

    /**
     * Get the item at a specific position.
     * 
     * @param position Position of the item to return.
     * @return item at specified position.
     */
    @Override
    public Object getItem(final int position) {
        return getDockColorAt(position);
    }

    /**
     * {@inheritDoc}
     * 
     * @param position == row number.
     * @return This adapter uses position as its unique ID.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are two view types: 0 is unlocked (swatch and radio button) and 1 is locked (name
        // with an unlock separator). This count must match getItemViewType.
        return 2;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(final int position) {
        // Only unlocked rows are enabled, so locked colors cannot be picked.
        final boolean enabled = (0 == getItemViewType(position));
        return enabled;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getItemViewType(final int position) {
        final int type;
        final DockColor chooserItem = getDockColorAt(position);
        // A color is locked when either threshold is unmet, and meeting a threshold exactly
        // unlocks it. For example, a color needing 5 orders stays locked at 4 orders even with 10
        // merchant visits.
        if (chooserItem.merchantsUnlockValue > user.getMerchantsVisitedCount()
                || chooserItem.transactionsUnlockValue > user.getOrdersCount()) {
            type = 1;
        } else {
            type = 0;
        }
        return type;
    }

    /**
     * Binds one {@link DockColor} to a single {@link ViewGroup} and returns
     * the populated view. Reuses the view at {@code convertView} if possible.
     * 
     * @param position The index in the array.
     * @param convertView a view that is safe to reuse.
     * @param parent the parent view.
     * @return The created or recycled (reused) view.
     * @see android.widget.Adapter#getView
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        @SuppressWarnings("null")
        @NonNull
        final ViewGroup bestConvertView;
        if (1 == getItemViewType(position)) {
            // The tag records which layout a view was inflated for, so a locked row never reuses
            // an unlocked layout, or the reverse.
            if (null != convertView && convertView.getTag().equals(Integer.valueOf(1))) {
                bestConvertView = (ViewGroup) convertView;
            } else {
                bestConvertView =
                        Preconditions.checkNotNull((ViewGroup) inflater.inflate(
                                LayoutIds.color_chooser_locked_list_item, parent, false));
                bestConvertView.setTag(Integer.valueOf(1));
            }
            final DockColor dockColor = dockColors.get(position);

            final boolean showTransationSeparator;
            // A separator is shown on the first row and whenever the threshold differs from the
            // previous color's. Consecutive colors sharing a non-zero threshold fall under one
            // header: previous 10 orders and this 10 orders gives no separator. The previous color
            // is compared whatever its lock state.
            if (position != 0) {

                final DockColor item = dockColors.get(position);
                final DockColor previousItem = dockColors.get(position - 1);
                if (item.transactionsUnlockValue != 0
                        && previousItem.transactionsUnlockValue == item.transactionsUnlockValue) {
                    showTransationSeparator = false;
                } else if (item.merchantsUnlockValue != 0
                        && previousItem.merchantsUnlockValue == item.merchantsUnlockValue) {
                    showTransationSeparator = false;
                } else {
                    showTransationSeparator = true;
                }

            } else {
                showTransationSeparator = true;
            }

            if (showTransationSeparator) {
                @SuppressWarnings("null")
                @NonNull
                final DockColor chooserItem = Preconditions.checkNotNull(dockColor);

                final Spanned separatorText;
                final int transactionsUnlockValue = chooserItem.transactionsUnlockValue;
                // An orders threshold above 0 takes precedence, and merchants text is used
                // otherwise. The count picks the plural form and also fills the format argument.
                // The result is parsed as HTML.
                if (transactionsUnlockValue > 0) {
                    separatorText =
                            Preconditions.checkNotNull(Html.fromHtml(
                            context
                                    .getResources()
                                    .getQuantityString(
                                            StringIds.color_chooser_unlock_separator_orders,
                                            transactionsUnlockValue,
                                            Integer.valueOf(transactionsUnlockValue))));
                } else {
                    final int merchantsUnlockValue = chooserItem.merchantsUnlockValue;
                    separatorText =
                            Preconditions.checkNotNull(Html.fromHtml(
                                    context
                                            .getResources()
                                            .getQuantityString(
                                                    StringIds.color_chooser_unlock_separator_merchants,
                                                    merchantsUnlockValue,
                                                    Integer.valueOf(merchantsUnlockValue))));
                }
                final TextView separator = (TextView) ViewFinder.findRequiredView(
                        bestConvertView,
                        LevelUpViewIds.unlock_text);
                separator.setText(separatorText);
                separator.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly because a reused locked view may still show another row's
                // separator.
                ViewFinder.findRequiredView(bestConvertView,
                                LevelUpViewIds.unlock_text)
                        .setVisibility(View.GONE);
            }
            final TextView rowText = (TextView) ViewFinder.findRequiredView(
                    bestConvertView,
                    LevelUpViewIds.color_row_checked_text);
            rowText.setText(dockColor.toString());
            // Locked rows take neither clicks nor focus, matching isEnabled returning false.
            bestConvertView.setClickable(false);
            bestConvertView.setFocusable(false);
        } else {
            if (null != convertView && convertView.getTag().equals(Integer.valueOf(0))) {
                bestConvertView = (ViewGroup) convertView;
            } else {
                bestConvertView =
                        Preconditions.checkNotNull((ViewGroup) inflater.inflate(
                                LayoutIds.color_chooser_list_item, parent, false));
                bestConvertView.setTag(Integer.valueOf(0));
            }
            final DockColor dockColor = dockColors.get(position);
            final TextView text = (TextView) ViewFinder.findRequiredView(bestConvertView,
                    LevelUpViewIds.color_row_checked_text);
            text.setText(dockColor.toString());
            final View container = ViewFinder.findRequiredView(
                    bestConvertView, LevelUpViewIds.color_row_swatch);

            final ColoredRadioButton coloredRadioButton = (ColoredRadioButton) ViewFinder
                    .findRequiredView(bestConvertView,
                            LevelUpViewIds.color_check_box);
            // The same color fills the radio button's checked state and the swatch background.
            coloredRadioButton.setCheckedColor(dockColor.getColor());
            container.setBackgroundColor(dockColor.getColor());
        }
        return bestConvertView;
    }
}
