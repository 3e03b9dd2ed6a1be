/*
 * Adapts one of two composables to the Function2 shape of composer plus changed-flags integer,
 * choosing the target by the variant its constructor sets. The four-argument constructor leads to
 * WorkoutPlannerComponentsKt.InfoCard, and the five-argument one leads to
 * YearlyGraphStateFunctionKt.Bar. The fields are captured once and read again on every invoke.
 */
package level.game.feature_body.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.yearly_wrap.screens.YearlyGraphStateFunctionKt;

public final class ComponentsContentLambda implements Function2 {
    // 0: selectable option, otherwise: yearly graph item
    public final int variant;
    public final Modifier $modifier;
    /**
     * This field has two roles: Bar receives it as an ordinary argument, while the InfoCard branch
     * uses it only as the changed-flags word.
     */
    public final int $number;
    public final boolean $selected;
    public final String $title;

    public ComponentsContentLambda(Modifier modifier, int number, boolean selected, String title, int i) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$number = number;
        this.$selected = selected;
        this.$title = title;
    }

    public ComponentsContentLambda(String title, boolean selected, Modifier modifier, int number) {
        this.variant = 0;
        this.$title = title;
        this.$selected = selected;
        this.$modifier = modifier;
        this.$number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // The cast checks that the second argument is an Integer, so null or another type
                // throws here. Its value is otherwise unused, because the flags come from fields
                // or constants.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is ORed in before the flags pass through updateChangedFlags, so a stored 6
                // goes in as 7.
                WorkoutPlannerComponentsKt.InfoCard(this.$title, this.$selected, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$number | 1), 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bar always receives updateChangedFlags(1) here, whatever value is stored in
                // $number.
                YearlyGraphStateFunctionKt.Bar(this.$modifier, this.$number, this.$selected, this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
