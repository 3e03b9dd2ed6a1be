/*
 * Declares a single public static final int field named value, equal to zero.
 */
package level.game.feature_personal_coach.ui;

public final class PersonalCoachViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int value = 0;
}
