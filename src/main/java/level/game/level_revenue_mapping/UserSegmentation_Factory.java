/*
 * Dagger factory that assembles UserSegmentation from eight collaborators: Context,
 * DataPreferencesManager, PaymentProcessor, the feature_payments PaymentApiService,
 * NewCommonApiService, JwtBuilder, EventHelper and LevelContext. Its constructor is private, so
 * create is the only way to obtain the factory from outside. get reads each provider once, in
 * declaration order, and forwards the values to newInstance. newInstance calls the
 * UserSegmentation constructor directly, with no null check and no caching, so every get yields a
 * new object.
 */
package level.game.level_revenue_mapping;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.PaymentProcessor;

public final class UserSegmentation_Factory implements Factory<UserSegmentation> {
  private final Provider<Context> contextProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<PaymentProcessor> paymentProcessorProvider;

  /**
   * PaymentApiService is written fully qualified because its package,
   * level.game.feature_payments.data, is not imported here. PaymentProcessor, imported from
   * level_core, is a different type.
   */
  private final Provider<level.game.feature_payments.data.PaymentApiService> paymentApiServiceProvider;

  private final Provider<NewCommonApiService> newCommonApiServiceProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<EventHelper> eventHelperProvider;

  /**
   * LevelContext is a separate dependency from the plain Android Context held above; both are
   * passed to UserSegmentation.
   */
  private final Provider<LevelContext> levelContextProvider;

  private UserSegmentation_Factory(Provider<Context> contextProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<level.game.feature_payments.data.PaymentApiService> paymentApiServiceProvider,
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
  public UserSegmentation get() {
    // Argument order matches the constructor, so any reordering here must be mirrored in
    // newInstance and in UserSegmentation itself.
    return newInstance(contextProvider.get(), dataPreferencesManagerProvider.get(), paymentProcessorProvider.get(), paymentApiServiceProvider.get(), newCommonApiServiceProvider.get(), jwtBuilderProvider.get(), eventHelperProvider.get(), levelContextProvider.get());
  }

  public static UserSegmentation_Factory create(Provider<Context> contextProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<PaymentProcessor> paymentProcessorProvider,
      Provider<level.game.feature_payments.data.PaymentApiService> paymentApiServiceProvider,
      Provider<NewCommonApiService> newCommonApiServiceProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<LevelContext> levelContextProvider) {
    return new UserSegmentation_Factory(contextProvider, dataPreferencesManagerProvider, paymentProcessorProvider, paymentApiServiceProvider, newCommonApiServiceProvider, jwtBuilderProvider, eventHelperProvider, levelContextProvider);
  }

  /**
   * Builds the object from ready instances without providers; the eight parameters are taken
   * positionally.
   */
  public static UserSegmentation newInstance(Context context, DataPreferencesManager dataPreferencesManager, PaymentProcessor paymentProcessor, level.game.feature_payments.data.PaymentApiService paymentApiService, NewCommonApiService newCommonApiService, JwtBuilder jwtBuilder, EventHelper eventHelper, LevelContext levelContext) {
    return new UserSegmentation(context, dataPreferencesManager, paymentProcessor, paymentApiService, newCommonApiService, jwtBuilder, eventHelper, levelContext);
  }
}
