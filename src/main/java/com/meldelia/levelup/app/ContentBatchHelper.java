package com.meldelia.levelup.app;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import java.util.ArrayList;

/**
 * Applies a batch of {@link ContentProviderOperation}s. The app's provider runs a batch in one
 * transaction, so either all operations are applied or none.
 */
public final class ContentBatchHelper {

    private ContentBatchHelper() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @param authority the authority of the provider, e.g. {@code uri.getAuthority()}.
     * @param operations the operations to apply, in order.
     * @return the results of the operations.
     * @throws IllegalStateException if the batch fails; the provider rolled it back.
     */
    @NonNull
    public static ContentProviderResult[] applyBatch(@NonNull final Context context,
            @NonNull final String authority,
            @NonNull final ArrayList<ContentProviderOperation> operations) {
        try {
            return context.getContentResolver().applyBatch(Preconditions.checkNotNull(authority),
                    operations);
        } catch (final RemoteException e) {
            throw new IllegalStateException(e);
        } catch (final OperationApplicationException e) {
            throw new IllegalStateException(e);
        }
    }
}
