package level.game.feature_history.presentation;

import dagger.Module;

/**
 * Groups the two empty Dagger modules kept for HistoryViewModel.
 */
public final class HistoryViewModel_HiltModules {
  @Module
  public static final class KeyModule {
  }

  @Module
  public abstract static class BindsModule {
  }
}
