/*
 * Builds ReferralViewModel for Dagger from four providers. create() captures them, and each get()
 * pulls one value from each provider and passes all four to newInstance, which calls the
 * constructor.
 */
package level.game.level_core.screens.referral;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.ReferralRepository;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  /**
   * Providers are kept instead of values, so each get() resolves its dependencies at call time.
   */
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<UrlShareHelper> shareUrlShareHelperProvider;

  /**
   * Private, so instances come only from create().
   */
  private ReferralViewModel_Factory(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.shareUrlShareHelperProvider = shareUrlShareHelperProvider;
  }

  @Override
  public ReferralViewModel get() {
    // A new ReferralViewModel is built on every call. The providers are asked in constructor
    // order: JWT builder, referral repository, user data repository, share helper.
    return newInstance(jwtBuilderProvider.get(), referralRepositoryProvider.get(), userDataRepositoryProvider.get(), shareUrlShareHelperProvider.get());
  }

  public static ReferralViewModel_Factory create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider) {
    return new ReferralViewModel_Factory(jwtBuilderProvider, referralRepositoryProvider, userDataRepositoryProvider, shareUrlShareHelperProvider);
  }

  /**
   * Usable without a factory instance, for example to build the view model directly from
   * dependencies that are already resolved.
   */
  public static ReferralViewModel newInstance(JwtBuilder jwtBuilder, ReferralRepository referralRepository, UserDataRepository userDataRepository, UrlShareHelper shareUrlShareHelper) {
    return new ReferralViewModel(jwtBuilder, referralRepository, userDataRepository, shareUrlShareHelper);
  }
}
