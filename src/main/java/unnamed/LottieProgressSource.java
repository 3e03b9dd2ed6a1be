/*
 * Returns a Lottie animation's current progress as a boxed Float, reading the state on each call.
 * The selector fixes which of two reads is used: getValue() unboxed through Number, or the state's
 * u() method. For some selectors it first reads a static field of a screen's file class, as the
 * Today screen cases do. No state is written, so repeated calls with an unchanged animation return
 * the same value.
 */
package unnamed;

import com.airbnb.lottie.compose.LottieAnimationState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import level.game.feature_gift_a_subscription.presenation.screens.GiftRedeemScreenKt;
import level.game.feature_hall_of_fame.presentation.HallOfFameMainScreenKt;
import level.game.feature_payments.presentation.PaymentScreenKt;
import level.game.feature_performance.presentation.PerformanceScreenKt;
import level.game.level_core.components.LevelComposablesKt;

public final class LottieProgressSource implements Function0 {
    /**
     * Values 0 to 28 have their own cases, and any other value takes the default case, which reads
     * getValue().
     */
    public final int selector;
    /**
     * Read at each invoke rather than at construction, so every call reports whatever the state
     * holds at that moment.
     */
    public final LottieAnimationState animationState;

    /**
     * The state comes first and the selector second, the reverse of the order in which the fields
     * are declared.
     */
    public LottieProgressSource(LottieAnimationState lottieAnimationState, int i) {
        this.selector = i;
        this.animationState = lottieAnimationState;
    }

    @Override
    public final Object invoke() {
        // Assigned in every branch, including default, before the single return at the end.
        float progress;
        int i = this.selector;
        LottieAnimationState lottieAnimationState = this.animationState;
        switch (i) {
            case 0: {
                // Static reads kept so the screen file classes are initialized first.
                Object sentinel = TodayScreenKt.sentinel;
                // getValue() returns an Object; the Number cast throws ClassCastException if it is
                // not numeric, and floatValue() narrows it to a float.
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 1: {
                Object sentinel = TodayScreenKt.sentinel;
                // Selector 1 uses u() where selector 0 uses getValue(). This choice is fixed per
                // case and is the only thing that changes the returned number.
                progress = lottieAnimationState.u();
                break;
            }
            case 2:
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            case 3:
                progress = lottieAnimationState.u();
                break;
            case 4:
                progress = lottieAnimationState.u();
                break;
            case 5: {
                // Cases 5 to 7 and 13 to 28 read a screen-level static before the progress read,
                // in the same way as the Today screen sentinel reads.
                int giftRedeemScreen = GiftRedeemScreenKt.GiftRedeemScreen;
                progress = lottieAnimationState.u();
                break;
            }
            case 6: {
                // Cases 6 and 7 both read the hall of fame streakColors and both return
                // getValue(), so they behave identically.
                List streakColors = HallOfFameMainScreenKt.streakColors;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 7: {
                List streakColors = HallOfFameMainScreenKt.streakColors;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 8:
                // Cases 2 to 4 and 8 to 12 read progress with no static access at all.
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            case 9:
                progress = lottieAnimationState.u();
                break;
            case 10:
                progress = lottieAnimationState.u();
                break;
            case 11:
                progress = lottieAnimationState.u();
                break;
            case 12:
                progress = lottieAnimationState.u();
                break;
            case 13: {
                // Cases 13 and 14 read the same payment screen list but differ in the value they
                // report: 13 uses u() and 14 uses getValue().
                List premiumBenefits = PaymentScreenKt.premiumBenefits;
                progress = lottieAnimationState.u();
                break;
            }
            case 14: {
                List premiumBenefits = PaymentScreenKt.premiumBenefits;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 15: {
                // Cases 15 and 16 both read the performance screen list and both return
                // getValue().
                List howItWorksInfos = PerformanceScreenKt.howItWorksInfos;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 16: {
                List howItWorksInfos = PerformanceScreenKt.howItWorksInfos;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 17: {
                // Cases 17 to 28 all read LevelComposablesKt.howItWorksItems; u() is used for 18,
                // 21, 24, 25 and 28, and getValue() for the rest.
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 18: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = lottieAnimationState.u();
                break;
            }
            case 19: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 20: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 21: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = lottieAnimationState.u();
                break;
            }
            case 22: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 23: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 24: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = lottieAnimationState.u();
                break;
            }
            case 25: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = lottieAnimationState.u();
                break;
            }
            case 26: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 27: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
            }
            case 28: {
                List howItWorksItems = LevelComposablesKt.howItWorksItems;
                progress = lottieAnimationState.u();
                break;
            }
            default:
                // Covers negatives and values above 28 with a plain getValue() read and no static
                // access.
                progress = ((Number) lottieAnimationState.getValue()).floatValue();
                break;
        }
        // Float.valueOf boxes the primitive because Function0.invoke returns Object.
        return Float.valueOf(progress);
    }
}
