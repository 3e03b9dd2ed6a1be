/*
 * Fetches the dynamic explore list with an empty-claims token. On success with a non-empty list,
 * it stores the list whole and also split into the first three items and the rest. Any other
 * status is only logged, and the state stays as it was.
 */
package level.game.feature_today.presentation.viewmodels

import android.util.Log
import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun TodayViewModel.loadExploreDataWork() {
    val token = jwtBuilder.createJwt(mapOf())
    val exploreDynamicResource = todayRepository.getExploreDynamicData(jwtToken = token)
    when (exploreDynamicResource.status) {
        Status.SUCCESS -> {
            exploreDynamicResource.toString()
            exploreDynamicResource.data?.let { exploreDynamicResponse ->
                if (exploreDynamicResponse.data?.isNotEmpty() == true) {
                    // With five items, the user-preference slice gets items 1 to 3 and the
                    // remaining slice gets items 4 and 5; with two items, the remaining slice is
                    // empty.
                    mutableScreenState.update {
                        it.copy(
                            todayDynamicAllExploreItems = exploreDynamicResponse.data ?: emptyList(),
                            todayDynamicUserPrefExploreItems = exploreDynamicResponse.data?.take(3)
                                ?: emptyList(),
                            todayDynamicRemainingExploreItems = exploreDynamicResponse.data?.drop(3)
                                ?: emptyList()
                        )
                    }
                }
            }

        }

        else -> {
            Log.d("EXPLO", "loadExploreData: $exploreDynamicResource")
        }
    }
}
