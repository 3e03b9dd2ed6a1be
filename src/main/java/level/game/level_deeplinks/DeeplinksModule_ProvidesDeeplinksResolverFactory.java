/*
 * Dagger factory for the DeeplinksResolver binding, built as an AppsFlyerDeeplinkHandler from a
 * DeeplinkHandler, an EventHelper and a Context. get pulls one value from each of the three
 * providers and passes them to the static providesDeeplinksResolver, which wraps construction in
 * Preconditions.checkNotNullFromProvides.
 */
package level.game.level_deeplinks;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.EventHelper;

public final class DeeplinksModule_ProvidesDeeplinksResolverFactory implements Factory<DeeplinksResolver> {
  private final Provider<DeeplinkHandler> deeplinksProcessorProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<Context> contextProvider;

  private DeeplinksModule_ProvidesDeeplinksResolverFactory(Provider<DeeplinkHandler> deeplinksProcessorProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<Context> contextProvider) {
    this.deeplinksProcessorProvider = deeplinksProcessorProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeeplinksResolver get() {
    // Providers are read in constructor-parameter order on every call, and each call constructs a
    // new handler from whatever they return.
    return providesDeeplinksResolver(deeplinksProcessorProvider.get(), eventHelperProvider.get(), contextProvider.get());
  }

  public static DeeplinksModule_ProvidesDeeplinksResolverFactory create(Provider<DeeplinkHandler> deeplinksProcessorProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<Context> contextProvider) {
    return new DeeplinksModule_ProvidesDeeplinksResolverFactory(deeplinksProcessorProvider, eventHelperProvider, contextProvider);
  }

  /**
   * The declared return type is DeeplinksResolver while the object built is an
   * AppsFlyerDeeplinkHandler, so users of this binding see only the resolver type.
   */
  public static DeeplinksResolver providesDeeplinksResolver(DeeplinkHandler deeplinksProcessor, EventHelper eventHelper, Context context) {
    return Preconditions.checkNotNullFromProvides(new AppsFlyerDeeplinkHandler(deeplinksProcessor, eventHelper, context));
  }
}
