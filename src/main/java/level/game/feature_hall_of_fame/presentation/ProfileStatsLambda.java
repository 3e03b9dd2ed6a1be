/*
 * Stores a text, two ints, two floats and a Typography for CategoryCard and calls it with them
 * whenever invoke gets a Composer and an Integer. The flags sent are the constant
 * updateChangedFlags(7), whatever the constructor received.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileStatsLambda implements Function2 {
    public final String text;
    public final int firstValue;
    public final float firstSize;
    public final float secondSize;
    public final int secondValue;
    public final Typography typography;

    /**
     * The two ints are not adjacent: firstValue follows text, and secondValue follows the two
     * sizes, matching the CategoryCard argument order.
     */
    public ProfileStatsLambda(String text, int firstValue, float firstSize, float secondSize, int secondValue, Typography typography, int changed) {
        this.text = text;
        this.firstValue = firstValue;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.secondValue = secondValue;
        this.typography = typography;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A null changedArg stops at the getClass check above, so CategoryCard does not run.
        ProfileDataScreenKt.CategoryCard(this.text, this.firstValue, this.firstSize, this.secondSize, this.secondValue, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
