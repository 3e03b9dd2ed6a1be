/*
 * A stored callback that takes no arguments when invoked. It converts the two stored colour longs
 * through ColorKt.j and passes both results to a five-argument action. It also passes pair.a,
 * pair.b and the stored text, then returns Unit.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class HallOfFameColorAction implements Function0 {
    public final Function5 action;
    public final long backgroundColor;
    public final long contentColor;
    public final Pair nameAndScore;
    public final String text;

    public HallOfFameColorAction(Function5 function5, long j, long j2, Pair pair, String str) {
        this.action =  function5;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.nameAndScore = pair;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        List list = HallOfFameMainScreenKt.streakColors;
        int j = ColorKt.j(this.backgroundColor);
        int j2 = ColorKt.j(this.contentColor);
        Pair pair = this.nameAndScore;
        // The receiver relies on this order: backgroundColor result, contentColor result, pair.a,
        // pair.b, then text.
        this.action.invoke(Integer.valueOf(j), Integer.valueOf(j2), pair.a, pair.b, this.text);
        return Unit.INSTANCE;
    }
}
