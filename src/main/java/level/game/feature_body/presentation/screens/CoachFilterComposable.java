/*
 * Serves as a Compose content body held as a Function2, which Compose calls with a Composer and an
 * Integer, and the constructor used decides which of two items it draws. Mode 0 draws
 * WorkoutDayItem from a workout day, a click callback, typography and a modifier. Mode 1 draws
 * CoachFilterItem from three strings, two flags, a count and a one-argument callback. The Object
 * fields hold different types in each mode, so invoke casts them back to what that mode's
 * constructor stored.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_mind.presentation.screens.CoachFilterScreenKt;

public final class CoachFilterComposable implements Function2 {
    /**
     * Set to 0 by the workout-day constructor and to 1 by the coach-filter constructor; any value
     * other than 0 takes the CoachFilterItem branch.
     */
    public final int mode;
    public final Object dayData;
    public final boolean enabled;
    public final boolean expanded;
    public final Object onClick;
    public final Object typography;
    public final Object modifier;
    /**
     * In mode 0 this holds the caller's changed flags; in mode 1 it is an ordinary count passed
     * straight to CoachFilterItem.
     */
    public final int count;

    /**
     * Sets mode 0: dayData, onClick, typography and modifier hold the types their names suggest.
     */
    public CoachFilterComposable(int count, Typography typography, Modifier modifier, Function0 function0, WorkoutDayData workoutDayData, boolean enabled, boolean expanded) {
        this.mode = 0;
        this.dayData = workoutDayData;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onClick = function0;
        this.typography = typography;
        this.modifier = modifier;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each cast here relies on the mode 0 constructor; an object built by the other
                // constructor would fail these casts if it reached this branch.
                WorkoutDayData workoutDayData = (WorkoutDayData) this.dayData;
                Function0 function0 = (Function0) this.onClick;
                Typography typography = (Typography) this.typography;
                Modifier modifier = (Modifier) this.modifier;
                // ORing with 1 sets the lowest bit, so a stored count of 4 becomes 5 and 5 stays 5
                // before updateChangedFlags.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                // WorkoutDayItem takes the flags first and the composer third, so the argument
                // order differs from the field order.
                WorkoutPlannerMainScreenKt.WorkoutDayItem(a, typography, composer, modifier, function0, workoutDayData, this.enabled, this.expanded);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                String str = (String) this.dayData;
                String str2 = (String) this.onClick;
                boolean z = this.enabled;
                boolean z2 = this.expanded;
                int i = this.count;
                Function1 function = (Function1) this.typography;
                String str3 = (String) this.modifier;
                // Mode 1 does not read any stored flags; its changed flags always start from 1.
                CoachFilterScreenKt.CoachFilterItem(str, str2, z, z2, i, function, str3, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets mode 1: onClick holds the second string, typography holds the callback and modifier
     * holds the third string, so the field names do not match the values in this mode.
     */
    public CoachFilterComposable(String str, String str2, boolean enabled, boolean expanded, int count, Function1 function1, String str3, int i2) {
        this.mode = 1;
        this.dayData = str;
        this.onClick = str2;
        this.enabled = enabled;
        this.expanded = expanded;
        this.count = count;
        this.typography = function1;
        this.modifier = str3;
    }
}
