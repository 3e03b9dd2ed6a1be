/*
 * Dagger members injector that sets the eventHelper field of a StreakWidgetReceiver from a
 * provider. injectMembers reads the provider once per call and delegates to the static
 * injectEventHelper.
 */
package level.game.level_core.data;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StreakWidgetReceiver_MembersInjector implements MembersInjector<StreakWidgetReceiver> {
  private final Provider<EventHelper> eventHelperProvider;

  private StreakWidgetReceiver_MembersInjector(Provider<EventHelper> eventHelperProvider) {
    this.eventHelperProvider = eventHelperProvider;
  }

  @Override
  public void injectMembers(StreakWidgetReceiver instance) {
    injectEventHelper(instance, eventHelperProvider.get());
  }

  public static MembersInjector<StreakWidgetReceiver> create(
      Provider<EventHelper> eventHelperProvider) {
    return new StreakWidgetReceiver_MembersInjector(eventHelperProvider);
  }

  /**
   * Overwrites the field on every call, including with null if null is given.
   */
  public static void injectEventHelper(StreakWidgetReceiver instance, EventHelper eventHelper) {
    instance.eventHelper = eventHelper;
  }
}
