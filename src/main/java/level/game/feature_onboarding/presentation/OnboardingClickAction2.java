/*
 * Turns a click into onboarding events sent through onEvent, with kind choosing between two flows
 * that treat onComplete differently.
 */
package level.game.feature_onboarding.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_onboarding.events.OnboardingEvents;

public final class OnboardingClickAction2 implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final Function0 onComplete;

    public OnboardingClickAction2(Function1 onEvent, Function0 onComplete, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 does not run onComplete itself. It wraps it in ClickAction(1, …) inside
                // TriggerOnboardingSuccess, so onComplete runs only if whoever handles the event
                // invokes that wrapper.
                OnboardingEvents.TriggerOnboardingSuccess triggerOnboardingSuccess = new OnboardingEvents.TriggerOnboardingSuccess(new ClickAction(1, onComplete));
                onEvent.invoke(triggerOnboardingSuccess);
                return Unit.INSTANCE;
            default:
                // Any other kind first sends OnOTPChange with an empty string and then calls
                // onComplete directly, in that order.
                OnboardingEvents.OnOTPChange event = new OnboardingEvents.OnOTPChange("");
                onEvent.invoke(event);
                onComplete.invoke();
                return Unit.INSTANCE;
        }
    }
}
