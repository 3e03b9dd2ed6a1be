/*
 * Refreshes the workout planner's activities for today. After raising isLoading, it calls
 * bodyRepo.refreshWorkoutPlannerActivities with a token built from an empty map, then merges the
 * returned activity list into the day flagged as today within mainScreenData.week. Every outcome
 * lowers isLoading. A failed call, a missing response or list, and absent main screen data each
 * leave a distinct errorMessage, while the rest of the state stays as it was.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun BodySectionViewModel.BodySectionViewModelOnEvent45() {
                _plannerFlow.update {
                    it.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                }

                val jwt = jwtBuilder.createJwt(emptyMap<String, Any>())
                val activityRefresh = bodyRepo.refreshWorkoutPlannerActivities(jwt)

                when (activityRefresh.status) {
                    Status.SUCCESS -> {
                        val response = activityRefresh.data
                        // The activity list sits one level down, in the response's data; a null at
                        // either level is treated as no activities received.
                        val activities = response?.data

                        if (response != null && activities != null) {
                            val mainData = _plannerFlow.value.mainScreenData
                            // The week is needed to locate today's entry, so without main screen
                            // data or its week the fetched activities are dropped and an error is
                            // reported instead.
                            if (mainData != null && mainData.week != null) {
                                // Update only today's entry in mainScreenData.week
                                val updatedWeek = mainData.week?.map { day ->
                                    if (day.today) {
                                        // Each day flagged today gets the new list, one fewer
                                        // remaining refresh token, and activityRefreshed reset to
                                        // false; maxOf keeps the count from going negative, so 2
                                        // becomes 1 and 0 stays 0.
                                        day.copy(
                                            activities = activities,
                                            remainingRefreshTokens = maxOf(0, day.remainingRefreshTokens - 1),
                                            activityRefreshed = false
                                        )
                                    } else day
                                }
                                // The new mainScreenData is a copy of the snapshot read before
                                // this update, not of it.mainScreenData inside the lambda.
                                _plannerFlow.update {
                                    it.copy(
                                        isLoading = false,
                                        errorMessage = null,
                                        mainScreenData = mainData.copy(week = updatedWeek)
                                    )
                                }
                            } else {
                                _plannerFlow.update { current ->
                                    current.copy(
                                        isLoading = false,
                                        errorMessage = "No main screen data available"
                                    )
                                }
                            }
                        } else {
                            _plannerFlow.update { current ->
                                current.copy(
                                    isLoading = false,
                                    errorMessage = "No activities received"
                                )
                            }
                        }
                    }
                    else -> {
                        _plannerFlow.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = activityRefresh.message ?: "Failed to refresh activities"
                            )
                        }
                    }
                }
}
