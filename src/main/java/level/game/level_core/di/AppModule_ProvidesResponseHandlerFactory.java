/*
 * Dagger factory that supplies a new ResponseHandler on every get(), from a single factory object
 * shared through create().
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.level_core.networking.ResponseHandler;

public final class AppModule_ProvidesResponseHandlerFactory implements Factory<ResponseHandler> {
  @Override
  public ResponseHandler get() {
    return providesResponseHandler();
  }

  public static AppModule_ProvidesResponseHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResponseHandler providesResponseHandler() {
    return Preconditions.checkNotNullFromProvides(new ResponseHandler());
  }

  /**
   * Initialised on first use of the holder, which gives a lazily created shared factory without
   * synchronisation.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvidesResponseHandlerFactory INSTANCE = new AppModule_ProvidesResponseHandlerFactory();
  }
}
