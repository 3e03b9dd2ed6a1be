package level.game.feature_search.presentaion;

import dagger.Module;

/**
 * Holds the key and binds modules Hilt pairs with SearchViewModel.
 */
public final class SearchViewModel_HiltModules {
  @Module
  public static final class KeyModule {
  }

  @Module
  public abstract static class BindsModule {
  }
}
