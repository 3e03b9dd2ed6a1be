/*
 * Builds OnboardingViewModel instances for Dagger from eight providers kept in fields. create
 * wraps the providers, get resolves every provider on each call and passes the values to
 * newInstance, and newInstance calls the constructor directly. The order runs from jwtBuilder
 * through mediaRepo and matches the view model constructor. Adding or removing a dependency means
 * changing the fields, constructor, create, get and newInstance at the same position.
 */
package level.game.feature_onboarding.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_media_player.common.MediaRepo;
import level.game.feature_onboarding.domain.OnboardingRepo;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.RevenueMapper;
import level.game.level_core.data.UserDataRepository;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<OnboardingRepo> onboardingRepoProvider;

  private final Provider<UserDataRepository> userRepoProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<RevenueMapper> revenueMapperProvider;

  private final Provider<LevelContext> levelContextProvider;

  private final Provider<MediaRepo> mediaRepoProvider;

  /**
   * Private, so callers go through create.
   */
  private OnboardingViewModel_Factory(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<OnboardingRepo> onboardingRepoProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<RevenueMapper> revenueMapperProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<MediaRepo> mediaRepoProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.onboardingRepoProvider = onboardingRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.revenueMapperProvider = revenueMapperProvider;
    this.levelContextProvider = levelContextProvider;
    this.mediaRepoProvider = mediaRepoProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Each call reads all eight providers in constructor order and builds a new
    // OnboardingViewModel; the factory caches nothing.
    return newInstance(jwtBuilderProvider.get(), onboardingRepoProvider.get(), userRepoProvider.get(), dataPreferencesManagerProvider.get(), eventHelperProvider.get(), revenueMapperProvider.get(), levelContextProvider.get(), mediaRepoProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<OnboardingRepo> onboardingRepoProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<RevenueMapper> revenueMapperProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<MediaRepo> mediaRepoProvider) {
    return new OnboardingViewModel_Factory(jwtBuilderProvider, onboardingRepoProvider, userRepoProvider, dataPreferencesManagerProvider, eventHelperProvider, revenueMapperProvider, levelContextProvider, mediaRepoProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved, without touching
   * the providers.
   */
  public static OnboardingViewModel newInstance(JwtBuilder jwtBuilder, OnboardingRepo onboardingRepo, UserDataRepository userRepo, DataPreferencesManager dataPreferencesManager, EventHelper eventHelper, RevenueMapper revenueMapper, LevelContext levelContext, MediaRepo mediaRepo) {
    return new OnboardingViewModel(jwtBuilder, onboardingRepo, userRepo, dataPreferencesManager, eventHelper, revenueMapper, levelContext, mediaRepo);
  }
}
