/*
 * Plain holder for a product's id, formatted price text, currency code and integer amount.
 */
package level.game.level_core.data

data class IapProductData(
    val productId: String,
    val priceWithCurrency: String,
    val currencyCode: String,
    val amount: Int
)
