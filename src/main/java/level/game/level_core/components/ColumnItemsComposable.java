/*
 * Stores the arguments of one LevelComposablesKt.LeagueSheetContent call, including the
 * ColumnScope it runs in, so the call can be repeated later through invoke(Composer, Integer). The
 * constructor only copies values into final fields. invoke forwards them in order, adds the
 * Composer it receives, and returns Unit.
 */
package level.game.level_core.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class ColumnItemsComposable implements Function2 {
    public final ColumnScope columnScope;
    public final int index;
    public final boolean selected;
    public final String label;
    public final int itemCount;
    public final List items;
    public final int selectedIndex;
    public final Function0 onDismiss;
    public final Typography typography;
    /**
     * changed is forwarded to LeagueSheetContent as an ordinary positional argument and is not
     * treated as a mask here. changedA and changedB are the two values that go through
     * updateChangedFlags.
     */
    public final int changed;
    public final EventHelper eventHelper;
    public final int changedA;
    public final int changedB;


    public ColumnItemsComposable(ColumnScope columnScope, int index, boolean selected, String label, int itemCount, List items, int selectedIndex, Function0 onDismiss, Typography typography, int changed, EventHelper eventHelper, int changedA, int changedB) {
        this.columnScope = columnScope;
        this.index = index;
        this.selected = selected;
        this.label = label;
        this.itemCount = itemCount;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onDismiss = onDismiss;
        this.typography = typography;
        this.changed = changed;
        this.eventHelper = eventHelper;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changedA gets bit 0 set before updateChangedFlags, so 8 becomes 9 and a value that is
        // already odd stays the same. changedB goes through updateChangedFlags without that bit.
        LevelComposablesKt.LeagueSheetContent(this.columnScope, this.index, this.selected, this.label, this.itemCount, this.items, this.selectedIndex, this.onDismiss, this.typography, this.changed, this.eventHelper, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedB));
        return Unit.INSTANCE;
    }
}
