/*
 * Composes one of two profile sections again from captured arguments. Variant 0 forwards to
 * ProfileActionsSection and any other variant to ProfileOptionsSection, each given the same three
 * callbacks, typography and modifier. The incoming Integer is discarded, and the flags are rebuilt
 * from the captured changed value with bit 0 set.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WorkoutPlannerProfileSectionContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final int changed;
    public final Function0 onTertiaryClick;
    /**
     * Only decides which composable is called; the arguments passed are the same either way.
     */
    public final int variant;
    public final Typography typography;

    /**
     * Callbacks are stored and forwarded in the same order, so the first, second and third
     * arguments become the section's first three parameters.
     */
    public WorkoutPlannerProfileSectionContent(Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, Typography typography, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.typography = typography;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                Composer composer = (Composer) p1;
                Integer changedFlags = (Integer) p2;
                changedFlags.intValue();
                // With changed = 0, updateChangedFlags receives 1; p2 never affects the call.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WorkoutPlannerProfileScreenKt.ProfileActionsSection(this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.typography, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) p1;
                changedFlags = (Integer) p2;
                changedFlags.intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reached for any variant other than 0, negative values included.
                WorkoutPlannerProfileScreenKt.ProfileOptionsSection(this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.typography, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
