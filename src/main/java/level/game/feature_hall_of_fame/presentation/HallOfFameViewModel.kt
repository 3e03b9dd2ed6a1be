/*
 * Turns each HallOfFameEvents value into a repository call, signed with a JWT built for that
 * request, and merges the result into one HallOfFameState exposed as hallOfFameStateFlow. LoadData
 * fetches the streak groups and stores them in a map keyed by (startCount, endCount). LoadListData
 * only reads that map, so it finds nothing until a LoadData has succeeded. The profile and
 * appreciation events update their own fields independently. userFlow is filled once in init, and
 * LoadData reads it, so a LoadData that finishes before init's read uses the default User's streak
 * and image.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_hall_of_fame.data.GaveAppreciateData
import level.game.feature_hall_of_fame.data.UserAppreciateData
import level.game.feature_hall_of_fame.data.UserProfileData
import level.game.feature_hall_of_fame.domain.HallOfFameRepo
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.User
import level.game.level_core.dto.HallOfFameUserDetails
import level.game.level_core.dto.HallOfFameUsers
import level.game.level_core.networking.Status

class HallOfFameViewModel(
    private val repo: HallOfFameRepo,
    private val jwtBuilder: JwtBuilder,
    private val userDataRepository: UserDataRepository
) : ViewModel() {

    private val loadHallOfFameData = LoadHallOfFameData()

    /**
     * Starts in the loading state with zero streak and no appreciation, so the screen can show a
     * loader until the first LoadData finishes.
     */
    private val mutableHallOfFameState = MutableStateFlow(
        HallOfFameState(
            isLoading = true, emptyMap(), emptyMap(), null,
            userStreak = 0,
            userImageUrl = "",
            upcomingBadge = null,
            isUserAppreciatedByCurrentUser = false,
            usersAppreciationCount = 0
        )
    )

    /**
     * Holds a default User() until init replaces it with the repository's stored user.
     */
    val userFlow = MutableStateFlow(User())

    init {
        // Only the first emission of userDataRepository.data is taken, so later changes to the
        // stored user are not picked up here.
        viewModelScope.launch {
            userFlow.update {
                userDataRepository.data.first()
            }
        }
    }

    val hallOfFameStateFlow: StateFlow<HallOfFameState> = mutableHallOfFameState.asStateFlow()

    fun onEvents(event: HallOfFameEvents) {
        when (event) {
            is HallOfFameEvents.LoadData -> {
                viewModelScope.launch {
                    launch {
                        // isLoading is set before the request and cleared after it whatever the
                        // status, so a failed request ends loading and keeps the previous data.
                        mutableHallOfFameState.update {
                            it.copy(isLoading = true)
                        }
                        val jwt = jwtBuilder.createJwt(emptyMap())
                        val response = repo.getHallOfFameData(jwt)
                        when (response.status) {
                            Status.SUCCESS -> {
                                // A null payload becomes an empty list, which leaves data as an
                                // empty map.
                                val responseList = response.data as List<HallOfFameUsers>?
                                val hallOfFameUsers = responseList ?: emptyList()
                                // Groups users by their streak bounds, tagging each with the group's badge
                                val hallOfFameMap =
                                    LinkedHashMap<Pair<Int, Int>, List<HallOfFameUserDetails>>()
                                // The LinkedHashMap keeps groups in response order. For example,
                                // groups (0,9) and (10,29) become two keys with their user lists,
                                // each user copied with its group's badge. Two groups with
                                // identical bounds collapse into one key, and the later group
                                // wins.
                                hallOfFameUsers.forEachIndexed { index, users ->
                                    hallOfFameMap[Pair(users.startCount, users.endCount)] =
                                        users.users.map {
                                            it.copy(badge = hallOfFameUsers[index].badge)
                                        }
                                }
                                // A missing or non-numeric streak counts as 0.
                                val currentStreak = userFlow.value.user_streak?.toIntOrNull() ?: 0
                                // The first group whose streak range starts above the user's streak
                                val upcomingBadge = (responseList ?: emptyList()).firstOrNull {
                                    it.startCount > currentStreak
                                }
                                mutableHallOfFameState.update {
                                    it.copy(
                                        data = hallOfFameMap,
                                        userStreak = userFlow.value.user_streak?.toIntOrNull() ?: 0,
                                        userImageUrl = userFlow.value.image_url ?: "",
                                        upcomingBadge = upcomingBadge
                                    )
                                }
                            }

                            else -> {}
                        }
                        // Runs after both the success branch and the ignored statuses.
                        mutableHallOfFameState.update {
                            it.copy(isLoading = false)
                        }
                    }
                }
            }

            is HallOfFameEvents.LoadListData -> {
                viewModelScope.launch {
                    // Looks up the tapped bounds in the current data. A hit gives a one-entry map,
                    // for example (10,29) to its users, and a miss gives an empty map.
                    val streak =
                        mutableHallOfFameState.value.data[event.streakBounds]?.let {
                            mapOf(
                                event.streakBounds to it
                            )
                        } ?: emptyMap()
                    mutableHallOfFameState.update {
                        it.copy(currentDetailedList = streak)
                    }
                }
            }

            is HallOfFameEvents.LoadProfileData -> {
                // Two independent coroutines start here, the appreciation status and the profile.
                // Either may finish first, and they write disjoint state fields, so their order
                // does not matter.
                viewModelScope.launch {
                    val jwt = jwtBuilder.createJwt(
                        mapOf(
                            "given_to" to event.userId
                        )
                    )
                    val response = repo.getUserAppreciateData(jwt)
                    when (response.status) {
                        Status.SUCCESS -> {
                            mutableHallOfFameState.update {
                                val status = (response.data as UserAppreciateData?)
                                // The user counts as appreciated when the server's currentUser
                                // value is above 0. The applause total falls back to 0 when the
                                // payload is null.
                                it.copy(
                                    isUserAppreciatedByCurrentUser = (status?.currentUser
                                        ?: 0) > 0,
                                    usersAppreciationCount = status?.applause ?: 0
                                )
                            }
                        }

                        else -> {}
                    }
                }
                // This token carries the target under "user_id" and passes useUserId = false,
                // unlike the appreciation token's "given_to".
                viewModelScope.launch {
                    val jwt = jwtBuilder.createJwt(
                        mapOf(
                            "user_id" to event.userId
                        ),
                        useUserId = false
                    )
                    val response = repo.getUserProfileData(jwt)
                    when (response.status) {
                        Status.SUCCESS -> {
                            mutableHallOfFameState.update {
                                // A null payload clears any previously shown profile.
                                it.copy(userDetails = response.data as UserProfileData?)
                            }
                        }

                        else -> {}
                    }
                }
            }

            is HallOfFameEvents.AppreciateUser -> {
                viewModelScope.launch {
                    val jwt = jwtBuilder.createJwt(mapOf("given_to" to event.userId))
                    val response = repo.appreciateUser(
                        jwt
                    )
                    when (response.status) {
                        Status.SUCCESS -> {
                            // The new applause total comes from the server response and defaults
                            // to 0 if the payload is null.
                            mutableHallOfFameState.update {
                                it.copy(
                                    isUserAppreciatedByCurrentUser = true,
                                    usersAppreciationCount = (response.data as GaveAppreciateData?)?.applause
                                        ?: 0
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }

            is HallOfFameEvents.UnAppreciate -> {
                viewModelScope.launch {
                    val jwt = jwtBuilder.createJwt(mapOf("given_to" to event.userId))
                    // Sends the same appreciateUser request as AppreciateUser. Only the local
                    // state change differs.
                    val response = repo.appreciateUser(
                        jwt
                    )
                    when (response.status) {
                        Status.SUCCESS -> {
                            // Unlike AppreciateUser, the count is derived locally from the current
                            // state rather than the response. For example, 5 becomes 4.
                            mutableHallOfFameState.update {
                                it.copy(
                                    isUserAppreciatedByCurrentUser = false,
                                    usersAppreciationCount =
                                        mutableHallOfFameState.value.usersAppreciationCount - 1,
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
