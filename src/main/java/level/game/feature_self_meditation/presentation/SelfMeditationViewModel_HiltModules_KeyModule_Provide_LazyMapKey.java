/*
 * Carries only a DEFAULT_KEY constant of 0, named for KeyModule's provide map entry.
 */
package level.game.feature_self_meditation.presentation;

public final class SelfMeditationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int DEFAULT_KEY = 0;
}
