/*
 * Derives the plan type, user type and premium-sheet flag from the home screen's current user,
 * writes them into the shared level context and reports them to analytics. The auto-renew flag is
 * synced separately, whenever a Google subscription exists.
 */
package level.game

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import level.game.event.HomeScreenState
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.PremiumPlanType
import level.game.level_core.extensions.comparePremiumDates

suspend fun syncSubscriptionState(homeState: State<HomeScreenState>, activity: MainActivity) {
    if (homeState.value.currentUser.subscription_type != null) {
        val levelContext = activity.levelContext
        val subscription = homeState.value.currentUser.subscription_type!!
        val premiumTill = homeState.value.currentUser.premium_till ?: ""
        val googleSubscription = homeState.value.currentUser.google_subscription
        // A trial counts only during the trial phase with a status other than cancelled, ignoring
        // case; a null status gives false.
        val isFreeTrialSubscription = googleSubscription != null && googleSubscription.free_trial_phase &&
            homeState.value.currentUser.google_subscription?.status?.equals("cancelled", ignoreCase = true) == false

        // The plan type and user-state writes are grouped in one mutable snapshot, so observers
        // see them applied together.
        Snapshot.withMutableSnapshot {
            // Only these two spellings set the plan type; any other value leaves the previous plan
            // type in place.
            when (subscription.plan_type) {
                "yearly" -> levelContext.premiumPlanType.value = PremiumPlanType.YEARLY
                "YEARLY" -> levelContext.premiumPlanType.value = PremiumPlanType.YEARLY
            }

            when {
                // Branch order matters: any id other than 1 is handled first, so such a user never
                // becomes premium or free-trial subscribed.
                subscription.id != 1 -> {
                    // A non-empty courseAdParam forces FREE whatever premium_till holds.
                    if (levelContext.dataPreferences != null && levelContext.dataPreferences!!.courseAdParam.isNotEmpty()) {
                        levelContext.showProfileSheet.value = false
                        levelContext.userType.value = LevelUserType.FREE
                    } else if (premiumTill.comparePremiumDates()) {
                        levelContext.showProfileSheet.value = false
                        levelContext.userType.value = LevelUserType.TRIAL
                    } else {
                        levelContext.showProfileSheet.value = false
                        levelContext.userType.value = LevelUserType.FREE
                    }
                }
                isFreeTrialSubscription -> {
                    levelContext.showProfileSheet.value = true
                    levelContext.userType.value = LevelUserType.FREE_TRIAL_SUBSCRIBED
                }
                else -> {
                    levelContext.showProfileSheet.value = true
                    levelContext.userType.value = LevelUserType.PREMIUM
                }
            }
        }

        // IsPremiumUser mirrors showProfileSheet, which is true only in the free-trial subscribed
        // and premium branches.
        activity.eventHelper.updateUserDetails(
            params = mapOf(
                "UserType" to levelContext.userType.value.name,
                "IsPremiumUser" to if (activity.levelContext.showProfileSheet.value) "Yes" else "No"
            )
        )
    }

    // Runs even without a subscription type; a null auto_renewing is stored as false.
    if (homeState.value.currentUser.google_subscription != null) {
        val levelContext = activity.levelContext
        val isAutoRenewing = homeState.value.currentUser.google_subscription?.auto_renewing ?: false
        Snapshot.withMutableSnapshot {
            levelContext.isAutoRenewing.value = isAutoRenewing
        }
    }
}
