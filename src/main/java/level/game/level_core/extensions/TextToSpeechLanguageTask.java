/*
 * Defers a speech request. The manager, speed, language and completion callback are fixed at
 * construction, and invoke passes all four to one of two static TextToSpeechManager methods chosen
 * by caseIndex: 0 runs speakWithSettings, and any other value runs speakWithSettingsAlternate. The
 * fields are final, so every call of the same instance repeats the same request.
 */
package level.game.level_core.extensions;

import kotlin.jvm.functions.Function0;

public final class TextToSpeechLanguageTask implements Function0 {
    public final int caseIndex;
    public final TextToSpeechManager speechManager;
    public final float speed;
    public final TextToSpeechManager.SupportedLanguage language;
    public final Function0 onComplete;

    public TextToSpeechLanguageTask(TextToSpeechManager speechManager, float speed, TextToSpeechManager.SupportedLanguage language, Function0 onComplete, int caseIndex) {
        this.caseIndex = caseIndex;
        this.speechManager = speechManager;
        this.speed = speed;
        this.language = language;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the arguments in the same order (manager, speed, language, callback)
        // and return whatever the static method returns.
        switch (this.caseIndex) {
            case 0:
            TextToSpeechManager.SupportedLanguage supportedLanguage = this.language;
            Function0 function0 = this.onComplete;
            return TextToSpeechManager.speakWithSettings(this.speechManager, this.speed, supportedLanguage, function0);
            default:
            TextToSpeechManager.SupportedLanguage supportedLanguage2 = this.language;
            Function0 function02 = this.onComplete;
            return TextToSpeechManager.speakWithSettingsAlternate(this.speechManager, this.speed, supportedLanguage2, function02);
        }
    }
}
