/*
 * get resolves a Context and passes it to providePromptApi, which can also be called directly
 * without a factory instance. The client is built the same way as the backup one: Gson converter,
 * then RetrofitExtensionKt.addClientAndInterceptor with the Context, then build and create for
 * DiaryPromptApiService.
 */
package level.game.feature_diary.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_diary.data.DiaryPromptApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

/**
 * Dagger factory that builds the diary prompt API client from a Context, on the same base URL as the
 * backup client.
 */
public final class DiaryModule_ProvidesDiaryPromptApiFactory implements Factory<DiaryPromptApiService> {
  private final Provider<Context> contextProvider;

  private DiaryModule_ProvidesDiaryPromptApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The constructor is private, so create is how a factory is obtained around a Context provider.
   */
  public static DiaryModule_ProvidesDiaryPromptApiFactory create(Provider<Context> contextProvider) {
    return new DiaryModule_ProvidesDiaryPromptApiFactory(contextProvider);
  }

  public static DiaryPromptApiService providePromptApi(Context context) {
    DiaryPromptApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(DiaryPromptApiService.class);
    // Rejects a null service with an exception at provision time.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override // dagger.internal.Factory
  public final DiaryPromptApiService get() {
    // Each call builds a new Retrofit instance and a new service.
    return providePromptApi(contextProvider.get());
  }
}
