/*
 * Stores every argument needed to draw the payment page, so that PaymentScreenKt.PaymentPageUI can
 * be called again later with only a Composer and an Integer. Together these cover layout padding,
 * spacing, corner radius, selection index, item count, the list scroll state and the page-change,
 * retry and item-click callbacks. invoke forwards the stored values unchanged, in constructor
 * order, together with flags built from changedFlags.
 */
package level.game.feature_payments.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentPageComposeLambda implements Function2 {
    public final float topPadding;
    public final PaymentPageState pageState;
    public final Typography typography;
    public final Function1 onPageChange;
    public final float startPadding;
    public final float endPadding;
    public final float bottomPadding;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    public final float itemSpacing;
    public final int selectedIndex;
    public final int itemCount;
    public final float cornerRadius;
    public final LazyListState listState;
    public final int changedFlags;

    /**
     * Arguments are stored one-to-one and passed positionally to PaymentPageUI. Reordering
     * parameters here without matching that call would silently swap same-typed values, such as
     * the four padding floats.
     */
    public PaymentPageComposeLambda(float topPadding, PaymentPageState pageState, Typography typography, Function1 onPageChange, float startPadding, float endPadding, float bottomPadding, Function0 onRetry, Function1 onItemClick, float itemSpacing, int selectedIndex, int itemCount, float cornerRadius, LazyListState listState, int changedFlags) {
        this.topPadding = topPadding;
        this.pageState = pageState;
        this.typography = typography;
        this.onPageChange = onPageChange;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.itemSpacing = itemSpacing;
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        this.cornerRadius = cornerRadius;
        this.listState = listState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags start from changedFlags with bit 0 forced on. For example, 6 becomes 7 before
        // updateChangedFlags, and 7 stays 7. The trailing 0 is passed as PaymentPageUI's last int
        // argument.
        PaymentScreenKt.PaymentPageUI(topPadding, pageState, typography, onPageChange, startPadding, endPadding, bottomPadding, onRetry, onItemClick, itemSpacing, selectedIndex, itemCount, cornerRadius, listState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
