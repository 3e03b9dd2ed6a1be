package level.game.feature_history.data

import level.game.level_core.data.HistoryResponseItem
import level.game.level_core.domain.StreakResponse
import level.game.level_core.networking.Resource

/**
 * The user's completed-activity history and streak stats; HistoryRepository serves them.
 */
interface HistoryRepo {
    suspend fun getHistoryData(jwtToken: String): Resource<List<HistoryResponseItem>>

    suspend fun getUserStreakData(jwtToken: String): Resource<StreakResponse>
}
