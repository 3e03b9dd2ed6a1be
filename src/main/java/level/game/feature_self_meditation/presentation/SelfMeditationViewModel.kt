/*
 * Keeps the meditation screen state in a StateFlow and changes it only through onEvents. Picking a
 * time just stores it. Loading first marks the state busy, then builds a token and fetches
 * meditations in viewModelScope, and every outcome clears the busy flag.
 */
package level.game.feature_self_meditation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_self_meditation.domain.SelfMeditationRepo
import level.game.level_core.data.JwtBuilder
import level.game.level_core.networking.Status

class SelfMeditationViewModel(
    val selfMeditationRepo: SelfMeditationRepo,
    val jwtBuilder: JwtBuilder
) : ViewModel() {
    /**
     * Starts with five selected, nothing loading, and no meditations until a load succeeds.
     */
    private val mutableState = MutableStateFlow(
        SelfMeditationScreenState(
            selectedTime = 5,
            isLoading = false,
            selfMeditationData = emptyList()
        )
    )
    val state = mutableState.asStateFlow()
    fun onEvents(events: SelfMeditationEvents) {
        when (events) {
            is SelfMeditationEvents.TimeSelected -> {
                mutableState.update {
                    it.copy(
                        selectedTime = events.time
                    )
                }
            }

            SelfMeditationEvents.LoadSelfMeditations -> {
                // The busy flag is set before the launch, so observers see loading at once rather
                // than after the coroutine starts.
                mutableState.update {
                    it.copy(
                        isLoading = true
                    )
                }
                // Each LoadSelfMeditations event starts its own coroutine; if several run, the one
                // that finishes last writes the state last.
                viewModelScope.launch {
                    // The token carries an activity_type claim and is passed to the repository for
                    // the request.
                    val token = jwtBuilder.createJwt(claims = mapOf("activity_type" to 26))
                    selfMeditationRepo.getSelfMeditation(token).let {
                        when (it.status) {
                            Status.SUCCESS -> {
                                val data = it.data
                                if (data != null) {
                                    // Only a non-empty results list replaces selfMeditationData; a
                                    // null or empty list, a null body, or a non-success status
                                    // keeps whatever meditations were already held.
                                    if(data.results.isNullOrEmpty()){
                                        mutableState.update {meditate->
                                             meditate.copy(
                                                isLoading = false,
                                            )
                                        }
                                    }else{
                                        mutableState.update { meditate->
                                            meditate.copy(
                                                isLoading = false,
                                                selfMeditationData = data.results ?: emptyList()
                                            )
                                        }
                                    }
                                } else {
                                    mutableState.update { meditate ->
                                        meditate.copy(
                                            isLoading = false
                                        )
                                    }
                                }

                            }

                            else -> {
                                mutableState.update { meditate ->
                                    meditate.copy(
                                        isLoading = false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
