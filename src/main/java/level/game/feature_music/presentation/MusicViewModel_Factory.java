/*
 * Builds MusicViewModel instances for Dagger from thirteen providers, one per constructor
 * argument. create wraps the providers behind the private constructor. Each get() draws one value
 * from every provider, left to right, and passes them to newInstance, which calls the
 * MusicViewModel constructor in the same order. Nothing is cached, so every get() yields a new
 * view model.
 */
package level.game.feature_music.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_media_player.common.MediaRepo;
import level.game.feature_music.domain.MusicRepo;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.ActivityDataRepository;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;
import level.game.level_core.use_cases.DominantColorUseCase;

public final class MusicViewModel_Factory implements Factory<MusicViewModel> {
  private final Provider<MusicRepo> musicRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  /**
   * Third argument; it shares its type with favoriteUseCaseProvider, the fifth.
   */
  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  /**
   * Same ActivityFavoriteUseCase type as activityFavoriteUseCaseProvider, but a separate provider
   * with its own get() call; whether both return one object depends on how that type is bound.
   * Because the types match, swapping the two anywhere would compile.
   */
  private final Provider<ActivityFavoriteUseCase> favoriteUseCaseProvider;

  private final Provider<ActivityDataRepository> activityDataRepositoryProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<DominantColorUseCase> dominantColorUseCaseProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<LevelContext> levelContextProvider;

  private final Provider<MediaRepo> mediaRepoProvider;

  /**
   * Private, so create is the public entry; it stores the providers without calling them.
   */
  private MusicViewModel_Factory(Provider<MusicRepo> musicRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<ActivityFavoriteUseCase> favoriteUseCaseProvider,
      Provider<ActivityDataRepository> activityDataRepositoryProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DominantColorUseCase> dominantColorUseCaseProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<MediaRepo> mediaRepoProvider) {
    this.musicRepoProvider = musicRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.activityDataRepositoryProvider = activityDataRepositoryProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.dominantColorUseCaseProvider = dominantColorUseCaseProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.levelContextProvider = levelContextProvider;
    this.mediaRepoProvider = mediaRepoProvider;
  }

  @Override
  public MusicViewModel get() {
    // Provider calls run in argument order, from musicRepoProvider first to mediaRepoProvider
    // last. An exception from any provider skips those after it, and no view model is built.
    return newInstance(musicRepoProvider.get(), jwtBuilderProvider.get(), activityFavoriteUseCaseProvider.get(), downloadHelperProvider.get(), favoriteUseCaseProvider.get(), activityDataRepositoryProvider.get(), urlShareHelperProvider.get(), dataPreferencesManagerProvider.get(), userDataRepositoryProvider.get(), dominantColorUseCaseProvider.get(), eventHelperProvider.get(), levelContextProvider.get(), mediaRepoProvider.get());
  }

  public static MusicViewModel_Factory create(Provider<MusicRepo> musicRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<ActivityFavoriteUseCase> favoriteUseCaseProvider,
      Provider<ActivityDataRepository> activityDataRepositoryProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DominantColorUseCase> dominantColorUseCaseProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<MediaRepo> mediaRepoProvider) {
    // The argument list must mirror the constructor's. The two ActivityFavoriteUseCase providers
    // in third and fifth place are where an accidental swap would go unnoticed by the compiler.
    return new MusicViewModel_Factory(musicRepoProvider, jwtBuilderProvider, activityFavoriteUseCaseProvider, downloadHelperProvider, favoriteUseCaseProvider, activityDataRepositoryProvider, urlShareHelperProvider, dataPreferencesManagerProvider, userDataRepositoryProvider, dominantColorUseCaseProvider, eventHelperProvider, levelContextProvider, mediaRepoProvider);
  }

  public static MusicViewModel newInstance(MusicRepo musicRepo, JwtBuilder jwtBuilder, ActivityFavoriteUseCase activityFavoriteUseCase, DownloadHelper downloadHelper, ActivityFavoriteUseCase favoriteUseCase, ActivityDataRepository activityDataRepository, UrlShareHelper urlShareHelper, DataPreferencesManager dataPreferencesManager, UserDataRepository userDataRepository, DominantColorUseCase dominantColorUseCase, EventHelper eventHelper, LevelContext levelContext, MediaRepo mediaRepo) {
    // Static path for callers that already hold all thirteen dependencies. Parameter order is the
    // constructor's, so adding or moving a dependency means editing the fields, constructor,
    // create, get and this method together.
    return new MusicViewModel(musicRepo, jwtBuilder, activityFavoriteUseCase, downloadHelper, favoriteUseCase, activityDataRepository, urlShareHelper, dataPreferencesManager, userDataRepository, dominantColorUseCase, eventHelper, levelContext, mediaRepo);
  }
}
