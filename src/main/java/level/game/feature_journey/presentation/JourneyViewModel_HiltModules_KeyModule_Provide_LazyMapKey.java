/*
 * Holds a single public static int constant, keyIndex, equal to 0.
 */
package level.game.feature_journey.presentation;

public final class JourneyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;
}
