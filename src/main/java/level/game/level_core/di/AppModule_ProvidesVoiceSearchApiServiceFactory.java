package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.VoiceSearchApiService;

public final class AppModule_ProvidesVoiceSearchApiServiceFactory implements Factory<VoiceSearchApiService> {
    @Override
    public VoiceSearchApiService get() {
        throw null;
    }
}
