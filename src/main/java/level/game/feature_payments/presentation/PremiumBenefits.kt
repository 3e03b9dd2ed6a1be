/*
 * Holds two integer identifiers, a title and an image, for one premium benefit.
 */
package level.game.feature_payments.presentation

data class PremiumBenefits(
    val titleID: Int,
    val imageId: Int,
)
