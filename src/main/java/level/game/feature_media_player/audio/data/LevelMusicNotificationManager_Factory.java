/*
 * Builds LevelMusicNotificationManager for Dagger from two providers. create stores a Context
 * provider and an ExoPlayer provider, and each get call reads both and passes them to newInstance,
 * which calls the constructor.
 */
package level.game.feature_media_player.audio.data;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LevelMusicNotificationManager_Factory implements Factory<LevelMusicNotificationManager> {
    private final Provider<Context> contextProvider;
    private final Provider<ExoPlayer> exoPlayerProvider;

    private LevelMusicNotificationManager_Factory(Provider<Context> provider, Provider<ExoPlayer> provider2) {
        this.contextProvider = provider;
        this.exoPlayerProvider = provider2;
    }

    @Override
    public LevelMusicNotificationManager get() {
        // Context is fetched before ExoPlayer, in the same order the constructor takes them.
        return newInstance(this.contextProvider.get(), this.exoPlayerProvider.get());
    }

    public static LevelMusicNotificationManager_Factory create(Provider<Context> provider, Provider<ExoPlayer> provider2) {
        return new LevelMusicNotificationManager_Factory(provider, provider2);
    }

    public static LevelMusicNotificationManager newInstance(Context context, ExoPlayer exoPlayer) {
        return new LevelMusicNotificationManager(context, exoPlayer);
    }
}
