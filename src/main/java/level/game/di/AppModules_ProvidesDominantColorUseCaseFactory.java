/*
 * Supplies DominantColorUseCase, built from a new Dispatchers.IO coroutine scope and the Android
 * Context taken from the injected provider. Unlike the no-argument factories, it keeps a
 * Provider<Context>, so create() allocates a new factory each time. get() resolves the context
 * only when it is called.
 */
package level.game.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import level.game.level_core.use_cases.DominantColorUseCase;

public final class AppModules_ProvidesDominantColorUseCaseFactory implements Factory<DominantColorUseCase> {
  private final Provider<Context> contextProvider;

  private AppModules_ProvidesDominantColorUseCaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DominantColorUseCase get() {
    return providesDominantColorUseCase(contextProvider.get());
  }

  public static AppModules_ProvidesDominantColorUseCaseFactory create(Provider<Context> contextProvider) {
    return new AppModules_ProvidesDominantColorUseCaseFactory(contextProvider);
  }

  /**
   * The use case takes the scope first and the context second, the reverse of
   * InAppNotificationBuilder. Every call creates an independent scope.
   */
  public static DominantColorUseCase providesDominantColorUseCase(Context context) {
    return Preconditions.checkNotNullFromProvides(new DominantColorUseCase(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), context));
  }
}
