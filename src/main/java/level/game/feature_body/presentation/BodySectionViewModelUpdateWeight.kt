/*
 * Records a chosen weight: the screen shows it first, the server receives it as a JWT claim, and
 * both preference stores save it only on success.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun BodySectionViewModel.updateWeight(events: BodySectionEvents) {
    // This is set before the request, so the screen keeps the new weight even when the server call
    // fails.
    _mainScreenFlow.update { it.copy(selectedWeight = (events as BodySectionEvents.OnWeightSelected).weight) }
    val claims = mapOf("weight" to (events as BodySectionEvents.OnWeightSelected).weight)
    val jwtClaims = jwtBuilder.createJwt(claims)
    val res = bodyRepo.updateUserWeight(jwtClaims)
    if (res.status == Status.SUCCESS) {
        preferencesManager.userWeight = events.weight
        userPreferencesManager.updateData(
            userPreferencesManager.data.first()
                .copy(weight = events.weight.toString())
        )
    }
}
