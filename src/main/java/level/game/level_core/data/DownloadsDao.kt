/*
 * Room access to offline downloads: stores an activity together with its downloaded item, looks a
 * download up by activity id, deletes downloads singly or in bulk, and streams every download with
 * its activity, newest id first.
 */
package level.game.level_core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.room.entities.DownloadAndActivity
import level.game.level_core.room.entities.DownloadedItem

@Dao
interface DownloadsDao {

    /**
     * REPLACE means downloading the same activity again overwrites its earlier row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addToDownloads(activity: ActivityResponse, item: DownloadedItem)

    @Transaction
    @Query("SELECT * FROM DownloadedActivity WHERE  id = :activityId")
    suspend fun checkIfActivityDownloadedOrNot(activityId: Int): DownloadAndActivity?

    @Query("DELETE FROM DownloadedActivity where id in (:downloads)")
    suspend fun deleteAllDownloads(downloads: List<Int>)

    @Query("DELETE FROM DownloadedActivity WHERE id = :activityId")
    suspend fun deleteDownload(activityId: Int)

    @Query("DELETE FROM DownloadedItem WHERE downloaded_item_id = :downloadedItemId")
    suspend fun deleteDownloadedItem(downloadedItemId: Int)

    /**
     * Because this returns a Flow, Room emits the list again each time the queried tables change.
     */
    @Transaction
    @Query("SELECT * FROM DownloadedActivity ORDER BY id DESC")
    fun getDownloadsAndActivities(): Flow<List<DownloadAndActivity>>
}
