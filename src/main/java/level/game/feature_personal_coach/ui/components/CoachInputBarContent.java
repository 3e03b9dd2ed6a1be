/*
 * Holds the arguments of CoachInputBarKtKt.CoachInputBar and calls CoachInputBar again when
 * invoked with a Composer and an Integer. These include the current text, a Function1 change
 * callback, three Function0 actions, colors, a second text and three flags. The first stored mask
 * gets bit 0 set, the second is only run through updateChangedFlags, and defaults is passed as
 * stored.
 */
package level.game.feature_personal_coach.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelColors;

public final class CoachInputBarContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Function1 onChange;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final LevelColors colors;
    public final String secondText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 onThirdAction;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Fields are copied one to one. Two String and three boolean parameters sit side by side, so
     * keeping this order aligned with CoachInputBar is something the compiler cannot check.
     */
    public CoachInputBarContent(Modifier modifier, String text, Function1 onChange, Function0 onFirstAction, Function0 onSecondAction, LevelColors colors, String secondText, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 onThirdAction, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.onChange = onChange;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.colors = colors;
        this.secondText = secondText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onThirdAction = onThirdAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Replaying passes the text captured at construction, so newer text appears only once a
        // fresh instance is built with it.
        CoachInputBarKtKt.CoachInputBar(this.modifier, this.text, this.onChange, this.onFirstAction, this.onSecondAction, this.colors, this.secondText, this.firstFlag, this.secondFlag, this.thirdFlag, this.onThirdAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
