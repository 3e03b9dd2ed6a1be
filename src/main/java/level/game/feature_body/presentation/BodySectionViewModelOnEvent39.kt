/*
 * Fetches the diet preference pages and stores them in _plannerFlow, following the same
 * token-then-status path as onEvent38. errorMessage is left untouched both when loading starts and
 * on success.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun BodySectionViewModel.onEvent39() {
        _plannerFlow.update { it.copy(isLoading = true) }
        
        val logInToken = jwtBuilder.createJwt(emptyMap())
        
        val response = bodyRepo.getWorkoutPlannerDietPreference(logInToken)
        when (response.status) {
            Status.SUCCESS -> {
                // A success with null data stores an empty list, not an error.
                _plannerFlow.update { 
                    it.copy(
                        isLoading = false,
                        dietPages = response.data ?: emptyList()
                    )
                }
            }
            else -> {
                _plannerFlow.update { 
                    it.copy(
                        isLoading = false,
                        errorMessage = response.message ?: "Failed to load diet preferences"
                    )
                }
            }
        }
    }
