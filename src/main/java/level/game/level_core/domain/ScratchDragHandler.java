/*
 * Adapts two drag handlers to a single Function2. The caseIndex decides how target is read: case 0
 * treats it as a Function2 callback, and any other index treats it as a MutableState. Both paths
 * share the same scratchProgress float state. invoke forwards the pointer change and drag offset
 * unchanged to the selected handleDrag.
 */
package level.game.level_core.domain;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;

public final class ScratchDragHandler implements Function2 {
    public final int caseIndex;
    /**
     * Typed as Object because its real type depends on caseIndex. If target does not match the
     * branch, the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final MutableFloatState scratchProgress;

    public ScratchDragHandler(Object target, MutableFloatState scratchProgress, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.scratchProgress = scratchProgress;
    }

    @Override
    public final Object invoke(Object center, Object dragDirection) {
        switch (this.caseIndex) {
            case 0:
            Function2 function2 = (Function2) this.target;
            return AffirmationScratchCanvasKt$AffirmationScratchCanvas$3$1.handleDrag(function2, scratchProgress, (PointerInputChange) center, (Offset) dragDirection);
            default:
            return AffirmationScratchCanvasKt$XpRewardScratchCard$1$1$1.handleDrag((MutableState) this.target, this.scratchProgress, (PointerInputChange) center, (Offset) dragDirection);
        }
    }
}
