/*
 * Its only member is VALUE, an int compile-time constant set to 0.
 */
package level.game.feature_music.presentation;

public final class MusicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int VALUE = 0;
}
