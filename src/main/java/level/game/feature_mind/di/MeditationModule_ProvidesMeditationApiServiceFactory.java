package level.game.feature_mind.di;

import dagger.internal.Factory;

import level.game.feature_mind.data.MeditationApiService;

/**
 * Dagger binding for MeditationApiService. It declares no provider dependencies.
 */
public final class MeditationModule_ProvidesMeditationApiServiceFactory implements Factory<MeditationApiService> {
   @Override
   public MeditationApiService get() {
      throw null;
   }
}
