/*
 * Calls one of four composables again with arguments captured earlier, as a Function2 of Composer
 * and changed mask. The untyped invoke unboxes the mask and hands off to the typed invoke, which
 * casts the three Object fields to the types that classId's composable expects. It calls that
 * composable with a mask built from the stored changed value. The slots are shared by all
 * branches, so what title, trailingStrip and content hold depends entirely on classId.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_astro.domain.AspectBubble;
import level.game.feature_body.presentation.screens.BodyMainScreenKt;
import level.game.feature_mantra_meditation.presentation.MantraInsightsKt;
import level.game.feature_payments.presentation.MySubscriptionScreenKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.SubsDetail;
import level.game.level_core.domain.ActivityResponse;
import level.game.level_core.domain.User;

public final class ScreenRenderLambda implements Function2 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    /**
     * Float argument for every branch; it is the fourth argument in cases 0 and 1 but the second
     * in case 2 and the default.
     */
    public final float $actionSlotState;
    public final Object $content;
    /**
     * Changed mask captured at construction; it is OR'd with 1 before updateChangedFlags, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int $content$iv$iv;
    public final Object $title;
    public final Object $trailingStrip;

    /**
     * Both constructors fill the same fields and differ only in parameter order; this one takes
     * actionSlotState second.
     */
    public ScreenRenderLambda(Object title, float actionSlotState, Object trailingStrip, Object content, int changed, int classId) {
        this.classId = classId;
        this.$title = title;
        this.$actionSlotState = actionSlotState;
        this.$trailingStrip = trailingStrip;
        this.$content = content;
        this.$content$iv$iv = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                return invoke((Composer) composer, ((Number) changed).intValue());
            case 1:
                return invoke((Composer) composer, ((Number) changed).intValue());
            case 2:
                return invoke((Composer) composer, ((Number) changed).intValue());
            default:
                return invoke((Composer) composer, ((Number) changed).intValue());
        }
    }

    public ScreenRenderLambda(Object title, Function trailingStrip, Object content, float actionSlotState, int changed, int classId) {
        this.classId = classId;
        this.$title = title;
        this.$trailingStrip = trailingStrip;
        this.$content = content;
        this.$actionSlotState = actionSlotState;
        this.$content$iv$iv = changed;
    }

    /**
     * Each cast must match what the constructor was given for this classId; a mismatch throws
     * ClassCastException here rather than at construction.
     */
    public final Object invoke(Composer composer, int changed) {
        switch (this.classId) {
            case 0: {
                // Case 0 expects an AspectBubble and two single-argument callbacks.
                AspectBubble aspectBubble = (AspectBubble) this.$title;
                Function1 trailingStrip = (Function1) this.$trailingStrip;
                Function1 content = (Function1) this.$content;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$content$iv$iv | 1);
                TodayScreenKt.AspectBubbleItem(aspectBubble, trailingStrip, content, this.$actionSlotState, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1 expects Typography, a no-argument callback and an EventHelper.
                Typography typography = (Typography) this.$title;
                Function0 trailingStrip = (Function0) this.$trailingStrip;
                EventHelper eventHelper = (EventHelper) this.$content;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$content$iv$iv | 1);
                BodyMainScreenKt.WorkoutPlannerCard(typography, trailingStrip, eventHelper, this.$actionSlotState, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Case 2 expects a no-argument callback in title and an ActivityResponse in
                // trailingStrip.
                Function0 title = (Function0) this.$title;
                ActivityResponse activityResponse = (ActivityResponse) this.$trailingStrip;
                Function0 content = (Function0) this.$content;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$content$iv$iv | 1);
                MantraInsightsKt.InsightCard(title, this.$actionSlotState, activityResponse, content, composer, flags);
                return Unit.INSTANCE;
            }
            // Any classId other than 0 to 2 lands here and expects Typography, a User and a
            // SubsDetail.
            default: {
                Typography typography = (Typography) this.$title;
                User user = (User) this.$trailingStrip;
                SubsDetail subsDetail = (SubsDetail) this.$content;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$content$iv$iv | 1);
                MySubscriptionScreenKt.PlanSummary(typography, this.$actionSlotState, user, subsDetail, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
