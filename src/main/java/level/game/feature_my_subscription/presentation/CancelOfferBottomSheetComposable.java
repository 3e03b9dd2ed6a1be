package level.game.feature_my_subscription.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.DiscountedProductData;

/**
 * Restart lambda for CancelOfferBottomSheetContent. It replays the captured arguments with the
 * composer it is handed, so every field must mirror a parameter of that function in the same
 * order.
 */
public final class CancelOfferBottomSheetComposable implements Function2 {
    public final Modifier $modifier;
    public final DiscountedProductData $productData;
    public final float $startPadding;
    public final float $endPadding;
    public final Boolean $isSelected;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onDetails;
    public final int $changed;
    public final int $default;

    public CancelOfferBottomSheetComposable(Modifier modifier, DiscountedProductData product, float f1, float f2, Boolean isSelected, Function0 onConfirm, Function0 onDismiss, Function0 onDetails, int i, int i2) {
        this.$modifier = modifier;
        this.$productData = product;
        this.$startPadding = f1;
        this.$endPadding = f2;
        this.$isSelected = isSelected;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$onDetails = onDetails;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        final Modifier modifier = this.$modifier;
        final DiscountedProductData productData = this.$productData;
        final float f1 = this.$startPadding;
        final float f2 = this.$endPadding;
        final Boolean isSelected = this.$isSelected;
        final Function0 onConfirm = this.$onConfirm;
        final Function0 onDismiss = this.$onDismiss;
        final Function0 onDetails = this.$onDetails;
        // Bit 0 is ORed into the captured mask before it is normalised, so 4 becomes 5. $default
        // passes through unchanged.
        final int i = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        final int i2 = this.$default;
        CancelOfferBottomSheetKt.CancelOfferBottomSheetContent(modifier, productData, f1,
                f2, isSelected, onConfirm, onDismiss, onDetails, composer, i, i2);
        return Unit.INSTANCE;
    }
}
