/*
 * Orders product cards so that a card whose title entry carries the selected product id sorts
 * before all other cards.
 */
package level.game.feature_payments.presentation

import level.game.feature_payments.domain.ProductCardDetails

private class PaymentPageSelectionComparator(
    private val state: PaymentPageState
) : Comparator<ProductCardDetails> {
    override fun compare(o1: ProductCardDetails, o2: ProductCardDetails): Int {
        val firstProduct = state.dynamicUiList?.productCardTitles
            ?.get(o1.productId)
            ?.productId != state.selectedProductId
        val secondProduct = state.dynamicUiList?.productCardTitles
            ?.get(o2.productId)
            ?.productId != state.selectedProductId
        // false sorts before true, so matching cards come first. A card with no title entry counts
        // as matching only when the selected id is also null.
        return compareValues(firstProduct, secondProduct)
    }
}
