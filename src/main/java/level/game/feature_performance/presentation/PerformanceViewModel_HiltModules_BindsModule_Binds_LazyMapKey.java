/*
 * Holds one int constant, lazyClassKey, fixed at zero.
 */
package level.game.feature_performance.presentation;

public final class PerformanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyClassKey = 0;
}
