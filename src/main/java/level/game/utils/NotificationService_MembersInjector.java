/*
 * Dagger members injector that fills NotificationService's network connection manager and home
 * repository fields from two providers. injectMembers pulls a value from each provider on every
 * call and assigns it through the static setters. Those setters can also be called directly with
 * ready objects.
 */
package level.game.utils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import level.game.domain.HomeRepo;
import level.game.level_core.domain.NetworkConnectionManager;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;

  private final Provider<HomeRepo> homeRepoProvider;

  private NotificationService_MembersInjector(Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<HomeRepo> homeRepoProvider) {
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
    this.homeRepoProvider = homeRepoProvider;
  }

  public static MembersInjector<NotificationService> create(Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<HomeRepo> homeRepoProvider) {
    return new NotificationService_MembersInjector(networkConnectionManagerProvider, homeRepoProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // The network manager is assigned before the repository. Each call asks the providers again,
    // so a provider that returns new objects gives a repeated injection new instances.
    injectNetworkConnectionManager(instance, networkConnectionManagerProvider.get());
    injectHomeRepo(instance, homeRepoProvider.get());
  }

  @InjectedFieldSignature("level.game.utils.NotificationService.networkConnectionManager")
  public static void injectNetworkConnectionManager(NotificationService instance, NetworkConnectionManager networkConnectionManager) {
    // Writes the field directly, so NotificationService must keep it non-final and visible to this
    // class.
    instance.networkConnectionManager = networkConnectionManager;
  }

  @InjectedFieldSignature("level.game.utils.NotificationService.homeRepo")
  public static void injectHomeRepo(NotificationService instance, HomeRepo homeRepo) {
    instance.homeRepo = homeRepo;
  }
}
