/*
 * Re-invokes MainBottomBannerKt.hallOfFameBanner as a Compose Function2 over a Composer and a
 * changed mask. It uses the label, two callbacks, appreciation and event helper captured when the
 * object was built. The two constructors differ only in whether the label or the event helper
 * comes first, and that order sets kind 1 or 0. Both kinds pass the same arguments in the same
 * order, so what invoke draws does not depend on kind.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.constants.InAppConstants;
import level.game.level_core.data.EventHelper;
import level.game.ui.bottom_sheet.MainBottomBannerKt;

// Generic anonymous object holding several captured parameters; `kind` picks the render body.
public final class EventBannerLambda implements Function2 {
    /**
     * Decides the switch branch in invoke; both branches currently perform the identical call.
     */
    public final int kind;
    public final EventHelper eventHelper;
    public final String label;
    public final InAppConstants.HallOfFameAppreciation appreciation;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int changed;

    /**
     * Putting the label first gives kind 1; the stored fields end up the same as with the other
     * constructor.
     */
    public EventBannerLambda(String label, EventHelper eventHelper, InAppConstants.HallOfFameAppreciation appreciation, Function0 onPrimary, Function0 onSecondary, int changed) {
        this.kind = 1;
        this.label = label;
        this.eventHelper = eventHelper;
        this.appreciation = appreciation;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
    }

    public EventBannerLambda(EventHelper eventHelper, String label, InAppConstants.HallOfFameAppreciation appreciation, Function0 onPrimary, Function0 onSecondary, int changed) {
        this.kind = 0;
        this.eventHelper = eventHelper;
        this.label = label;
        this.appreciation = appreciation;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // The rank appreciation is the hall-of-fame banner (same arguments). Bit 0 is set on
                // changed before updating.
                MainBottomBannerKt.hallOfFameBanner(this.label, this.onPrimary, this.onSecondary, this.appreciation, this.eventHelper, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                // This is the same call as kind 0, so a change made to one branch has to be made
                // here too to keep both kinds alike.
                MainBottomBannerKt.hallOfFameBanner(this.label, this.onPrimary, this.onSecondary, this.appreciation, this.eventHelper, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
