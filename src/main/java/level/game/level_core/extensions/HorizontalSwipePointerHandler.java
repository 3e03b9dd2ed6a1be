/*
 * Adapts a horizontal drag callback. Each drag event's pointer change and float drag amount are
 * forwarded to handleDrag in the swipe listener, along with the captured threshold, both swipe
 * actions and two state holders. The offset and handled flag are state objects shared with the
 * caller, so whatever handleDrag writes to them persists across events and is visible to other
 * code holding the same state.
 */
package level.game.level_core.extensions;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HorizontalSwipePointerHandler implements Function2 {
    public final Function0 onSwipeLeft;
    public final MutableFloatState offsetX;
    public final Function0 onSwipeRight;
    public final int threshold;
    public final MutableState swipeHandled;

    /**
     * The argument order differs from the field order; threshold is the third argument.
     */
    public HorizontalSwipePointerHandler(MutableFloatState offsetX, MutableState swipeHandled, int threshold, Function0 onSwipeLeft, Function0 onSwipeRight) {
        this.threshold = threshold;
        this.onSwipeLeft = onSwipeLeft;
        this.onSwipeRight = onSwipeRight;
        this.offsetX = offsetX;
        this.swipeHandled = swipeHandled;
    }

    @Override
    public final Object invoke(Object changeArg, Object dragAmountArg) {
        // The drag amount arrives boxed and is unboxed to float. A non-number argument makes the
        // cast fail before handleDrag runs.
        return ComposeExtensionsKt$horizontalSwipeListener$3$1$1.handleDrag(this.threshold, this.onSwipeLeft, this.onSwipeRight, this.offsetX, this.swipeHandled, (PointerInputChange) changeArg, ((Number) dragAmountArg).floatValue());
    }
}
