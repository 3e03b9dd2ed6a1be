/*
 * Captures every argument of JourneyPathScreenKt.JourneyList so the list can be composed again
 * later from just a Composer and an int. invoke ignores the int it receives and rebuilds the
 * change and default flags from the values saved at construction. It then forwards all eleven
 * stored values in the order they were given.
 */
package level.game.feature_journey.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.JourneyResponse;

public final class JourneyListContent implements Function2 {

    public final Function1 onEvent;

    public final JourneyResponse journeyResponse;

    public final LazyListState listState;

    public final Function0 onClose;

    public final boolean isLoading;

    public final float progress;

    public final boolean showHeader;

    public final boolean showFooter;

    public final boolean isEnrolled;

    public final Function0 onAction;

    public final EventHelper eventHelper;

    public final int changed;

    public final int defaults;

    public JourneyListContent(Function1 onEvent, JourneyResponse journeyResponse, LazyListState lazyListState, Function0 onClose, boolean isLoading, float progress, boolean showHeader, boolean showFooter, boolean isEnrolled, Function0 onAction, EventHelper eventHelper, int changed, int defaults) {
        this.onEvent = onEvent;
        this.journeyResponse = journeyResponse;
        this.listState = lazyListState;
        this.onClose = onClose;
        this.isLoading = isLoading;
        this.progress = progress;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.isEnrolled = isEnrolled;
        this.onAction = onAction;
        this.eventHelper = eventHelper;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved changed flags before they are normalised. Compose treats that
        // bit as forcing this call to run rather than skip.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The defaults mask goes through the same normalisation but without the extra bit.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        JourneyPathScreenKt.JourneyList(this.onEvent, this.journeyResponse, this.listState, this.onClose, this.isLoading, this.progress, this.showHeader, this.showFooter, this.isEnrolled, this.onAction, this.eventHelper, composer, a, a2);
        return Unit.INSTANCE;
    }
}
