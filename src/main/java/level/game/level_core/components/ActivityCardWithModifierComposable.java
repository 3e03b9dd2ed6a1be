/*
 * Captures one CoachCard call so it can be run again. The constructor stores every argument, and
 * invoke hands them back to ActivityCardsKt.CoachCard along with the composer it receives, cast
 * from Object.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivityCardWithModifierComposable implements Function2 {
    public final Modifier modifier;
    public final int maxLines;
    public final float padding;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final boolean selected;
    public final boolean enabled;
    public final String label;
    /**
     * Flag word for the call; invoke sets bit 0 and passes it through updateChangedFlags, so a
     * stored 4 arrives as updateChangedFlags(5).
     */
    public final int changedBits;
    /**
     * Passed to CoachCard unchanged as its last argument, without updateChangedFlags.
     */
    public final int extraBits;

    public ActivityCardWithModifierComposable(Modifier modifier, int maxLines, float padding, String title, String subtitle, Function0 onClick, boolean selected, boolean enabled, String label, int changedBits, int extraBits) {
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.padding = padding;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.selected = selected;
        this.enabled = enabled;
        this.label = label;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The values are positional, so this argument order must match CoachCard's parameter list
        // exactly.
        ActivityCardsKt.CoachCard(this.modifier, this.maxLines, this.padding, this.title, this.subtitle, this.onClick, this.selected, this.enabled, this.label, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraBits);
        return Unit.INSTANCE;
    }
}
