/*
 * Defers a speech-rate change: invoke passes the captured manager, rate and completion callback to
 * applySpeechRate for id 0, or to its on-ready variant for any other id.
 */
package level.game.level_core.extensions;

import kotlin.jvm.functions.Function0;

public final class TtsRateCallback implements Function0 {
    public final int id;
    public final TextToSpeechManager manager;
    /**
     * Stored unchecked; whatever range the manager enforces applies only at invoke time.
     */
    public final float rate;
    public final Function0 onDone;

    public TtsRateCallback(TextToSpeechManager textToSpeechManager, float rate, Function0 onDone, int id) {
        this.id = id;
        this.manager = textToSpeechManager;
        this.rate = rate;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Each invoke repeats the call, so invoking twice applies the rate twice.
        switch (this.id) {
            case 0:
                return TextToSpeechManager.applySpeechRate(this.manager, this.rate, this.onDone);
            default:
                return TextToSpeechManager.applySpeechRateOnReady(this.manager, this.rate, this.onDone);
        }
    }
}
