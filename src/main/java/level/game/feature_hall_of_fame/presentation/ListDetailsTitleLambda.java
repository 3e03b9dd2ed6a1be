/*
 * Captures the five values for HallOfFameHeader and calls it with the Composer supplied at invoke
 * time. Nothing is read from the Integer argument beyond its type and null check, and the flags
 * are the constant updateChangedFlags(1).
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls HallOfFameHeader again with the captured size, color, pair, text and typography.
 */
public final class ListDetailsTitleLambda implements Function2 {
    public final float size;
    /**
     * A color kept as a raw long and forwarded unchanged as the second argument.
     */
    public final long color;
    public final Pair pair;
    public final String text;
    public final Typography typography;

    public ListDetailsTitleLambda(float size, long color, Pair pair, String text, Typography typography, int changed) {
        this.size = size;
        this.color = color;
        this.pair = pair;
        this.text = text;
        this.typography = typography;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer argument fails this cast, and a null changedArg fails the getClass call
        // below, so HallOfFameHeader runs only when an Integer is present.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        ListDetailsScreenKtKt.HallOfFameHeader(this.size, this.color, this.pair, this.text, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
