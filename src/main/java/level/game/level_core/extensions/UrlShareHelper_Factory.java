/*
 * A Dagger factory for UrlShareHelper that combines four providers: the API service, a Context, a
 * JwtBuilder and a DeeplinkGenerator. create stores the providers. Each get() resolves all four
 * and passes them to newInstance, which calls the constructor with the arguments in the same
 * order. The factory keeps no built helper, so each get() constructs a new one from freshly
 * resolved dependencies.
 */
package level.game.level_core.extensions;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.DeeplinkGenerator;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.NewCommonApiService;

public final class UrlShareHelper_Factory implements Factory<UrlShareHelper> {
  /**
   * The four provider fields are consulted only inside get(). The order in which they are resolved
   * is the order of the arguments to newInstance.
   */
  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<DeeplinkGenerator> deeplinkGeneratorProvider;

  private UrlShareHelper_Factory(Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<Context> contextProvider, Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider) {
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.contextProvider = contextProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.deeplinkGeneratorProvider = deeplinkGeneratorProvider;
  }

  @Override
  public UrlShareHelper get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order service,
    // context, jwtBuilder, deeplinkGenerator. If one throws, the later providers are not asked and
    // no helper is built.
    return newInstance(newCommonApiServiceProvider.get(), contextProvider.get(),
        jwtBuilderProvider.get(), deeplinkGeneratorProvider.get());
  }

  public static UrlShareHelper_Factory create(
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<Context> contextProvider, Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider) {
    return new UrlShareHelper_Factory(newCommonApiServiceProvider, contextProvider,
        jwtBuilderProvider, deeplinkGeneratorProvider);
  }

  /**
   * Builds the helper directly from dependencies that are already resolved. The parameter order
   * must match the constructor call below.
   */
  public static UrlShareHelper newInstance(NewCommonApiService newCommonApiService,
      Context context, JwtBuilder jwtBuilder, DeeplinkGenerator deeplinkGenerator) {
    return new UrlShareHelper(newCommonApiService, context, jwtBuilder, deeplinkGenerator);
  }
}
