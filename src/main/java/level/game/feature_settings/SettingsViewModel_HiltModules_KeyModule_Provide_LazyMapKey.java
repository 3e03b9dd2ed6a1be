/*
 * Holds one int constant, zero, tied by name to KeyModule's lazily keyed provide entry.
 */
package level.game.feature_settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int DEFAULT_MAP_KEY = 0;
}
