/*
 * Enumerates two product display types, MONTHLY and ACTUAL.
 */
package level.game.feature_payments.data

enum class ProductDisplayType {
    MONTHLY,
    ACTUAL
}
