package com.meldelia.levelup.wearable.ui;

import android.os.AsyncTask;

/**
 * Asks the phone for the payment token and color the codes are made from; the phone answers with
 * the data items "/payment_token" and "/preferences".
 */
/* package */final class LoadCodesTask extends AsyncTask<Void, Void, Void> {

    private final MainActivity activity;

    LoadCodesTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        activity.sendMessageToNodes("/payment_token");
        return null;
    }
}
