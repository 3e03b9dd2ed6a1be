/*
 * Dagger factory for DeeplinkHandler. get reads the set of DeeplinksExecutor values from its one
 * provider and passes it to providesDefaultDeeplinkHandler, which constructs a DeeplinkHandler
 * around that set and runs it through checkNotNullFromProvides.
 */
package level.game.level_deeplinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class DeeplinksModule_ProvidesDefaultDeeplinkHandlerFactory implements Factory<DeeplinkHandler> {
  private final Provider<Set<DeeplinksExecutor>> processorsProvider;

  private DeeplinksModule_ProvidesDefaultDeeplinkHandlerFactory(Provider<Set<DeeplinksExecutor>> processorsProvider) {
    this.processorsProvider = processorsProvider;
  }

  @Override
  public DeeplinkHandler get() {
    return providesDefaultDeeplinkHandler(processorsProvider.get());
  }

  public static DeeplinksModule_ProvidesDefaultDeeplinkHandlerFactory create(Provider<Set<DeeplinksExecutor>> processorsProvider) {
    return new DeeplinksModule_ProvidesDefaultDeeplinkHandlerFactory(processorsProvider);
  }

  /**
   * The set is passed as received, and an empty set still yields a handler.
   */
  public static DeeplinkHandler providesDefaultDeeplinkHandler(Set<DeeplinksExecutor> processors) {
    return Preconditions.checkNotNullFromProvides(new DeeplinkHandler(processors));
  }
}
