package level.game.feature_streak_recovery.presentation;

import dagger.internal.Factory;

/**
 * Dagger provider typed to RecoveryViewModel; consumers obtain it through get().
 */
public final class RecoveryViewModel_Factory implements Factory<RecoveryViewModel> {
   @Override
   public RecoveryViewModel get() {
      throw null;
   }
}
