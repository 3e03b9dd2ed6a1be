/*
 * Holds one int constant, VALUE, set to 0, and no other members.
 */
package level.game.feature_media_player.video.ui;

public final class VideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
