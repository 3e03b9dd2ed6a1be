/*
 * Replays one of two card composables with a stored item, a Function1 click callback and a change
 * mask, chosen by kind. Kinds 0 and 1 both call CoachAstroReportCardKt.CoachAstroReportCard with
 * the item as an ActivityResponse. Any other kind calls
 * CoachActivityCardsKt.RecommendationsCarousel with the item as a List.
 */
package level.game.feature_personal_coach.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.ActivityResponse;

public final class CoachReportCardContent implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match kind: an ActivityResponse for 0 or 1 and a List otherwise, or
     * the cast in invoke throws ClassCastException.
     */
    public final Object item;
    public final Function1 onClick;
    public final int changed;

    public CoachReportCardContent(Object item, Function1 onClick, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch sets bit 0 of changed before updateChangedFlags. For example, kind 2 with
        // changed 2 passes updateChangedFlags(3) to the carousel.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoachAstroReportCardKt.CoachAstroReportCard((ActivityResponse) this.item, this.onClick, (Composer) obj, flags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoachAstroReportCardKt.CoachAstroReportCard((ActivityResponse) this.item, this.onClick, (Composer) obj, flags2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoachActivityCardsKt.RecommendationsCarousel((List) this.item, this.onClick, (Composer) obj, flags3);
                return Unit.INSTANCE;
        }
    }
}
