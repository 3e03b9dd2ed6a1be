/*
 * Renders FilterScreenKt.CoachDetailsCard with three captured strings and a click callback each
 * time Compose invokes this Function2 with a Composer.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterScreenLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Function0 onClick;

    public FilterScreenLambda(String title, String subtitle, String hint, Function0 onClick, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer and the second an Integer; anything else fails the
        // casts with ClassCastException before the card is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming change value is ignored and 1 is always passed; bit 0 set makes CoachDetailsCard
        // recompose instead of skipping.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FilterScreenKt.CoachDetailsCard(this.title, subtitle, this.hint, onClick, composer, changedFlags);
        // Returns Unit.INSTANCE because Function2.invoke must return an Object.
        return Unit.INSTANCE;
    }
}
