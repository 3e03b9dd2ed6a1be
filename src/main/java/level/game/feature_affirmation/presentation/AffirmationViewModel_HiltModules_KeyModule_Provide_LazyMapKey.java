/*
 * Holds a single public int constant whose value is 0, and nothing else.
 */
package level.game.feature_affirmation.presentation;

public final class AffirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideLazyMapKeyValue = 0;
}
