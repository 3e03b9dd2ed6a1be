package level.game.level_core.data

import androidx.datastore.core.DataStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import level.game.level_core.domain.ActivityResponse

/**
 * [ActivityDataRepository] abstracts read/write access to the activity data.
 */
@Singleton
class ActivityDataRepository @Inject constructor(
    private val activityDataStore: DataStore<ActivityResponse>
) {

    /**
     * Get the data stream. Read errors are passed on to collectors.
     */
    val data: Flow<ActivityResponse> = activityDataStore.data
        .catch { exception -> throw exception }

    /**
     * Replace the stored activity data in the DataStore.
     */
    suspend fun updateData(activityResponse: ActivityResponse) {
        // The current stored value is ignored and replaced wholesale. Concurrent callers never
        // merge fields, so the last completed write wins.
        activityDataStore.updateData { currentPreferences ->
            activityResponse
        }
    }
}
