/*
 * Restart lambda that re-runs one of three composables with arguments captured when it was built.
 * The first two constructors serve list rendering: renderFeatureList with a Typography and
 * ItemList with a Color. The third serves ReferralUserRow with a click callback. invoke casts
 * first and second back to the types its branch needs and takes the Composer from its first
 * argument.
 */
package level.game.feature_payments.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.data.ReferralUser;
import level.game.level_core.screens.referral.ReferralScreenKt;

// The id is fixed by the constructor used and selects the composable to recompose.
public final class PaymentComposableRenderer implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; the default branch handles 2.
     */
    public final int id;
    /**
     * Holds a List for ids 0 and 1 and a ReferralUser for id 2. If it does not match the id,
     * invoke throws ClassCastException.
     */
    public final Object first;
    /**
     * Holds a Typography, a Color or a Function0 according to the id, and is cast the same way as
     * first.
     */
    public final Object second;
    public final boolean flag;
    /**
     * For ids 0 and 1, firstInt is the changed mask and secondInt the defaults mask. For id 2,
     * firstInt is an ordinary argument of the row and secondInt is its changed mask.
     */
    public final int firstInt;
    public final int secondInt;

    public PaymentComposableRenderer(List first, Typography second, boolean flag, int firstInt, int secondInt) {
        this.id = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public PaymentComposableRenderer(List first, boolean flag, Color second, int firstInt, int secondInt) {
        this.id = 1;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public PaymentComposableRenderer(ReferralUser first, boolean flag, int firstInt, Function0 second, int secondInt) {
        this.id = 2;
        this.first = first;
        this.flag = flag;
        this.firstInt = firstInt;
        this.second = second;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Or-ing 1 sets the lowest changed bit, which forces the composable to run instead
                // of skipping. updateChangedFlags then adapts the mask for the restarted call.
                PaymentDynamicComponenetsKt.renderFeatureList((List) this.first, (Typography) this.second, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                break;
            case 1:
                LevelComposablesKt.ItemList((List) this.first, this.flag, (Color) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                break;
            default:
                // This composable takes no separate defaults mask, so only secondInt, forced the
                // same way, is passed as the changed value.
                ReferralScreenKt.ReferralUserRow((ReferralUser) this.first, this.flag, this.firstInt, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
