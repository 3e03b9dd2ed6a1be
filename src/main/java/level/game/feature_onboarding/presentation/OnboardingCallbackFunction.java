/*
 * Wraps two Function1 behaviours chosen by variant, and primary and secondary hold different types
 * in each. Variant 0 hands a pending positive number from a MutableState to a callback once; any
 * other variant stores a country code and then passes it on.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingCallbackFunction implements Function1 {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    public OnboardingCallbackFunction(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.primary;
                MutableState mutableState = (MutableState) this.secondary;
                ((Boolean) obj).getClass();
                // Example: a state of 3 calls function1 with 3 and resets the state to -1, so
                // later calls do nothing until it is set positive again; 0 or negative values are
                // never forwarded.
                if (((Number) mutableState.getValue()).intValue() > 0) {
                    function1.invoke(Integer.valueOf(((Number) mutableState.getValue()).intValue()));
                    mutableState.setValue(-1);
                }
                return Unit.INSTANCE;
            default:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.primary;
                Function1 countryCallback = (Function1) this.secondary;
                String str = (String) obj;
                // Written before the callback runs, so the stored preference is already updated
                // when countryCallback gets the code.
                onboardingViewModel.getDataPreferencesManager().setUserCountryCode(str);
                countryCallback.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
