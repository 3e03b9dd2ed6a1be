/*
 * Holds only the int constant KEY, set to 0.
 */
package level.game.feature_media_player.audio.presentation;

public final class AudioViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
