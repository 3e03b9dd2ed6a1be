package level.game.feature_search.presentaion;

import dagger.internal.Factory;

public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always supplies TRUE; this factory has no dependencies or state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
