/*
 * Saves a currency, and the given locale's country code, into the view model's preferences
 * manager.
 */
package level.game.feature_payments.presentation

import java.util.Locale

internal suspend fun saveCurrencyAndCountry(viewModel: PaymentsViewModel, currency: String?, locale: Locale) {
    val preferencesManager = viewModel.preferencesManager
    // A null currency throws NullPointerException here, before the country code is written.
    preferencesManager.userCurrency = currency!!
    preferencesManager.userCountryCode = locale.country
}
