package level.game.feature_body.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

private suspend fun BodySectionViewModel.updateWeight(events: BodySectionEvents) {
    // The new weight shows at once and is not rolled back if the request fails.
    mainScreenState.update { it.copy(userWeight = (events as BodySectionEvents.OnWeightSelected).weight) }
    val claims = mapOf("weight" to (events as BodySectionEvents.OnWeightSelected).weight)
    val jwtClaims = jwtBuilder.createJwt(claims)
    val res = bodyRepo.updateUserWeight(jwtClaims)
    // Local preferences and cached user data change only after the server accepts.
    if (res.status == Status.SUCCESS) {
        preferencesManager.setUserWeight(events.weight)
        userDataRepository.updateData(
            userDataRepository.data.first()
                .copy(user_weight = events.weight.toString())
        )
    }
}
