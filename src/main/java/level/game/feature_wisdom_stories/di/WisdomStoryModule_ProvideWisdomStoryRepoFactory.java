/*
 * Supplies the wisdom stories repository. get delegates to provideWisdomStoryRepo, which builds a
 * new WisdomStoriesRepoImpl with no arguments on each call and returns it typed as the
 * WisdomStoriesRepo interface.
 */
package level.game.feature_wisdom_stories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_wisdom_stories.data.WisdomStoriesRepoImpl;
import level.game.feature_wisdom_stories.domain.WisdomStoriesRepo;

public final class WisdomStoryModule_ProvideWisdomStoryRepoFactory implements Factory<WisdomStoriesRepo> {
  @Override
  public WisdomStoriesRepo get() {
    return provideWisdomStoryRepo();
  }

  public static WisdomStoryModule_ProvideWisdomStoryRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WisdomStoriesRepo provideWisdomStoryRepo() {
    // A new expression never yields null, so this check always passes.
    return Preconditions.checkNotNullFromProvides(new WisdomStoriesRepoImpl());
  }

  private static final class InstanceHolder {
    static final WisdomStoryModule_ProvideWisdomStoryRepoFactory INSTANCE = new WisdomStoryModule_ProvideWisdomStoryRepoFactory();
  }
}
