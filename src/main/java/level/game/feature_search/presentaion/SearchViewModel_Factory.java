/*
 * Supplies SearchViewModel to Dagger. It holds one Provider per constructor dependency, and each
 * get() pulls a value from all three and passes them to newInstance, which calls the constructor.
 * create() is the way to obtain a factory, and newInstance also lets code build the view model
 * from dependencies already in hand.
 */
package level.game.feature_search.presentaion;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_search.data.PreviousSearchesManager;
import level.game.feature_search.domain.SearchRepo;
import level.game.level_core.data.JwtBuilder;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<PreviousSearchesManager> previousSearchesManagerProvider;

  /**
   * Private, so factories come only from create().
   */
  private SearchViewModel_Factory(Provider<SearchRepo> searchRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<PreviousSearchesManager> previousSearchesManagerProvider) {
    this.searchRepoProvider = searchRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.previousSearchesManagerProvider = previousSearchesManagerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call builds a new SearchViewModel; whether the SearchRepo, JwtBuilder and
    // PreviousSearchesManager are new too depends on how their providers are scoped.
    return newInstance(searchRepoProvider.get(), jwtBuilderProvider.get(), previousSearchesManagerProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchRepo> searchRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<PreviousSearchesManager> previousSearchesManagerProvider) {
    return new SearchViewModel_Factory(searchRepoProvider, jwtBuilderProvider, previousSearchesManagerProvider);
  }

  public static SearchViewModel newInstance(SearchRepo searchRepo, JwtBuilder jwtBuilder, PreviousSearchesManager previousSearchesManager) {
    return new SearchViewModel(searchRepo, jwtBuilder, previousSearchesManager);
  }
}
