/*
 * Holds a single int constant, MAP_KEY, set to 0.
 */
package level.game.feature_sleep.presentation;

public final class SleepSeeAllViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static final int MAP_KEY = 0;
}
