package level.game.feature_reminder.presentation;

/**
 * Holds the Hilt modules that register ReminderViewModel.
 */
public final class ReminderViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
  }

  @dagger.Module
  public static final class KeyModule {
  }
}
