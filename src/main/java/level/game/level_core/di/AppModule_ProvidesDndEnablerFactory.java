/*
 * Dagger factory that builds a DndModeCheckerImpl from the provided Context and returns it typed
 * as DndModeChecker.
 */
package level.game.level_core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.domain.DndModeChecker;
import level.game.level_core.domain.DndModeCheckerImpl;

public final class AppModule_ProvidesDndEnablerFactory implements Factory<DndModeChecker> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvidesDndEnablerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DndModeChecker get() {
    // The context is pulled from its provider on each call, so every get() yields a new checker
    // bound to that context.
    return providesDndEnabler(contextProvider.get());
  }

  public static AppModule_ProvidesDndEnablerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesDndEnablerFactory(contextProvider);
  }

  public static DndModeChecker providesDndEnabler(Context context) {
    // new cannot return null, so checkNotNullFromProvides passes the object through.
    return Preconditions.checkNotNullFromProvides(new DndModeCheckerImpl(context));
  }
}
