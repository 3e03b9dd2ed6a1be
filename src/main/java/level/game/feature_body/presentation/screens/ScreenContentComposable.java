/*
 * Serves as a Compose content body held as a Function2, and the constructor used selects one of
 * three drawing functions. Mode 0 draws WorkoutDayCard, mode 1 draws LevelActionDialog and mode 2
 * draws WrapStoryControls. onClick and the two booleans keep their type in every mode, while
 * dayData, typography and modifier change type by mode and are cast back in invoke. Each branch
 * starts its changed flags from 1.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.yearly_wrap.screens.WrapStoryKt;

public final class ScreenContentComposable implements Function2 {
    /**
     * Set to 0, 1 or 2 by the three constructors; values above 1 take the WrapStoryControls
     * branch.
     */
    public final int mode;
    public final Object dayData;
    /**
     * The only callback field typed as Function0 in all modes; it holds the first callback each
     * constructor receives.
     */
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean expanded;
    public final Object typography;
    public final Object modifier;

    /**
     * Sets mode 0: dayData holds the workout day, typography the Typography and modifier the
     * Modifier.
     */
    public ScreenContentComposable(int i, Typography typography, Modifier modifier, Function0 onClick, WorkoutDayData workoutDayData, boolean enabled, boolean expanded) {
        this.mode = 0;
        this.dayData = workoutDayData;
        this.onClick = onClick;
        this.enabled = enabled;
        this.expanded = expanded;
        this.typography = typography;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WorkoutDayData workoutDayData = (WorkoutDayData) this.dayData;
                Typography typography = (Typography) this.typography;
                Modifier modifier = (Modifier) this.modifier;
                // WorkoutDayCard takes the flags first and the composer third, so the arguments do
                // not follow field order.
                WorkoutPlannerMainScreenKt.WorkoutDayCard(RecomposeScopeImplKt.updateChangedFlags(1), typography, composer, modifier, this.onClick, workoutDayData, this.enabled, this.expanded);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean z = this.enabled;
                String str = (String) this.dayData;
                // In mode 1 the typography field holds the dialog's second string, not a
                // Typography.
                String str2 = (String) this.typography;
                boolean z2 = this.expanded;
                Function0 function0 = this.onClick;
                Function0 function02 = (Function0) this.modifier;
                // The dialog gets enabled first and expanded fourth, with the two callbacks last.
                LevelComposablesKt.LevelActionDialog(z, str, str2, z2, function0, function02, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Mode 2 casts its fields before the composer; dayData holds the second callback
                // and typography the third.
                Function0 function03 = (Function0) this.dayData;
                Modifier modifier2 = (Modifier) this.modifier;
                Function0 function04 = (Function0) this.typography;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // onClick is passed first, ahead of the callback stored in dayData.
                WrapStoryKt.WrapStoryControls(this.onClick, function03, this.enabled, this.expanded, modifier2, function04, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets mode 2: onClick, dayData and typography hold three callbacks, and modifier holds the
     * Modifier.
     */
    public ScreenContentComposable(Function0 onClick, Function0 function02, boolean enabled, boolean expanded, Modifier modifier, Function0 function03, int i) {
        this.mode = 2;
        this.onClick = onClick;
        this.dayData = function02;
        this.enabled = enabled;
        this.expanded = expanded;
        this.modifier = modifier;
        this.typography = function03;
    }

    /**
     * Sets mode 1: dayData and typography hold the two strings, and modifier holds the second
     * callback.
     */
    public ScreenContentComposable(boolean enabled, String str, String str2, boolean expanded, Function0 onClick, Function0 function02, int i) {
        this.mode = 1;
        this.enabled = enabled;
        this.dayData = str;
        this.typography = str2;
        this.expanded = expanded;
        this.onClick = onClick;
        this.modifier = function02;
    }
}
