/*
 * Fetches planner calories using a token built from an empty map. It sets isLoading in
 * _plannerFlow before the suspended bodyRepo call and clears it afterwards, and it records an
 * errorMessage when the call fails or returns no data.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun BodySectionViewModel.BodySectionViewModelOnEvent44() {
                // Loading is raised and any earlier error is cleared before the call suspends, so
                // observers see the request in progress.
                _plannerFlow.update { it.copy(isLoading = true, errorMessage = null) }
                val jwt = jwtBuilder.createJwt(emptyMap())
                val bodyWeight = bodyRepo.getWorkoutPlannerCalories(jwt)
                when (bodyWeight.status) {
                    Status.SUCCESS -> {
                        val response = bodyWeight.data
                        // Only the presence of the response is checked; its contents are not
                        // copied into the flow state, so a success changes only isLoading and
                        // errorMessage.
                        if (response != null) {
                            _plannerFlow.update {
                                it.copy(
                                    isLoading = false,
                                    errorMessage = null
                                )
                            }
                        } else {
                            _plannerFlow.update {
                                it.copy(
                                    isLoading = false,
                                    errorMessage = "No calories data received"
                                )
                            }
                        }
                    }
                    else -> {
                        _plannerFlow.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = bodyWeight.message ?: "Failed to load calories data"
                            )
                        }
                    }
                }
}
