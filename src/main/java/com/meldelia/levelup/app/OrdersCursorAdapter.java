/*
 * Adapts an orders cursor to list rows that show the order date, merchant name, formatted total
 * and a refunded mark. Both newView and bindView go through bindRow, so a newly inflated row is
 * filled at once and a recycled row is refilled from the cursor's current position. The adapter
 * starts with no cursor, so it shows no rows until one is supplied.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.factory.cursor.CursorUtils;

import java.text.DateFormat;
import java.text.ParseException;
import android.support.v4.widget.CursorAdapter;

public final class OrdersCursorAdapter extends CursorAdapter {
    /**
     * Format date here.
     */
    private final DateFormat mDateFormat;

    /**
     * Default constructor.
     *
     * @param context the {@link Context} we'll be using for strings and layout inflation.
     */
    public OrdersCursorAdapter(final Context context) {
        super(context, null, 0);
        // Built once from the context, so every row uses the date format from the device's locale
        // and settings.
        mDateFormat = android.text.format.DateFormat.getDateFormat(context);
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
        bindRow(Preconditions.checkNotNull(context), Preconditions.checkNotNull(view), Preconditions.checkNotNull(cursor));
    }

    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup viewGroup) {
        // Inflating with a null parent and attachToRoot false returns the row view itself,
        // unattached to any parent.
        final View row = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                LayoutIds.levelup_list_item_order, null, false);

        bindRow(context, Preconditions.checkNotNull(row), Preconditions.checkNotNull(cursor));
        return row;
    }

    /**
     * Update a View with the Data from the Cursor at the current position.
     *
     * @param context the context to use to get formatted date / strings.
     * @param view the view to update.
     * @param cursor the cursor to read data from.
     */
    private void bindRow(final Context context, final View view, final Cursor cursor) {

        final TextView text1 = (TextView) view.findViewById(android.R.id.text1);
        final TextView text2 = (TextView) view.findViewById(android.R.id.text2);
        final TextView text3 = (TextView) view.findViewById(
                LevelUpViewIds.levelup_list_item_order_text3);
        final ImageView refundedMark = (ImageView) view.findViewById(
                LevelUpViewIds.levelup_list_item_order_refunded_mark);

        final String stringDate = CursorUtils.getString(cursor,
                "created_at");
        final String merchantName = cursor.getString(cursor
                .getColumnIndex("merchant_name"));
        final int columnIndex = cursor.getColumnIndex("total_amount");
        // total_amount is read as a long and wrapped in MonetaryValue, which later formats it with
        // its currency symbol.
        final MonetaryValue totalAmount = new MonetaryValue(
                cursor.getLong(columnIndex));

        final int refundedAt = cursor.getColumnIndex("refunded_at");

        // Any non-null refunded_at value marks the order as refunded, whatever the value is.
        final boolean isRefunded = false == cursor.isNull(refundedAt);

        try {
            // The stored created_at string is parsed with DateFormatter's format and then
            // reformatted for display; if parsing fails, the exception is dropped and text1 is
            // left as it was.
            text1.setText(mDateFormat.format(DateFormatter
                    .parse(stringDate, DateFormatter.getFormat())));
        } catch (final ParseException e) {
            // ignore
        }

        text2.setText(merchantName);
        text3.setText(totalAmount.getFormattedAmountWithCurrencySymbol(context));
        refundedMark.setVisibility(isRefunded ? View.VISIBLE : View.INVISIBLE);
    }
}
