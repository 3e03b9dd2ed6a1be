package level.game.level_core.viewmodel;

/**
 * Groups the Hilt modules that register RazorpayViewModel for view-model injection.
 */
public final class RazorpayViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
  }

  @dagger.Module
  public static final class KeyModule {
  }
}
