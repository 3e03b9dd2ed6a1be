/*
 * Binds RevenueMapper to UserSegmentation, so any consumer of the interface receives a
 * UserSegmentation built from eight dependencies. These cover preferences, payment processing, two
 * network APIs, JWT building, event helpers and LevelContext. create() stores the eight providers.
 * get() resolves all of them in one pass and calls providesRevenueMapper(), which constructs the
 * implementation and null-checks it. Nothing is cached here, so each get() builds a separate
 * UserSegmentation.
 */
package level.game.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.feature_payments.data.PaymentApiService;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.PaymentProcessor;
import level.game.level_core.data.RevenueMapper;
import level.game.level_revenue_mapping.UserSegmentation;

public final class AppModules_ProvidesRevenueMapperFactory implements Factory<RevenueMapper> {
  /**
   * Each provider stays unresolved until get(), so none of these dependencies is created merely by
   * building the factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<PaymentProcessor> paymentProcessorProvider;

  private final Provider<PaymentApiService> paymentApiServiceProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<LevelContext> levelContextProvider;

  /**
   * Private; factories are obtained only through create(), which allocates a new one on every
   * call.
   */
  private AppModules_ProvidesRevenueMapperFactory(Provider<Context> contextProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<LevelContext> levelContextProvider) {
    this.contextProvider = contextProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.paymentProcessorProvider = paymentProcessorProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.newCommonApiServiceProvider = newCommonApiServiceProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.levelContextProvider = levelContextProvider;
  }

  @Override
  public RevenueMapper get() {
    // Providers are called left to right in UserSegmentation's constructor order; if one throws,
    // the later providers are not called and no mapper is produced.
    return providesRevenueMapper(contextProvider.get(), dataPreferencesManagerProvider.get(), paymentProcessorProvider.get(), paymentApiServiceProvider.get(), newCommonApiServiceProvider.get(), jwtBuilderProvider.get(), eventHelperProvider.get(), levelContextProvider.get());
  }

  public static AppModules_ProvidesRevenueMapperFactory create(Provider<Context> contextProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<LevelContext> levelContextProvider) {
    return new AppModules_ProvidesRevenueMapperFactory(contextProvider, dataPreferencesManagerProvider, paymentProcessorProvider, paymentApiServiceProvider, newCommonApiServiceProvider, jwtBuilderProvider, eventHelperProvider, levelContextProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies. The arguments are passed to
   * UserSegmentation in exactly the order received, so callers must keep that sequence.
   */
  public static RevenueMapper providesRevenueMapper(Context context, DataPreferencesManager dataPreferencesManager, PaymentProcessor paymentProcessor, PaymentApiService paymentApiService, NewCommonApiService newCommonApiService, JwtBuilder jwtBuilder, EventHelper eventHelper, LevelContext levelContext) {
    return Preconditions.checkNotNullFromProvides(new UserSegmentation(context, dataPreferencesManager, paymentProcessor, paymentApiService, newCommonApiService, jwtBuilder, eventHelper, levelContext));
  }
}
