/*
 * Holds one public int constant, MAP_KEY, whose value is 0.
 */
package level.game.feature_gift_a_subscription.presenation;

public final class GiftSubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int MAP_KEY = 0;
}
