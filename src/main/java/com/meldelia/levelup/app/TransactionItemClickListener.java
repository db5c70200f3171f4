package com.meldelia.levelup.app;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.meldelia.levelup.core.model.factory.cursor.CursorUtils;
import com.meldelia.levelup.ui.activity.ReceiptActivity;

/**
 * Opens the receipt of the order tapped in the transaction history.
 */
public final class TransactionItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        // The rows are those of the orders cursor, positioned on the tapped order.
        final Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        final Context context = parent.getContext();

        final Intent intent =
                IntentFactory.createIntent(context, StringResources.levelup_activity_receipt);
        intent.putExtra(ReceiptActivity.EXTRA_ORDER_UUID,
                CursorUtils.getString(cursor, OrdersContentHelper.COLUMN_UUID));
        context.startActivity(intent);
    }
}
