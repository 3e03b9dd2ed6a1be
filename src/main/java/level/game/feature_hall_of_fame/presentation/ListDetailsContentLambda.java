/*
 * Holds the ten values that one HallOfFameScreen call needs and replays that call with whatever
 * Composer invoke receives. Only the composer comes from the caller. Every other value, including
 * both colors and the three callbacks, is fixed at construction and forwarded unchanged, in the
 * same order the constructor takes them.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls HallOfFameScreen again with the captured arguments when invoked with a Composer and
 * an Integer.
 */
public final class ListDetailsContentLambda implements Function2 {
    /**
     * Colors are kept as raw long values and passed through unchanged as the second and third
     * arguments.
     */
    public final long firstColor;
    public final long secondColor;
    public final HallOfFameState state;
    public final String text;
    public final Pair pair;
    public final Function1 firstAction;
    public final Function1 secondAction;
    public final Function0 onClick;
    public final String label;
    public final Modifier modifier;

    /**
     * The parameter order matches the HallOfFameScreen call in invoke, with modifier first and
     * label last.
     */
    public ListDetailsContentLambda(Modifier modifier, long firstColor, long secondColor, HallOfFameState state, String text, Pair pair, Function1 firstAction, Function1 secondAction, Function0 onClick, String label, int changed) {
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.state = state;
        this.text = text;
        this.pair = pair;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.onClick = onClick;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg an Integer. Other types throw ClassCastException, and a
        // null changedArg throws on getClass.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on are the constant updateChangedFlags(1), so every replay sends the
        // same flags whatever Integer was given to invoke.
        ListDetailsScreenKtKt.HallOfFameScreen(this.modifier, this.firstColor, this.secondColor, this.state, this.text, this.pair, this.firstAction, this.secondAction, this.onClick, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
