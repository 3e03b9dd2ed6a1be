package level.game.feature_profile.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_profile.domain.ProfileRepository;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.UserProfileRepo;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.room.domain.CommonOfflineRepo;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

/**
 * Creates ProfileViewModel from nine dependency providers. get() asks each provider for a value
 * and passes them to newInstance, which calls the view model constructor directly. create is the
 * only way to build the factory, as its constructor is private. newInstance can also be called
 * with ready-made dependencies when no providers are involved. The factory keeps no view model, so
 * each get() returns a new one.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * One provider per constructor parameter, all fixed at creation; each is read again on every
   * get().
   */
  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<UserProfileRepo> userProfileRepoProvider;

  private final Provider<UserDataRepository> userDataRepoProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  private final Provider<UrlShareHelper> shareUrlShareHelperProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  /**
   * The constructor only stores the providers and does not call them, so no dependency is resolved
   * until get() runs.
   */
  private ProfileViewModel_Factory(Provider<EventHelper> eventHelperProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<UserProfileRepo> userProfileRepoProvider,
      Provider<UserDataRepository> userDataRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider) {
    this.eventHelperProvider = eventHelperProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.userProfileRepoProvider = userProfileRepoProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
    this.shareUrlShareHelperProvider = shareUrlShareHelperProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The providers are asked left to right, in Java's argument order, on every call. If one of
    // them throws, the providers after it are not asked and no view model is built.
    return newInstance(eventHelperProvider.get(), jwtBuilderProvider.get(), profileRepoProvider.get(), userProfileRepoProvider.get(), userDataRepoProvider.get(), dataPreferencesManagerProvider.get(), commonOfflineRepoProvider.get(), shareUrlShareHelperProvider.get(), activityFavoriteUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<EventHelper> eventHelperProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<UserProfileRepo> userProfileRepoProvider,
      Provider<UserDataRepository> userDataRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider) {
    // The providers must be given in the same order as the parameters; each Provider has a
    // different type argument, so swapping two of them does not compile.
    return new ProfileViewModel_Factory(eventHelperProvider, jwtBuilderProvider, profileRepoProvider, userProfileRepoProvider, userDataRepoProvider, dataPreferencesManagerProvider, commonOfflineRepoProvider, shareUrlShareHelperProvider, activityFavoriteUseCaseProvider);
  }

  /**
   * No null checks are made here; whatever the caller or providers supply goes straight to the
   * ProfileViewModel constructor.
   */
  public static ProfileViewModel newInstance(EventHelper eventHelper, JwtBuilder jwtBuilder, ProfileRepository profileRepo, UserProfileRepo userProfileRepo, UserDataRepository userDataRepo, DataPreferencesManager dataPreferencesManager, CommonOfflineRepo commonOfflineRepo, UrlShareHelper shareUrlShareHelper, ActivityFavoriteUseCase activityFavoriteUseCase) {
    // Each call makes a new view model; whether it is kept or shared is decided by whoever calls
    // this method.
    return new ProfileViewModel(eventHelper, jwtBuilder, profileRepo, userProfileRepo, userDataRepo, dataPreferencesManager, commonOfflineRepo, shareUrlShareHelper, activityFavoriteUseCase);
  }
}
