/*
 * Exposes one public int constant, mapKeyValue, fixed at 0, and nothing else.
 */
package level.game.feature_coaches.presentation;

public final class CoachViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;
}
