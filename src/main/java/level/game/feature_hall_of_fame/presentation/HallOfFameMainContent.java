/*
 * Captures every argument of a streakCard call so the call can be replayed. invoke casts its first
 * argument to Composer and calls HallOfFameMainScreenKt.streakCard with the thirteen stored values
 * in constructor order, then returns Unit. Two change-flag words are kept: changed is ORed with 1
 * before updateChangedFlags, while changed1 goes through updateChangedFlags unmodified.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class HallOfFameMainContent implements Function2 {
    public final Function1 onSelect;
    public final Modifier modifier;
    public final long color;
    public final long backgroundColor;
    public final float cornerRadius;
    public final Pair header;
    public final List items;
    public final float spacing;
    public final String title;
    public final Function5 rowContent;
    public final RoundedCornerShape shape;
    public final Typography typography;
    public final String subtitle;
    public final int changed;
    public final int changed1;

    /**
     * invoke forwards the fields by position, so their order must match streakCard's parameters;
     * for example, swapping j and j2 would swap streakCard's third and fourth arguments.
     */
    public HallOfFameMainContent(Function1 function1, Modifier modifier, long j,
                                 long j2, float f, Pair pair, List list, float f2,
                                 String str, Function5 function5, RoundedCornerShape roundedCornerShape,
                                 Typography typography, String str2, int i, int i2) {
        this.onSelect = function1;
        this.modifier =  modifier;
        this.color = j;
        this.backgroundColor = j2;
        this.cornerRadius =  f;
        this.header = pair;
        this.items = list;
        this.spacing =  f2;
        this.title = str;
        this.rowContent =  function5;
        this.shape = roundedCornerShape;
        this.typography = typography;
        this.subtitle = str2;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on for the first word only; for example, changed 4 becomes 5 before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        HallOfFameMainScreenKt.streakCard(onSelect, modifier, color, backgroundColor, cornerRadius, header, items, spacing, title, rowContent, shape,
                typography, subtitle, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
