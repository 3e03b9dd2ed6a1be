/*
 * Defers one of two header composables behind one Function2, with the constructor overload fixing
 * which one. The overload that takes the callbacks first sets variant 0 and calls
 * WorkoutPlannerMainScreenKtKt.ScreenHeader. The overload that takes enabled first sets variant 1
 * and calls WorkoutPlannerProfileScreenKtKt.ActionButtons. Both variants use the same five values
 * and flags; only the order of the call differs.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WorkoutPlannerScreenLambda implements Function2 {
    // 0: main screen header, otherwise: profile screen header
    public final int variant;
    public final Function0 $onBack;
    public final Function0 $onAction;
    public final boolean $enabled;
    public final Typography $typography;
    public final Modifier $modifier;
    /**
     * These are the captured changed flags of the original call. Both branches OR in bit 0 and
     * ignore the incoming integer, which is only cast.
     */
    public final int $changedFlags;

    /**
     * Both constructors take the same types, so the overload chosen depends on whether the boolean
     * comes third or first. Reordering these parameters would change which header gets built.
     */
    public WorkoutPlannerScreenLambda(Function0 onBack, Function0 onAction, boolean enabled, Typography typography, Modifier modifier, int changedFlags) {
        this.variant = 0;
        this.$onBack = onBack;
        this.$onAction = onAction;
        this.$enabled = enabled;
        this.$typography = typography;
        this.$modifier = modifier;
        this.$changedFlags = changedFlags;
    }

    public WorkoutPlannerScreenLambda(boolean enabled, Function0 onBack, Function0 onAction, Typography typography, Modifier modifier, int changedFlags) {
        this.variant = 1;
        this.$enabled = enabled;
        this.$onBack = onBack;
        this.$onAction = onAction;
        this.$typography = typography;
        this.$modifier = modifier;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The two callbacks, the enabled flag, typography and modifier, in the order of
                // ScreenHeader's parameters (the profile header's ActionButtons has its own order).
                WorkoutPlannerMainScreenKtKt.ScreenHeader(this.$onBack, this.$onAction, this.$enabled, this.$typography, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ActionButtons receives no trailing 0 after its flags, unlike ScreenHeader. Bit 0
                // is set the same way, so a stored 8 goes in as 9.
                WorkoutPlannerProfileScreenKtKt.ActionButtons(this.$typography, this.$modifier, this.$onBack, this.$onAction, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
