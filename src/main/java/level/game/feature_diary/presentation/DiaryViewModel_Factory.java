/*
 * Dagger factory that builds DiaryViewModel from eight providers. create wraps the providers, and
 * get asks each provider for a value on every call and passes the values to newInstance.
 * newInstance calls the DiaryViewModel constructor directly and is static, so a caller holding
 * plain dependencies can build the view model without providers.
 */
package level.game.feature_diary.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_diary.domain.DiaryRepo;
import level.game.feature_media_player.common.MediaRepo;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;

public final class DiaryViewModel_Factory implements Factory<DiaryViewModel> {
  /**
   * The provider fields are read only in get, in the same order as DiaryViewModel's constructor
   * parameters.
   */
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<DiaryRepo> diaryRepoProvider;

  private final Provider<UserDataRepository> userDataRepoProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<LevelContext> levelContextProvider;

  private final Provider<MediaRepo> mediaRepoProvider;

  /**
   * The constructor is private, so create is the entry point. The providers are stored as given.
   */
  private DiaryViewModel_Factory(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DiaryRepo> diaryRepoProvider,
      Provider<UserDataRepository> userDataRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<MediaRepo> mediaRepoProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.diaryRepoProvider = diaryRepoProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.levelContextProvider = levelContextProvider;
    this.mediaRepoProvider = mediaRepoProvider;
  }

  @Override
  public DiaryViewModel get() {
    // Calls every provider anew each time, so whether a dependency is shared depends on that
    // provider's own scoping, not on this factory. A provider that throws aborts construction.
    return newInstance(jwtBuilderProvider.get(), diaryRepoProvider.get(), userDataRepoProvider.get(), dataPreferencesManagerProvider.get(), eventHelperProvider.get(), urlShareHelperProvider.get(), levelContextProvider.get(), mediaRepoProvider.get());
  }

  public static DiaryViewModel_Factory create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DiaryRepo> diaryRepoProvider,
      Provider<UserDataRepository> userDataRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<MediaRepo> mediaRepoProvider) {
    return new DiaryViewModel_Factory(jwtBuilderProvider, diaryRepoProvider, userDataRepoProvider, dataPreferencesManagerProvider, eventHelperProvider, urlShareHelperProvider, levelContextProvider, mediaRepoProvider);
  }

  /**
   * The parameter order mirrors the constructor. Swapping two of the eight would not compile
   * unless their types matched.
   */
  public static DiaryViewModel newInstance(JwtBuilder jwtBuilder, DiaryRepo diaryRepo, UserDataRepository userDataRepo, DataPreferencesManager dataPreferencesManager, EventHelper eventHelper, UrlShareHelper urlShareHelper, LevelContext levelContext, MediaRepo mediaRepo) {
    return new DiaryViewModel(jwtBuilder, diaryRepo, userDataRepo, dataPreferencesManager, eventHelper, urlShareHelper, levelContext, mediaRepo);
  }
}
