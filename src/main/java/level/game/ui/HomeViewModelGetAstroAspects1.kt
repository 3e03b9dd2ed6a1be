package level.game.ui

import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

/**
 * Fetches astrology aspects data from the server.
 * Uses in-memory caching to avoid re-fetching on screen navigation.
 *
 * The cache key combines the user's uuid and the current date, so once fetched
 * for a specific date, that data is valid for the entire day.
 *
 * Steps:
 * 1. Check if we already have data for this user and date
 * 2. Call the API
 * 3. If onboarding is done and no aspects came back, retry after a delay
 */
internal suspend fun HomeViewModel.getAstroAspectsWork() {
    // Check onboarding completion
    val onboardingDone = dataPreferencesManager.astroOnboardingDone

    // Generate a cache key that includes both the user and the date
    // This ensures fresh data for each user and date combination
    val userUuid = userDataRepository.data.first().uuid ?: ""
    val currentDate = LocalDate.now()
    val currentUserDateKey = "${userUuid}_${currentDate}"
    // A null uuid gives an empty prefix, so the key is like "_2025-03-04". A new user or day
    // clears the old aspects before fetching.
    val shouldRefetch = currentUserDateKey != cachedUrl

    // Drop the cached aspects when the user or date changed
    screenStateFlow.update { currentState ->
        currentState.copy(
            astroAspects = if (shouldRefetch) null else currentState.astroAspects,
            isAstroAspectsLoading = true,
            isAstroOnboarded = onboardingDone
        )
    }

    // Retry configuration
    val maxRetries = 3
    val retryDelayMs = 5000L

    var attempt = 0
    // "<=" allows maxRetries + 1 = 4 calls, with at most 3 waits of 5000 ms, about 15 s in all.
    while (attempt <= maxRetries) {
        // Build payload
        val payLoadDict = mapOf<String, Int>()

        // Generate JWT
        val customJwt = jwtBuilder.createJwt(payLoadDict, useAuthKeyword = false)
        val token = "Bearer $customJwt"

        // Call API
        val resource = astroRepo.getAstroAspects(token)

        // A failure returns without updating cachedUrl, so the next call fetches again.
        if (resource.status != Status.SUCCESS) {
            // Show error immediately, don't retry
            screenStateFlow.update {
                it.copy(
                    isAstroAspectsLoading = false
                )
            }
            return
        }

        // Check if data list is empty
        // If onboarding is not done, don't retry — just show whatever data we have
        if (onboardingDone) {
            val resultList = resource.data?.data
            if (resultList == null || resultList.isEmpty()) {
                // No wait after the last attempt, since the loop ends anyway.
                if (attempt < maxRetries) {
                    delay(retryDelayMs)
                }
                attempt++
                continue
            }
        }

        // Update last fetched date in memory
        lastOpenedDate = currentDate

        // Cache the user and date combination
        cachedUrl = currentUserDateKey

        // Update UI - show page immediately with raw data
        screenStateFlow.update {
            it.copy(
                astroAspects = resource.data,
                isAstroAspectsLoading = false
            )
        }
        return
    }

    // All retries exhausted, stop loading
    screenStateFlow.update {
        it.copy(
            isAstroAspectsLoading = false
        )
    }
}
