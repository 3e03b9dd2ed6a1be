/*
 * Holds a single int constant, MAP_KEY, set to 0.
 */
package level.game.feature_streak_recovery.presentation;

public final class RecoveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   public static final int MAP_KEY = 0;
}
