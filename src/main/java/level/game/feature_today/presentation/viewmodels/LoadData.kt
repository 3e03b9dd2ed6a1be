/*
 * Starts every Today-screen load in parallel inside one coroutineScope, so the call returns only
 * after each launched loader has finished, and a failure in any child cancels the rest and
 * rethrows. While the children run, the body clears the screen error and uses the current state to
 * decide which optional loaders to start. It also logs subscription analytics once for each change
 * in the stored subscription type.
 */
package level.game.feature_today.presentation.viewmodels

import android.content.Context
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.extensions.getDifferenceBetweenDates

internal suspend fun TodayViewModel.loadDataWork(context: Context, userType: String) {
    // Built once with the campaign claim and passed only to loadTodayTopData; the other loaders
    // build their own tokens.
    val token = jwtBuilder.createJwt(
        mapOf("campaign_name" to preferencesManager.utmSource)
    )
    coroutineScope {
        launch { DeviceTypeUpdater(this@loadDataWork).run() }
        launch { loadRecentActivities(this@loadDataWork) }
        launch { loadExploreItems(this@loadDataWork) }
        launch { loadTodaySpecials() }
        launch { getStruggleData() }
        launch { getLeagueStats() }
        launch { loadTodayTopData(this@loadDataWork, token) }
        // Clears any earlier error before the later loaders start; loaders launched above may
        // already be writing state concurrently, and update applies each change atomically.
        mutableScreenState.update {
            it.copy(
                error = null
            )
        }
        launch { loadExploreDataWork() }
        launch { WhatsNewBannerLoader(this@loadDataWork, context, userType)() }
        launch { PremiumOfferDiscountLoader(this@loadDataWork, userType)() }
        launch { loadDynamicStructure(userType, this) }
        // Trending and highlighted data are fetched only when the state still lacks them, so a
        // reload keeps what an earlier load filled.
        if (screenState.value.trendingActivities.trending.isEmpty()) {
            launch { loadTrendingActivities() }
        }
        if (screenState.value.todayHighlightedSection == null) {
            launch { loadHighlightedSection() }
        }

        // Suspends this body until the repository emits, while the children already launched keep
        // running.
        val googleSubscriptionStatus = userDataRepository.data.first()
            ?.google_subscription?.status ?: ""

        if (
            googleSubscriptionStatus.lowercase() == "free"
            && !mutableScreenState.value.isGraceDialogShown
        ) {
            launch {
                loadGracePeriod()
            }
        }
        // A missing status counts as "INACTIVE", so such a user takes the expired branch below.
        val subscriptionStatus = userState.value.google_subscription?.status ?: "INACTIVE"
        // Subscription events are only logged when the subscription type differs from the stored one
        run subscriptionEvents@{
            // Also runs for a null type. If the stored type is empty, it is set (to "NULL" for a
            // null type) and events are logged. A changed type is stored and logged, and an
            // unchanged one returns without logging.
            if (userState.value.google_subscription?.subscription_type != "") {
                val lastType = preferencesManager.lastSubscriptionType
                if (lastType == "") {
                    preferencesManager.lastSubscriptionType =
                        userState.value.google_subscription?.subscription_type ?: "NULL"
                } else if (lastType != userState.value.google_subscription?.subscription_type) {
                    preferencesManager.lastSubscriptionType =
                        userState.value.google_subscription?.subscription_type ?: "NULL"
                } else {
                    return@subscriptionEvents
                }

                if (subscriptionStatus.uppercase() == "ACTIVE") {
                    if (userState.value.premium_till != "") {
                        // An empty premium_till logs the trial event. Otherwise paid is logged
                        // when the difference between created_at and premium_till exceeds 7, or
                        // exceeds 3 with isFromFacebook set. For example, 5 from Facebook logs
                        // paid, while 5 otherwise or 2 from Facebook logs the trial event.
                        if (getDifferenceBetweenDates(
                                startDate = userState.value.created_at ?: "",
                                endDate = userState.value.premium_till ?: ""
                            ) > 7 || preferencesManager.isFromFacebook
                        ) {
                            if (getDifferenceBetweenDates(
                                    startDate = userState.value.created_at ?: "",
                                    endDate = userState.value.premium_till ?: ""
                                ) > 3 || !preferencesManager.isFromFacebook
                            ) {
                                eventHelper.logFirebaseEvent("lvlana_android_paid")
                                eventHelper.logFacebookEvent("lvlmt_android_paid")
                            } else {
                                eventHelper.logFirebaseEvent("lvlana_android_7_day_free_trial")
                                eventHelper.logFacebookEvent("lvlmt_android_7_day_free_trial")
                            }
                        } else {
                            eventHelper.logFirebaseEvent("lvlana_android_7_day_free_trial")
                            eventHelper.logFacebookEvent("lvlmt_android_7_day_free_trial")
                        }
                    } else {
                        eventHelper.logFirebaseEvent("lvlana_android_7_day_free_trial")
                        eventHelper.logFacebookEvent("lvlmt_android_7_day_free_trial")
                    }
                } else {
                    eventHelper.logFirebaseEvent("lvlana_android_free_trial_expired")
                    eventHelper.logFacebookEvent("lvlmt_android_free_trial_expired")
                }

            }
        }
        launch { loadRecentDataForNewUser() }
    }
}
