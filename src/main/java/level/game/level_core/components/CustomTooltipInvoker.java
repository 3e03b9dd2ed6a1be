/*
 * Replays a CustomTooltip call from a restart lambda. Each argument of the original call is kept
 * in a final field, and invoke passes them back in the same order with the composer it receives;
 * only the flags word is computed.
 */
package level.game.level_core.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomTooltipInvoker implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final String label;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    public final Function0 onClick;
    public final float elevation;
    public final float offset;
    public final Alignment.Vertical verticalAlignment;
    public final int flags;
    public final BiasAlignment alignment;
    /**
     * Flags of the original call. invoke sets bit 0 before updateChangedFlags, so a stored 4 goes
     * in as 5.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument, after a second flags word that is always 0.
     */
    public final int defaultFlags;

    /**
     * Parameters follow CustomTooltip's order, so a change to that composable's signature must be
     * mirrored here and in the call inside invoke.
     */
    public CustomTooltipInvoker(boolean enabled, Modifier modifier, String label, MutableInteractionSource interactionSource, Function2 content, Function0 onClick, float elevation, float offset, Alignment.Vertical verticalAlignment, int flags, BiasAlignment alignment, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.label = label;
        this.interactionSource = interactionSource;
        this.content = content;
        this.onClick = onClick;
        this.elevation = elevation;
        this.offset = offset;
        this.verticalAlignment = verticalAlignment;
        this.flags = flags;
        this.alignment = alignment;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        CustomTooltipKt.CustomTooltip(this.enabled, this.modifier, this.label, this.interactionSource, this.content, this.onClick, this.elevation, this.offset, this.verticalAlignment, this.flags, this.alignment, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
