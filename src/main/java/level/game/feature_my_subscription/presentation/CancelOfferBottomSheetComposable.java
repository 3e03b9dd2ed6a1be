/*
 * Function2 over a Composer that re-invokes CancelOfferBottomSheetContent with the layout values,
 * product data and three callbacks captured at construction. This lets the bottom-sheet content be
 * recomposed by itself, using the stored change mask rather than one passed in at replay.
 */
package level.game.feature_my_subscription.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.DiscountedProductData;

public final class CancelOfferBottomSheetComposable implements Function2 {
    public final Modifier $modifier;
    public final DiscountedProductData $productData;
    public final float $startPadding;
    public final float $endPadding;
    /**
     * A boxed Boolean, so it may be null, and it is passed through unchanged.
     */
    public final Boolean $isSelected;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onDetails;
    public final int $changed;
    /**
     * Passed unmodified as the last argument, unlike $changed, which gets bit 1 forced on first.
     */
    public final int $default;

    public CancelOfferBottomSheetComposable(Modifier modifier, DiscountedProductData product, float startPadding, float endPadding, Boolean isSelected, Function0 onConfirm, Function0 onDismiss, Function0 onDetails, int changed, int defaults) {
        this.$modifier = modifier;
        this.$productData = product;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$isSelected = isSelected;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$onDetails = onDetails;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Forces bit 1 in the same way as the other replays in this package, so the content
        // recomposes instead of being skipped.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        CancelOfferBottomSheetKt.CancelOfferBottomSheetContent(this.$modifier, this.$productData, this.$startPadding,
                this.$endPadding, this.$isSelected, this.$onConfirm, this.$onDismiss, this.$onDetails, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
