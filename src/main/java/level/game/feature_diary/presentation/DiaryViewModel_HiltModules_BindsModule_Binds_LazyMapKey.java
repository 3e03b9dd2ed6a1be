/*
 * Holds one public constant, KEY, set to 0, and has no behaviour.
 */
package level.game.feature_diary.presentation;

public final class DiaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
