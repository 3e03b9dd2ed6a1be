/*
 * Holds the coach screen state and applies screen events to it. A LoadCoachList event wraps the
 * activity type in a token, fetches coach sections through coachRepo, and stores them both grouped
 * by title and flattened, toggling isLoading around the fetch. Search text goes into searchQuery,
 * and filteredCoaches recomputes whenever the query or the loaded coaches change.
 */
package level.game.feature_coaches.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_coaches.domain.CoachRepo
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.User
import level.game.level_core.networking.Status

class CoachViewModel(
    private val coachRepo: CoachRepo,
    private val jwtBuilder: JwtBuilder,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {

    /**
     * Set once from the first value the user data repository emits; later changes are not picked
     * up.
     */
    private val userState = MutableStateFlow(User())

    private val _screenState = MutableStateFlow(
        CoachScreenState(
            downloadMap = mapOf(),
            favouriteMap = mapOf(),
            isLoading = false,
            onSearchClicked = false,
            coaches = mapOf(),
            allCoaches = listOf()
        )
    )

    init {
        viewModelScope.launch {
            val user = userDataRepository.data.first()
            userState.update { user }
        }
    }

    val screenState = _screenState.asStateFlow()

    val searchQuery = MutableStateFlow("")

    /**
     * Starts as the empty initial allCoaches and keeps its upstream active for 5000 ms after the
     * last collector stops.
     */
    val filteredCoaches = combine(
        searchQuery, screenState
    ) { query, screenstate ->
        if (query.isEmpty()) {
            // An empty query yields no coaches rather than all of them.
            listOf()
        } else {
            screenstate.allCoaches.filter { it.doesMatchSearchQuery(query) }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        _screenState.value.allCoaches
    )

    fun onEvent(event: CoachScreenEvents) {
        when (event) {
            is CoachScreenEvents.LoadCoachList ->{

                // Each load runs in its own coroutine, so with overlapping loads the last to
                // finish decides the stored lists.
                viewModelScope.launch {

                    val tokenPayload = mutableMapOf<String, Any>()
                    tokenPayload.put("activity_type", event.activityType)

                    val token = jwtBuilder.createJwt(tokenPayload)
                    _screenState.update { it.copy(isLoading = true) }

                    val result = coachRepo.getCoachList(token)

                    // Only present data with SUCCESS status changes the lists; any other result
                    // keeps those already loaded.
                    if (result.data != null) {
                        when (result.status) {
                            Status.SUCCESS -> {
                                // A repeated title keeps only its last list: "Yoga" [a, b] then
                                // "Yoga" [c] gives {"Yoga": [c]} and allCoaches [c].
                                val coachMap = result.data?.associate {
                                    it.title to it.list
                                }.orEmpty()
                                _screenState.update {
                                    it.copy(
                                        coaches = coachMap,
                                        allCoaches = coachMap.values.flatten()
                                    )
                                }
                            }
                            else -> {}
                        }
                    }

                    // Reached on both paths, so loading is cleared whatever the status.
                    _screenState.update { it.copy(isLoading = false) }
                }
            }

            is CoachScreenEvents.OnSearchTextChanged -> {
                searchQuery.update { event.text }
            }

        }
    }
}
