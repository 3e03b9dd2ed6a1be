package level.game.feature_payments.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_payments.domain.ProductCardDetails;

import unnamed.ProductCard;

/**
 * Re-runs renderProductCard with every captured argument and the Composer supplied at invoke time.
 */
public final class ProductCardRenderer implements Function2 {
    public final Typography typography;
    public final float firstFloat;
    public final ProductCardDetails details;
    public final boolean firstFlag;
    public final Function1 callback;
    public final float secondFloat;
    public final boolean secondFlag;
    public final int index;
    public final boolean thirdFlag;
    public final Function0 action;
    public final ProductCard productCard;
    public final boolean fourthFlag;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameters follow renderProductCard's order. The last three ints are the two changed-flag
     * words and the defaults mask.
     */
    public ProductCardRenderer(Typography typography, float f, ProductCardDetails productCardDetails, boolean z, Function1 function1, float f2, boolean z2, int i, boolean z3, Function0 function0, ProductCard productCard, boolean z4, int i2, int i3, int i4) {
        this.typography = typography;
        this.firstFloat = f;
        this.details = productCardDetails;
        this.firstFlag = z;
        this.callback = function1;
        this.secondFloat = f2;
        this.secondFlag = z2;
        this.index = i;
        this.thirdFlag = z3;
        this.action = function0;
        this.productCard = productCard;
        this.fourthFlag = z4;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // obj2 must be a non-null Integer, or its unboxing above throws. Only the first flags word
        // gets the force bit; changed1 passes through unchanged.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.changed1;
        PaymentDynamicComponenetsKt.renderProductCard(this.typography, this.firstFloat, this.details, this.firstFlag, this.callback, this.secondFloat, this.secondFlag, this.index, this.thirdFlag, this.action, this.productCard, this.fourthFlag, composer, a, RecomposeScopeImplKt.updateChangedFlags(i), this.defaults);
        return Unit.INSTANCE;
    }
}
