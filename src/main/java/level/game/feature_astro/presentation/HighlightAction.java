/*
 * Click handler for a bubble in the aspects-of-the-day section. When the enabled state is true, it
 * marks the bubble as clicked and forwards the bubble's highlight activity, a fixed screen label,
 * and the bubble's title to a three-argument callback. The three kind branches behave identically.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import level.game.feature_astro.domain.Bubble;
import level.game.level_core.domain.ActivityResponse;

public final class HighlightAction implements Function0 {
    public final int kind;
    public final Function3 onHighlight;
    public final Bubble bubble;
    /**
     * Must hold a non-null Boolean. Unboxing a null value throws a NullPointerException.
     */
    public final MutableState enabledState;
    /**
     * Set only on an enabled click, and never reset here.
     */
    public final MutableState clickedState;

    public HighlightAction(Function3 onHighlight, Bubble bubble, MutableState enabledState, MutableState clickedState, int kind) {
        this.kind = kind;
        this.onHighlight = onHighlight;
        this.bubble = bubble;
        this.enabledState = enabledState;
        this.clickedState = clickedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All branches are identical. Kind exists only to share the class shape, so edits must be
        // repeated in each branch.
        switch (this.kind) {
            case 0:
                // When disabled, the click is a no-op: neither state nor callback is touched.
                if (((Boolean) this.enabledState.getValue()).booleanValue()) {
                    // The clicked flag is set before the callback runs, so anything the callback
                    // reads already sees the bubble as clicked.
                    this.clickedState.setValue(Boolean.TRUE);
                    ActivityResponse highlightActivity = this.bubble.getHighlightActivity();
                    // The label string is a fixed literal passed as the second argument. The
                    // activity comes first and the title last.
                    this.onHighlight.invoke(highlightActivity, "Astro Your Aspects of the day", this.bubble.getTitle());
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) this.enabledState.getValue()).booleanValue()) {
                    this.clickedState.setValue(Boolean.TRUE);
                    ActivityResponse highlightActivity2 = this.bubble.getHighlightActivity();
                    this.onHighlight.invoke(highlightActivity2, "Astro Your Aspects of the day", this.bubble.getTitle());
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) this.enabledState.getValue()).booleanValue()) {
                    this.clickedState.setValue(Boolean.TRUE);
                    ActivityResponse highlightActivity3 = this.bubble.getHighlightActivity();
                    this.onHighlight.invoke(highlightActivity3, "Astro Your Aspects of the day", this.bubble.getTitle());
                }
                return Unit.INSTANCE;
        }
    }
}
