/*
 * Room access to reminders and their repeat days in reminder_repeat_days, linked by alarmId.
 * deleteAlarm and deleteRepeatDaysForId each touch only their own table. getAllAlarms and
 * getRepeatDaysFromAlarmId return Flows that re-emit when their tables change.
 */
package level.game.level_core.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import level.game.level_core.room.entities.ReminderAlarm
import level.game.level_core.room.entities.ReminderAlarmRepeatEntity

@Dao
interface ReminderAlarmDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAlarm(alarm: ReminderAlarm)

    /**
     * amOrPm is not compared, so an alarm at that hour and minute counts whatever its amOrPm
     * value.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM reminders WHERE alarmHours = :alarmHour AND alarmMinute = :alarmMinute)")
    suspend fun areDefaultRemindersAlreadySaved(alarmHour: Int, alarmMinute: Int): Boolean

    @Query("DELETE FROM reminders WHERE alarmId = :alarmId")
    suspend fun deleteAlarm(alarmId: Int)

    @Delete
    suspend fun deleteAllAlarms(alarmList: List<ReminderAlarm>)

    @Query("DELETE FROM reminder_repeat_days WHERE alarmId = :alarmId")
    suspend fun deleteRepeatDaysForId(alarmId: Int)

    @Query("SELECT * from reminders where alarmId = :id")
    suspend fun getAlarmDetailsFromId(id: Int): ReminderAlarm?

    @Query("SELECT alarmId FROM reminders WHERE alarmHours = :alarmHour AND alarmMinute = :alarmMinute")
    suspend fun getAlarmId(alarmHour: Int, alarmMinute: Int): Int

    /**
     * Returns null when no alarm has that hour, minute and amOrPm.
     */
    @Query("SELECT alarmId FROM reminders WHERE alarmHours = :alarmHour AND alarmMinute = :alarmMinute AND amOrPm = :amOrPm")
    suspend fun getAlarmIdByAmPm(alarmHour: Int, alarmMinute: Int, amOrPm: String): Int?

    @Query("SELECT * FROM reminders ORDER BY alarmId DESC")
    fun getAllAlarms(): Flow<List<ReminderAlarm>>

    /**
     * Returns 0 for an alarm with no repeat days.
     */
    @Query("SELECT COUNT(*) FROM reminder_repeat_days WHERE alarmId = :alarmId")
    suspend fun getNumberOfRepeatDays(alarmId: Int): Int

    @Query("SELECT * FROM reminder_repeat_days WHERE alarmId = :alarmId")
    fun getRepeatDaysFromAlarmId(alarmId: Int): Flow<List<ReminderAlarmRepeatEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRepeatDay(entity: ReminderAlarmRepeatEntity)

    @Update
    suspend fun toggleAlarmStatus(alarm: ReminderAlarm)

    @Update
    suspend fun updateAlarm(alarm: ReminderAlarm)
}
