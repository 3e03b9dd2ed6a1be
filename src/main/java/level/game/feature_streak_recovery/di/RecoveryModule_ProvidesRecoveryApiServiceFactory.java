/*
 * Supplies RecoveryApiService to dependency injection. get takes a Context from the stored
 * provider and calls providesRecoveryApiService. That method starts a Retrofit builder on
 * BuildConfig.BASE_URL with a Gson converter, passes it with the context through
 * addClientAndInterceptor, then builds it and creates the service.
 */
package level.game.feature_streak_recovery.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.BuildConfig;
import level.game.feature_streak_recovery.data.RecoveryApiService;
import level.game.level_core.extensions.RetrofitExtensionKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RecoveryModule_ProvidesRecoveryApiServiceFactory implements Factory<RecoveryApiService> {
  private final Provider<Context> contextProvider;

  /**
   * Private; create is the only way in, and the Context provider is queried on every get.
   */
  private RecoveryModule_ProvidesRecoveryApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecoveryApiService get() {
    return providesRecoveryApiService(contextProvider.get());
  }

  public static RecoveryModule_ProvidesRecoveryApiServiceFactory create(Provider<Context> contextProvider) {
    return new RecoveryModule_ProvidesRecoveryApiServiceFactory(contextProvider);
  }

  public static RecoveryApiService providesRecoveryApiService(Context context) {
    // Every call builds a new Retrofit and service; checkNotNullFromProvides returns the service
    // as is, or throws if it is null.
    return Preconditions.checkNotNullFromProvides(RetrofitExtensionKt.addClientAndInterceptor(new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()), context).build().create(RecoveryApiService.class));
  }
}
