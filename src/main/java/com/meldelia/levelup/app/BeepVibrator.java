package com.meldelia.levelup.app;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.IOException;

/**
 * Holds the beep player, the audio manager and, if permitted, the vibrator.
 */
public final class BeepVibrator {
    /**
     * The media player to use for beeps, or {@code null} if it could not be prepared.
     */
    public final MediaPlayer player;

    /**
     * The audio manager.
     */
    public final AudioManager audioManager;

    /**
     * The vibrator, if any, for this instance.
     */
    public final Vibrator vibrator;

    /**
     * Creates a new BeepVibrator. The vibrator is only available if the app holds the vibrate
     * permission.
     * @param context the context to use
     */
    public BeepVibrator(final Context context) {
        player = createPlayer(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Without the VIBRATE permission the vibrator stays null, so callers must check it before
        // use.
        if (PermissionUtils.hasPermission(context, "android.permission.VIBRATE")) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            vibrator = null;
        }
    }

    /**
     * @param context the context to use
     * @return the media player, or {@code null} if it could not be prepared
     */
    private static MediaPlayer createPlayer(final Context context) {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        // The beep plays on the music stream, so the media volume controls it.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // After each beep the player rewinds to 0 so it can be started again without preparing it
        // anew.
        mediaPlayer.setOnCompletionListener(new RewindOnCompletionListener());
        final Resources resources = context.getResources();

        final AssetFileDescriptor file = resources.openRawResourceFd(LevelUpMiscResources.beep);
        try {
            mediaPlayer.setDataSource(file.getFileDescriptor(),
                    file.getStartOffset(),
                    file.getLength());
            file.close();
            mediaPlayer.setVolume(1.0f, 1.0f);
            // prepare runs synchronously, so the player is ready to start once the constructor
            // returns.
            mediaPlayer.prepare();
        } catch (final IOException ioe) {
            // An IOException from setting the source or preparing leaves player null for the
            // lifetime of this instance.
            return null;
        }
        return mediaPlayer;
    }
}
