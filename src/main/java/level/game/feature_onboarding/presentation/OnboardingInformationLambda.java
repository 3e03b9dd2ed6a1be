/*
 * Re-runs one of five onboarding composables chosen by variant, using two captured objects whose
 * types depend on that variant. Variants 0 to 3 treat primary as a Modifier and secondary as a
 * Typography and call the information header, body, footer or note. Any other variant treats them
 * as a Function1 and a Function0 for WellDoneScreen. If the variant and the stored objects don't
 * match, the error shows up only at invoke time, as a ClassCastException.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingInformationLambda implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    /**
     * The changed argument is dropped; every branch passes updateChangedFlags(1).
     */
    public OnboardingInformationLambda(Object primary, Object secondary, int changed, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.primary;
                Typography typography = (Typography) this.secondary;
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // The information composables take the flags first and the modifier last, while
                // WellDoneScreen takes the flags last.
                OnboardingInformationScreenKt.informationHeader(RecomposeScopeImplKt.updateChangedFlags(1), typography, composer, modifier);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.primary;
                Typography typography2 = (Typography) this.secondary;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                OnboardingInformationScreenKt.informationBody(RecomposeScopeImplKt.updateChangedFlags(1), typography2, composer2, modifier2);
                return Unit.INSTANCE;
            case 2:
                Modifier modifier3 = (Modifier) this.primary;
                Typography typography3 = (Typography) this.secondary;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).getClass();
                OnboardingInformationScreenKt.informationFooter(RecomposeScopeImplKt.updateChangedFlags(1), typography3, composer3, modifier3);
                return Unit.INSTANCE;
            case 3:
                Modifier modifier4 = (Modifier) this.primary;
                Typography typography4 = (Typography) this.secondary;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).getClass();
                OnboardingInformationScreenKt.informationNote(RecomposeScopeImplKt.updateChangedFlags(1), typography4, composer4, modifier4);
                return Unit.INSTANCE;
            // Every variant outside 0 to 3 reaches WellDoneScreen, so primary and secondary must
            // then hold the two callbacks.
            default:
                Function1 function1 = (Function1) this.primary;
                Function0 function0 = (Function0) this.secondary;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).getClass();
                OnbDfadScreenKt.WellDoneScreen(function1, function0, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
