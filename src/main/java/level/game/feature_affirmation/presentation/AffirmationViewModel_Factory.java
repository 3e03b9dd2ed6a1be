/*
 * Builds AffirmationViewModel instances for injection. create stores one provider per dependency.
 * Each get call asks every provider for a value, in constructor order, and passes all ten values
 * to newInstance, which calls the ViewModel constructor. Nothing is cached here, so each get
 * yields a new ViewModel; whether the dependencies themselves are shared depends on how their
 * providers are scoped.
 */
package level.game.feature_affirmation.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_affirmation.domain.AffirmationRepo;
import level.game.feature_media_player.common.MediaRepo;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.SpeechRecognitionManager;
import level.game.level_core.extensions.TextToSpeechManager;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class AffirmationViewModel_Factory implements Factory<AffirmationViewModel> {
  /**
   * The ten provider fields mirror the ViewModel constructor's parameters one for one. Adding a
   * dependency means adding a field here, a parameter to the private constructor and to create,
   * and an argument in get and newInstance, all at the same position.
   */
  private final Provider<AffirmationRepo> affirmationRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<SpeechRecognitionManager> speechRecognitionManagerProvider;

  private final Provider<TextToSpeechManager> textToSpeechManagerProvider;

  private final Provider<ActivityFavoriteUseCase> favoriteUseCaseProvider;

  private final Provider<MediaRepo> mediaRepoProvider;

  /**
   * Private, so instances come only through create.
   */
  private AffirmationViewModel_Factory(Provider<AffirmationRepo> affirmationRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<SpeechRecognitionManager> speechRecognitionManagerProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<ActivityFavoriteUseCase> favoriteUseCaseProvider,
      Provider<MediaRepo> mediaRepoProvider) {
    this.affirmationRepoProvider = affirmationRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.speechRecognitionManagerProvider = speechRecognitionManagerProvider;
    this.textToSpeechManagerProvider = textToSpeechManagerProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.mediaRepoProvider = mediaRepoProvider;
  }

  @Override
  public AffirmationViewModel get() {
    // Providers are read left to right, so if one throws, the ones after it are never asked and no
    // ViewModel is built.
    return newInstance(affirmationRepoProvider.get(), jwtBuilderProvider.get(), userDataRepositoryProvider.get(), dataPreferencesManagerProvider.get(), urlShareHelperProvider.get(), eventHelperProvider.get(), speechRecognitionManagerProvider.get(), textToSpeechManagerProvider.get(), favoriteUseCaseProvider.get(), mediaRepoProvider.get());
  }

  /**
   * Each call returns a separate factory; nothing is shared between factories built from the same
   * providers.
   */
  public static AffirmationViewModel_Factory create(Provider<AffirmationRepo> affirmationRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<SpeechRecognitionManager> speechRecognitionManagerProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<ActivityFavoriteUseCase> favoriteUseCaseProvider,
      Provider<MediaRepo> mediaRepoProvider) {
    // Arguments are passed straight through; create performs no null checks on the providers.
    return new AffirmationViewModel_Factory(affirmationRepoProvider, jwtBuilderProvider, userDataRepositoryProvider, dataPreferencesManagerProvider, urlShareHelperProvider, eventHelperProvider, speechRecognitionManagerProvider, textToSpeechManagerProvider, favoriteUseCaseProvider, mediaRepoProvider);
  }

  /**
   * Needs no providers, so a ViewModel can be built directly from ten ready values; they are
   * forwarded to the constructor in the same order.
   */
  public static AffirmationViewModel newInstance(AffirmationRepo affirmationRepo, JwtBuilder jwtBuilder, UserDataRepository userDataRepository, DataPreferencesManager dataPreferencesManager, UrlShareHelper urlShareHelper, EventHelper eventHelper, SpeechRecognitionManager speechRecognitionManager, TextToSpeechManager textToSpeechManager, ActivityFavoriteUseCase favoriteUseCase, MediaRepo mediaRepo) {
    return new AffirmationViewModel(affirmationRepo, jwtBuilder, userDataRepository, dataPreferencesManager, urlShareHelper, eventHelper, speechRecognitionManager, textToSpeechManager, favoriteUseCase, mediaRepo);
  }
}
