/*
 * Holds every argument of one LevelComposablesKt.DrawStreakDay call. When invoked with a composer,
 * it repeats that call with the same values and a recomputed flags word.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.LocalDate;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LevelContentLambda2 implements Function2 {
    public final boolean isCompleted;
    public final boolean isToday;
    public final LocalDate date;
    public final boolean isSelected;
    public final Set dates;
    public final Function1 onDateClick;
    public final boolean isFirst;
    public final boolean isLast;
    public final Function1 onDateSelected;
    /**
     * Flags word captured with the arguments. It is never passed on as is, only after bit 0 is set
     * and updateChangedFlags runs.
     */
    public final int changed;

    public LevelContentLambda2(boolean isCompleted, boolean isToday, LocalDate date, boolean isSelected, Set dates, Function1 onDateClick, boolean isFirst, boolean isLast, Function1 onDateSelected, int changed) {
        this.isCompleted = isCompleted;
        this.isToday = isToday;
        this.date = date;
        this.isSelected = isSelected;
        this.dates = dates;
        this.onDateClick = onDateClick;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.onDateSelected = onDateSelected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer; the Integer in changedArg is only cast, never read, so null throws
        // NullPointerException and another type ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing with 1 sets bit 0 before updateChangedFlags, so a captured 6 goes in as 7 and a
        // captured 7 goes in unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LevelComposablesKt.DrawStreakDay(this.isCompleted, this.isToday, this.date, this.isSelected, this.dates, this.onDateClick, this.isFirst, this.isLast, this.onDateSelected, composer, changedFlags);
        // Unit.INSTANCE is returned because Function2 needs an object result; all the drawing
        // happens inside the DrawStreakDay call.
        return Unit.INSTANCE;
    }
}
