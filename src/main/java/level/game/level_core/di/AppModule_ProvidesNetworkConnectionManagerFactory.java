package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.domain.NetworkConnectionManager;

public final class AppModule_ProvidesNetworkConnectionManagerFactory implements Factory<NetworkConnectionManager> {
    @Override
    public NetworkConnectionManager get() {
        throw null;
    }
}
