/*
 * Holds the arguments of one TodayScreenKt.AstroAspectsPanel call, fixed at construction, and
 * replays that call whenever Compose invokes the lambda with a new composer. The caller supplies
 * the variant tag, and invoke branches on it before rebuilding the call from the stored fields.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_astro.domain.AstroAspectsResponse;
import level.game.level_core.data.EventHelper;

/**
 * Restart lambda that re-invokes the astro aspects panel; every variant does the same call.
 */
public final class TodayPanelLambda implements Function2 {
    /**
     * Values 0 and 1 have their own branches, and any other value reaches the default branch.
     */
    public final int $variant;
    public final EventHelper $eventHelper;
    public final AstroAspectsResponse $aspectsResponse;
    public final Function2 $onEvent;
    public final Function1 $onAction;
    public final Function0 $onDismiss;
    public final boolean $showDetails;
    public final boolean $showBadge;
    /**
     * Change bitmask of the original call; invoke sets bit 0 on it before conversion.
     */
    public final int $changed;

    public TodayPanelLambda(
            EventHelper eventHelper,
            AstroAspectsResponse aspectsResponse,
            Function2 onEvent,
            Function1 onAction,
            Function0 onDismiss,
            boolean showDetails,
            boolean showBadge,
            int changed,
            int variant
    ) {
        $variant = variant;
        $eventHelper = eventHelper;
        $aspectsResponse = aspectsResponse;
        $onEvent = onEvent;
        $onAction = onAction;
        $onDismiss = onDismiss;
        $showDetails = showDetails;
        $showBadge = showBadge;
        $changed = changed;
    }

    /**
     * The Integer argument is cast only as a type check, and the flags come from the stored mask.
     * For example, a stored $changed of 4 replays as updateChangedFlags(5).
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                    // Arguments go in the order the fields were stored, followed by the composer
                    // and the converted flags.
                    TodayScreenKt.AstroAspectsPanel($eventHelper, this.$aspectsResponse, $onEvent, $onAction, $onDismiss, $showDetails, $showBadge, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                    TodayScreenKt.AstroAspectsPanel($eventHelper, this.$aspectsResponse, $onEvent, $onAction, $onDismiss, $showDetails, $showBadge, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                    TodayScreenKt.AstroAspectsPanel($eventHelper, this.$aspectsResponse, $onEvent, $onAction, $onDismiss, $showDetails, $showBadge, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
