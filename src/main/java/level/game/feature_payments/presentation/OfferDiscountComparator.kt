/*
 * Orders product cards by whether they carry any offer discount, placing cards without a discount
 * before discounted ones.
 */
package level.game.feature_payments.presentation

import level.game.feature_payments.domain.ProductCardDetails

class OfferDiscountComparator<T>: Comparator<T> {
    /**
     * Non-ProductCardDetails items throw ClassCastException; discounts 5 and 20 compare as 0.
     */
    override fun compare(p0: T, p1: T): Int
        = compareValues((p0 as ProductCardDetails).offerDiscount > 0, (p1 as ProductCardDetails).offerDiscount > 0)
}
