package level.game.feature_mantra_meditation.presentation;

import dagger.internal.Factory;

public final class MantraViewModel_Factory implements Factory<MantraViewModel> {
  // The view model is created through Hilt's generated component, never through this factory.
  @Override
  public final MantraViewModel get() {
    // Throwing null raises a NullPointerException, so any call fails.
    throw null;
  }
}
