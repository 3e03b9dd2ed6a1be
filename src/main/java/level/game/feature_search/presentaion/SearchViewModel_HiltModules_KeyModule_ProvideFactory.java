/*
 * Wraps KeyModule.provide as a Factory of Boolean. get() and the static provide() both delegate to
 * it, so every call yields true, and create() hands out one shared instance.
 */
package level.game.feature_search.presentaion;

import dagger.internal.Factory;

public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised on the first create() call, which makes the single instance lazy and
   * thread-safe under the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    static final SearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
