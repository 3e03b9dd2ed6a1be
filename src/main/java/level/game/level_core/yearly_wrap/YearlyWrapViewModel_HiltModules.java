package level.game.level_core.yearly_wrap;

/**
 * Groups the Hilt modules that register YearlyWrapViewModel for view-model injection.
 */
public final class YearlyWrapViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
  }

  @dagger.Module
  public static final class KeyModule {
  }
}
