/*
 * Derives values for the payment page from the product cards in PaymentPageState. For id 0, invoke
 * returns an Integer discount. It is 0 when the list is empty or no card has a discount from 1 to
 * 99; otherwise it is the discount of the first card whose discount is above 0. Other ids return a
 * sorted list of the cards, ordered by a sortedBy comparator built from the page state. Both
 * results are returned as Object, so callers cast to Integer or List.
 */
package level.game.feature_payments.presentation;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import level.game.feature_payments.domain.ProductCardDetails;

// Id 0 yields the offer discount to show, other ids yield the sorted product cards.
public final class OfferDiscountCalculator implements Function0 {
    /**
     * Only 0 selects the discount; every other value selects the sorted list.
     */
    public final int id;
    public final PaymentPageState pageState;

    public OfferDiscountCalculator(PaymentPageState paymentPageState, int i) {
        this.id = i;
        this.pageState = paymentPageState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                PaymentPageState pageState = this.pageState;
                List<String> list = PaymentScreenKt.premiumBenefits;
                List productCardDetails = pageState.productCardDetails;
                // An empty list returns 0 before either loop runs.
                if (productCardDetails.isEmpty()) {
                    return 0;
                }
                // An offer is only shown when some product has a discount between 1 and 99.
                boolean hasOfferDiscount = false;
                for (Object item : productCardDetails) {
                    int offerDiscount = ((ProductCardDetails) item).getOfferDiscount();
                    if (1 <= offerDiscount && offerDiscount < 100) {
                        hasOfferDiscount = true;
                        break;
                    }
                }
                if (!hasOfferDiscount) {
                    return 0;
                }
                // The second pass takes the first card in list order with any positive discount
                // and has no upper limit. For discounts [0, 150, 40], the check above passes on
                // 40, and this loop returns 150.
                Iterator it = productCardDetails.iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((ProductCardDetails) next).getOfferDiscount() > 0) {
                        obj = next;
                        break;
                    }
                }
                ProductCardDetails productCardDetail = (ProductCardDetails) obj;
                // obj is null only when no card has a positive discount, which the check above has
                // ruled out; this branch still falls back to 0.
                if (productCardDetail != null) {
                    return Integer.valueOf(productCardDetail.getOfferDiscount());
                }
                return 0;
            default:
                PaymentPageState pageState2 = this.pageState;
                List<String> list2 = PaymentScreenKt.premiumBenefits;
                // sortedWith returns a new list and leaves productCardDetails in its original
                // order. The comparator captures the page state to compute its sort keys.
                return CollectionsKt.sortedWith((Iterable) pageState2.productCardDetails,
                        new PaymentScreenKt$PaymentPageUI_fnAXZAE$lambda$8$0$2$4$0$0$$inlined$sortedBy$1<>(pageState2));
        }
    }
}
