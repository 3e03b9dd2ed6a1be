/*
 * Holds a single public constant, index, equal to 0.
 */
package level.game.feature_payments.presentation;

public final class PaymentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int index = 0;
}
