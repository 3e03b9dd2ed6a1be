/*
 * Fetches the user's profile with a bearer JWT. On success it copies birthday, birth time and
 * birth place into state along with the full profile, clears isUnlocking and marks profile data as
 * loaded.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun AstroViewModel.`onEvent$8`() {
    // Fetch the user's profile data
    val token = "Bearer " + jwtBuilder.createJwt(emptyMap())
    val profileResponse = astroRepo.getUserProfileData(jwt = token)
    
    when(profileResponse.status) {
        Status.SUCCESS -> {
            val userData = profileResponse.data
            // A null profile, a null userData or a null field each become an empty string, so
            // these state fields are never null here.
            val birthday = userData?.userData?.birthday ?: ""
            val birthTime = userData?.userData?.time ?: ""
            val birthLocation = userData?.userData?.location ?: ""
            
            _stateFlow.update {
                it.copy(
                    birthday = birthday,
                    birthTime = birthTime,
                    birthPlace = birthLocation,
                    astroProfileData = userData,
                    isUnlocking = false,
                    hasLoadedProfileDataBefore = true,
                )
            }
        }
        else -> {
            // On failure only isUnlocking is cleared. hasLoadedProfileDataBefore and any earlier profile
            // values are left unchanged.
            _stateFlow.update { it.copy(isUnlocking = false) }
            return
        }
    }
}
