/*
 * Function2 over a Composer that redraws SwingingAttentionIcon with the dismissed flag and the
 * three dimension values captured at construction.
 */
package level.game.feature_my_subscription.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancelTrailComposable implements Function2 {
    public final boolean $isDismissed;
    public final float $endPadding;
    public final float $elevation;
    public final float $startPadding;

    /**
     * The constructor takes endPadding, elevation, startPadding, changed and then isDismissed, but
     * the call target takes isDismissed first. The fields bridge the two orders.
     */
    public CancelTrailComposable(float endPadding, float elevation, float startPadding, int changed, boolean isDismissed) {
        this.$isDismissed = isDismissed;
        this.$endPadding = endPadding;
        this.$elevation = elevation;
        this.$startPadding = startPadding;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The fixed mask 1 is used on every replay, not a captured one.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CancelTrailScreenKt.SwingingAttentionIcon(this.$isDismissed, this.$endPadding, this.$elevation, this.$startPadding, composer, changed);
        return Unit.INSTANCE;
    }
}
