package level.game.feature_sleep.presentation;

import dagger.internal.Factory;

public final class SleepSeeAllViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
   public Boolean get() {
      // Always Boolean.TRUE; the result depends on no input or state.
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
   }
}
