/*
 * Captures a plan id, a numeric id, two lists and a click callback, and replays one of two
 * composables with them when invoked with a Composer. The constructor that takes the int right
 * after the string sets classId 0 and leads to StreakMotivationSection. The one that takes the
 * callback there sets classId 1 and leads to PaymentSuccessfulScreen. Both targets take the same
 * argument order: the numeric id first, then the changed flags and the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_payments.presentation.PaymentSucessfulScreenKt;

public final class PaymentSuccessLambda implements Function2 {
    public final int classId;
    public final String $planId;
    public final int $purchaseId;
    public final List $items;
    public final List $otherItems;
    public final Function0 $onClick;

    public PaymentSuccessLambda(String str, int i, List list, List list2, Function0 function0, int i2) {
        this.classId = 0;
        this.$planId = str;
        this.$purchaseId = i;
        this.$items = list;
        this.$otherItems = list2;
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches normalise the constant 1 rather than a stored mask, because this
                // class keeps none.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TodayScreenKt.StreakMotivationSection(this.$purchaseId, changed, composer, this.$planId, this.$items, this.$otherItems, this.$onClick);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentSucessfulScreenKt.PaymentSuccessfulScreen(this.$purchaseId, changed2, composer, this.$planId, this.$items, this.$otherItems, this.$onClick);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the same fields as the other constructor, only in a different parameter order; that
     * order is what selects classId 1.
     */
    public PaymentSuccessLambda(String str, Function0 function0, List list, List list2, int i, int i2) {
        this.classId = 1;
        this.$planId = str;
        this.$onClick = function0;
        this.$items = list;
        this.$otherItems = list2;
        this.$purchaseId = i;
    }
}
