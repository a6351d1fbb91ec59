/*
 * A single shared completion listener that does nothing when the dialog's video finishes.
 */
package app.notifications.clear;

import android.media.MediaPlayer;

public final class NoOpCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final NoOpCompletionListener INSTANCE = new NoOpCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
    }
}
