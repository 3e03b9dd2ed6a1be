/*
 * Supplies NotificationEngineApiService to Dagger as a Retrofit client on BuildConfig.BASE_URL,
 * with Gson converting the bodies. The factory holds no state, so create() returns one shared
 * instance from InstanceHolder. Every get() goes through notificationEngineApiService() and builds
 * a new Retrofit instance and proxy.
 */
package level.game.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.data.NotificationEngineApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModules_NotificationEngineApiServiceFactory implements Factory<NotificationEngineApiService> {
  @Override
  public NotificationEngineApiService get() {
    return notificationEngineApiService();
  }

  public static AppModules_NotificationEngineApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Retrofit.create returns a dynamic proxy whose calls are described by the interface's
   * annotations. checkNotNullFromProvides throws NullPointerException if that value is null.
   */
  public static NotificationEngineApiService notificationEngineApiService() {
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(NotificationEngineApiService.class));
  }

  /**
   * The holder class is initialised on its first access, so the single factory is created lazily,
   * and JVM class loading makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final AppModules_NotificationEngineApiServiceFactory INSTANCE = new AppModules_NotificationEngineApiServiceFactory();
  }
}
