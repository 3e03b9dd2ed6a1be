/*
 * A Dagger factory for audio attributes: each get() call builds a new AudioAttributes with movie
 * content type and media usage.
 */
package level.game.feature_media_player.di

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import dagger.internal.Factory

class PlayerModule_ProvideAudioAttributesFactory : Factory<AudioAttributes> {
    override fun get(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
        .setUsage(C.USAGE_MEDIA)
        .build()

    class InstanceHolder
}
