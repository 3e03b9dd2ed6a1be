/*
 * A Function2 that, when invoked with a Composer and an Integer, calls one of five composable
 * functions with the values it captured, with classId choosing which one. The four-argument
 * constructor fixes classId at 4 and stores a Modifier and a YearlyInfo. The six-argument
 * constructor takes classId from the caller and stores untyped item and extra values, which invoke
 * casts to the types its branch needs. The Integer argument is only unboxed or null-checked and is
 * never passed on; the flags that are passed on come from the captured changed value.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_hall_of_fame.data.ActivityHistory;
import level.game.feature_personal_coach.ui.components.CoachActivityCardsKt;
import level.game.feature_profile.presentation.ProfileDetailScreenKt;
import level.game.level_core.domain.ActivityResponse;
import level.game.level_core.yearly_wrap.dto.YearlyInfo;
import level.game.level_core.yearly_wrap.screens.CoachesListScreenKt;
import level.game.level_core.yearly_wrap.screens.YearlyGraphScreenKt;

public final class ActivityCardsLambda implements Function2 {
    // 0..4 select the composable this lambda invokes
    public final int classId;
    /**
     * Holds a different type in each branch: an ActivityHistory for 0, an ActivityResponse for 1,
     * the domain ActivityHistory for 2, a List for 3 and a Modifier for 4. If it does not match
     * classId, invoke throws ClassCastException.
     */
    public final Object item;
    public final float firstSize;
    public final float secondSize;
    /**
     * A Typography for branches 0 and 3, a Function1 for branches 1 and 2, and a YearlyInfo for
     * branch 4.
     */
    public final Object extra;
    public final int changed;

    public ActivityCardsLambda(Modifier modifier, float firstSize, YearlyInfo yearlyInfo, float secondSize, int changed) {
        this.classId = 4;
        this.item = modifier;
        this.firstSize = firstSize;
        this.extra = yearlyInfo;
        this.secondSize = secondSize;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any classId other than 0 to 3 falls to the default branch, so it is handled like 4.
        switch (this.classId) {
            case 0:
                ((Integer) obj2).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags, so a captured 6 goes
                // in as 7. Every branch does the same.
                ProfileDataScreenKt.ActivityHistoryFlow((ActivityHistory) this.item, this.firstSize, this.secondSize, (Typography) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                CoachActivityCardsKt.a((ActivityResponse) this.item, this.firstSize, this.secondSize, (Function1) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                ProfileDetailScreenKt.b((level.game.level_core.domain.ActivityHistory) this.item, this.firstSize, this.secondSize, (Function1) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                // This branch passes the flags third and the List last, an argument order unlike
                // that of the other branches.
                CoachesListScreenKt.d(this.firstSize, this.secondSize, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Typography) this.extra, (Composer) obj, (List) this.item);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                YearlyGraphScreenKt.b((Modifier) this.item, this.firstSize, (YearlyInfo) this.extra, this.secondSize, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order differs from the Modifier constructor: here secondSize comes before
     * extra, while that constructor takes the YearlyInfo between the two sizes.
     */
    public ActivityCardsLambda(Object item, float firstSize, float secondSize, Object extra, int changed, int classId) {
        this.classId = classId;
        this.item = item;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.extra = extra;
        this.changed = changed;
    }
}
