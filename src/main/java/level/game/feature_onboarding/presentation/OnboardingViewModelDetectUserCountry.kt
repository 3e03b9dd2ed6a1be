package level.game.feature_onboarding.presentation

suspend fun OnboardingViewModel.detectUserCountry(callback: (String) -> Unit) {
    val savedCountry = dataPreferencesManager.getUserCountryCode()
    // An empty stored code means none was saved, so only then fall back to the IP lookup.
    if (savedCountry.isNotEmpty()) {
        callback(savedCountry)
        return
    }

    // No saved country yet: look it up from the device's public IP
    getCountryFromIP { countryCode ->
        callback(countryCode)
    }
}
