/*
 * Exposes a single int constant, 0, tied by name to BindsModule's binds key.
 */
package level.game.feature_history.presentation;

public final class HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKeyIndex = 0;
}
