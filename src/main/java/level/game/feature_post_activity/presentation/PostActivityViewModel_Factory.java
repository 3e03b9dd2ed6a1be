/*
 * Creates PostActivityViewModel objects for Dagger from nine providers, one per constructor
 * parameter. create is the only way to build the factory because its constructor is private; get
 * asks each provider for one value and passes them to newInstance, which calls the view model
 * constructor. A new view model is built on every get call, while reuse of the dependencies
 * depends only on their providers.
 */
package level.game.feature_post_activity.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_diary.domain.DiaryRepo;
import level.game.feature_post_activity.domain.PostActivityRepo;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.SpeechRecognitionManager;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class PostActivityViewModel_Factory implements Factory<PostActivityViewModel> {
  /**
   * Source of the first constructor argument, the PostActivityRepo.
   */
  private final Provider<PostActivityRepo> postActivityRepoProvider;

  /**
   * Source of the JwtBuilder, the second argument.
   */
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  /**
   * Supplies the UrlShareHelper, passed as the fifth constructor argument.
   */
  private final Provider<UrlShareHelper> shareUrlShareHelperProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<DiaryRepo> diaryRepoProvider;

  /**
   * Supplies the SpeechRecognitionManager, passed as the eighth argument.
   */
  private final Provider<SpeechRecognitionManager> speechToTextHelperProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  /**
   * Stores each provider without calling it, so no dependency is built until get runs.
   */
  private PostActivityViewModel_Factory(Provider<PostActivityRepo> postActivityRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DiaryRepo> diaryRepoProvider,
      Provider<SpeechRecognitionManager> speechToTextHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider) {
    this.postActivityRepoProvider = postActivityRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.shareUrlShareHelperProvider = shareUrlShareHelperProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.diaryRepoProvider = diaryRepoProvider;
    this.speechToTextHelperProvider = speechToTextHelperProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
  }

  @Override
  public PostActivityViewModel get() {
    // Calls the nine providers in parameter order, once each per get; a provider that throws stops
    // construction before the view model exists.
    return newInstance(postActivityRepoProvider.get(), jwtBuilderProvider.get(), userDataRepositoryProvider.get(), dataPreferencesManagerProvider.get(), shareUrlShareHelperProvider.get(), eventHelperProvider.get(), diaryRepoProvider.get(), speechToTextHelperProvider.get(), activityFavoriteUseCaseProvider.get());
  }

  /**
   * Static entry point; the parameter order here, in the private constructor and in newInstance
   * must stay the same, because values move between them by position.
   */
  public static PostActivityViewModel_Factory create(Provider<PostActivityRepo> postActivityRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DiaryRepo> diaryRepoProvider,
      Provider<SpeechRecognitionManager> speechToTextHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider) {
    return new PostActivityViewModel_Factory(postActivityRepoProvider, jwtBuilderProvider, userDataRepositoryProvider, dataPreferencesManagerProvider, shareUrlShareHelperProvider, eventHelperProvider, diaryRepoProvider, speechToTextHelperProvider, activityFavoriteUseCaseProvider);
  }

  /**
   * Lets code that already holds the dependencies build the view model directly, skipping the
   * providers.
   */
  public static PostActivityViewModel newInstance(PostActivityRepo postActivityRepo, JwtBuilder jwtBuilder, UserDataRepository userDataRepository, DataPreferencesManager dataPreferencesManager, UrlShareHelper shareUrlShareHelper, EventHelper eventHelper, DiaryRepo diaryRepo, SpeechRecognitionManager speechToTextHelper, ActivityFavoriteUseCase activityFavoriteUseCase) {
    return new PostActivityViewModel(postActivityRepo, jwtBuilder, userDataRepository, dataPreferencesManager, shareUrlShareHelper, eventHelper, diaryRepo, speechToTextHelper, activityFavoriteUseCase);
  }
}
