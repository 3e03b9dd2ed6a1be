/*
 * Declares a single public int constant, VALUE, equal to 0.
 */
package level.game.feature_media_player.video.ui;

public final class VideoPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int VALUE = 0;
}
