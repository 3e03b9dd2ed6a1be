/*
 * Index constant for the key module's lazy map key.
 */
package level.game.feature_reminder.presentation;

public final class ReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int INDEX = 0;
}
