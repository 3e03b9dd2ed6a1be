/*
 * Holds a single public int constant, key, with no behaviour.
 */
package level.game.level_core.screens.referral;

public final class ReferralViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
