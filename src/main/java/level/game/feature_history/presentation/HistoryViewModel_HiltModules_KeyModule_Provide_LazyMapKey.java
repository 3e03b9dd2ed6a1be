/*
 * Exposes a single int constant, 0, tied by name to KeyModule's provide key.
 */
package level.game.feature_history.presentation;

public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKeyIndex = 0;
}
