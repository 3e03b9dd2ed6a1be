/*
 * Stores the modifier, two colours, click callback and flag word of one BackIconButton call, and
 * repeats that call through BackButtonKt.BackIconButton each time invoke is given a composer.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackButtonComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final Function0 onClick;
    public final long contentColor;
    public final int changedBits;

    public BackButtonComposable(Modifier modifier, long color, Function0 onClick, long contentColor, int changedBits) {
        this.modifier = modifier;
        this.color = color;
        this.onClick = onClick;
        this.contentColor = contentColor;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The trailing 0 is a fixed last argument; only changedBits, with bit 0 set, goes through
        // updateChangedFlags.
        BackButtonKt.BackIconButton(this.modifier, this.color, this.onClick, this.contentColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
