/*
 * Dagger factory type for the TextToSpeechManager binding; it holds no providers and has no create
 * method.
 */
package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.extensions.TextToSpeechManager;

public final class AppModule_ProvideTextToSpeechManagerFactory implements Factory<TextToSpeechManager> {
    @Override
    public TextToSpeechManager get() {
        throw null;
    }
}
