package level.game.feature_search.presentaion;

import dagger.internal.Factory;

/**
 * Dagger factory registered for SearchViewModel; it keeps no provider fields.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  @Override
  public final SearchViewModel get() {
    throw null;
  }
}
