/*
 * Handles a Google sign-in result by building a JWT from the result and the onboarding state,
 * sending it to the login endpoint, and turning the reply into onboarding state and stored
 * preferences. If the status is anything but success, only the sign-in flag is cleared. On
 * success, the first user in the reply is saved and used for profile events, and two onboarding
 * flags decide between ONB_COMPLETE and ONB_INCOMPLETE. All state lives on the view model's
 * mutable state, repositories and preference manager, which this class reads and writes.
 */
package level.game.feature_onboarding.presentation

import android.util.Log
import kotlinx.coroutines.flow.update
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.networking.Status

/** Google sign-in: exchange id_token for a login JWT, decide ONB_COMPLETE vs ONB_INCOMPLETE,
 *  and if complete persist userGoals/subGoal to DataPreferencesManager. */
internal class GoogleSignInLogin(
    private val viewModel: OnboardingViewModel,
    private val event: OnboardingEvents
) {
    suspend fun run() {
        val mutableState = viewModel.mutableState
        val dataPreferencesManager = viewModel.dataPreferencesManager
        // The cast throws ClassCastException if the class was built with any other
        // OnboardingEvents type, so callers must pass a Google sign-in result.
        val result = (event as OnboardingEvents.OnGoogleSignInResult).signInResult
        // Email and avatar come from state filled in earlier, while name and id_token come from
        // the sign-in result; the token is built with neither the auth token nor the user id.
        val token = viewModel.jwtBuilder.createJwt(
            hashMapOf(
                "email" to mutableState.value.emailId,
                "image_url" to mutableState.value.avatarUrl,
                "fullName" to result.userName,
                "id_token" to result.idToken,
                "login_type" to "1",
                "utm_source" to dataPreferencesManager.utmSource,
                "utm_content" to dataPreferencesManager.utmContent,
                "api_version" to 2
            ),
            useAuthToken = false,
            useUserId = false
        )
        val response = viewModel.onboardingRepo.userLogin(token)
        when (response.status) {
            Status.SUCCESS -> {
                // This is set before the reply is inspected, so isLoginComplete is true even when
                // the user list is empty and the flow ends as ONB_INCOMPLETE.
                mutableState.update {
                    it.copy(
                        isGoogleSignInCompleted = false,
                        loading = true,
                        isLoginComplete = true
                    )
                }
                // Default goals "1,2,3" are seeded only when nothing is stored; goals already
                // present are kept at this point.
                if (dataPreferencesManager.userGoals.isEmpty()) {
                    dataPreferencesManager.userGoals = 
                        listOf(1, 2, 3)
                            .joinToString(",")
                    
                }

                val messageData = response.data
                // Only the first entry of the user list is used; null data, a null message or an
                // empty list all give null here.
                val subscriptionType = messageData?.message?.user?.getOrNull(0)
                val loginUserId = subscriptionType?.id
                // onboardingDone may be null; only an explicit true counts in the check below.
                val onbCompletionStatus = response.data?.message?.onboardingDone

                // A missing user ends the flow early as ONB_INCOMPLETE, skipping the logged-in
                // flag and the goal handling below.
                if (subscriptionType != null) {
                    viewModel.userRepository.updateData(subscriptionType)
                    viewModel.eventHelper.setupProfile(currentUser = subscriptionType)
                } else {
                    viewModel.eventHelper.pageVisitEvent(
                        "Onb Registration",
                        if (mutableState.value.loginType == "phone") "SignIn With Phone" else "SignIn With Email"
                    )
                    mutableState.update {
                        it.copy(
                            onboardingCompletionStatus = OnbCompletionStatus.ONB_INCOMPLETE
                        )
                    }
                    return
                }

                // Either flag being true marks onboarding complete; for example, onboardingDone
                // null with onboardingCompleted true still gives ONB_COMPLETE.
                if (onbCompletionStatus == true || response.data?.message?.onboardingCompleted == true) {

                    mutableState.update {
                        it.copy(
                            onboardingCompletionStatus = OnbCompletionStatus.ONB_COMPLETE
                        )
                    }
                    subscriptionType?.subscription_type?.toString()
                    subscriptionType?.subscription_type?.id
                    subscriptionType?.subscription_type?.type
                    subscriptionType?.subscription_type?.plan_type

                    Log.d("PremiumTill", "Google" + subscriptionType?.premium_till)
                    // The logged-in flag is persisted only on this complete path; incomplete users
                    // are not marked here.
                    dataPreferencesManager.loggedInPref = true // upadating login pref

                    // With no goals on the server user, defaults of "1,2,3" and sub-goal 1 are used;
                    // otherwise the server values replace them.
                    if (subscriptionType.goal.isNullOrEmpty()) {
                        dataPreferencesManager.userGoals = 
                            listOf(
                                1,
                                2,
                                3
                            ).joinToString(",")
                        
                        dataPreferencesManager.userSubGoal = 1
                    } else {
                        val userGoals = subscriptionType.goal
                        dataPreferencesManager.userGoals = userGoals ?: ""
                        // The server goal string is stored as it is, while a subGoal that is not a
                        // whole number, such as "abc", falls back to 1.
                        val userSubGoal = subscriptionType.subGoal.toIntOrNull()
                        dataPreferencesManager.userSubGoal = userSubGoal ?: 1
                    }

                } else {
                    // Incomplete onboarding logs the same registration page visit as the
                    // missing-user case before switching state.
                    viewModel.eventHelper.pageVisitEvent(
                        "Onb Registration",
                        if (mutableState.value.loginType == "phone") "SignIn With Phone" else "SignIn With Email"
                    )
                    subscriptionType?.subscription_type?.toString()
                    subscriptionType?.subscription_type?.id
                    subscriptionType?.subscription_type?.type
                    subscriptionType?.subscription_type?.plan_type
                    Log.d("PremiumTill", "GoogleIncomplete" + subscriptionType?.premium_till)
                    mutableState.update {
                        it.copy(
                            onboardingCompletionStatus = OnbCompletionStatus.ONB_INCOMPLETE
                        )
                    }
                }
            }

            else -> {
                // On failure only isGoogleSignInCompleted is reset; showSpinner and
                // onboardingCompletionStatus keep their earlier values.
                mutableState.update {
                    it.copy(
                        isGoogleSignInCompleted = false
                    )
                }
            }
        }
    }
}
