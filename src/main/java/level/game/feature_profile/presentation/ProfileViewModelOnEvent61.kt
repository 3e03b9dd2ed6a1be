/*
 * Loads the user's profile analytics, validates the email, phone and name it holds, and stores the
 * results in the state. If the profile carries a uuid, a second request fetches that user's
 * appreciation data. Loading is shown only for the first request.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_profile.domain.UserAppreciateData
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.networking.Status

internal class ProfileViewModelOnEvent61(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {

        val state = viewModel.stateFlow
        val token = viewModel.jwtBuilder.createJwt(mapOf())
        // On success this flag is cleared by the update below, and on ERROR it is cleared in its
        // own branch.
        state.update { it.copy(isLoading = true) }
        val userDetailsRes = viewModel.userProfileRepository.getProfileAnalytics(token)
        when (userDetailsRes.status) {
            Status.SUCCESS -> {
                (userDetailsRes.data as ProfileAnalyticsResponse?).let { response ->
                    val isValid = viewModel.validator
                    // The phone check runs on the country code joined directly to the contact
                    // number, with no separator. Missing fields are validated as empty strings.
                    state.update { it.copy(userDetails = response, isEmailValid = isValid.isValidEmail(response?.userData?.email?:""), isPhoneValid = isValid.checkPhoneNumber((response?.userData?.country_code?:"") + (response?.userData?.contact_number?:"")).isValid, isNameValid = isValid.isValidName(response?.userData?.name?:""), isLoading = false) }
                    val friendId = response?.userData?.uuid ?: ""
                    // An empty uuid skips the appreciation request, and the state keeps its
                    // earlier appreciation values.
                    if (friendId.isNotEmpty()) {
                        // The uuid is sent as the given_to claim, so the appreciation data is
                        // fetched for that profile.
                        val freshToken = viewModel.jwtBuilder.createJwt(mapOf("given_to" to friendId))
                        val freshDetailsRes = viewModel.profileRepository.getUserAppreciateData(freshToken)
                        when (freshDetailsRes.status) {
                            // A currentUser count above zero marks the profile as appreciated, so
                            // 2 gives true and 0 gives false. Null data gives false and a count of
                            // 0.
                            Status.SUCCESS -> {
                                (freshDetailsRes.data as UserAppreciateData?).let { it2->
                                    state.update { it.copy(isUserAppreciatedByCurrentUser =  if ((it2?.currentUser ?: 0)>0) true else false, usersAppreciationCount = it2?.applause?:0 ) }
                                }
                            }

                            else -> {

                            }
                        }
                    }
                }
            }
            // A failed appreciation request changes nothing, but a failed analytics request must
            // still clear loading.
            Status.ERROR -> {

                state.update { st->st.copy(isLoading = false) }
            }
            else -> {
            }
        }

    }
}
