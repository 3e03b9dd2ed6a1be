/*
 * Creates FestivalViewModel instances for Dagger from providers of a JwtBuilder, a FestivalRepo
 * and a DataPreferencesManager. create wraps the three providers. Each get() reads them once in
 * constructor order and passes the values to newInstance, which calls the view model constructor.
 * newInstance can also be called directly with objects already in hand.
 */
package level.game.feature_festival.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_festival.domain.FestivalRepo;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.JwtBuilder;

public final class FestivalViewModel_Factory implements Factory<FestivalViewModel> {
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<FestivalRepo> festivalRepoProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private FestivalViewModel_Factory(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<FestivalRepo> festivalRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.festivalRepoProvider = festivalRepoProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
  }

  @Override
  public FestivalViewModel get() {
    // Nothing is cached here, so every get() builds a new FestivalViewModel from whatever the
    // providers return at that moment.
    return newInstance(jwtBuilderProvider.get(), festivalRepoProvider.get(), dataPreferencesManagerProvider.get());
  }

  public static FestivalViewModel_Factory create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<FestivalRepo> festivalRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider) {
    return new FestivalViewModel_Factory(jwtBuilderProvider, festivalRepoProvider, dataPreferencesManagerProvider);
  }

  public static FestivalViewModel newInstance(JwtBuilder jwtBuilder, FestivalRepo festivalRepo, DataPreferencesManager dataPreferencesManager) {
    return new FestivalViewModel(jwtBuilder, festivalRepo, dataPreferencesManager);
  }
}
