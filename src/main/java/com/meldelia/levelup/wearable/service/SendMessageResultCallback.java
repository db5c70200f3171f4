package com.meldelia.levelup.wearable.service;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;

/**
 * Confirms to the user that the phone opens the URI, or that it could not be sent.
 */
/* package */final class SendMessageResultCallback
        implements ResultCallback<MessageApi.SendMessageResult> {

    private final MessageSenderService service;

    SendMessageResultCallback(final MessageSenderService service) {
        this.service = service;
    }

    @Override
    public void onResult(final MessageApi.SendMessageResult result) {
        if (result.getStatus().isSuccess()) {
            service.showOpenOnPhoneConfirmation();
        } else {
            service.showErrorConfirmation();
        }
    }
}
