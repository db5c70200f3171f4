package com.meldelia.levelup.wearable.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;

/**
 * Result of asking the phone for the payment token. When the phone cannot be reached, the codes
 * from the stored data items stay shown.
 */
/* package */final class NodeMessageResultCallback
        implements ResultCallback<MessageApi.SendMessageResult> {

    private final MainActivity activity;

    NodeMessageResultCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final MessageApi.SendMessageResult result) {
        // Nothing to do: a failed request leaves the codes of the stored data items shown.
    }
}
