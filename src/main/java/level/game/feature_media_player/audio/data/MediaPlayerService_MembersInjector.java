/*
 * Fills the three injectable fields of a MediaPlayerService: its LevelPlayerListener, MediaSession
 * and LevelMusicNotificationManager. injectMembers asks each provider for one value and routes it
 * through the matching static inject method, which writes the field directly. Those static methods
 * can also set a single field on their own. Instances come only from create, because the
 * constructor is private.
 */
package level.game.feature_media_player.audio.data;

import androidx.media3.session.MediaSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

import level.game.feature_media_player.common.LevelPlayerListener;

public final class MediaPlayerService_MembersInjector implements MembersInjector<MediaPlayerService> {
    private final Provider<LevelPlayerListener> levelPlayerListenerProvider;
    private final Provider<MediaSession> mediaSessionProvider;
    private final Provider<LevelMusicNotificationManager> notificationManagerProvider;

    private MediaPlayerService_MembersInjector(Provider<LevelPlayerListener> provider, Provider<MediaSession> provider2, Provider<LevelMusicNotificationManager> provider3) {
        this.levelPlayerListenerProvider = provider;
        this.mediaSessionProvider = provider2;
        this.notificationManagerProvider = provider3;
    }

    public static MembersInjector<MediaPlayerService> create(Provider<LevelPlayerListener> provider, Provider<MediaSession> provider2, Provider<LevelMusicNotificationManager> provider3) {
        return new MediaPlayerService_MembersInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(MediaPlayerService mediaPlayerService) {
        // Each provider is read once per call, in this fixed order, and calling again reassigns
        // all three fields.
        injectLevelPlayerListener(mediaPlayerService, this.levelPlayerListenerProvider.get());
        injectMediaSession(mediaPlayerService, this.mediaSessionProvider.get());
        injectNotificationManager(mediaPlayerService, this.notificationManagerProvider.get());
    }

    public static void injectLevelPlayerListener(MediaPlayerService mediaPlayerService, LevelPlayerListener levelPlayerListener) {
        // This is a plain field assignment with no null check, so the fields must be visible to
        // this package.
        mediaPlayerService.levelPlayerListener = levelPlayerListener;
    }

    public static void injectMediaSession(MediaPlayerService mediaPlayerService, MediaSession mediaSession) {
        mediaPlayerService.mediaSession = mediaSession;
    }

    public static void injectNotificationManager(MediaPlayerService mediaPlayerService, LevelMusicNotificationManager levelMusicNotificationManager) {
        mediaPlayerService.notificationManager = levelMusicNotificationManager;
    }
}
