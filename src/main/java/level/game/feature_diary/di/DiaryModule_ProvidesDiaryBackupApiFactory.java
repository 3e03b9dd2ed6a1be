/*
 * Dagger factory that supplies the diary backup API client: get pulls a Context from its provider
 * and hands it to provideBackupApi. That method starts a Retrofit builder on BuildConfig.BASE_URL
 * with a Gson converter and lets RetrofitExtensionKt.addClientAndInterceptor finish configuring it
 * with the Context. It then builds the Retrofit instance and creates the service.
 */
package level.game.feature_diary.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import level.game.feature_diary.data.DiaryBackupApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import level.game.BuildConfig;

public final class DiaryModule_ProvidesDiaryBackupApiFactory implements Factory<DiaryBackupApiService> {
  private final Provider<Context> contextProvider;

  private DiaryModule_ProvidesDiaryBackupApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DiaryModule_ProvidesDiaryBackupApiFactory create(Provider<Context> contextProvider) {
    return new DiaryModule_ProvidesDiaryBackupApiFactory(contextProvider);
  }

  public static DiaryBackupApiService provideBackupApi(Context context) {
    DiaryBackupApiService service = RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(DiaryBackupApiService.class);
    // Throws if the result is null, so a missing client fails at injection time rather than later.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override // dagger.internal.Factory
  public final DiaryBackupApiService get() {
    // Builds a fresh Retrofit instance and service on each call; nothing is cached here.
    return provideBackupApi(contextProvider.get());
  }
}
