package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun AstroViewModel.`onEvent$8`() {
    // Fetch the user's profile data
    val token = "Bearer " + jwtBuilder.createJwt(emptyMap())
    val profileResponse = astroRepo.getUserProfileData(token = token)
    
    when(profileResponse.status) {
        Status.SUCCESS -> {
            val userData = profileResponse.data
            // Missing profile fields become empty strings, so these state fields never hold null.
            val birthday = userData?.userData?.birthday ?: ""
            val birthTime = userData?.userData?.time ?: ""
            val birthLocation = userData?.userData?.location ?: ""
            
            stateFlow.update {
                it.copy(
                    birthday = birthday,
                    birthTime = birthTime,
                    birthLocation = birthLocation,
                    astroResponse = userData,
                    isUnlocking = false,
                    isProfileLoaded = true,
                )
            }
        }
        else -> {
            // On failure only isUnlocking is cleared. isProfileLoaded and any earlier profile
            // values are left unchanged.
            stateFlow.update { it.copy(isUnlocking = false) }
            return
        }
    }
}
