/*
 * Holds only a public constant keyValue, fixed at 0, and has no other members.
 */
package level.game.feature_hall_of_fame.presentation;

public final class HallOfFameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int keyValue = 0;
}
