/*
 * Performs field injection for MainActivity from thirteen providers handed to create.
 * injectMembers first writes three fields through MainActivitySetup_MembersInjector's setters,
 * then ten MainActivity fields through the setters below, reading each provider once. Two types
 * have two providers each: EventHelper feeds both coreServicesHelper and eventHelper, and
 * DeeplinkHandler feeds both fenbeLorDeeplinkProcessor and deeplinkHandler. Each field gets
 * whatever its own provider returns.
 */
package level.game;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import level.game.feature_media_player.common.LevelPlayerListener;
import level.game.feature_payments.data.RazorpayPaymentProcessor;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.DeeplinkGenerator;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.NetworkConnectionManager;
import level.game.level_core.room.domain.CommonOfflineRepo;
import level.game.level_deeplinks.DeeplinkHandler;
import level.game.level_deeplinks.DeeplinksResolver;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Feeds MainActivitySetup_MembersInjector.injectCoreServicesHelper. It yields EventHelper but is
   * held apart from eventHelperProvider and may return a different instance.
   */
  private final Provider<EventHelper> coreServicesHelperProvider;

  /**
   * Supplies the DeeplinkHandler written through injectFenbeLorDeeplinkProcessor;
   * deeplinkHandlerProvider is a second provider of the same type.
   */
  private final Provider<DeeplinkHandler> fenbeLorDeeplinkProcessorProvider;

  /**
   * Last of the three providers consumed through MainActivitySetup_MembersInjector rather than a
   * local setter.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * First provider whose value is stored by a setter in this class.
   */
  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  /**
   * Source for the payment processor field.
   */
  private final Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider;

  private final Provider<LevelContext> levelContextProvider;

  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;

  /**
   * Distinct from coreServicesHelperProvider; this one feeds MainActivity.eventHelper.
   */
  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<DeeplinkGenerator> deeplinkGeneratorProvider;

  private final Provider<LevelPlayerListener> levelPlayerListenerProvider;

  private final Provider<DeeplinksResolver> deeplinksResolverProvider;

  /**
   * Distinct from fenbeLorDeeplinkProcessorProvider; this one feeds MainActivity.deeplinkHandler.
   */
  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  /**
   * Private, so create is the only way to build an instance. It takes the providers in the same
   * order as create.
   */
  private MainActivity_MembersInjector(Provider<EventHelper> coreServicesHelperProvider,
      Provider<DeeplinkHandler> fenbeLorDeeplinkProcessorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider,
      Provider<LevelPlayerListener> levelPlayerListenerProvider,
      Provider<DeeplinksResolver> deeplinksResolverProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    this.coreServicesHelperProvider = coreServicesHelperProvider;
    this.fenbeLorDeeplinkProcessorProvider = fenbeLorDeeplinkProcessorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
    this.razorpayPaymentProcessorProvider = razorpayPaymentProcessorProvider;
    this.levelContextProvider = levelContextProvider;
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.deeplinkGeneratorProvider = deeplinkGeneratorProvider;
    this.levelPlayerListenerProvider = levelPlayerListenerProvider;
    this.deeplinksResolverProvider = deeplinksResolverProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  /**
   * Arguments are positional. Swapping the two EventHelper providers, or the two DeeplinkHandler
   * ones, still compiles but sends each value to the other field.
   */
  public static MembersInjector<MainActivity> create(Provider<EventHelper> coreServicesHelperProvider,
      Provider<DeeplinkHandler> fenbeLorDeeplinkProcessorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<RazorpayPaymentProcessor> razorpayPaymentProcessorProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider,
      Provider<LevelPlayerListener> levelPlayerListenerProvider,
      Provider<DeeplinksResolver> deeplinksResolverProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    return new MainActivity_MembersInjector(coreServicesHelperProvider, fenbeLorDeeplinkProcessorProvider, sessionManagerProvider, dataPreferencesManagerProvider, commonOfflineRepoProvider, razorpayPaymentProcessorProvider, levelContextProvider, networkConnectionManagerProvider, eventHelperProvider, deeplinkGeneratorProvider, levelPlayerListenerProvider, deeplinksResolverProvider, deeplinkHandlerProvider);
  }

  /**
   * Each provider is read once per call, at this moment, so provider scoping alone decides whether
   * fields share instances with other injection targets.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The three MainActivitySetup_MembersInjector setters run before any local setter, so their
    // fields are in place first.
    MainActivitySetup_MembersInjector.injectCoreServicesHelper(instance, coreServicesHelperProvider.get());
    MainActivitySetup_MembersInjector.injectFenbeLorDeeplinkProcessor(instance, fenbeLorDeeplinkProcessorProvider.get());
    MainActivitySetup_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // The remaining ten setters assign MainActivity fields directly, which requires those fields
    // to be non-private and reachable from package level.game.
    injectDataPreferencesManager(instance, dataPreferencesManagerProvider.get());
    injectCommonOfflineRepo(instance, commonOfflineRepoProvider.get());
    injectRazorpayPaymentProcessor(instance, razorpayPaymentProcessorProvider.get());
    injectLevelContext(instance, levelContextProvider.get());
    injectNetworkConnectionManager(instance, networkConnectionManagerProvider.get());
    injectEventHelper(instance, eventHelperProvider.get());
    injectDeeplinkGenerator(instance, deeplinkGeneratorProvider.get());
    injectLevelPlayerListener(instance, levelPlayerListenerProvider.get());
    injectDeeplinksResolver(instance, deeplinksResolverProvider.get());
    // Last write. If a provider throws partway through, earlier fields stay set and later ones
    // stay unassigned.
    injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
  }

  @InjectedFieldSignature("level.game.MainActivity.dataPreferencesManager")
  public static void injectDataPreferencesManager(MainActivity instance, DataPreferencesManager dataPreferencesManager) {
    instance.dataPreferencesManager = dataPreferencesManager;
  }

  @InjectedFieldSignature("level.game.MainActivity.commonOfflineRepo")
  public static void injectCommonOfflineRepo(MainActivity instance, CommonOfflineRepo commonOfflineRepo) {
    instance.commonOfflineRepo = commonOfflineRepo;
  }

  /**
   * Stores the value exactly as received; none of these setters checks for null.
   */
  @InjectedFieldSignature("level.game.MainActivity.razorpayPaymentProcessor")
  public static void injectRazorpayPaymentProcessor(MainActivity instance, RazorpayPaymentProcessor razorpayPaymentProcessor) {
    instance.razorpayPaymentProcessor = razorpayPaymentProcessor;
  }

  /**
   * Static, so a caller holding a LevelContext can set the field without going through a provider.
   */
  @InjectedFieldSignature("level.game.MainActivity.levelContext")
  public static void injectLevelContext(MainActivity instance, LevelContext levelContext) {
    instance.levelContext = levelContext;
  }

  @InjectedFieldSignature("level.game.MainActivity.networkConnectionManager")
  public static void injectNetworkConnectionManager(MainActivity instance, NetworkConnectionManager networkConnectionManager) {
    instance.networkConnectionManager = networkConnectionManager;
  }

  @InjectedFieldSignature("level.game.MainActivity.eventHelper")
  public static void injectEventHelper(MainActivity instance, EventHelper eventHelper) {
    instance.eventHelper = eventHelper;
  }

  @InjectedFieldSignature("level.game.MainActivity.deeplinkGenerator")
  public static void injectDeeplinkGenerator(MainActivity instance, DeeplinkGenerator deeplinkGenerator) {
    instance.deeplinkGenerator = deeplinkGenerator;
  }

  @InjectedFieldSignature("level.game.MainActivity.levelPlayerListener")
  public static void injectLevelPlayerListener(MainActivity instance, LevelPlayerListener levelPlayerListener) {
    instance.levelPlayerListener = levelPlayerListener;
  }

  @InjectedFieldSignature("level.game.MainActivity.deeplinksResolver")
  public static void injectDeeplinksResolver(MainActivity instance, DeeplinksResolver deeplinksResolver) {
    instance.deeplinksResolver = deeplinksResolver;
  }

  /**
   * Like the other setters, a second call simply replaces the stored reference.
   */
  @InjectedFieldSignature("level.game.MainActivity.deeplinkHandler")
  public static void injectDeeplinkHandler(MainActivity instance, DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }
}
