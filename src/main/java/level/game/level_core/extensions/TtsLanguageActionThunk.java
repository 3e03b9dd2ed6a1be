/*
 * Defers a speak request. The manager, text, language and completion callback are fixed when the
 * object is built and handed to one of three TextToSpeechManager speaking helpers on invoke. Id 0
 * speaks directly, id 1 uses the on-ready variant, and any other id uses the queued one.
 */
package level.game.level_core.extensions;

import kotlin.jvm.functions.Function0;

public final class TtsLanguageActionThunk implements Function0 {
    public final Function0 onDone;
    public final int id;
    public final TextToSpeechManager manager;
    public final String text;
    public final TextToSpeechManager.SupportedLanguage language;

    /**
     * The id is the last argument. Every value other than 0 and 1 selects the queued path, so, for
     * example, 2 and -1 behave the same.
     */
    public TtsLanguageActionThunk(TextToSpeechManager textToSpeechManager, String text, TextToSpeechManager.SupportedLanguage supportedLanguage, Function0 onDone, int id) {
        this.id = id;
        this.manager = textToSpeechManager;
        this.text = text;
        this.language = supportedLanguage;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Every invoke repeats the same call with the same captured values; nothing here tracks
        // whether it already ran.
        switch (this.id) {
            case 0:
                return TextToSpeechManager.speakInLanguage(this.manager, this.text, this.language, this.onDone);
            case 1:
                return TextToSpeechManager.speakInLanguageOnReady(this.manager, this.text, this.language, this.onDone);
            default:
                return TextToSpeechManager.speakInLanguageQueued(this.manager, this.text, this.language, this.onDone);
        }
    }
}
