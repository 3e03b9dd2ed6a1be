/*
 * Captures the full argument list of CoachChatViewKt.CoachChatContent and calls it again when
 * invoked with a Composer and an Integer. That list covers two lists, two texts, five flags, two
 * floats, colors, four Function1 callbacks and six Function0 callbacks. Three change masks and a
 * defaults mask are also stored. Only the first mask gets bit 0 set, all three go through
 * updateChangedFlags, and defaults is passed unchanged.
 */
package level.game.feature_personal_coach.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelColors;

public final class CoachChatViewContent implements Function2 {
    public final Modifier modifier;
    public final List firstList;
    public final boolean firstFlag;
    public final String firstText;
    public final List secondList;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final LevelColors colors;
    public final float firstValue;
    public final Function1 onFirstSelect;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function1 onSecondSelect;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Function1 onThirdSelect;
    public final Function1 onFourthSelect;
    public final boolean fourthFlag;
    public final String secondText;
    public final float secondValue;
    public final Function0 onFifthAction;
    public final boolean fifthFlag;
    public final Function0 onSixthAction;
    public final int changed;
    public final int changed1;
    /**
     * Neither changed1 nor changed2 gets bit 0 set; both only go through updateChangedFlags.
     */
    public final int changed2;
    /**
     * Forwarded unchanged as the last argument, unlike the three change masks, which are
     * rewritten.
     */
    public final int defaults;

    /**
     * The order here must match CoachChatContent's because invoke forwards fields by position.
     * Several neighbouring parameters share a type, so a swapped pair would still compile.
     */
    public CoachChatViewContent(Modifier modifier, List firstList, boolean firstFlag, String firstText, List secondList, boolean secondFlag, boolean thirdFlag, LevelColors colors, float firstValue, Function1 onFirstSelect, Function0 onFirstAction, Function0 onSecondAction, Function1 onSecondSelect, Function0 onThirdAction, Function0 onFourthAction, Function1 onThirdSelect, Function1 onFourthSelect, boolean fourthFlag, String secondText, float secondValue, Function0 onFifthAction, boolean fifthFlag, Function0 onSixthAction, int changed, int changed1, int changed2, int defaults) {
        this.modifier = modifier;
        this.firstList = firstList;
        this.firstFlag = firstFlag;
        this.firstText = firstText;
        this.secondList = secondList;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.colors = colors;
        this.firstValue = firstValue;
        this.onFirstSelect = onFirstSelect;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onSecondSelect = onSecondSelect;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onThirdSelect = onThirdSelect;
        this.onFourthSelect = onFourthSelect;
        this.fourthFlag = fourthFlag;
        this.secondText = secondText;
        this.secondValue = secondValue;
        this.onFifthAction = onFifthAction;
        this.fifthFlag = fifthFlag;
        this.onSixthAction = onSixthAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Example: changed 0, changed1 8 and changed2 0 reach CoachChatContent as
        // updateChangedFlags(1), updateChangedFlags(8) and updateChangedFlags(0), followed by the
        // stored defaults.
        CoachChatViewKt.CoachChatContent(this.modifier, this.firstList, this.firstFlag, this.firstText, this.secondList, this.secondFlag, this.thirdFlag, this.colors, this.firstValue, this.onFirstSelect, this.onFirstAction, this.onSecondAction, this.onSecondSelect, this.onThirdAction, this.onFourthAction, this.onThirdSelect, this.onFourthSelect, this.fourthFlag, this.secondText, this.secondValue, this.onFifthAction, this.fifthFlag, this.onSixthAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}
