/*
 * Sets the five injected fields of a SeriesNotificiationReceiver. create() stores one provider per
 * dependency, and injectMembers asks each provider for a value in a fixed order. A matching static
 * setter then writes each value straight into the receiver's field. The setters can also be called
 * on their own to set a single field.
 */
package level.game.level_core.receivers;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.InAppNotificationBuilder;
import level.game.level_core.data.SeriesNotificaitonScheduler;
import level.game.level_core.data.UserDataRepository;

public final class SeriesNotificiationReceiver_MembersInjector implements MembersInjector<SeriesNotificiationReceiver> {
  /**
   * Holds one provider per injected field; none is called until injectMembers runs, so building
   * the injector resolves nothing.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<SeriesNotificaitonScheduler> seriesNotificaitonSchedulerProvider;

  private final Provider<InAppNotificationBuilder> inAppNotificationBuilderProvider;

  /**
   * Private, so create() is the only way to build one; it passes its five providers through in the
   * same order.
   */
  private SeriesNotificiationReceiver_MembersInjector(Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<SeriesNotificaitonScheduler> seriesNotificaitonSchedulerProvider,
      Provider<InAppNotificationBuilder> inAppNotificationBuilderProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.seriesNotificaitonSchedulerProvider = seriesNotificaitonSchedulerProvider;
    this.inAppNotificationBuilderProvider = inAppNotificationBuilderProvider;
  }

  public static MembersInjector<SeriesNotificiationReceiver> create(Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<SeriesNotificaitonScheduler> seriesNotificaitonSchedulerProvider,
      Provider<InAppNotificationBuilder> inAppNotificationBuilderProvider) {
    return new SeriesNotificiationReceiver_MembersInjector(userDataRepositoryProvider, eventHelperProvider, dataPreferencesManagerProvider, seriesNotificaitonSchedulerProvider, inAppNotificationBuilderProvider);
  }

  /**
   * Each call asks every provider again, so two injected receivers may get different objects or
   * shared ones, depending on the bindings.
   */
  @Override
  public void injectMembers(SeriesNotificiationReceiver instance) {
    // Fields are written one at a time in this order. If a later provider throws, the fields set
    // before it stay assigned and the rest stay unset.
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectEventHelper(instance, eventHelperProvider.get());
    injectDataPreferencesManager(instance, dataPreferencesManagerProvider.get());
    injectSeriesNotificaitonScheduler(instance, seriesNotificaitonSchedulerProvider.get());
    injectInAppNotificationBuilder(instance, inAppNotificationBuilderProvider.get());
  }

  /**
   * Plain field write with no null check, so a null from the caller is stored as is.
   */
  @InjectedFieldSignature("level.game.level_core.receivers.SeriesNotificiationReceiver.userDataRepository")
  public static void injectUserDataRepository(SeriesNotificiationReceiver instance, UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  @InjectedFieldSignature("level.game.level_core.receivers.SeriesNotificiationReceiver.eventHelper")
  public static void injectEventHelper(SeriesNotificiationReceiver instance, EventHelper eventHelper) {
    instance.eventHelper = eventHelper;
  }

  @InjectedFieldSignature("level.game.level_core.receivers.SeriesNotificiationReceiver.dataPreferencesManager")
  public static void injectDataPreferencesManager(SeriesNotificiationReceiver instance, DataPreferencesManager dataPreferencesManager) {
    instance.dataPreferencesManager = dataPreferencesManager;
  }

  /**
   * The annotation string records the receiver's field name as spelled there, and the assignment
   * below writes that same field.
   */
  @InjectedFieldSignature("level.game.level_core.receivers.SeriesNotificiationReceiver.seriesNotificaitonScheduler")
  public static void injectSeriesNotificaitonScheduler(SeriesNotificiationReceiver instance, SeriesNotificaitonScheduler seriesNotificaitonScheduler) {
    instance.seriesNotificaitonScheduler = seriesNotificaitonScheduler;
  }

  /**
   * This is the last of the five setters that injectMembers calls, so when it runs the other four
   * fields are already in place.
   */
  @InjectedFieldSignature("level.game.level_core.receivers.SeriesNotificiationReceiver.inAppNotificationBuilder")
  public static void injectInAppNotificationBuilder(SeriesNotificiationReceiver instance, InAppNotificationBuilder inAppNotificationBuilder) {
    instance.inAppNotificationBuilder = inAppNotificationBuilder;
  }
}
