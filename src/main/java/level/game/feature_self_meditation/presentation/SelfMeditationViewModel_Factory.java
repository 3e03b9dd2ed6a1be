/*
 * Supplies SelfMeditationViewModel to Dagger from two providers, one for SelfMeditationRepo and
 * one for JwtBuilder. Each get() takes a value from both and passes them to newInstance, which
 * calls the constructor. create() wraps the two providers in a new factory.
 */
package level.game.feature_self_meditation.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_self_meditation.domain.SelfMeditationRepo;
import level.game.level_core.data.JwtBuilder;

public final class SelfMeditationViewModel_Factory implements Factory<SelfMeditationViewModel> {
  private final Provider<SelfMeditationRepo> selfMeditationRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  /**
   * Private, so code obtains factories only through create().
   */
  private SelfMeditationViewModel_Factory(Provider<SelfMeditationRepo> selfMeditationRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider) {
    this.selfMeditationRepoProvider = selfMeditationRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
  }

  @Override
  public SelfMeditationViewModel get() {
    // Each call builds a new view model; whether the repo and JwtBuilder are shared depends on how
    // their providers are scoped.
    return newInstance(selfMeditationRepoProvider.get(), jwtBuilderProvider.get());
  }

  public static SelfMeditationViewModel_Factory create(Provider<SelfMeditationRepo> selfMeditationRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider) {
    return new SelfMeditationViewModel_Factory(selfMeditationRepoProvider, jwtBuilderProvider);
  }

  public static SelfMeditationViewModel newInstance(SelfMeditationRepo selfMeditationRepo, JwtBuilder jwtBuilder) {
    return new SelfMeditationViewModel(selfMeditationRepo, jwtBuilder);
  }
}
