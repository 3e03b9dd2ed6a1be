/*
 * Bundles two arguments and a flag integer so that a composable call can be replayed later through
 * invoke(composer, flags). The variant chosen at construction fixes how first and second are cast
 * and which screen function receives them, together with the composer from p1 and the stored flags
 * with their lowest bit set. The incoming p2 is only cast to Integer; its value is not used.
 */
package level.game.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.YearEndBenefitItem;
import level.game.level_core.data.YearEndBenefits;
import level.game.level_core.data.YearEndImageData;

public final class ScreenContentComposable implements Function2 {
    // Selects which composable invoke() calls.
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Flag bits passed through to the target composable; invoke() ORs in 1 before
     * updateChangedFlags, so 4 becomes 5 and 5 stays 5.
     */
    public final int other;

    public ScreenContentComposable(Object first, Object second, int other, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.other = other;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Variant 0 calls WhatsNewHeader, 1 BenefitsCard, 2 ImageSlide, and every other value
        // BenefitItem; first and second must match the types cast in that branch or invoke()
        // throws ClassCastException.
        switch (variant) {
            case 0: {
                Function0 onDismiss = (Function0) this.first;
                String message = (String) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // WhatsNewHeader takes its flags first and the stored values in reverse order,
                // unlike the other three targets.
                WhatsNewScreenKt.WhatsNewHeader(RecomposeScopeImplKt.updateChangedFlags(this.other | 1), composer, message, onDismiss);
                return Unit.INSTANCE;
            }
            case 1: {
                YearEndBenefits benefits = (YearEndBenefits) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                YearEndReflectionScreenKt.BenefitsCard(benefits, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.other | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                YearEndImageData image = (YearEndImageData) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                YearEndReflectionScreenKt.ImageSlide(image, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.other | 1));
                return Unit.INSTANCE;
            }
            default: {
                YearEndBenefitItem item = (YearEndBenefitItem) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                YearEndReflectionScreenKt.BenefitItem(item, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.other | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
