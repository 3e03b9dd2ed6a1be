/*
 * Holds one public int constant, MAP_KEY, whose value is 0.
 */
package level.game.feature_free_trial.presentation.viewmodel;

public final class FreeTrialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int MAP_KEY = 0;
}
