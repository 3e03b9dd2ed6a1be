/*
 * Holds the index constant for the view model's lazy map key.
 */
package level.game.feature_reminder.presentation;

public final class ReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int INDEX = 0;
}
