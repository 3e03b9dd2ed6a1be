/*
 * Holds only mapKey, a static int constant fixed at 0.
 */
package level.game.feature_support.presentation;

public final class SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKey = 0;
}
