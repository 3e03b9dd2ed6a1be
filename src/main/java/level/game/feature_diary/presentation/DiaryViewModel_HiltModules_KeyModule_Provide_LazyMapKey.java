/*
 * Holds one public constant, KEY, equal to 0, and nothing else.
 */
package level.game.feature_diary.presentation;

public final class DiaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
