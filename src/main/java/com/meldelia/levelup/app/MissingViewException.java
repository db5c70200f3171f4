package com.meldelia.levelup.app;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;

/**
 * Thrown when a specified view/resource is not found.
 */
public final class MissingViewException extends IllegalStateException {

    /**
     * @param context the {@link Context} used to look up the resource name.
     * @param resourceId the ID of the missing resource.
     */
    public MissingViewException(@NonNull final Context context, final int resourceId) {
        super(MissingViewException.buildMissingResourceMessage(context, resourceId));
    }

    /**
     * Construct a resource-missing error message for the given context and ID.
     *
     * @param context the {@link Context} used to look up the resource name.
     * @param resourceId the ID of the missing resource.
     * @return the error message.
     */
    @NonNull
    private static String buildMissingResourceMessage(@NonNull final Context context,
            final int resourceId) {
        String mergedMessage;

        try {
            // getResourceName throws NotFoundException for an ID with no resource entry, such as a
            // generated one. The catch keeps constructing the exception from failing.
            final String resourceName = context.getResources()
                    .getResourceName(resourceId);

            mergedMessage = Preconditions.format("%s is missing in this layout.",
                    resourceName);
        } catch (final Resources.NotFoundException e) {
            final String errorMessage = e.getMessage();

            mergedMessage = Preconditions.format("Resource missing: %s", errorMessage);
        }

        return mergedMessage;
    }

    @Override
    public final String getMessage() {
        // The constructor always supplies a message, so this check only upholds the non-null
        // return.
        return Preconditions.checkNotNull(super.getMessage());
    }
}
