/*
 * Its sole member is VALUE, an int compile-time constant equal to 0.
 */
package level.game.feature_mind.presentation.viewmodels;

public final class MeditationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int VALUE = 0;
}
