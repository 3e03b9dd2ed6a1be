/*
 * Verifies a one-time code and turns the server's answer into app state. It builds a signed token
 * from the session state, sends it to the email or phone verify call, and reads one
 * UserLoginResponse from the result. It stores the returned user and onboarding flags, then sets
 * onboardingCompletionStatus or hands off to completeOnboardingForExistingUser in the given scope.
 * Every early exit clears loading in the shared mutableState.
 */
package level.game.feature_onboarding.presentation

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_onboarding.domain.UserLoginResponse
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.data.Deeplink
import level.game.level_core.networking.Status

// Handles OnboardingEvents.OnVerifyOTPClicked: verifies the entered OTP by email or phone
// and updates the stored user, preferences and onboarding state from the response.
internal class OnboardingViewModelOnEvent12(
    private val viewModel: OnboardingViewModel,
    private val events: OnboardingEvents,
) {

    /** Verifies the OTP and moves onboarding forward; [scope] runs the follow-up for existing users. */
    suspend fun run(scope: CoroutineScope) {
                        // events must be an OnVerifyOTPClicked, since any other event makes this
                        // cast throw.
                        val otp = (events as OnboardingEvents.OnVerifyOTPClicked).otp
                        // The session id already held in state is sent as session_id, together
                        // with the code.
                        val uuid = viewModel.mutableState.value.sessionId
                        // Only the exact value "email" takes the email payload; any other
                        // loginType, including null, builds the phone payload.
                        val jwt = if (viewModel.mutableState.value.loginType == "email") {
                            viewModel.jwtBuilder.createJwt(
                                mapOf(
                                    "session_id" to uuid,
                                    "otp" to otp,
                                    "email" to (viewModel.mutableState.value.emailId ?: ""),
                                    "utm_source" to viewModel.dataPreferencesManager.utmSource,
                                    "utm_content" to viewModel.dataPreferencesManager.utmContent,
                                    "api_version" to 3
                                ),
                                false,
                                false
                            )
                        } else {
                            // The phone payload carries contact_number and country_code in place
                            // of email, with a missing value sent as "". It uses createJwt's
                            // default arguments, not the two false flags.
                            viewModel.jwtBuilder.createJwt(
                                mapOf(
                                    "session_id" to uuid,
                                    "otp" to otp,
                                    "contact_number" to (viewModel.mutableState.value.phoneNumber ?: ""),
                                    "country_code" to (viewModel.mutableState.value.countryCode ?: ""),
                                    "utm_source" to viewModel.dataPreferencesManager.utmSource,
                                    "utm_content" to viewModel.dataPreferencesManager.utmContent,
                                    "api_version" to 3
                                )
                            )
                        }

                        // The same loginType test picks the endpoint, so an email token goes to
                        // the email verify call and a phone token to the phone call.
                        val resource = if (viewModel.mutableState.value.loginType == "email") {
                            viewModel.onboardingRepo.verifyEmailOtp(jwt)
                        } else {
                            viewModel.onboardingRepo.verifyPhoneOtp(jwt)
                        }

                        // On any status other than SUCCESS, only the loading flag is cleared and
                        // otpInvalid is not called.
                        if (resource.status != Status.SUCCESS) {
                            viewModel.mutableState.update {
                                it.copy(loading = false)
                            }
                            return
                        }
                        // A missing response or flag counts as false. It is written to preferences
                        // before the status check below, so it is stored even when the code is
                        // rejected.
                        val isAstroOnboarding = (resource.data as? UserLoginResponse)?.message?.astroOnboarding
                            ?: false
                        viewModel.dataPreferencesManager.astroOnboardingDone = isAstroOnboarding

                        // Only the first user in the response list is used. A null or empty list
                        // gives null.
                        val existingUser = (resource.data as? UserLoginResponse)?.message?.user?.firstOrNull()

                        // A missing message, or a message whose status is false, is treated as a
                        // wrong code: the event is told, loading stops and errorToast is replaced.
                        if ((resource.data as? UserLoginResponse)?.message == null || (!((resource.data as? UserLoginResponse)?.message?.status!!))) {
                            events.otpInvalid()
                            viewModel.mutableState.update {
                                it.copy(loading = false, errorToast = "")
                            }
                            return
                        }
                        // Set once the code is accepted, before the branch below reads userExists.
                        viewModel.mutableState.update {
                            it.copy(userExists = true)
                        }
                        existingUser?.id
                        if (!viewModel.mutableState.value.userExists) {

                            existingUser?.let {
                                it.subscription_type.toString()
                                it.subscription_type?.id
                                it.subscription_type?.type
                                it.subscription_type?.plan_type
                                it.premium_till
                                viewModel.userRepository.updateData(it)
                            }
                            viewModel.mutableState.update {
                                it.copy(
                                    onboardingCompletionStatus = OnbCompletionStatus.ONB_INCOMPLETE,
                                    loading = false,
                                )
                            }
                            return
                        } else {
                            // With a user in the response, it is saved to the repository first and
                            // then passed to setupProfile with false.
                            if (existingUser != null) {
                                viewModel.userRepository.updateData(existingUser)
                                viewModel.eventHelper.setupProfile(false, existingUser)
                            } else {
                                // With no user in the response, onboarding is marked incomplete
                                // and the handler stops, so the completion checks below are
                                // skipped.
                                viewModel.mutableState.update {
                                    it.copy(
                                        onboardingCompletionStatus = OnbCompletionStatus.ONB_INCOMPLETE,
                                        loading = false,
                                    )
                                }
                                return
                            }
                        }

                        // Either onboardingDone or onboardingCompleted being true is enough to
                        // treat onboarding as finished.
                        if ((resource.data as? UserLoginResponse)?.message?.onboardingDone == true || ((resource.data as? UserLoginResponse)?.message?.onboardingCompleted == true)) {
                            existingUser?.subscription_type.toString()
                            existingUser?.subscription_type?.id
                            existingUser?.subscription_type?.type
                            existingUser?.subscription_type?.plan_type
                            // Logs premium_till under the PremiumTill tag, prefixed "Verify" to
                            // tell it apart from the other branch.
                            Log.d("PremiumTill", "Verify" + existingUser?.premium_till)
                            // The completion state is published before the login flag and goals
                            // are written to preferences.
                            viewModel.mutableState.update {
                                it.copy(
                                    onboardingCompletionStatus = OnbCompletionStatus.ONB_COMPLETE,
                                    loading = false,
                                )
                            }

                            // A returning user with onboarding done is signed in from here.
                            viewModel.dataPreferencesManager.loggedInPref = true
                            // With no goals on the server user, the defaults "1,2,3" and sub-goal 1
                            // are saved. Otherwise the server user's values are saved, and a
                            // non-numeric subGoal falls back to 1.
                            if (existingUser?.goal.isNullOrEmpty()) {
                                viewModel.dataPreferencesManager.userGoals = listOf(1, 2, 3).joinToString(separator = ",")
                                viewModel.dataPreferencesManager.userSubGoal = 1
                            } else {
                                // The !! holds here because isNullOrEmpty is true for a null user,
                                // so this branch always has a user with a non-empty goal.
                                viewModel.dataPreferencesManager.userGoals = existingUser!!.goal ?: ""
                                viewModel.dataPreferencesManager.userSubGoal = existingUser.subGoal.toIntOrNull() ?: 1
                            }
                        } else {
                            // This branch handles a known user whose onboarding is not yet marked
                            // done.
                            existingUser?.subscription_type.toString()
                            existingUser?.subscription_type?.id
                            existingUser?.subscription_type?.type
                            existingUser?.subscription_type?.plan_type
                            Log.d("PremiumTill", "VerifyExisting" + existingUser?.premium_till)
                            // When the app was opened through a deferred deep link, the follow-up
                            // is not launched. Onboarding is marked incomplete and loading stops
                            // instead.
                            if (viewModel.levelContext.deeplink.value !is Deeplink.Deferred)
                                // The follow-up is launched in the caller's scope and not awaited,
                                // so run returns before it finishes, and loading is not cleared on
                                // this path.
                                scope.launch { completeOnboardingForExistingUser(viewModel, existingUser) }
                            else {
                                viewModel.mutableState.update {
                                    it.copy(
                                        onboardingCompletionStatus = OnbCompletionStatus.ONB_INCOMPLETE,
                                        loading = false,
                                    )
                                }
                            }
                        }
                    }
}
