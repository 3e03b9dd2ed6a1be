package level.game.feature_free_trial.presentation.viewmodel;

import dagger.Module;

/**
 * Groups the two Dagger modules for this view model; both are declared empty.
 */
public final class FreeTrialViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
  }

  @Module
  public static final class KeyModule {
  }
}
