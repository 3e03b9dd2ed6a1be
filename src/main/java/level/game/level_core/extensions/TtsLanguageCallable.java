/*
 * Defers a language change on a TextToSpeechManager, keeping the manager, language and completion
 * callback until invoke. The id picks applyLanguage for 0, its on-ready variant for 1, and
 * applyLanguageAndNotify for any other value.
 */
package level.game.level_core.extensions;

import kotlin.jvm.functions.Function0;

public final class TtsLanguageCallable implements Function0 {
    public final TextToSpeechManager manager;
    public final TextToSpeechManager.SupportedLanguage language;
    public final int id;
    public final Function0 onDone;

    /**
     * The id comes last, after the callback. Any value except 0 and 1 selects
     * applyLanguageAndNotify.
     */
    public TtsLanguageCallable(TextToSpeechManager textToSpeechManager, TextToSpeechManager.SupportedLanguage supportedLanguage, Function0 onDone, int id) {
        this.id = id;
        this.manager = textToSpeechManager;
        this.language = supportedLanguage;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Each invoke makes the call again with the same captured values.
        switch (this.id) {
            case 0:
                return TextToSpeechManager.applyLanguage(this.manager, this.language, this.onDone);
            case 1:
                return TextToSpeechManager.applyLanguageOnReady(this.manager, this.language, this.onDone);
            default:
                return TextToSpeechManager.applyLanguageAndNotify(this.manager, this.language, this.onDone);
        }
    }
}
