/*
 * Builds ActivityFavoriteUseCase instances for Dagger. create() stores three providers. Each get()
 * asks every provider for a value and passes the three to newInstance, which calls the
 * constructor. newInstance can also be called directly with ready objects, skipping the providers.
 */
package level.game.level_core.use_cases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.NewCommonApiService;

public final class ActivityFavoriteUseCase_Factory implements Factory<ActivityFavoriteUseCase> {
  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private ActivityFavoriteUseCase_Factory(Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<EventHelper> eventHelperProvider) {
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.eventHelperProvider = eventHelperProvider;
  }

  @Override
  public ActivityFavoriteUseCase get() {
    // Providers are read in constructor-argument order on every call, so one factory can yield
    // many use cases. Whether those use cases share dependencies depends on how each provider is
    // bound.
    return newInstance(newCommonApiServiceProvider.get(), jwtBuilderProvider.get(), eventHelperProvider.get());
  }

  public static ActivityFavoriteUseCase_Factory create(Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<EventHelper> eventHelperProvider) {
    return new ActivityFavoriteUseCase_Factory(newCommonApiServiceProvider, jwtBuilderProvider, eventHelperProvider);
  }

  public static ActivityFavoriteUseCase newInstance(NewCommonApiService newCommonApiService, JwtBuilder jwtBuilder, EventHelper eventHelper) {
    return new ActivityFavoriteUseCase(newCommonApiService, jwtBuilder, eventHelper);
  }
}
