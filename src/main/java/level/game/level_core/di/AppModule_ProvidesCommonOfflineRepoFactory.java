/*
 * Dagger factory that assembles the CommonOfflineRepo binding from nine dependencies: three DAOs,
 * the LevelDatabase itself, a JWT builder and four network services. The static provider
 * constructs CommonOfflineRepoImpl directly, and injection sites see only the interface type. Each
 * get() resolves all nine providers and builds a fresh implementation, so any sharing of one
 * repository comes from how the factory is used, not from the factory itself.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.CoreApiService;
import level.game.level_core.data.DownloadsDao;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.LambdaAPiService;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.NotificationEngineApiService;
import level.game.level_core.room.LevelDatabase;
import level.game.level_core.room.dao.ActivityResumeDao;
import level.game.level_core.room.dao.OfflineActivitiesDao;
import level.game.level_core.room.data.CommonOfflineRepoImpl;
import level.game.level_core.room.domain.CommonOfflineRepo;

public final class AppModule_ProvidesCommonOfflineRepoFactory implements Factory<CommonOfflineRepo> {
  /**
   * The factory holds providers rather than values, so each dependency is resolved lazily at every
   * get() and not once when the factory is created.
   */
  private final Provider<DownloadsDao> downloadsDaoProvider;

  private final Provider<OfflineActivitiesDao> offlineActivitiesDaoProvider;

  private final Provider<ActivityResumeDao> activityResumeDaoProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<LevelDatabase> databaseProvider;

  private final Provider<LambdaAPiService> lambdaAPiServiceProvider;

  private final Provider<NotificationEngineApiService> notificationEngineApiServiceProvider;

  private final Provider<CoreApiService> coreApiServiceProvider;

  /**
   * The nine providers arrive in the same order as CommonOfflineRepoImpl's constructor parameters,
   * and create, get and providesCommonOfflineRepo all follow that order. Because every provider
   * has a distinct type, a mismatched order fails to compile instead of miswiring, but a reorder
   * must be made in all four places at once.
   */
  private AppModule_ProvidesCommonOfflineRepoFactory(Provider<DownloadsDao> downloadsDaoProvider,
      Provider<OfflineActivitiesDao> offlineActivitiesDaoProvider,
      Provider<ActivityResumeDao> activityResumeDaoProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<LevelDatabase> databaseProvider,
      Provider<LambdaAPiService> lambdaAPiServiceProvider,
      Provider<NotificationEngineApiService> notificationEngineApiServiceProvider,
      Provider<CoreApiService> coreApiServiceProvider) {
    this.downloadsDaoProvider = downloadsDaoProvider;
    this.offlineActivitiesDaoProvider = offlineActivitiesDaoProvider;
    this.activityResumeDaoProvider = activityResumeDaoProvider;
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.databaseProvider = databaseProvider;
    this.lambdaAPiServiceProvider = lambdaAPiServiceProvider;
    this.notificationEngineApiServiceProvider = notificationEngineApiServiceProvider;
    this.coreApiServiceProvider = coreApiServiceProvider;
  }

  @Override
  public CommonOfflineRepo get() {
    // The arguments are evaluated left to right, and each provider runs once per get(). A provider
    // that builds a new object each time, like the Retrofit-based service factories in this
    // module, therefore does so here too.
    return providesCommonOfflineRepo(downloadsDaoProvider.get(), offlineActivitiesDaoProvider.get(), activityResumeDaoProvider.get(), newCommonApiServiceProvider.get(), jwtBuilderProvider.get(), databaseProvider.get(), lambdaAPiServiceProvider.get(), notificationEngineApiServiceProvider.get(), coreApiServiceProvider.get());
  }

  /**
   * Static entry point for generated component code; it only stores the providers and resolves
   * nothing until get().
   */
  public static AppModule_ProvidesCommonOfflineRepoFactory create(Provider<DownloadsDao> downloadsDaoProvider,
      Provider<OfflineActivitiesDao> offlineActivitiesDaoProvider,
      Provider<ActivityResumeDao> activityResumeDaoProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<LevelDatabase> databaseProvider,
      Provider<LambdaAPiService> lambdaAPiServiceProvider,
      Provider<NotificationEngineApiService> notificationEngineApiServiceProvider,
      Provider<CoreApiService> coreApiServiceProvider) {
    return new AppModule_ProvidesCommonOfflineRepoFactory(downloadsDaoProvider, offlineActivitiesDaoProvider, activityResumeDaoProvider, newCommonApiServiceProvider, jwtBuilderProvider, databaseProvider, lambdaAPiServiceProvider, notificationEngineApiServiceProvider, coreApiServiceProvider);
  }

  /**
   * Returns the concrete CommonOfflineRepoImpl typed as CommonOfflineRepo. Because the object is
   * created with new, the null check cannot fail and only keeps the provides contract.
   */
  public static CommonOfflineRepo providesCommonOfflineRepo(DownloadsDao downloadsDao, OfflineActivitiesDao offlineActivitiesDao, ActivityResumeDao activityResumeDao, NewCommonApiService newCommonApiService, JwtBuilder jwtBuilder, LevelDatabase database, LambdaAPiService lambdaAPiService, NotificationEngineApiService notificationEngineApiService, CoreApiService coreApiService) {
    return Preconditions.checkNotNullFromProvides(new CommonOfflineRepoImpl(downloadsDao, offlineActivitiesDao, activityResumeDao, newCommonApiService, jwtBuilder, database, lambdaAPiService, notificationEngineApiService, coreApiService));
  }
}
