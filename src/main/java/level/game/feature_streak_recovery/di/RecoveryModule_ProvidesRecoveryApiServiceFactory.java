package level.game.feature_streak_recovery.di;

import dagger.internal.Factory;

import level.game.feature_streak_recovery.data.RecoveryApiService;

/**
 * Dagger provider typed to RecoveryApiService; consumers obtain it through get().
 */
public final class RecoveryModule_ProvidesRecoveryApiServiceFactory implements Factory<RecoveryApiService> {
   @Override
   public RecoveryApiService get() {
      throw null;
   }
}
