package com.meldelia.levelup.app;

import android.media.MediaPlayer;

/**
 * A simple {@link MediaPlayer.OnCompletionListener} that rewinds to the start of the stream
 */
/* package */final class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCompletion(final MediaPlayer mp) {
        // Rewinding keeps the prepared player usable for the next start call.
        mp.seekTo(0);
    }

}
