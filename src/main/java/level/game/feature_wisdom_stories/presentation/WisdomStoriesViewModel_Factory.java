/*
 * Builds WisdomStoriesViewModel instances from a JWT builder provider and a repository provider.
 * create stores both, and get fetches one value from each on every call and hands them to
 * newInstance, which calls the constructor with the JWT builder first.
 */
package level.game.feature_wisdom_stories.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_wisdom_stories.domain.WisdomStoriesRepo;
import level.game.level_core.data.JwtBuilder;

public final class WisdomStoriesViewModel_Factory implements Factory<WisdomStoriesViewModel> {
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<WisdomStoriesRepo> wisdomStoriesRepoProvider;

  private WisdomStoriesViewModel_Factory(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<WisdomStoriesRepo> wisdomStoriesRepoProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.wisdomStoriesRepoProvider = wisdomStoriesRepoProvider;
  }

  @Override
  public WisdomStoriesViewModel get() {
    // A new view model is created on each call. Whether the two dependencies are shared depends on
    // how the providers are scoped.
    return newInstance(jwtBuilderProvider.get(), wisdomStoriesRepoProvider.get());
  }

  public static WisdomStoriesViewModel_Factory create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<WisdomStoriesRepo> wisdomStoriesRepoProvider) {
    return new WisdomStoriesViewModel_Factory(jwtBuilderProvider, wisdomStoriesRepoProvider);
  }

  public static WisdomStoriesViewModel newInstance(JwtBuilder jwtBuilder, WisdomStoriesRepo wisdomStoriesRepo) {
    return new WisdomStoriesViewModel(jwtBuilder, wisdomStoriesRepo);
  }
}
