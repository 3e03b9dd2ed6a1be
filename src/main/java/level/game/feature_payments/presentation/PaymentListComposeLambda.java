/*
 * Holds a single List and hands it to one of several list-drawing composables when invoked with a
 * Composer and an Integer. The variant picks the target, and that target may be a payment,
 * referral or what's-new screen.
 */
package level.game.feature_payments.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.screens.referral.ReferralScreenKt;
import level.game.ui.WhatsNewScreenKt;

public final class PaymentListComposeLambda implements Function2 {
    public final int variant;
    public final List items;

    /**
     * The middle int argument is not stored. Only the list and the variant affect invoke.
     */
    public PaymentListComposeLambda(List list, int i, int variant) {
        this.variant = variant;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Variant 0 draws trial benefits and 1 draws the referral how-it-works list. Variant 2 and
        // every other value fall through to the image carousel, so variant 9 also shows the
        // carousel.
        switch (this.variant) {
            case 0:
                PaymentScreenKt.TrialBenefitsList(items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                ReferralScreenKt.HowItemsList(items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                WhatsNewScreenKt.ImageCarousel(items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                WhatsNewScreenKt.ImageCarousel(this.items, (Composer) obj, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
