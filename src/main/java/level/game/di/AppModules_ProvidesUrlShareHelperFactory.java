/*
 * Supplies UrlShareHelper from four dependencies: NewCommonApiService, Context, JwtBuilder and a
 * DeeplinkGenerator, the interface that AppModules_ProvidesDeeplinkGeneratorFactory binds to
 * TrackierDeeplinkGenerator. create() stores the providers. get() resolves them in field order and
 * hands them to providesUrlShareHelper(), which constructs the helper and null-checks it.
 */
package level.game.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.DeeplinkGenerator;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.extensions.UrlShareHelper;

public final class AppModules_ProvidesUrlShareHelperFactory implements Factory<UrlShareHelper> {
  /**
   * Providers are held rather than values, so a new helper built by each get() receives whatever
   * each provider returns at that moment.
   */
  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<DeeplinkGenerator> deeplinkGeneratorProvider;

  private AppModules_ProvidesUrlShareHelperFactory(Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<Context> contextProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider) {
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.contextProvider = contextProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.deeplinkGeneratorProvider = deeplinkGeneratorProvider;
  }

  @Override
  public UrlShareHelper get() {
    // The DeeplinkGenerator provider is resolved last, after the API service, context and JWT
    // builder.
    return providesUrlShareHelper(newCommonApiServiceProvider.get(), contextProvider.get(), jwtBuilderProvider.get(), deeplinkGeneratorProvider.get());
  }

  public static AppModules_ProvidesUrlShareHelperFactory create(Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<Context> contextProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider) {
    return new AppModules_ProvidesUrlShareHelperFactory(newCommonApiServiceProvider, contextProvider, jwtBuilderProvider, deeplinkGeneratorProvider);
  }

  /**
   * The helper's constructor takes the API service first and the context second, the reverse of
   * most factories in this package that lead with the Context.
   */
  public static UrlShareHelper providesUrlShareHelper(NewCommonApiService newCommonApiService, Context context, JwtBuilder jwtBuilder, DeeplinkGenerator deeplinkGenerator) {
    return Preconditions.checkNotNullFromProvides(new UrlShareHelper(newCommonApiService, context, jwtBuilder, deeplinkGenerator));
  }
}
