/*
 * Holds one int constant, DEFAULT_VALUE, set to 0.
 */
package level.game.feature_breathwork.presentation;

public final class BreathworkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int DEFAULT_VALUE = 0;
}
