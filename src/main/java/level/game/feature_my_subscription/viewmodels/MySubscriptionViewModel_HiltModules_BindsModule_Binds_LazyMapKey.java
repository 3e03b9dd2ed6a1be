/*
 * Holds one int constant, lazyClassKeyName, and nothing else.
 */
package level.game.feature_my_subscription.viewmodels;

public final class MySubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyClassKeyName = 0;
}
