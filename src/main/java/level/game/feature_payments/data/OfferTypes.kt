/*
 * Distinguishes the offer a purchase applies: a user-segment or seasonal offer carrying its token,
 * a free trial, or none.
 */
package level.game.feature_payments.data

sealed interface OfferTypes {
    data class UserSegmentation(val offerToken: String): OfferTypes
    data class Seasonal(val offerToken: String): OfferTypes
    data object FreeTrial: OfferTypes
    data object NONE: OfferTypes
}
