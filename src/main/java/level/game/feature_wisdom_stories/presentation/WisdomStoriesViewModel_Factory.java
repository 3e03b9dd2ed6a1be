package level.game.feature_wisdom_stories.presentation;

import dagger.internal.Factory;

public final class WisdomStoriesViewModel_Factory implements Factory<WisdomStoriesViewModel> {
  @Override
  public WisdomStoriesViewModel get() {
    throw null;
  }
}
