/*
 * Re-runs OnboardingVerifyOtpScreen with the back action, event callback, OTP-change callback and
 * onboarding state captured at construction. It takes a Composer and a Number, only null-checks
 * the Number, and returns Unit.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_onboarding.events.OnboardingState;

public final class OnboardingVerifyOtpLambda implements Function2 {

    public final Function0 onBack;

    public final Function1 onEvent;

    public final Function1 onOtpChange;

    public final OnboardingState state;

    /**
     * The changed argument is not kept; invoke always passes updateChangedFlags(1).
     */
    public OnboardingVerifyOtpLambda(Function0 onBack, Function1 onEvent, Function1 onOtpChange, OnboardingState state, int changed) {
        this.onBack = onBack;
        this.onEvent = onEvent;
        this.onOtpChange = onOtpChange;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        OnboardingVerifyOtpScreenKt.OnboardingVerifyOtpScreen(this.onBack, this.onEvent, this.onOtpChange, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
