package level.game.level_deeplinks;

import dagger.internal.Factory;

public final class DeeplinksModule_ProvidesDefaultDeeplinkHandlerFactory implements Factory<DeeplinkHandler> {
    @Override
    public final DeeplinkHandler get() {
        // This always throws a NullPointerException, so this factory never yields a handler.
        throw null;
    }
}
