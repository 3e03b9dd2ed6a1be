/*
 * Supplies MantraViewModel instances for Dagger from seven providers covering the repo, token
 * building, preferences, user data, favourites, downloads and URL sharing. create stores the
 * providers. get reads one value from each and passes them to newInstance, which calls the
 * constructor.
 */
package level.game.feature_mantra_meditation.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_mantra_meditation.domain.MantraRepo;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class MantraViewModel_Factory implements Factory<MantraViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved only when a
   * ViewModel is built.
   */
  private final Provider<MantraRepo> mantraRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<ActivityFavoriteUseCase> favoriteHelperProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  /**
   * Private, so construction goes through create.
   */
  private MantraViewModel_Factory(Provider<MantraRepo> mantraRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ActivityFavoriteUseCase> favoriteHelperProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<UrlShareHelper> urlShareHelperProvider) {
    this.mantraRepoProvider = mantraRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
  }

  @Override
  public MantraViewModel get() {
    // Each call builds a new MantraViewModel and queries all seven providers again. Reuse of the
    // result is left to the ViewModel store.
    return newInstance(mantraRepoProvider.get(), jwtBuilderProvider.get(), dataPreferencesManagerProvider.get(), userRepositoryProvider.get(), favoriteHelperProvider.get(), downloadHelperProvider.get(), urlShareHelperProvider.get());
  }

  public static MantraViewModel_Factory create(Provider<MantraRepo> mantraRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ActivityFavoriteUseCase> favoriteHelperProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<UrlShareHelper> urlShareHelperProvider) {
    // The argument order must match the private constructor. All seven parameters are providers,
    // and the two with the same type parameter could be swapped unnoticed.
    return new MantraViewModel_Factory(mantraRepoProvider, jwtBuilderProvider, dataPreferencesManagerProvider, userRepositoryProvider, favoriteHelperProvider, downloadHelperProvider, urlShareHelperProvider);
  }

  public static MantraViewModel newInstance(MantraRepo mantraRepo, JwtBuilder jwtBuilder, DataPreferencesManager dataPreferencesManager, UserDataRepository userRepository, ActivityFavoriteUseCase favoriteHelper, DownloadHelper downloadHelper, UrlShareHelper urlShareHelper) {
    // The constructor order must follow MantraViewModel's own parameter list. The parameters have
    // distinct types, so a mismatch fails to compile.
    return new MantraViewModel(mantraRepo, jwtBuilder, dataPreferencesManager, userRepository, favoriteHelper, downloadHelper, urlShareHelper);
  }
}
