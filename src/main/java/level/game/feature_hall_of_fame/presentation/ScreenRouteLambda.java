/*
 * Replays one of three small composable calls, ActivityStats, PremiumBenefitItem or StatTile, each
 * taking two ints and one further value, with classId choosing the target. The four-argument
 * constructor sets classId 2 and stores a String. The five-argument constructor takes classId from
 * the caller and stores a Typography. The shared value field is cast back in each branch, and
 * every branch sets the lowest bit of changed before updateChangedFlags.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_my_subscription.presentation.CancelSubscriptionPageKt;
import level.game.feature_payments.presentation.PaymentScreenKt;

public final class ScreenRouteLambda implements Function2 {
    // 0: profile data, 1: payment screen, 2: cancel subscription page
    public final int classId;
    /**
     * A Typography for branches 0 and 1 and a String for branch 2. A value that does not match
     * throws ClassCastException in invoke.
     */
    public final Object value;
    public final int first;
    public final int second;
    /**
     * Sent with its lowest bit set, so a captured 2 goes to updateChangedFlags as 2 | 1 = 3.
     */
    public final int changed;

    public ScreenRouteLambda(int first, String text, int second, int changed) {
        this.classId = 2;
        this.first = first;
        this.value = text;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any classId other than 0 or 1 takes the StatTile branch.
        switch (this.classId) {
            case 0:
                ((Integer) changedArg).intValue();
                // changedArg must be a non-null Integer, because intValue throws on null.
                ProfileDataScreenKt.ActivityStats(this.first, this.second, (Typography) this.value, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PaymentScreenKt.PremiumBenefitItem(this.first, this.second, (Typography) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // StatTile takes the String between the two ints, while the other two branches
                // pass both ints first.
                CancelSubscriptionPageKt.StatTile(this.first, (String) this.value, this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * classId should be 0 or 1 here, because the StatTile branch casts value to String and this
     * constructor stores a Typography.
     */
    public ScreenRouteLambda(int first, int second, Typography typography, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.value = typography;
        this.changed = changed;
    }
}
