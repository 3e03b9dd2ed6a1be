/*
 * Composable-lambda wrapper that redraws one of two diary screens from the same four captured
 * values: kind 0 calls DiaryDisplayScreen and any other kind calls SyncProgressScreen. Compose
 * calls invoke with a Composer and an Integer of flags. The Integer is read but not used; each
 * call passes updateChangedFlags(1) as the screen's changed flags, together with the captured
 * onBack, onRefresh, state and onEvent.
 */
package level.game.feature_diary.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_diary.events.DiaryState;

public final class DiaryDisplayOrSyncScreen implements Function2 {
    public final int kind;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final DiaryState state;
    public final Function1 onEvent;

    // The changed-flags argument is not kept; recomposition always passes 1.
    public DiaryDisplayOrSyncScreen(Function0 onBack, Function0 onRefresh, DiaryState state, Function1 onEvent, int i, int kind) {
        this.kind = kind;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        // kind is fixed at construction, so a given instance draws the same screen on every
        // recomposition.
        switch (kind) {
            case 0 -> {
                // p0 must be a Composer and p1 a Number; any other type throws ClassCastException
                // at these casts.
                final Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                final Function0 onBack = this.onBack;
                final Function0 onRefresh = this.onRefresh;
                final DiaryState state = this.state;
                final Function1 onEvent = this.onEvent;
                DiaryDisplayScreenKt.DiaryDisplayScreen(onBack, onRefresh, state, onEvent,composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default -> {
                final Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                final Function0 onBack2 = this.onBack;
                final Function0 onRefresh2 = this.onRefresh;
                final DiaryState state2 = this.state;
                final Function1 onEvent2 = this.onEvent;
                DiarySyncScreenKt.SyncProgressScreen(onBack2, onRefresh2, state2, onEvent2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }

    }
}
