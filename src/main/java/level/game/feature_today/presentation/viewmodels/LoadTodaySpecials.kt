/*
 * Fetches today's specials with an empty-claims token; on failure it only logs and keeps the
 * earlier state.
 */
package level.game.feature_today.presentation.viewmodels

import android.util.Log
import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun TodayViewModel.loadTodaySpecials() {
    val token = jwtBuilder.createJwt(mapOf())
    val todaySpecialsRes = todayRepository.getTodaySpecials(jwtToken = token)
    when (todaySpecialsRes.status) {
        Status.SUCCESS -> {
            // Success stores the data as returned, so a null body replaces earlier specials with
            // null.
            mutableScreenState.update {
                it.copy(
                    todaySpecialsData = todaySpecialsRes.data
                )

            }
        }

        else -> {
            Log.d("TodaySpecials", "Failed to fetch today specials data")
        }
    }
}
