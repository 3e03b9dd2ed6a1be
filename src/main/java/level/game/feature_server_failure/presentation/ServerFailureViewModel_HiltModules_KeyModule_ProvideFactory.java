/*
 * Dagger factory for KeyModule.provide. create hands out one shared instance, which the JVM builds
 * when InstanceHolder is first loaded, and get boxes the boolean that the static provide forwards
 * from KeyModule.
 */
package level.game.feature_server_failure.presentation;

import dagger.internal.Factory;

public final class ServerFailureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServerFailureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServerFailureViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServerFailureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServerFailureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
