/*
 * Extension functions on TodayViewModel that each build a JWT from a claims map, call one
 * todayRepository endpoint, and fold a successful result into mutableScreenState. Every state
 * write copies the current value and retries compareAndSet until it wins, so loaders running at
 * the same time do not drop each other's fields. A non-success response leaves the state
 * unchanged, except that loadTrendingActivities always resets recommendations.
 * loadDynamicStructure also keeps the layout as JSON in preferences and then launches
 * DynamicRenderedGrouper.
 */
package level.game.feature_today.presentation.viewmodels

import level.game.level_core.data.RecommendationsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import level.game.feature_today.domain.TrendingActivities
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status
import level.game.level_dynamic_rendering.data.DynamicRenderedData

internal suspend fun TodayViewModel.loadDynamicStructure(
    userType: String,
    scope: CoroutineScope
) {
    val userCreatedAt = userState.value.created_at
    // With no created_at, the claims cannot be built, so the fetch is skipped and only the grouper
    // launch below still runs.
    if (!userCreatedAt.isNullOrEmpty()) {
        // Converts the ISO timestamp to the yyyy/MM/dd form used for today's date below, and falls
        // back to an empty string if the conversion returns null.
        val onboardedAt = getDateAsYouWant(
            userCreatedAt,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy/MM/dd"
        ) ?: ""
        // Categories are sent as ordinal codes, and any unrecognised or empty value maps to 2. For
        // example, "MID_END" gives 1 and "" gives 2.
        val user = mapOf(
            "device_type" to when (preferencesManager.userDeviceType) {
                "HIGH_END" -> 0
                "MID_END" -> 1
                else -> 2
            },
            "user_intent" to when (preferencesManager.userRevenueCategory) {
                "HIGH_INTENT" -> 0
                "HESITANT_TO_COMMIT" -> 1
                else -> 2
            },
            "is_old_premium" to (userType == "Level Premium User" && preferencesManager.userRevenueCategory.isEmpty()),
            "user_type" to when (userType) {
                "Level Premium User", "Free Trial Subscribed" -> "PREMIUM"
                "Level Free Trial" -> "FREE_TRIAL"
                else -> "FREE"
            },
            "days_after_onboarding" to getDifferenceBetweenDates(
                startDate = onboardedAt,
                endDate = getTodaysDate("yyyy/MM/dd")
            )
        )
        val token = jwtBuilder.createJwt(user)
        val response = todayRepository.getTodayDynamicStructure(token)
        when (response.status) {
            Status.SUCCESS -> {
                val dynamicStructure = response.data
                if (dynamicStructure != null) {
                    // Only a first load with no cached structure pushes the response into screen
                    // state. When a cache exists, the fresh response only replaces the stored JSON
                    // here.
                    if (preferencesManager.todayDynamicStructure.isEmpty()) {
                        while (true) {
                            val previousValue = mutableScreenState.value
                            // Sorting before groupBy makes the map keys appear in ascending
                            // indexId order, because groupBy keeps insertion order. For example,
                            // indexIds 3, 1, 3 give keys 1 then 3.
                            val newValue = previousValue.copy(
                                screenData = dynamicStructure.sortedBy { it.indexId }
                                    .groupBy { it.indexId }
                            )
                            if (mutableScreenState.compareAndSet(previousValue, newValue)) break
                        }
                        preferencesManager.todayDynamicStructure = Json.encodeToString(dynamicStructure)
                    } else {
                        // An unreadable cached structure counts as empty, so it gets overwritten
                        val dataFromPreference = try {
                            Json.decodeFromString<List<DynamicRenderedData>>(preferencesManager.todayDynamicStructure).toList()
                        } catch (_: Throwable) {
                            emptyList()
                        }
                        // The cache is rewritten only when the decoded list is not equal to the
                        // response.
                        if (dataFromPreference != dynamicStructure) {
                            preferencesManager.todayDynamicStructure = Json.encodeToString(dynamicStructure)
                        }
                    }
                }
            }
            else -> {}
        }
    }
    // The grouper is launched in the caller's scope without being awaited, whether the fetch
    // succeeded, failed or was skipped.
    scope.launch {
        DynamicRenderedGrouper(this@loadDynamicStructure)()
    }
}

internal suspend fun TodayViewModel.loadTrendingActivities() {
    val token = jwtBuilder.createJwt(emptyMap())
    val response = todayRepository.getTrendingActivities(token)
    when (response.status) {
        Status.SUCCESS -> {
            while (true) {
                val previousValue = mutableScreenState.value
                // A success with no body still replaces the trending activities, using an empty
                // TrendingActivities.
                val newValue = previousValue.copy(
                    trendingActivities = response.data ?: TrendingActivities()
                )
                if (mutableScreenState.compareAndSet(previousValue, newValue)) break
            }
        }
        else -> {}
    }
    // Runs after every response status, so recommendations are cleared even when the trending
    // request fails.
    while (true) {
        val previousValue = mutableScreenState.value
        val newValue = previousValue.copy(
            recommendations = RecommendationsResponse()
        )
        if (mutableScreenState.compareAndSet(previousValue, newValue)) break
    }
}

internal suspend fun TodayViewModel.loadHighlightedSection() {
    // The claims ask for page "0" of the highlighted section.
    val token = jwtBuilder.createJwt(mapOf(Pair("page", "0")))
    val response = todayRepository.getHighlightedSection(token)
    when (response.status) {
        Status.SUCCESS -> {
            while (true) {
                val previousValue = mutableScreenState.value
                // A success with null data stores null, which clears any earlier highlighted
                // section.
                val newValue = previousValue.copy(
                    todayHighlightedSection = response.data
                )
                if (mutableScreenState.compareAndSet(previousValue, newValue)) break
            }
        }
        else -> {}
    }
}

internal suspend fun TodayViewModel.loadGracePeriod() {
    val token = jwtBuilder.createJwt(emptyMap())
    val response = todayRepository.getGracePeriodData(token)
    when (response.status) {
        Status.SUCCESS -> {
            while (true) {
                val previousValue = mutableScreenState.value
                // Missing data on success counts as neither grace nor hold, so both flags are set
                // to false.
                val newValue = previousValue.copy(
                    isGracePeriod = response.data?.grace ?: false,
                    isHoldPeriod = response.data?.hold ?: false
                )
                if (mutableScreenState.compareAndSet(previousValue, newValue)) break
            }
        }
        else -> {}
    }
}
