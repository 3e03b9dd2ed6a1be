/*
 * Dagger factory for SettingsViewModel. create keeps providers for UserDataRepository,
 * SettingsRepository and JwtBuilder. get pulls one value from each on every call and passes them
 * to newInstance, so each get yields a new view model built by its constructor.
 */
package level.game.feature_settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private SettingsViewModel_Factory(Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<JwtBuilder> jwtBuilderProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The three providers are read in the constructor's parameter order (user data, settings, then
    // JWT builder), and none of their results are kept.
    return newInstance(userDataRepositoryProvider.get(), settingsRepositoryProvider.get(), jwtBuilderProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<JwtBuilder> jwtBuilderProvider) {
    // The constructor is private, so create is the only way to obtain a factory; it stores the
    // providers without calling them.
    return new SettingsViewModel_Factory(userDataRepositoryProvider, settingsRepositoryProvider, jwtBuilderProvider);
  }

  public static SettingsViewModel newInstance(UserDataRepository userDataRepository, SettingsRepository settingsRepository, JwtBuilder jwtBuilder) {
    return new SettingsViewModel(userDataRepository, settingsRepository, jwtBuilder);
  }
}
