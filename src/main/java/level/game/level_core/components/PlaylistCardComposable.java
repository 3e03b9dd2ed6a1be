/*
 * Replays a PlaylistVerticalActivityCard call. invoke casts the composer argument and passes the
 * stored index, playlist, width, height, onClick and selectedIndex back to
 * ActivityCardsKt.PlaylistVerticalActivityCard.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.responses.PlaylistObject;

/**
 * Restart block for PlaylistVerticalActivityCard. It holds the card's index, its playlist, its size, the
 * click callback and selectedIndex.
 */
public final class PlaylistCardComposable implements Function2 {
    public final int index;
    public final PlaylistObject playlist;
    public final float width;
    public final float height;
    public final Function1 onClick;
    /**
     * Stored next to index, and both are fixed at construction, so a change of selection needs a
     * new instance to reach the card.
     */
    public final int selectedIndex;
    public final int changedBits;

    public PlaylistCardComposable(int index, PlaylistObject playlist, float width, float height, Function1 onClick, int selectedIndex, int changedBits) {
        this.index = index;
        this.playlist = playlist;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.selectedIndex = selectedIndex;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // changedBits goes out with bit 0 set through updateChangedFlags; a stored 2 becomes
        // updateChangedFlags(3).
        ActivityCardsKt.PlaylistVerticalActivityCard(this.index, this.playlist, this.width, this.height, this.onClick, this.selectedIndex, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
