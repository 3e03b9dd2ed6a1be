/*
 * Supplies ResponseHandler objects to Dagger: create() always returns one shared factory, held in
 * a lazily loaded nested class, while get() builds a new handler on every call.
 */
package level.game.level_core.networking;

import dagger.internal.Factory;

public final class ResponseHandler_Factory implements Factory<ResponseHandler> {
  @Override
  public ResponseHandler get() {
    return newInstance();
  }

  public static ResponseHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResponseHandler newInstance() {
    return new ResponseHandler();
  }

  private static final class InstanceHolder {
    static final ResponseHandler_Factory INSTANCE = new ResponseHandler_Factory();
  }
}
