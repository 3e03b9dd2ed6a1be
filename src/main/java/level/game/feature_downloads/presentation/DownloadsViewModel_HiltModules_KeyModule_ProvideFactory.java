/*
 * Supplies the KeyModule marker value as a Dagger factory. create returns one shared instance kept
 * in a nested holder class, which the JVM initialises on first use. get delegates to
 * KeyModule.provide, which returns true.
 */
package level.game.feature_downloads.presentation;

import dagger.internal.Factory;

public final class DownloadsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DownloadsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DownloadsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DownloadsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
