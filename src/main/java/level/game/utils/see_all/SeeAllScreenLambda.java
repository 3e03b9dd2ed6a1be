/*
 * Stores every argument of SeeAllScreenKt.SeeAllActivityList. When Compose calls it with a
 * Composer, it renders that list again with the same values. The stored changedFlags stand in for
 * the int the caller passes, which is unboxed and ignored.
 */
package level.game.utils.see_all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.data.EventHelper;

public final class SeeAllScreenLambda implements Function2 {
    public final EventHelper eventHelper;
    public final float horizontalPadding;
    public final Function3 itemContent;
    /**
     * Raw list. Its elements are only type-checked when itemContent or onItemClick receive them.
     */
    public final List items;
    public final Function1 onItemClick;
    public final SeeAllState state;
    public final String title;
    public final float verticalPadding;
    /**
     * Flags from the original call. They are reused on every invoke instead of the incoming int,
     * after being OR-ed with 1 and passed through updateChangedFlags.
     */
    public final int changedFlags;

    public SeeAllScreenLambda(EventHelper eventHelper, List items, SeeAllState state, float horizontalPadding, float verticalPadding, Function1 onItemClick, Function3 itemContent, String title, int changedFlags) {
        this.eventHelper = eventHelper;
        this.items = items;
        this.state = state;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.onItemClick = onItemClick;
        this.itemContent = itemContent;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments follow the constructor's order, with the Composer placed just before the
        // flags.
        SeeAllScreenKt.SeeAllActivityList(eventHelper, items, state, horizontalPadding, verticalPadding, onItemClick, itemContent, title, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
