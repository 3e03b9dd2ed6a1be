/*
 * Replays one of two composable calls from stored arguments when invoked with a Composer. The
 * constructor used fixes a type tag, and invoke switches on that tag to cast the generic slots
 * back to their real types. Tag 0 renders PremiumUpsellContent and tag 1 renders
 * ShareableStatsCard. In both cases the stored changed word gets its low bit set and is run
 * through updateChangedFlags before the call.
 */
package level.game.feature_body.presentation.screens;

import android.graphics.Picture;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_post_activity.presentation.CombinedStatsKt;
import level.game.feature_post_activity.presentation.PostActivityState;
import level.game.level_core.domain.LeagueStats;

public final class PremiumOrCombinedStatsContent implements Function2 {
    /**
     * Only 0 or 1, set by the constructor used. Any other value would also fall into the
     * ShareableStatsCard branch.
     */
    public final int type;
    public final int firstNumber;
    /**
     * The four Object slots change meaning with type: first is a Function0 for tag 0 but a Picture
     * for tag 1. Reading them outside invoke therefore needs the tag.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int secondNumber;
    public final Object third;
    public final Object fourth;
    public final int changed;

    public PremiumOrCombinedStatsContent(int firstNumber, Function0 function0, Function0 function02, boolean flag, int secondNumber, Typography typography, Modifier modifier, int changed) {
        this.type = 0;
        this.firstNumber = firstNumber;
        this.first = function0;
        this.second = function02;
        this.flag = flag;
        this.secondNumber = secondNumber;
        this.third = typography;
        this.fourth = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number or the cast throws, but its value is not used. Only
        // the stored flags reach the callee.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.type) {
            case 0:
                // The trailing 0 is passed as a fixed value after the flags word. The
                // ShareableStatsCard branch has no such argument.
                WorkoutPlannerPremiumScreenKt.PremiumUpsellContent(this.firstNumber, (Function0) this.first, (Function0) this.second, this.flag, this.secondNumber, (Typography) this.third, (Modifier) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                CombinedStatsKt.ShareableStatsCard((Picture) this.first, (LeagueStats) this.second, (Function1) this.third, this.firstNumber, this.secondNumber, this.flag, (PostActivityState) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Here the ints and the flag map to different callee positions than in the tag 0 constructor.
     * For example, firstNumber becomes the fourth argument of ShareableStatsCard.
     */
    public PremiumOrCombinedStatsContent(Picture picture, LeagueStats leagueStats, Function1 function1, int firstNumber, int secondNumber, boolean flag, PostActivityState postActivityState, int changed) {
        this.type = 1;
        this.first = picture;
        this.second = leagueStats;
        this.third = function1;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.flag = flag;
        this.fourth = postActivityState;
        this.changed = changed;
    }
}
