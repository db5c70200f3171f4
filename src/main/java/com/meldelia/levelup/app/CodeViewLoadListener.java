package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.AbstractQrCodeFragment;

/**
 * Shows a code fragment's content once its code view has drawn a code.
 */
public final class CodeViewLoadListener implements CodeLoadListener {

    /**
     * The fragment whose code view is listened to.
     */
    final AbstractQrCodeFragment fragment;

    /**
     * @param fragment the fragment whose code view is listened to.
     */
    public CodeViewLoadListener(final AbstractQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCodeLoaded(final String data) {
        fragment.setContentShown(true);
    }
}
