/*
 * Declares one public static constant, keyIndex, whose value is 0.
 */
package level.game.feature_journey.presentation;

public final class JourneyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;
}
