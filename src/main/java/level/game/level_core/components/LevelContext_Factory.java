/*
 * The only way to obtain this factory is create, because the constructor is private. create stores
 * three providers, and get consults them on every call, so each new LevelContext receives whatever
 * those providers yield at that moment. newInstance only runs LevelContext's no-argument
 * constructor.
 */
package level.game.level_core.components;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.NotificationEngineApiService;

/**
 * Dagger provider of LevelContext instances, reached through get(): each one is created and then
 * gets its injected fields.
 */
public final class LevelContext_Factory implements Factory<LevelContext> {
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<NotificationEngineApiService> notificationEngineApiServiceProvider;

  private final Provider<DataPreferencesManager> dataPreferencesProvider;

  private LevelContext_Factory(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<NotificationEngineApiService> notificationEngineApiServiceProvider,
      Provider<DataPreferencesManager> dataPreferencesProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.notificationEngineApiServiceProvider = notificationEngineApiServiceProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  @Override
  public LevelContext get() {
    // The instance has no injected fields yet. Anyone calling newInstance directly must set all
    // three before use.
    LevelContext instance = newInstance();
    // The setters run in the order JWT builder, notification service, preferences. If a provider
    // throws partway through, the partly filled instance is never returned.
    LevelContext_MembersInjector.injectJwtBuilder(instance, jwtBuilderProvider.get());
    LevelContext_MembersInjector.injectNotificationEngineApiService(instance, notificationEngineApiServiceProvider.get());
    LevelContext_MembersInjector.injectDataPreferences(instance, dataPreferencesProvider.get());
    return instance;
  }

  public static LevelContext_Factory create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<NotificationEngineApiService> notificationEngineApiServiceProvider,
      Provider<DataPreferencesManager> dataPreferencesProvider) {
    // Builds a factory around the three providers without reading them; they are first read in
    // get.
    return new LevelContext_Factory(jwtBuilderProvider, notificationEngineApiServiceProvider, dataPreferencesProvider);
  }

  public static LevelContext newInstance() {
    // Returns an instance with jwtBuilder, notificationEngineApiService and dataPreferences left
    // unassigned.
    return new LevelContext();
  }
}
