package com.meldelia.levelup.app;

import android.app.RemoteInput;

/**
 * Converter for {@link CompatRemoteInput} to {@link android.app.RemoteInput}.
 */
final class RemoteInputConverter {

    /**
     * Convert a {@link CompatRemoteInput} array into an array of
     * {@link android.app.RemoteInput}.
     *
     * @param remoteInputs CompatRemoteInput array, may be null.
     * @return RemoteInput array, or null if remoteInputs is null.
     */
    static RemoteInput[] toRemoteInputs(final CompatRemoteInput[] remoteInputs) {
        // A null input gives null, not an empty array.
        RemoteInput[] ret = null;
        if (remoteInputs != null) {
            // The output keeps the input's length and order.
            ret = new RemoteInput[remoteInputs.length];

            for (int i = 0; i < remoteInputs.length; i++) {
                CompatRemoteInput ip = remoteInputs[i];
                // Every element must be non-null; a null entry throws when its result key is read.
                RemoteInput.Builder builder = new RemoteInput.Builder(ip.getResultKey())
                        .setLabel(ip.getLabel())
                        .setChoices(ip.getChoices())
                        .setAllowFreeFormInput(ip.getAllowFreeFormInput())
                        .addExtras(ip.getExtras());
                ret[i] = builder.build();
            }
        }
        return ret;
    }

}
