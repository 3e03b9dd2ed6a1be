package level.game.feature_my_subscription.viewmodels;

/**
 * Holds the Binds and Key Dagger modules for MySubscriptionViewModel; both are empty here.
 */
public final class MySubscriptionViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
  }

  @dagger.Module
  public static final class KeyModule {
  }
}
