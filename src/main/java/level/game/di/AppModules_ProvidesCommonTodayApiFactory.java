/*
 * Supplies CommonTodayService as a Retrofit client built against BuildConfig.BASE_URL with a Gson
 * converter. Each get() assembles a fresh Retrofit instance and proxy rather than reusing one.
 * create() always returns the same stateless factory from InstanceHolder. If create() returned
 * null, checkNotNullFromProvides would raise a NullPointerException.
 */
package level.game.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.data.CommonTodayService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModules_ProvidesCommonTodayApiFactory implements Factory<CommonTodayService> {
  @Override
  public CommonTodayService get() {
    return providesCommonTodayApi();
  }

  public static AppModules_ProvidesCommonTodayApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonTodayService providesCommonTodayApi() {
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(CommonTodayService.class));
  }

  private static final class InstanceHolder {
    static final AppModules_ProvidesCommonTodayApiFactory INSTANCE = new AppModules_ProvidesCommonTodayApiFactory();
  }
}
