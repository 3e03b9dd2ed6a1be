package level.game.feature_wisdom_stories.di;

import dagger.internal.Factory;

import level.game.feature_wisdom_stories.domain.WisdomStoriesRepo;

public final class WisdomStoryModule_ProvideWisdomStoryRepoFactory implements Factory<WisdomStoriesRepo> {
  @Override
  public WisdomStoriesRepo get() {
    throw null;
  }
}
