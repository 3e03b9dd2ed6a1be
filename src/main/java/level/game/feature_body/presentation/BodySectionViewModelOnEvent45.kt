package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

/**
 * Refreshes today's workout activities and spends one refresh token on today's entry.
 */
internal suspend fun BodySectionViewModel.BodySectionViewModelOnEvent45() {
                _plannerState.update {
                    it.copy(
                        isLoading = true,
                        error = null
                    )
                }

                val jwt = jwtBuilder.createJwt(emptyMap<String, Any>())
                val activityRefresh = bodyRepo.refreshWorkoutPlannerActivities(jwt)

                when (activityRefresh.status) {
                    Status.SUCCESS -> {
                        val response = activityRefresh.data
                        val activities = response?.data

                        // Both the wrapper and its inner data must be non-null. Otherwise this is
                        // treated as "No activities received".
                        if (response != null && activities != null) {
                            // The week is rebuilt from this snapshot of mainScreenData.
                            val mainData = _plannerState.value.mainScreenData
                            if (mainData != null && mainData.week != null) {
                                // Update only today's entry in mainScreenData.week
                                val updatedWeek = mainData.week?.map { day ->
                                    if (day.today) {
                                        // The token count is clamped at zero: 1 becomes 0, and 0
                                        // stays 0.
                                        day.copy(
                                            todaysWorkoutInfo = activities,
                                            remainingRefreshTokens = maxOf(0, day.remainingRefreshTokens - 1),
                                            canRefresh = true
                                        )
                                    } else day
                                }
                                _plannerState.update {
                                    it.copy(
                                        isLoading = false,
                                        error = null,
                                        mainScreenData = mainData.copy(week = updatedWeek)
                                    )
                                }
                            } else {
                                // Without main screen data there is nowhere to put the activities,
                                // so they are dropped and an error is shown.
                                _plannerState.update { current ->
                                    current.copy(
                                        isLoading = false,
                                        error = "No main screen data available"
                                    )
                                }
                            }
                        } else {
                            _plannerState.update { current ->
                                current.copy(
                                    isLoading = false,
                                    error = "No activities received"
                                )
                            }
                        }
                    }
                    else -> {
                        _plannerState.update {
                            it.copy(
                                isLoading = false,
                                error = activityRefresh.message ?: "Failed to refresh activities"
                            )
                        }
                    }
                }
}
