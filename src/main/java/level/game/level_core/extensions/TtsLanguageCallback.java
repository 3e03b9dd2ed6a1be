/*
 * Captures a full speak request, including a speech rate, and runs it on invoke. Id 0 calls
 * speakWithRateAndLanguage, and any other id calls its on-ready variant with the same arguments.
 */
package level.game.level_core.extensions;

import kotlin.jvm.functions.Function0;

public final class TtsLanguageCallback implements Function0 {
    public final int id;
    public final TextToSpeechManager manager;
    public final String text;
    /**
     * Stored as given and not checked here; any accepted range is up to the manager method.
     */
    public final float rate;
    public final TextToSpeechManager.SupportedLanguage language;
    public final Function0 onDone;

    /**
     * The id is the last argument, so a value other than 0 silently selects the on-ready path.
     */
    public TtsLanguageCallback(TextToSpeechManager textToSpeechManager, String text, float rate, TextToSpeechManager.SupportedLanguage supportedLanguage, Function0 onDone, int id) {
        this.id = id;
        this.manager = textToSpeechManager;
        this.text = text;
        this.rate = rate;
        this.language = supportedLanguage;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return TextToSpeechManager.speakWithRateAndLanguage(this.manager, this.text, this.rate, this.language, this.onDone);
            default:
                return TextToSpeechManager.speakWithRateAndLanguageOnReady(this.manager, this.text, this.rate, this.language, this.onDone);
        }
    }
}
