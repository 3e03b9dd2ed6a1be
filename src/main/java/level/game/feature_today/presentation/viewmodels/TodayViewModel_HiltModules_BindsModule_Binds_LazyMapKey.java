/*
 * Holds one int constant, zero, named for the BindsModule lazy map key.
 */
package level.game.feature_today.presentation.viewmodels;

public final class TodayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static final int mapKeyValue = 0;
}
