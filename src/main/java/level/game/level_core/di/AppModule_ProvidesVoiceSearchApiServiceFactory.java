/*
 * Provides VoiceSearchApiService as a Retrofit proxy on BuildConfig.BASE_URL with Gson conversion,
 * through a lazily created singleton factory.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.data.VoiceSearchApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesVoiceSearchApiServiceFactory implements Factory<VoiceSearchApiService> {
  @Override
  public VoiceSearchApiService get() {
    return providesVoiceSearchApiService();
  }

  public static AppModule_ProvidesVoiceSearchApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceSearchApiService providesVoiceSearchApiService() {
    // Only a Gson converter is registered, so the interface's endpoints must use body types that
    // Gson can handle or that Retrofit supports natively.
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(VoiceSearchApiService.class));
  }

  /**
   * The JVM loads this holder on the first create(), which makes the single INSTANCE.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvidesVoiceSearchApiServiceFactory INSTANCE = new AppModule_ProvidesVoiceSearchApiServiceFactory();
  }
}
