package level.game.feature_payments.presentation

import level.game.feature_payments.domain.ProductCardDetails

/**
 * Stores the currency of the given product card as the user's currency.
 */
internal suspend fun PaymentsViewModel.saveProductCurrency(details: ProductCardDetails) {
    // Overwrites any saved currency; the stored country code is left as it was.
    preferencesManager.userCurrency = details.currency
}
