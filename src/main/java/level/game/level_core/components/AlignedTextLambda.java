/*
 * Wraps a call to CustomTooltipKt.ToolTipContent as a Compose Function2 that takes a Composer and
 * a changed mask. The text, width, height, vertical alignment, changed value and bias alignment
 * are captured at construction. The six-argument constructor sets kind 0 and the seven-argument
 * one sets kind 1. Kind 0 may skip the call when the composer allows it, while kind 1 always calls
 * through with a recomputed mask.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Generic anonymous object holding several captured parameters; `kind` picks the render body.
public final class AlignedTextLambda implements Function2 {
    /**
     * Fixed by the constructor chosen, never changed afterwards, and read only by the switch in
     * invoke.
     */
    public final int kind;
    public final String text;
    public final float width;
    public final float height;
    public final Alignment.Vertical verticalAlignment;
    public final int changed;
    public final BiasAlignment alignment;

    public AlignedTextLambda(String text, float width, float height, Alignment.Vertical verticalAlignment, int changed, BiasAlignment alignment) {
        this.kind = 0;
        this.text = text;
        this.width = width;
        this.height = height;
        this.verticalAlignment = verticalAlignment;
        this.changed = changed;
        this.alignment = alignment;
    }

    /**
     * Sets kind 1; the extra trailing int does not change any stored field.
     */
    public AlignedTextLambda(String text, float width, float height, Alignment.Vertical verticalAlignment, int changed, BiasAlignment alignment, int flags) {
        this.kind = 1;
        this.text = text;
        this.width = width;
        this.height = height;
        this.verticalAlignment = verticalAlignment;
        this.changed = changed;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                int n = (Integer) changedArg;
                // Kind 0 unboxes the incoming mask. When its low two bits equal 2 (for example n =
                // 2 or 6), the first argument is false, and if the composer then declines to
                // execute, the group is skipped instead of re-rendered.
                if (!composer.shouldExecute((n & 3) != 2, n & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The tooltip content itself always receives 0 as its mask here, not the
                    // captured changed value.
                    CustomTooltipKt.ToolTipContent(this.text, this.width, this.height, this.verticalAlignment, this.changed, this.alignment, composer, 0);
                }
                break;
            default:
                // Other kinds only require the mask argument to be non-null, so a null throws
                // NullPointerException; its value is not read.
                changedArg.getClass();
                // The captured values are forwarded in the same order, with a mask built from the
                // literal 1 by updateChangedFlags.
                CustomTooltipKt.ToolTipContent(this.text, this.width, this.height, this.verticalAlignment, this.changed, this.alignment, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
