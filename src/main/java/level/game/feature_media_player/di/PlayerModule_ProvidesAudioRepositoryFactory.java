/*
 * Supplies the AudioRepository binding: get() reads a Context from its provider and hands it to
 * providesAudioRepository, which builds a new repository around it.
 */
package level.game.feature_media_player.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.feature_media_player.audio.data.AudioRepository;

public final class PlayerModule_ProvidesAudioRepositoryFactory implements Factory<AudioRepository> {
  private final Provider<Context> contextProvider;

  private PlayerModule_ProvidesAudioRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioRepository get() {
    return providesAudioRepository(contextProvider.get());
  }

  public static PlayerModule_ProvidesAudioRepositoryFactory create(Provider<Context> contextProvider) {
    return new PlayerModule_ProvidesAudioRepositoryFactory(contextProvider);
  }

  public static AudioRepository providesAudioRepository(Context context) {
    // Dagger's null check throws if a provides method yields null, but a freshly constructed
    // object is never null, so the check passes here.
    return Preconditions.checkNotNullFromProvides(new AudioRepository(context));
  }
}
