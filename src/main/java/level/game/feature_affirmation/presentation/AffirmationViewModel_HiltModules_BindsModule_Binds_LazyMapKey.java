/*
 * Holds a single public int constant whose value is 0, and no methods.
 */
package level.game.feature_affirmation.presentation;

public final class AffirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsLazyMapKeyValue = 0;
}
