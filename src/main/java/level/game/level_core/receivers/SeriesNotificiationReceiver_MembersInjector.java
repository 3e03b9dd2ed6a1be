package level.game.level_core.receivers;

import dagger.MembersInjector;

/**
 * Dagger MembersInjector type for SeriesNotificiationReceiver, with no fields of its own.
 */
public final class SeriesNotificiationReceiver_MembersInjector implements MembersInjector<SeriesNotificiationReceiver> {
  public SeriesNotificiationReceiver_MembersInjector() {
  }

  // This injector carries no member injection logic.
  @Override
  public void injectMembers(SeriesNotificiationReceiver instance) {
    throw new AbstractMethodError();
  }
}
