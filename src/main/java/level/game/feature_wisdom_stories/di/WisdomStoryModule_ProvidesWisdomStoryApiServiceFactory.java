package level.game.feature_wisdom_stories.di;

import dagger.internal.Factory;

import level.game.feature_wisdom_stories.data.WisdomStoriesApiService;

public final class WisdomStoryModule_ProvidesWisdomStoryApiServiceFactory implements Factory<WisdomStoriesApiService> {
  @Override
  public WisdomStoriesApiService get() {
    throw null;
  }
}
