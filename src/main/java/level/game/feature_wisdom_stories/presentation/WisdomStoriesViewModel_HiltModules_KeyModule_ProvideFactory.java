package level.game.feature_wisdom_stories.presentation;

import dagger.internal.Factory;

public final class WisdomStoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true; only the presence of the binding matters.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
