/*
 * Captures every argument of OnboardingSignInOptionsScreenContent, plus two changed masks, so the
 * call can be replayed later as a Function2 taking a Composer and an int. invoke forwards the
 * stored values in their original order; only the two masks are recomputed.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class SignInOptionsContent implements Function2 {
    public final Function0 onClick;
    public final Function1 onEvent;
    public final Typography typography;
    public final Function1 onValueChange;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final String errorMessage;
    public final EventHelper eventHelper;
    /**
     * changedBits gets bit 0 forced on before updateChangedFlags. changedBits2 goes through
     * updateChangedFlags exactly as stored.
     */
    public final int changedBits;
    public final int changedBits2;

    public SignInOptionsContent(Function0 onClick, Function1 onEvent, Typography typography, Function1 onValueChange, String title, String subtitle, String hint, boolean isLoading, boolean isEnabled, boolean isVisible, String errorMessage, EventHelper eventHelper, int changedBits, int changedBits2) {
        this.onClick = onClick;
        this.onEvent = onEvent;
        this.typography = typography;
        this.onValueChange = onValueChange;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.errorMessage = errorMessage;
        this.eventHelper = eventHelper;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. The value of obj2 is ignored, but a null obj2 throws
        // NullPointerException at getClass.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: changedBits 4 enters updateChangedFlags as 5 and 5 stays 5. A changedBits2 of 0
        // enters its own call as 0.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        // Arguments follow the constructor's order. Adding a parameter therefore means changing
        // the field list, the constructor and this call together.
        OnboardingSignInOptionsScreenKtKt.OnboardingSignInOptionsScreenContent(onClick, onEvent, typography, onValueChange, title, subtitle, hint, isLoading, isEnabled, isVisible, errorMessage, eventHelper, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
