/*
 * Records one NavigationItemRow call (position, item, icon size, typography, click handler and
 * flag words). When invoked with a composer, it calls NavigationItemRowKt.NavigationItemRow with
 * them and returns Unit.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.NavigationItem;

public final class NavigationItemComposable implements Function2 {
    public final int index;
    public final NavigationItem item;
    public final float iconSize;
    public final Typography typography;
    public final Function1 onClick;
    public final int changedBits;
    public final int extraBits;

    public NavigationItemComposable(int index, NavigationItem item, float iconSize, Typography typography, Function1 onClick, int changedBits, int extraBits) {
        this.index = index;
        this.item = item;
        this.iconSize = iconSize;
        this.typography = typography;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // changedBits is sent with bit 0 set through updateChangedFlags. index and item are final,
        // so every invoke draws the same row, and different values require a new instance.
        NavigationItemRowKt.NavigationItemRow(this.index, this.item, this.iconSize, this.typography, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
