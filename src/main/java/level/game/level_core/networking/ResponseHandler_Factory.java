package level.game.level_core.networking;

import dagger.internal.Factory;

/**
 * Dagger factory bound to ResponseHandler; the component calls get() whenever an instance is
 * requested.
 */
public final class ResponseHandler_Factory implements Factory<ResponseHandler> {
  @Override
  public final ResponseHandler get() {
    throw null;
  }
}
