/*
 * Saves the planner's diet preferences. It raises the loading flag in _plannerFlow, builds a
 * four-key map from the stored answers, and passes it to jwtBuilder.createJwt. It posts the
 * resulting token through bodyRepo, then lowers the flag and sets or clears errorMessage depending
 * on the result status.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun BodySectionViewModel.BodySectionViewModelOnEvent43() {
                _plannerFlow.update { current ->
                    current.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                }

                val currentAnswers = _plannerFlow.value.answers
                // Each missing answer falls back to a fixed default, so all four keys are always
                // sent; for example, a null height is sent as 170.
                val payloadPref = (mapOf<String, Any>(
                    "goal" to (currentAnswers.goal ?: 1),
                    "height" to (currentAnswers.height ?: 170),
                    "cuisine" to (currentAnswers.cuisine ?: 0),
                    "dietary_type" to (currentAnswers.dietaryType ?: "veg")
                ))
                val jwtPref = jwtBuilder.createJwt(payloadPref)

                val prefResource = bodyRepo.postWorkoutPlannerDietPreference(jwtPref)
                when (prefResource.status) {
                    Status.SUCCESS -> {
                        _plannerFlow.update { current ->
                            current.copy(isLoading = false, errorMessage = null)
                        }
                    }
                    else -> {
                        // Any status other than SUCCESS counts as a failure, and a null message
                        // from the repository is replaced by the fallback text.
                        _plannerFlow.update { current ->
                            current.copy(
                                isLoading = false,
                                errorMessage = prefResource.message ?: "Failed to save diet preferences"
                            )
                        }
                    }
                }
}
