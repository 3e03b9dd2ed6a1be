/*
 * Dagger factory that builds a PersonalCoachViewModel from four providers: a repository, user
 * data, a JWT builder and a speech recognition manager. create wraps the providers. Each get call
 * asks every provider for an instance and hands the four to newInstance, so each call yields a new
 * view model.
 */
package level.game.feature_personal_coach.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_personal_coach.domain.PersonalCoachRepo;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.SpeechRecognitionManager;

public final class PersonalCoachViewModel_Factory implements Factory<PersonalCoachViewModel> {
  private final Provider<PersonalCoachRepo> repoProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<SpeechRecognitionManager> speechRecognitionManagerProvider;

  private PersonalCoachViewModel_Factory(Provider<PersonalCoachRepo> repoProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<SpeechRecognitionManager> speechRecognitionManagerProvider) {
    this.repoProvider = repoProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.speechRecognitionManagerProvider = speechRecognitionManagerProvider;
  }

  @Override
  public PersonalCoachViewModel get() {
    return newInstance(repoProvider.get(), userDataRepositoryProvider.get(), jwtBuilderProvider.get(), speechRecognitionManagerProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private.
   */
  public static PersonalCoachViewModel_Factory create(Provider<PersonalCoachRepo> repoProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<SpeechRecognitionManager> speechRecognitionManagerProvider) {
    return new PersonalCoachViewModel_Factory(repoProvider, userDataRepositoryProvider, jwtBuilderProvider, speechRecognitionManagerProvider);
  }

  /**
   * Skips the providers so a caller holding ready instances can construct the view model directly.
   */
  public static PersonalCoachViewModel newInstance(PersonalCoachRepo repo, UserDataRepository userDataRepository, JwtBuilder jwtBuilder, SpeechRecognitionManager speechRecognitionManager) {
    return new PersonalCoachViewModel(repo, userDataRepository, jwtBuilder, speechRecognitionManager);
  }
}
