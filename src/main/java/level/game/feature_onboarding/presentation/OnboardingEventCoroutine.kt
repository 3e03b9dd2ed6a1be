/*
 * Submits the onboarding form and then refreshes the stored user from the server. It reads the
 * stored user once, builds a field map from the view model's current state, signs it with the view
 * model's JWT builder and sends it through the onboarding repository, with the loading flag set
 * around the call. A failed or rejected save puts a message in errorToast and stops; on success it
 * saves the entered profile locally, then posts an app-activity request whose returned user
 * replaces the stored one. The event must be OnUserDetailsNextClicked, whose callback and context
 * it uses.
 */
package level.game.feature_onboarding.presentation

import android.provider.Settings
import android.util.Log
import io.fenbelor.sdk.FenbeLor
import io.fenbelor.sdk.models.request.UserDataRequest
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.domain.User
import level.game.level_core.networking.Status

/**
 * Holds the view model whose state, repositories and helpers it reads, plus the triggering event;
 * each call to invoke runs the whole flow once.
 */
internal class OnboardingEventCoroutine(
    val viewModel: OnboardingViewModel,
    val event: OnboardingEvents
) {
    /**
     * Suspends on the user store, both network calls and the store writes, and returns early on
     * any failure so later steps never run after one.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val currentUser = viewModel.userRepository.data.first()
        // A missing uuid becomes an empty string and is still sent as user_id.
        val uuid = currentUser.uuid ?: ""
        // Gender text maps to a code: "Woman" gives "2", and anything unmatched, including an
        // empty value, gives "4". Goals are joined with commas, so goals A and B become "A,B".
        val param = mapOf(
            "user_id" to uuid,
            "country_code" to viewModel.mutableState.value.countryCode,
            "contact_number" to viewModel.mutableState.value.phoneNumber,
            "name" to viewModel.mutableState.value.userName.trim(),
            "referral_code" to viewModel.mutableState.value.referralCode,
            "avatar" to viewModel.mutableState.value.avatarUrl,
            "promotion_enabled" to if (viewModel.mutableState.value.marketingApproved) "1" else "0",
            "gender" to when (viewModel.mutableState.value.gender) {
                "Man" -> "1"
                "Woman" -> "2"
                "Non-binary" -> "3"
                else -> "4"
            },
            "birthday" to viewModel.mutableState.value.birthday,
            "goal" to viewModel.mutableState.value.onboardingGoals.joinToString(","),
            "sub_goal" to viewModel.mutableState.value.selectedSubGoal,
            "device_type" to "1",
        )

        // Phone sign-ups send the e-mail, all others send the contact number
        val jwtData = if (viewModel.mutableState.value.loginType == "phone"){
            // Same fields as param, except that email replaces contact_number.
            val param_1 = mapOf(
                "user_id" to uuid,
                "country_code" to viewModel.mutableState.value.countryCode,
                "email" to viewModel.mutableState.value.emailId,
                "name" to viewModel.mutableState.value.userName.trim(),
                "referral_code" to viewModel.mutableState.value.referralCode,
                "avatar" to viewModel.mutableState.value.avatarUrl,
                "promotion_enabled" to if (viewModel.mutableState.value.marketingApproved) "1" else "0",
                "gender" to when (viewModel.mutableState.value.gender) {
                    "Man" -> "1"
                    "Woman" -> "2"
                    "Non-binary" -> "3"
                    else -> "4"
                },
                "birthday" to viewModel.mutableState.value.birthday,
                "goal" to viewModel.mutableState.value.onboardingGoals.joinToString(","),
                "sub_goal" to viewModel.mutableState.value.selectedSubGoal,
                "device_type" to "1",
            )
            viewModel.jwtBuilder.createJwt(param_1, false)
        } else {
            viewModel.jwtBuilder.createJwt(param, false)
        }

        // Loading is set here and cleared in both the success branch and the other branch.
        viewModel.mutableState.update { it.copy(loading = true) }
        val response = viewModel.onboardingRepo.saveOnboardingDetails(jwtData)
        when (response.status) {
            Status.SUCCESS -> {
                viewModel.mutableState.update { it.copy(loading = false) }
                // The response is stored on the shared context before the id check, so a rejected
                // save also leaves it there.
                viewModel.levelContext.onboardingResponse = response.data
                val onboardingResponse = response.data
                // A SUCCESS status can still carry id "0", which counts as a rejection: its
                // message, or a fallback, goes to errorToast and nothing after this runs.
                if (onboardingResponse?.id == "0") {
                    viewModel.mutableState.update { state ->
                        state.copy(
                            errorToast = onboardingResponse.message ?: "Something went wrong"
                        )
                    }
                    return
                }
                // A new user who finished onboarding stays signed in on the next start.
                MarkLoggedIn(viewModel).run()
                (event as OnboardingEvents.OnUserDetailsNextClicked).onboardingCompleted()
                // These analytics events are logged only after a save that was not rejected.
                viewModel.eventHelper.logFacebookEvent("lvlmt_android_registration_sign_up")
                viewModel.eventHelper.logFirebaseEvent("lvlana_android_registration_sign_up")

                // The store is read again, so the copy starts from what is stored now and only the
                // five entered fields are overwritten.
                var user = viewModel.userRepository.data.first()
                val newUserData = user.copy(
                    birthday = viewModel.mutableState.value.birthday,
                    contact_number = viewModel.mutableState.value.phoneNumber,
                    country_code = viewModel.mutableState.value.countryCode,
                    email = viewModel.mutableState.value.emailId,
                    name = viewModel.mutableState.value.userName.trim()
                )

                viewModel.userRepository.updateData(newUserData)

                // currentUser is the snapshot read at the start; its fields are set in place to
                // the entered values before it is handed to setupProfile.
                currentUser.name = viewModel.mutableState.value.userName.trim()
                currentUser.email = viewModel.mutableState.value.emailId
                currentUser.contact_number = viewModel.mutableState.value.phoneNumber
                currentUser.country_code = viewModel.mutableState.value.countryCode
                currentUser.birthday = viewModel.mutableState.value.birthday
                viewModel.eventHelper.setupProfile(currentUser = currentUser)
            }

            else -> {
                // Any status other than SUCCESS clears loading and shows the response message, or
                // a fallback when data or message is null.
                viewModel.mutableState.update { state ->
                    state.copy(
                        loading = false,
                        errorToast = (response.data?.message ?: "Something went wrong")
                    )
                }

                return
            }
        }

        // These come from the snapshot read at the start, not from the store written above.
        val userId = currentUser.uuid ?: ""
        val authToken = currentUser.jwt_token ?: ""
        // The device id is read from Settings.Secure android_id through the event's context; the
        // other blank fields are sent as empty strings.
        val appActivityParam = mapOf(
            "notification_id" to "",
            "device_id" to Settings.Secure.getString(
                (event as OnboardingEvents.OnUserDetailsNextClicked).context.contentResolver,
                "android_id"
            ),
            "device_type" to "1",
            "version" to "",
            "last_location" to "",
            "user_id" to userId,
            "auth_token" to authToken,
            "last_update_time" to "",
        )
        val appActivityJwt = viewModel.jwtBuilder.createJwt(appActivityParam, false, false)
        val response_1 = viewModel.onboardingRepo.callAppActivity(appActivityJwt)
        val user: User
        when (response_1.status) {
            Status.SUCCESS -> {
                // The flag is written before the user check and defaults to false without data; a
                // missing user then ends the flow without touching the store.
                viewModel.dataPreferencesManager.astroOnboardingDone = response_1.data?.astroOnboarding ?: false
                user = response_1.data?.user ?: return
                // The 70-percent call is raised only when both flags are set.
                if (viewModel.mutableState.value.is70PercentVideoPlayed && viewModel.mutableState.value.isRegistered) {
                    viewModel.onEvent(OnboardingEvents.Dfad70PercentCompleteAPICall())
                }
                // When the install came from Facebook and no course ad param is stored, the user
                // is saved with premium_till set to three days after today in yyyy/MM/dd form;
                // otherwise the server user is saved unchanged.
                if (viewModel.dataPreferencesManager.isFromFacebook && viewModel.dataPreferencesManager.courseAdParam.isEmpty()) {
                    val date = LocalDate.now().plusDays(3)
                    val dateformat = DateTimeFormatter.ofPattern("yyyy/MM/dd")
                    val formattedDate = date.format(dateformat)
                    val trialUser = user.copy(premium_till = formattedDate)
                    viewModel.userRepository.updateData(trialUser)
                } else {
                    viewModel.userRepository.updateData(user)
                }
            }

            else -> {
                // A failed app-activity call ends the flow with no toast.
                return
            }
        }

        // The signup id falls back from uuid to the numeric id as text, then to an empty string;
        // any Throwable is caught so this step cannot fail the flow.
        if (viewModel.mutableState.value.isNewSignup) {
            try {
                // FenbeLor – signup() for new users only
                FenbeLor.getInstance().signup(UserDataRequest(
                    userId = user.uuid ?: user.id?.toString() ?: "",
                    name = user.name,
                    phone = user.contact_number,
                    email = user.email,
                    createdAt = user.created_at,
                    status = true
                ))
                Log.d("FenbeLor", "signup() called for new user ${user.uuid}")
            } catch (e: Throwable) {
                // signup failures are ignored
            }
        }

    }
}
