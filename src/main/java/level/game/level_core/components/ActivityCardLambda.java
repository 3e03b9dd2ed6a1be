/*
 * Stores six card arguments and an int mask when constructed, and replays them on each invoke. The
 * first argument is cast to Composer, the mask is adjusted, and JournalPostActivitySuggestionCard
 * receives the same values in the same order before Unit is returned.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.ActivityResponse;

/**
 * Repeats one ActivityCardsKt.JournalPostActivitySuggestionCard call with the stored arguments and a new
 * composer. changedArg is not read.
 */
public final class ActivityCardLambda implements Function2 {
    public final Function1 onSelect;
    public final float cardWidth;
    public final float cardHeight;
    public final ActivityResponse activity;
    public final Function0 onStart;
    public final Function0 onSecondaryAction;
    /**
     * Never passed as is; invoke derives the mask it sends from this value.
     */
    public final int changed;

    public ActivityCardLambda(Function1 onSelect, float cardWidth, float cardHeight, ActivityResponse activity,
            Function0 onStart, Function0 onSecondaryAction, int changed) {
        this.onSelect = onSelect;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.activity = activity;
        this.onStart = onStart;
        this.onSecondaryAction = onSecondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing 1 sets the lowest bit whatever changed held, so 4 becomes 5 and 5 stays 5;
        // updateChangedFlags then adjusts that value before it is passed on.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ActivityCardsKt.JournalPostActivitySuggestionCard(onSelect, cardWidth, cardHeight, activity, onStart, onSecondaryAction,
                composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
