/*
 * Bundles three no-argument actions behind one Function0, selected by id. Id 0 resets the swipe
 * listener's offset and handled state, and id 1 resets an audio player with a follow-up callback.
 * Any other id reports a chosen speech language to a one-argument callback.
 */
package level.game.level_core.extensions;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SupplierDispatcher implements Function0 {
    public final int id;
    /**
     * The casts depend on id. Pairing the wrong objects with an id is not caught at construction
     * but fails with ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    public SupplierDispatcher(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ComposeExtensionsKt$horizontalSwipeListener$3$1$1.resetSwipeState((MutableFloatState)this.first, (MutableState)this.second);
            case 1:
                return AudioWaveformPlayerKt.resetPlayer((AudioPlayer)this.first, (Function0)this.second);
            default:
                return TextToSpeechManager.notifyLanguageSelected((Function1)this.first, (TextToSpeechManager.SupportedLanguage)this.second);
        }
    }
}
