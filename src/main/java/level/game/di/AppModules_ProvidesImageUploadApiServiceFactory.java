/*
 * Supplies ImageUploadService as a Retrofit proxy on BuildConfig.BASE_URL with Gson conversion.
 * create() always hands back the same stateless factory from InstanceHolder. Each get() builds a
 * new Retrofit instance, so callers share no client unless the component caches the binding.
 */
package level.game.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.BuildConfig;
import level.game.level_core.networking.ImageUploadService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModules_ProvidesImageUploadApiServiceFactory implements Factory<ImageUploadService> {
  @Override
  public ImageUploadService get() {
    return providesImageUploadApiService();
  }

  public static AppModules_ProvidesImageUploadApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A malformed BASE_URL makes Retrofit's baseUrl throw IllegalArgumentException here, when the
   * service is first requested rather than when the app is built.
   */
  public static ImageUploadService providesImageUploadApiService() {
    return Preconditions.checkNotNullFromProvides(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build().create(ImageUploadService.class));
  }

  private static final class InstanceHolder {
    static final AppModules_ProvidesImageUploadApiServiceFactory INSTANCE = new AppModules_ProvidesImageUploadApiServiceFactory();
  }
}
