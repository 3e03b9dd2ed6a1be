package level.game.feature_streak_recovery.presentation;

import dagger.internal.Factory;

public final class RecoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
   public Boolean get() {
      // Always Boolean.TRUE; the result depends on no input or state.
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
   }
}
