/*
 * Stores the arguments of one UserDetailsForm call in final fields and replays that call when
 * invoked as a Function2 with a Composer and an int. Only the changed mask is recomputed on each
 * invocation; every other value is passed exactly as captured.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserDetailsContent implements Function2 {
    public final boolean isLoading;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final String title;
    public final Typography typography;
    public final Function1 onValueChange;
    public final String label;
    public final String hint;
    public final String supportingText;
    public final String errorText;
    public final String placeholder;
    public final boolean showError;
    public final boolean isFocused;
    public final boolean isSubmitted;
    /**
     * One mask is kept alongside the fourteen form values. invoke sets bit 0 before
     * updateChangedFlags, so 0 enters it as 1 and 8 as 9.
     */
    public final int changedBits;

    public UserDetailsContent(boolean isLoading, boolean isEnabled, boolean isVisible, String title, Typography typography, Function1 onValueChange, String label, String hint, String supportingText, String errorText, String placeholder, boolean showError, boolean isFocused, boolean isSubmitted, int changedBits) {
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.title = title;
        this.typography = typography;
        this.onValueChange = onValueChange;
        this.label = label;
        this.hint = hint;
        this.supportingText = supportingText;
        this.errorText = errorText;
        this.placeholder = placeholder;
        this.showError = showError;
        this.isFocused = isFocused;
        this.isSubmitted = isSubmitted;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. The int in obj2 is used only by the getClass call, which throws
        // NullPointerException when obj2 is null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Arguments go in constructor order, so reordering or adding a field requires the same
        // change here.
        OnboardingUserDetailsScreenKt.UserDetailsForm(isLoading, isEnabled, isVisible, title, typography, onValueChange, label, hint, supportingText, errorText, placeholder, showError, isFocused, isSubmitted, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
