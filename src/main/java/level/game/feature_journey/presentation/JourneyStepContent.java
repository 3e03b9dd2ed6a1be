/*
 * Acts as a composable content lambda in two modes set by the constructor. caseIndex 0 renders
 * JourneyPathScreenKt.JourneyStepItem, and any other index renders
 * SetAReminderScreenKt.ReminderOptionRow. Both modes forward size, text, enabled and a callback,
 * along with a third value. That third value is a subtitle String in one mode and a Typography in
 * the other. Both always use a changed mask of 1 after normalisation.
 */
package level.game.feature_journey.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_reminder.presentation.SetAReminderScreenKt;

public final class JourneyStepContent implements Function2 {
    // 0: journey step item, otherwise reminder option row
    public final int caseIndex;

    public final float size;

    public final String text;

    // String for case 0, Typography otherwise
    public final Object subtitleOrStyle;

    public final boolean enabled;

    /**
     * Typed as the shared Function supertype so it can hold either a Function0 or a Function1.
     * invoke casts it back according to the mode.
     */
    public final Function action;

    /**
     * Reminder-row mode, which takes a Function1 callback and a Typography.
     */
    public JourneyStepContent(float size, String text, Typography typography, boolean enabled, Function1 function1, int i) {
        this.caseIndex = 1;
        this.size = size;
        this.text = text;
        this.subtitleOrStyle = typography;
        this.enabled = enabled;
        this.action = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                ((Integer) obj2).intValue();
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                JourneyPathScreenKt.JourneyStepItem(this.enabled, this.text, (String) this.subtitleOrStyle, this.size, (Function0) this.action, (Composer) obj, a);
                return unit;
            default:
                ((Integer) obj2).intValue();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SetAReminderScreenKt.ReminderOptionRow(this.size, this.text, (Typography) this.subtitleOrStyle, this.enabled, (Function1) this.action, (Composer) obj, a2);
                return unit;
        }
    }

    /**
     * Step-item mode. The parameter order follows JourneyStepItem's arguments: enabled, text,
     * subtitle, size, then the callback.
     */
    public JourneyStepContent(boolean enabled, String text, String str2, float size, Function0 function0, int i) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.text = text;
        this.subtitleOrStyle = str2;
        this.size = size;
        this.action = function0;
    }
}
