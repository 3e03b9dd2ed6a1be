/*
 * Assembles an AudioViewModel for Dagger from thirteen providers. create stores them, get reads
 * every provider once and passes the results to newInstance, and newInstance calls the
 * AudioViewModel constructor with the same thirteen arguments in the same order. Because the
 * arguments are positional, the fields, the create parameters and both calls must stay aligned
 * with the constructor. Two of the providers share the type DataPreferencesManager, so swapping
 * them would still compile.
 */
package level.game.feature_media_player.audio.presentation;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_media_player.audio.data.AudioRepository;
import level.game.feature_media_player.common.LevelPlayerListener;
import level.game.feature_media_player.common.MediaRepo;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.room.domain.CommonOfflineRepo;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class AudioViewModel_Factory implements Factory<AudioViewModel> {
  private final Provider<LevelPlayerListener> levelPlayerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AudioRepository> audioRepositoryProvider;

  private final Provider<UserDataRepository> userPreferenceRepoProvider;

  /**
   * Feeds the fifth constructor argument. preferencesDataRepositoryProvider has the same type and
   * feeds the eleventh, so the two are told apart only by position.
   */
  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<MediaRepo> mediaRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  private final Provider<EventHelper> eventHelperProvider;

  /**
   * A second DataPreferencesManager source. Whether it yields the same object as
   * dataPreferencesManagerProvider depends on the binding, not on this class.
   */
  private final Provider<DataPreferencesManager> preferencesDataRepositoryProvider;

  private final Provider<LevelContext> levelContextProvider;

  /**
   * The last argument, a plain Android Context passed alongside the separate LevelContext.
   */
  private final Provider<Context> contextProvider;

  /**
   * Private, so instances are made only through create.
   */
  private AudioViewModel_Factory(Provider<LevelPlayerListener> levelPlayerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<UserDataRepository> userPreferenceRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<MediaRepo> mediaRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DataPreferencesManager> preferencesDataRepositoryProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<Context> contextProvider) {
    this.levelPlayerProvider = levelPlayerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.userPreferenceRepoProvider = userPreferenceRepoProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.mediaRepoProvider = mediaRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.preferencesDataRepositoryProvider = preferencesDataRepositoryProvider;
    this.levelContextProvider = levelContextProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioViewModel get() {
    // Every provider is read again on each get, so whether a call yields fresh or shared
    // dependencies follows each provider's own scoping. A provider that throws stops the call
    // before the constructor runs.
    return newInstance(levelPlayerProvider.get(), savedStateHandleProvider.get(), audioRepositoryProvider.get(), userPreferenceRepoProvider.get(), dataPreferencesManagerProvider.get(), mediaRepoProvider.get(), jwtBuilderProvider.get(), activityFavoriteUseCaseProvider.get(), commonOfflineRepoProvider.get(), eventHelperProvider.get(), preferencesDataRepositoryProvider.get(), levelContextProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the providers without reading them; nothing is resolved until get is called.
   */
  public static AudioViewModel_Factory create(Provider<LevelPlayerListener> levelPlayerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<UserDataRepository> userPreferenceRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<MediaRepo> mediaRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DataPreferencesManager> preferencesDataRepositoryProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<Context> contextProvider) {
    return new AudioViewModel_Factory(levelPlayerProvider, savedStateHandleProvider, audioRepositoryProvider, userPreferenceRepoProvider, dataPreferencesManagerProvider, mediaRepoProvider, jwtBuilderProvider, activityFavoriteUseCaseProvider, commonOfflineRepoProvider, eventHelperProvider, preferencesDataRepositoryProvider, levelContextProvider, contextProvider);
  }

  /**
   * Builds the view model from ready values with no provider involved. It is the only place in
   * this class that calls the constructor.
   */
  public static AudioViewModel newInstance(LevelPlayerListener levelPlayer, SavedStateHandle savedStateHandle, AudioRepository audioRepository, UserDataRepository userPreferenceRepo, DataPreferencesManager dataPreferencesManager, MediaRepo mediaRepo, JwtBuilder jwtBuilder, ActivityFavoriteUseCase activityFavoriteUseCase, CommonOfflineRepo commonOfflineRepo, EventHelper eventHelper, DataPreferencesManager preferencesDataRepository, LevelContext levelContext, Context context) {
    return new AudioViewModel(levelPlayer, savedStateHandle, audioRepository, userPreferenceRepo, dataPreferencesManager, mediaRepo, jwtBuilder, activityFavoriteUseCase, commonOfflineRepo, eventHelper, preferencesDataRepository, levelContext, context);
  }
}
