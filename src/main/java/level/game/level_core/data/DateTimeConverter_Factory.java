/*
 * Dagger factory for a DateTimeConverter with no dependencies; each get builds a new converter
 * through newInstance.
 */
package level.game.level_core.data;

import dagger.internal.Factory;

public final class DateTimeConverter_Factory implements Factory<DateTimeConverter> {
  @Override
  public DateTimeConverter get() {
    return newInstance();
  }

  /**
   * Every create call returns the one shared factory held by InstanceHolder.
   */
  public static DateTimeConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeConverter newInstance() {
    return new DateTimeConverter();
  }

  public static final class InstanceHolder {
    static final DateTimeConverter_Factory INSTANCE = new DateTimeConverter_Factory();

    private InstanceHolder() {}
  }
}
