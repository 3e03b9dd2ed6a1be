/*
 * Stores each launch date through the DAO and counts the stored dates, using the first emission of
 * the DAO flow as a one-time snapshot.
 */
package level.game.level_core.room.domain

import kotlinx.coroutines.flow.first
import level.game.level_core.room.dao.AppLaunchedDao
import level.game.level_core.room.entities.AppLaunchedDate

class AppLaunchedTracker(private val appLaunchedDao: AppLaunchedDao) {
    suspend fun insertDateIfNotExists(date: String) {
        val getDateFromDB=appLaunchedDao.getLatestEntry()
        // Only the newest entry is compared, so a repeated date is skipped; a null entry (empty
        // table) leads to an insert.
        if(getDateFromDB?.date==date){
            return
        }
        appLaunchedDao.insertAppLaunchedDate(AppLaunchedDate(date = date))
    }
    suspend fun numberOfDaysAppLaunched():Int{
        return appLaunchedDao.getAllAppLaunchedDates().first().size
    }

}
