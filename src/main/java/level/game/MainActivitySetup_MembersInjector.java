/*
 * Fills the three @Inject fields of a MainActivitySetup from Dagger providers: create stores one
 * provider per field, and injectMembers asks each provider for a value and hands it to the
 * matching static setter, which writes the field directly.
 */
package level.game;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import level.game.level_core.data.EventHelper;
import level.game.level_deeplinks.DeeplinkHandler;

public final class MainActivitySetup_MembersInjector implements MembersInjector<MainActivitySetup> {
  private final Provider<EventHelper> coreServicesHelperProvider;

  private final Provider<DeeplinkHandler> fenbeLorDeeplinkProcessorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Private, so create is the only way to build one.
   */
  private MainActivitySetup_MembersInjector(Provider<EventHelper> coreServicesHelperProvider,
      Provider<DeeplinkHandler> fenbeLorDeeplinkProcessorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.coreServicesHelperProvider = coreServicesHelperProvider;
    this.fenbeLorDeeplinkProcessorProvider = fenbeLorDeeplinkProcessorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MainActivitySetup> create(Provider<EventHelper> coreServicesHelperProvider,
      Provider<DeeplinkHandler> fenbeLorDeeplinkProcessorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MainActivitySetup_MembersInjector(coreServicesHelperProvider, fenbeLorDeeplinkProcessorProvider, sessionManagerProvider);
  }

  /**
   * Calls get once on every provider per injection, in field order; whether instances are shared
   * depends on each provider's scope. The three lateinit fields throw if read before being set, as
   * this method does.
   */
  @Override
  public void injectMembers(MainActivitySetup instance) {
    injectCoreServicesHelper(instance, coreServicesHelperProvider.get());
    injectFenbeLorDeeplinkProcessor(instance, fenbeLorDeeplinkProcessorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The annotation names the Kotlin field this setter writes; each static setter can also set its
   * one field on its own.
   */
  @InjectedFieldSignature("level.game.MainActivitySetup.coreServicesHelper")
  public static void injectCoreServicesHelper(MainActivitySetup instance, EventHelper coreServicesHelper) {
    instance.coreServicesHelper = coreServicesHelper;
  }

  @InjectedFieldSignature("level.game.MainActivitySetup.fenbeLorDeeplinkProcessor")
  public static void injectFenbeLorDeeplinkProcessor(MainActivitySetup instance, DeeplinkHandler fenbeLorDeeplinkProcessor) {
    instance.fenbeLorDeeplinkProcessor = fenbeLorDeeplinkProcessor;
  }

  @InjectedFieldSignature("level.game.MainActivitySetup.sessionManager")
  public static void injectSessionManager(MainActivitySetup instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
