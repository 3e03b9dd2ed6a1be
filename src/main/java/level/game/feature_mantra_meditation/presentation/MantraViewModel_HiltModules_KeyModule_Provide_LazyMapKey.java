/*
 * Holds a constant int key tied to KeyModule's lazy class-key binding.
 */
package level.game.feature_mantra_meditation.presentation;

public final class MantraViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
