/*
 * Room access to app_launched_date: it writes one row at a time and reads back either a live Flow
 * of all rows or the newest row.
 */
package level.game.level_core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import level.game.level_core.room.entities.AppLaunchedDate

@Dao
interface AppLaunchedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppLaunchedDate(date: AppLaunchedDate)

    @Query("Select * from app_launched_date")
    fun getAllAppLaunchedDates(): Flow<List<AppLaunchedDate>>

    /**
     * The newest row is the one with the highest id. Returns null when the table is empty.
     */
    @Query("Select * from app_launched_date order by id desc limit 1")
    suspend fun getLatestEntry(): AppLaunchedDate?
}
