/*
 * Stateless Dagger factory for the key-set Boolean. create() returns one shared instance held in a
 * nested class, and get() boxes the result of KeyModule.provide(), which is always true.
 */
package level.game.feature_media_player.video.ui;

import dagger.internal.Factory;

public final class VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoPlayerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
