/*
 * Drives the streak-recovery screen. onEvent turns each RecoveryEvents intent into a
 * viewModelScope coroutine that sets loading, builds a JWT, calls RecoveryRepo and folds the
 * Resource status back into one RecoveryState flow. The screen reads state, and the two public
 * shortcuts only forward fixed events to onEvent.
 */
package level.game.feature_streak_recovery.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_streak_recovery.domain.RecoveryRepo
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.JwtBuilder
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.networking.Status

class RecoveryViewModel(
    private val recoverRepo: RecoveryRepo,
    private val jwtBuilder: JwtBuilder,
    dataPreferences: DataPreferencesManager
) : ViewModel() {

    /**
     * Starts idle, with an empty ActivityResponse and zero counts, so the screen has something to
     * render before the first fetch.
     */
    private val mutableState: MutableStateFlow<RecoveryState> =
        MutableStateFlow(
            RecoveryState(
                isLoading = false,
                recoveryActivity = ActivityResponse(),
                totalActivities = 0,
                completedActivities = 0
            )
        )
    val state: StateFlow<RecoveryState> = mutableState.asStateFlow()


    fun onEvent(event: RecoveryEvents) {
        when (event) {
            RecoveryEvents.GetRecoveryActivities -> {
                // Each event launches its own coroutine. Two quick fetches therefore run side by
                // side, and whichever finishes last writes the final state.
                viewModelScope.launch {
                    updateState { it.copy(isLoading = true) }
                    // The fetch JWT carries no custom claims.
                    val jwt = jwtBuilder.createJwt(mapOf())
                    val recoveryActivities = recoverRepo.getRecoveryActivities(jwt)
                    when (recoveryActivities.status) {
                        Status.SUCCESS -> {
                            // Only the first activity is kept. A null or empty list falls back to
                            // a blank ActivityResponse.
                            val activityResponse =
                                recoveryActivities.data?.data?.getOrNull(0)
                                    ?: ActivityResponse()
                            // Missing counts become 0, so the progress shows 0 of 0 rather than
                            // failing.
                            val totalActivities =
                                recoveryActivities.data?.totalActivities ?: 0
                            val completedActivities =
                                recoveryActivities.data?.completedActivities ?: 0

                            updateState {
                                it.copy(
                                    isLoading = false,
                                    recoveryActivity = activityResponse,
                                    totalActivities = totalActivities,
                                    completedActivities = completedActivities
                                )
                            }
                        }

                        // Failures only clear loading. The previous activity, counts and error
                        // stay as they were.
                        Status.ERROR, Status.FAIL, Status.NETWORK_ERROR -> {
                            updateState { it.copy(isLoading = false) }
                        }

                        // For these statuses nothing is written, so isLoading stays true.
                        Status.LOADING, Status.IDLE -> {

                        }
                    }
                }
            }

            // This branch is empty, so the event changes no state and makes no call.
            RecoveryEvents.SaveRecoverySkipped -> {

            }

            RecoveryEvents.RecoverStreak -> {
                viewModelScope.launch {
                    updateState { it.copy(isLoading = true) }
                    // Yesterday is taken in the device's default zone and formatted day-first with
                    // a four-digit year. On the first of a month, minusDays rolls back to the
                    // previous month's last day.
                    val dateStr = LocalDate.now().minusDays(1).format(
                        DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    )
                    // xp is sent as the string "0" while activity_type is sent as an Int, so the
                    // claim types stay as written.
                    val jwt = jwtBuilder.createJwt(
                        mapOf(
                            "xp" to "0",
                            "activity_type" to 102,
                            "date_for_restoration" to dateStr
                        )
                    )
                    val res = recoverRepo.recoveryStreak(jwt)
                    // Both outcomes only clear loading. The result is not read, and the counts in
                    // state are not refreshed here.
                    when (res.status) {
                        Status.SUCCESS -> {
                            updateState { it.copy(isLoading = false) }
                        }

                        Status.ERROR, Status.FAIL, Status.NETWORK_ERROR -> {
                            updateState { it.copy(isLoading = false) }
                        }

                        Status.LOADING, Status.IDLE -> {}
                    }
                }
            }
        }
    }


    /** The screen's first load: the recovery activity and the progress counts. */
    fun getAllData() = onEvent(RecoveryEvents.GetRecoveryActivities)

    /** Leaving the recovery screen by back counts as skipping the recovery. */
    fun onBackClick() = onEvent(RecoveryEvents.SaveRecoverySkipped)

    /**
     * MutableStateFlow.update retries with compare-and-set when another coroutine changed the
     * state in between. The function may therefore run more than once and should only compute the
     * new state.
     */
    private inline fun updateState(function: (RecoveryState) -> RecoveryState) {
        mutableState.update(function)
    }


}
