/*
 * Loads year-end reflection data for one journey and sub-goal: both values become JWT claims, the
 * repository call runs in the view model scope, and a successful result replaces the reflection
 * field of the screen state.
 */
package level.game.feature_today.presentation.viewmodels

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.networking.Status

fun TodayViewModel.loadYearEndReflectionDataWork(journeyId: Int, subGoal: Int) {
    viewModelScope.launch {

        val payload = mapOf(
            "journey_id" to journeyId,
            "sub_goal" to subGoal
        )
        val jwt = jwtBuilder.createJwt(claims = payload)
        val res = todayRepository.getYearEndReflectionData(jwtToken = jwt)
        when (res.status) {

            Status.SUCCESS -> {
                mutableScreenState.update {
                    // res.data is stored even when null, so a success with no body clears earlier
                    // data, while a failure only logs and keeps it.
                    it.copy(
                        yearEndReflectionData = res.data
                    )
                }
            }

            else -> {
                Log.d("YearEndReflection","Failed to fetch year-end reflection data")
            }

        }
    }
}
