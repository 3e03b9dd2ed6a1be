package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.networking.ResponseHandler;

public final class AppModule_ProvidesResponseHandlerFactory implements Factory<ResponseHandler> {
    @Override
    public ResponseHandler get() {
        throw null;
    }
}
