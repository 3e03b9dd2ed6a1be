/*
 * Replays a single TodayScreenKt.ActivityCard call with all of its arguments captured at
 * construction. invoke ignores the incoming Integer and rebuilds the flags from the stored
 * changedFlags, so each recomposition redraws the same card with the same callbacks, size and
 * index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import level.game.level_core.domain.ActivityResponse;

public final class TodayCardContent implements Function2 {
    public final String title;
    public final ActivityResponse journey;
    public final Function1 onFeedItemClick;
    public final float cardWidth;
    public final float cardHeight;
    public final Function1 onFeedItemSelect;
    /**
     * Passed straight through to ActivityCard alongside the click callbacks; this class never
     * calls it itself.
     */
    public final Function0 onClickEffect;
    public final int index;
    public final Function0 onCardClicked;
    public final Function4 onJourneyClick;
    /**
     * Flags captured at construction, which invoke reuses in place of the value it receives.
     */
    public final int changedFlags;

    public TodayCardContent(String title, ActivityResponse journey, Function1 onFeedItemClick, float cardWidth, float cardHeight, Function1 onFeedItemSelect, Function0 onClickEffect, int index,
            Function0 onCardClicked, Function4 onJourneyClick, int changedFlags) {
        this.title = title;
        this.journey = journey;
        this.onFeedItemClick = onFeedItemClick;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.onFeedItemSelect = onFeedItemSelect;
        this.onClickEffect = onClickEffect;
        this.index = index;
        this.onCardClicked = onCardClicked;
        this.onJourneyClick = onJourneyClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags | 1 sets the lowest bit before updateChangedFlags. For example, stored
        // flags 6 become 7, while 7 stays 7.
        TodayScreenKt.ActivityCard(this.title, journey, this.onFeedItemClick, cardWidth, cardHeight, onFeedItemSelect, onClickEffect, index, onCardClicked, this.onJourneyClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
