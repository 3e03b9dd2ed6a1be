package level.game.feature_streak_recovery.presentation;

/**
 * Holds the binding and key Dagger modules for RecoveryViewModel; both are empty.
 */
public final class RecoveryViewModel_HiltModules {
   @dagger.Module
   public abstract static class BindsModule {
   }

   @dagger.Module
   public static final class KeyModule {
   }
}
