package level.game.feature_media_player.audio.data;

/**
 * The component cast to this type in Hilt_MediaPlayerService must implement it.
 */
public interface MediaPlayerService_GeneratedInjector {
    void injectMediaPlayerService(MediaPlayerService mediaPlayerService);
}
