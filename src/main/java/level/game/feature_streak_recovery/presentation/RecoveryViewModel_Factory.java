/*
 * Builds RecoveryViewModel for dependency injection. create wraps providers for the recovery
 * repository, the JWT builder and the data preferences manager. get asks each for a value in that
 * order and passes the results to newInstance, which calls the constructor. Nothing is cached, so
 * each get returns a new view model.
 */
package level.game.feature_streak_recovery.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_streak_recovery.domain.RecoveryRepo;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.JwtBuilder;

public final class RecoveryViewModel_Factory implements Factory<RecoveryViewModel> {
  private final Provider<RecoveryRepo> recoverRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<DataPreferencesManager> dataPreferencesProvider;

  /**
   * Private; factories come only from create, and no provider is queried until get.
   */
  private RecoveryViewModel_Factory(Provider<RecoveryRepo> recoverRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DataPreferencesManager> dataPreferencesProvider) {
    this.recoverRepoProvider = recoverRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  @Override
  public RecoveryViewModel get() {
    // Arguments are evaluated left to right; if a provider throws, the providers after it are
    // never asked.
    return newInstance(recoverRepoProvider.get(), jwtBuilderProvider.get(), dataPreferencesProvider.get());
  }

  public static RecoveryViewModel_Factory create(Provider<RecoveryRepo> recoverRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DataPreferencesManager> dataPreferencesProvider) {
    return new RecoveryViewModel_Factory(recoverRepoProvider, jwtBuilderProvider, dataPreferencesProvider);
  }

  /**
   * Takes ready values and forwards them unchanged to the constructor.
   */
  public static RecoveryViewModel newInstance(RecoveryRepo recoverRepo, JwtBuilder jwtBuilder, DataPreferencesManager dataPreferences) {
    return new RecoveryViewModel(recoverRepo, jwtBuilder, dataPreferences);
  }
}
