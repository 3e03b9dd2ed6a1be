/*
 * Restart lambda that re-runs renderProductCard with the card arguments captured when it was
 * created. invoke takes the Composer from its first argument and forces the first changed mask. It
 * passes the second changed mask through updateChangedFlags without forcing it, hands over the
 * defaults mask unchanged, and then returns Unit.
 */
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

public final class ProductCardRenderer implements Function2 {
    public final Typography typography;
    public final float width;
    public final ProductCardDetails productDetails;
    public final boolean selectedPlan;
    public final Function1 onEvent;
    public final float gutter;
    public final boolean boxTapped;
    public final int index;
    public final boolean hasMultiplePlans;
    public final Function0 onBoxTap;
    public final ProductCard productCard;
    public final boolean showCheckMark;
    /**
     * Covers the leading parameters; invoke sets its bit 0 so the card runs on restart instead of
     * skipping.
     */
    public final int changed;
    /**
     * Covers the remaining parameters; it is only adapted by updateChangedFlags, not forced.
     */
    public final int changed1;
    /**
     * Marks which parameters took their default values in the original call. It is passed as is,
     * so those same parameters get their defaults again.
     */
    public final int defaults;

    /**
     * The order matches renderProductCard, and invoke replays the fields in this order; the two
     * floats and several booleans share types, so a swap would still compile.
     */
    public ProductCardRenderer(Typography typography, float width, ProductCardDetails productDetails, boolean selectedPlan, Function1 onEvent, float gutter, boolean boxTapped, int index, boolean hasMultiplePlans, Function0 onBoxTap, ProductCard productCard, boolean showCheckMark, int changed, int changed1, int defaults) {
        this.typography = typography;
        this.width = width;
        this.productDetails = productDetails;
        this.selectedPlan = selectedPlan;
        this.onEvent = onEvent;
        this.gutter = gutter;
        this.boxTapped = boxTapped;
        this.index = index;
        this.hasMultiplePlans = hasMultiplePlans;
        this.onBoxTap = onBoxTap;
        this.productCard = productCard;
        this.showCheckMark = showCheckMark;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentDynamicComponenetsKt.renderProductCard(this.typography, this.width, this.productDetails, this.selectedPlan, this.onEvent, this.gutter, this.boxTapped, this.index, this.hasMultiplePlans, this.onBoxTap, this.productCard, this.showCheckMark, composer, changedFlags, RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
