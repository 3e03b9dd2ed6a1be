/*
 * Supplies AudioRepository instances to Dagger from a Context provider. create wraps the provider,
 * and each get call fetches a Context and hands it to newInstance, which calls the AudioRepository
 * constructor directly.
 */
package level.game.feature_media_player.audio.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioRepository_Factory implements Factory<AudioRepository> {
    private final Provider<Context> contextProvider;

    private AudioRepository_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AudioRepository get() {
        return newInstance(this.contextProvider.get());
    }

    public static AudioRepository_Factory create(Provider<Context> provider) {
        return new AudioRepository_Factory(provider);
    }

    public static AudioRepository newInstance(Context context) {
        return new AudioRepository(context);
    }
}
