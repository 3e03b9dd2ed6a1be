/*
 * Fills the three injected fields of an already-constructed LevelContext from providers. create
 * wraps the providers, and injectMembers asks each one for a single value and passes it to a
 * static setter. LevelContext_Factory.get calls these same static setters, so both paths assign
 * the fields identically.
 */
package level.game.level_core.components;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.NotificationEngineApiService;

/**
 * Sets LevelContext's injected fields: the JWT builder, the notification-engine service and the
 * preferences its timers and coach-notification steps use.
 */
public final class LevelContext_MembersInjector implements MembersInjector<LevelContext> {
  /**
   * The providers are read on each injectMembers call, not when the injector is built.
   */
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<NotificationEngineApiService> notificationEngineApiServiceProvider;

  private final Provider<DataPreferencesManager> dataPreferencesProvider;

  private LevelContext_MembersInjector(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<NotificationEngineApiService> notificationEngineApiServiceProvider,
      Provider<DataPreferencesManager> dataPreferencesProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.notificationEngineApiServiceProvider = notificationEngineApiServiceProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<LevelContext> create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<NotificationEngineApiService> notificationEngineApiServiceProvider,
      Provider<DataPreferencesManager> dataPreferencesProvider) {
    return new LevelContext_MembersInjector(jwtBuilderProvider, notificationEngineApiServiceProvider, dataPreferencesProvider);
  }

  @Override
  public void injectMembers(LevelContext instance) {
    injectJwtBuilder(instance, jwtBuilderProvider.get());
    injectNotificationEngineApiService(instance, notificationEngineApiServiceProvider.get());
    injectDataPreferences(instance, dataPreferencesProvider.get());
  }

  /**
   * This is plain field assignment, so LevelContext.jwtBuilder must be reachable from this package
   * and cannot be private. The annotation records which field this setter writes.
   */
  @InjectedFieldSignature("level.game.level_core.components.LevelContext.jwtBuilder")
  public static void injectJwtBuilder(LevelContext instance, JwtBuilder jwtBuilder) {
    instance.jwtBuilder = jwtBuilder;
  }

  @InjectedFieldSignature("level.game.level_core.components.LevelContext.notificationEngineApiService")
  public static void injectNotificationEngineApiService(LevelContext instance,
      NotificationEngineApiService notificationEngineApiService) {
    // Stores the value as given; a null from the provider is written without any check.
    instance.notificationEngineApiService = notificationEngineApiService;
  }

  @InjectedFieldSignature("level.game.level_core.components.LevelContext.dataPreferences")
  public static void injectDataPreferences(LevelContext instance,
      DataPreferencesManager dataPreferences) {
    // Stores the value as given; a null from the provider is written without any check.
    instance.dataPreferences = dataPreferences;
  }
}
