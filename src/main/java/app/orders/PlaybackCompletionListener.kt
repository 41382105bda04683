/*
 * This completion listener sets the shared finishedPlaying flag to false when playback ends.
 */
package app.orders

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

class PlaybackCompletionListener(private val finishedPlaying: Ref.BooleanRef) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        finishedPlaying.element = false
    }
}
