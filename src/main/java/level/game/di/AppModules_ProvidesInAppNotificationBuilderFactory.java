/*
 * Supplies InAppNotificationBuilder from the injected Context plus a fresh coroutine scope on
 * Dispatchers.IO. create() makes a new factory on each call because the factory holds the context
 * provider. get() resolves the context only when it is invoked.
 */
package level.game.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import level.game.level_core.data.InAppNotificationBuilder;

public final class AppModules_ProvidesInAppNotificationBuilderFactory implements Factory<InAppNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private AppModules_ProvidesInAppNotificationBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppNotificationBuilder get() {
    return providesInAppNotificationBuilder(contextProvider.get());
  }

  public static AppModules_ProvidesInAppNotificationBuilderFactory create(Provider<Context> contextProvider) {
    return new AppModules_ProvidesInAppNotificationBuilderFactory(contextProvider);
  }

  /**
   * The builder takes the context first and the scope second. Each call creates its own scope, so
   * two builders produced here never share one.
   */
  public static InAppNotificationBuilder providesInAppNotificationBuilder(Context context) {
    return Preconditions.checkNotNullFromProvides(new InAppNotificationBuilder(context, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())));
  }
}
