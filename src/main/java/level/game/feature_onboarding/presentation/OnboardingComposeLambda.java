/*
 * Re-runs one of three composable rows from OnboardingUserDetailsScreenKt with the callback, text,
 * typography, selected flag and enabled flag captured at construction. Each constructor fixes the
 * variant through its parameter order: (onEvent, text, ...) gives 1, (selected, typography, ...)
 * gives 0, and (selected, onEvent, ...) gives 2. invoke takes a Composer and a Number and calls
 * the matching row.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingComposeLambda implements Function2 {
    public final int variant;

    public final Function1 onEvent;

    public final String text;

    public final Typography typography;

    public final boolean selected;

    public final boolean enabled;

    /**
     * The changed argument is accepted but not stored; every invoke passes updateChangedFlags(1)
     * instead of a captured mask.
     */
    public OnboardingComposeLambda(Function1 onEvent, String text, Typography typography, boolean selected, boolean enabled, int changed) {
        this.variant = 1;
        this.onEvent = onEvent;
        this.text = text;
        this.typography = typography;
        this.selected = selected;
        this.enabled = enabled;
    }

    public OnboardingComposeLambda(boolean selected, Typography typography, Function1 onEvent, String text, boolean enabled, int changed) {
        this.variant = 0;
        this.selected = selected;
        this.typography = typography;
        this.onEvent = onEvent;
        this.text = text;
        this.enabled = enabled;
    }

    public OnboardingComposeLambda(boolean selected, Function1 onEvent, String text, Typography typography, boolean enabled, int changed) {
        this.variant = 2;
        this.selected = selected;
        this.onEvent = onEvent;
        this.text = text;
        this.typography = typography;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj is cast to Composer, and obj2 is only null-checked through getClass, so a
                // null second argument throws.
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                OnboardingUserDetailsScreenKt.detailsInputField(RecomposeScopeImplKt.updateChangedFlags(1), this.typography, composer, this.text, this.onEvent, this.selected, this.enabled);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                OnboardingUserDetailsScreenKt.detailsOptionItem(RecomposeScopeImplKt.updateChangedFlags(1), this.typography, composer2, this.text, this.onEvent, this.selected, this.enabled);
                return Unit.INSTANCE;
            // Reached with variant 2, the only other value any constructor sets.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).getClass();
                OnboardingUserDetailsScreenKt.detailsToggleItem(RecomposeScopeImplKt.updateChangedFlags(1), this.typography, composer3, this.text, this.onEvent, this.selected, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
