/*
 * Packs many unrelated no-argument callbacks into one Function0, and the variant field picks the
 * body that runs on invoke. Some branches return the result of SnapshotStateKt.g for a fixed
 * value. Others return serializers from PaymentPageVariantObject or PostActivityResponse, or fixed
 * numbers, or the size of PerformanceScreenKt.howItWorksInfos. One branch ends the process, and
 * the rest return Unit. The only state is the final variant, so every call on one instance runs
 * the same branch.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_payments.data.PaymentPageVariantObject;
import level.game.feature_performance.presentation.PerformanceScreenKt;
import level.game.feature_post_activity.data.PostActivityResponse;

public final class DispatchingAction implements Function0 {
    public final int variant;

    public DispatchingAction(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SnapshotStateKt.g(DfadScreenState.INTRO);
            case 1:
                return SnapshotStateKt.g(null);
            case 2:
                return SnapshotStateKt.g(null);
            case 3:
                try {
                    System.exit(0);
                    // If System.exit returns or throws any Exception, this RuntimeException
                    // included, the catch below returns Unit instead of letting it propagate.
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                } catch (Exception e) {
                    return Unit.INSTANCE;
                }
            case 4:
                // Autoboxed to Integer 4 because invoke returns Object.
                return 4;
            case 5:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 6:
                return Unit.INSTANCE;
            case 7:
                return PaymentPageVariantObject.variantSerializer();
            case 8:
                return PaymentPageVariantObject.pageSerializer();
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Reading the static list makes sure PerformanceScreenKt is initialized before the
                // fixed Float 0.0 is returned; cases 11 to 18 and 21 to 23 read it the same way
                // and return Unit.
                List list = PerformanceScreenKt.howItWorksInfos;
                return Float.valueOf(0.0f);
            case 11:
                List list2 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 12:
                List list3 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 13:
                List list4 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 14:
                List list5 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 15:
                List list6 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 16:
                List list7 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 17:
                List list8 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 18:
                List list9 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 19:
                // The only branch that depends on the list's current contents; for example, a
                // three-element list gives Integer 3.
                return Integer.valueOf(PerformanceScreenKt.howItWorksInfos.size());
            case 20:
                List list10 = PerformanceScreenKt.howItWorksInfos;
                // Fixed value 3, however many items howItWorksInfos holds.
                return 3;
            case 21:
                List list11 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 22:
                List list12 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 23:
                List list13 = PerformanceScreenKt.howItWorksInfos;
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return PostActivityResponse.activitiesSerializer();
            case 27:
                return PostActivityResponse.reviewsSerializer();
            case 28:
                return PostActivityResponse.recommendationsSerializer();
            // Negative variants and any above 28 land here.
            default:
                return Unit.INSTANCE;
        }
    }
}
