/*
 * Declares one public int constant named key, and nothing else.
 */
package level.game.level_core.screens.referral;

public final class ReferralViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
