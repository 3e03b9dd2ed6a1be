/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer, choosing the target by classId. The constructor that takes an ActivityResponse sets
 * classId 0 and leads to showActivityCard; the one that takes a Typography sets classId 1 and
 * leads to GiftCardTile. Fields $first and $second hold different types in each branch, so the
 * casts in invoke are valid only for the classId that the same constructor set.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseSuccessfulScreenKt;
import level.game.level_core.domain.ActivityResponse;

public final class GiftScreenLambda implements Function2 {
    public final int classId;
    /**
     * Holds the selected id for classId 1 but the caller's changed mask for classId 0; only branch
     * 0 treats it as a mask.
     */
    public final int $selectedId;
    public final float $cardHeight;
    public final float $cardShadow;
    public final boolean $selected;
    public final Object $first;
    public final Object $second;

    public GiftScreenLambda(int selectedId, float cardHeight, float cardShadow, boolean selected, Function0 onClick, Typography typography, int unused) {
        this.classId = 1;
        this.$selectedId = selectedId;
        this.$cardHeight = cardHeight;
        this.$cardShadow = cardShadow;
        this.$selected = selected;
        this.$first = onClick;
        this.$second = typography;
    }

    public GiftScreenLambda(ActivityResponse activityResponse, Function1 function1, float cardHeight, float cardShadow, boolean selected, int changed) {
        this.classId = 0;
        this.$first = activityResponse;
        this.$second = function1;
        this.$cardHeight = cardHeight;
        this.$cardShadow = cardShadow;
        this.$selected = selected;
        this.$selectedId = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                ActivityResponse activityResponse = (ActivityResponse) this.$first;
                Function1 onCheckStreak = (Function1) this.$second;
                // Bit 0 is ORed in before normalising with updateChangedFlags, so a stored mask of
                // 6 goes in as 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$selectedId | 1);
                TodayScreenKt.showActivityCard(activityResponse, onCheckStreak, this.$cardHeight, this.$cardShadow, this.$selected, composer, changed);
                return Unit.INSTANCE;
            default:
                Function0 onClick = (Function0) this.$first;
                Typography typography = (Typography) this.$second;
                // The tile branch keeps no mask of its own and always normalises the constant 1.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                GiftPurchaseSuccessfulScreenKt.GiftCardTile(this.$selectedId, this.$cardHeight, this.$cardShadow, this.$selected, onClick, typography, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
