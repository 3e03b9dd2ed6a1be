/*
 * Loads the workout planner onboarding data from the repository and merges it into the state held
 * in _plannerFlow. The loading flag is raised and any old error is cleared first. A token built
 * with no claims is then passed to the repository call. The response status and payload choose one
 * of three results: merged pages and answers, a "No data received" error, or the server's error
 * message.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_body.data.UserDetails
import level.game.level_core.networking.Status

internal suspend fun BodySectionViewModel.onEvent38() {
        _plannerFlow.update { it.copy(isLoading = true, errorMessage = null) }
        
        // The token is built fresh on each call from an empty claims map and goes straight to the
        // repository.
        val logInToken = jwtBuilder.createJwt(emptyMap())
        
        val response = bodyRepo.getWorkoutPlannerOnboarding(logInToken)
        // Only Status.SUCCESS reads the payload, and every other status goes to the error branch
        // at the end.
        when (response.status) {
            Status.SUCCESS -> {
                val data = response.data
                if (data != null) {
                    val pages = data.selectedFields.pages
                    // Daily calories come from the page whose pageID is 8; if pages is null or no
                    // page matches, calculatedCalories becomes 0, so pages with IDs 1 to 7 only
                    // give 0.
                    val page8 = pages?.firstOrNull { it.pageID == 8 }
                    val caloriesToBurn = page8?.caloriesToBurnDaily ?: 0
                    
                    // The lambda gets the state as it stands when the update runs, so the merge
                    // below reads the newest local answers.
                    _plannerFlow.update { 
                        it.copy(
                            isLoading = false,
                            pages = pages,
                            // Values already filled in locally win over the ones from the server
                            answers = (data.selectedFields.userDetails ?: UserDetails()).let { user ->
                                val current = it.answers
                                // Strings count as unset when null or empty, goal and cuisine when
                                // null or 0, and the other numbers only when null, so a local goal
                                // of 0 is replaced by the server's goal; targetWeight is cleared
                                // on every successful load.
                                current.copy(
                                    targetWeight = null,
                                    birthday = if(!current.birthday.isNullOrEmpty()) current.birthday else user.birthday,
                                    gender = if(!current.gender.isNullOrEmpty()) current.gender else user.gender,
                                    goal = if(current.goal != null && current.goal != 0) current.goal else user.goal,
                                    height = if(current.height != null) current.height else user.height,
                                    weight = if(current.weight != null) current.weight else user.weight,
                                    activeStatus = if(current.activeStatus != null) current.activeStatus else user.activeStatus,
                                    cuisine = if(current.cuisine != null && current.cuisine != 0) current.cuisine else user.cuisine,
                                    cuisineName = if(!current.cuisineName.isNullOrEmpty()) current.cuisineName else user.cuisineName,
                                    dietaryType = if(!current.dietaryType.isNullOrEmpty()) current.dietaryType else user.dietaryType,
                                    dietTypeName = if(!current.dietTypeName.isNullOrEmpty()) current.dietTypeName else user.dietTypeName
                                )
                            },
                            calculatedCalories = caloriesToBurn,
                            isBirthdayAvailable = data.isBirthdayAvailable,
                            isGenderAvailable = data.isGenderAvailable
                        )
                    }
                } else {
                    // A success that carries null data is still reported as an error, and the
                    // loading state ends.
                    _plannerFlow.update { 
                        it.copy(
                            isLoading = false,
                            errorMessage = "No data received"
                        )
                    }
                }
            }
            else -> {
                // The server's message is shown when present, otherwise a fixed fallback text.
                _plannerFlow.update { 
                    it.copy(
                        isLoading = false,
                        errorMessage = response.message ?: "Failed to load onboarding data"
                    )
                }
            }
        }
    }
