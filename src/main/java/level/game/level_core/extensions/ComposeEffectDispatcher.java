/*
 * Packs several one-argument callbacks into one Function1 class. The id fixed at construction
 * chooses which helper runs, first and second carry that helper's captured values, and the invoke
 * argument is the value supplied at call time. Ids 0 to 3 forward to Compose extension helpers for
 * a moving border draw, focus-change handling and two lifecycle disposable effects. Any other id
 * forwards a String to the speech manager together with a two-argument callback.
 */
package level.game.level_core.extensions;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeEffectDispatcher implements Function1 {
    public final int id;
    /**
     * Untyped captures that each case casts to the types its helper wants. The caller must pair
     * the right objects with the id, or invoke fails with ClassCastException only when it runs.
     */
    public final Object first;
    public final Object second;

    public ComposeEffectDispatcher(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.id) {
            case 0:
                return ComposeExtensionsKt.drawMovingBorder((State) this.first, (Stroke) this.second, (ContentDrawScope) argument);
            case 1:
                return ComposeExtensionsKt.onFocusChangedClear((MutableState) this.first, (MutableState) this.second, (FocusState) argument);
            case 2:
                return ComposeExtensionsKt.observeLifecycleEffect((Lifecycle) this.first, (LifecycleObserver) this.second, (DisposableEffectScope) argument);
            case 3:
                return ComposeExtensionsKt.onExitBackEffect((LifecycleOwner) this.first, (Function0) this.second, (DisposableEffectScope) argument);
            // Any id outside 0 to 3 lands here, so an unexpected id is not rejected but treated as
            // the speech event forwarder.
            default:
                return TextToSpeechManager.forwardUtteranceEvent((TextToSpeechManager) this.first, (Function2) this.second, (String) argument);
        }
    }
}
