/*
 * Replays one DiscountedProduct call with the dimension, colour, two actions, product data and two
 * flags captured at construction. It passes the composer and a change mask rebuilt from the stored
 * one with bit 0 set. No defaults mask is kept; the call takes exactly these nine arguments.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.DiscountedProductData;

public final class DiscountedProductLambda implements Function2 {
    public final float dimension;
    public final long color;
    public final Function0 firstAction;
    public final DiscountedProductData product;
    public final Function0 secondAction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;

    public DiscountedProductLambda(float dimension, long color, Function0 firstAction, DiscountedProductData product, Function0 secondAction, boolean firstFlag, boolean secondFlag, int changed) {
        this.dimension = dimension;
        this.color = color;
        this.firstAction = firstAction;
        this.product = product;
        this.secondAction = secondAction;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored changed of 0 becomes 1 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LevelComposablesKt.DiscountedProduct(this.dimension, this.color, this.firstAction, this.product, this.secondAction, this.firstFlag, this.secondFlag, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
