/*
 * Implements the reminder DAO on Room's connection API, storing alarms in the reminders table and
 * their repeat entries in reminder_repeat_days. Writes go either through adapters built once in
 * init, which bind entity fields to a fixed INSERT, UPDATE or DELETE, or through hand-prepared
 * statements for deletes by id. Each one-shot call runs inside performSuspending, marked read-only
 * for queries and wrapped in a transaction for writes, and each prepared statement is closed in a
 * finally block even when binding or stepping throws. The two list readers return Flows built with
 * createFlow, which rerun their query whenever the named table changes. Rows from reminders become
 * ReminderAlarm objects through one shared helper that finds columns by name.
 */
package level.game.level_core.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import level.game.level_core.room.entities.ReminderAlarm
import level.game.level_core.room.entities.ReminderAlarmRepeatEntity

/**
 * Takes the database once; every adapter and query in this class runs against that same instance.
 */
class ReminderAlarmDao_Impl(
    __db: RoomDatabase
) : ReminderAlarmDao {
    private val __db: RoomDatabase
    /**
     * Used by addAlarm; binds all ten ReminderAlarm fields in the same order as the INSERT column
     * list, so a field added to the entity needs a matching column, placeholder and bind index.
     */
    private val __insertAdapterOfReminderAlarm: EntityInsertAdapter<ReminderAlarm>
    /**
     * Used by insertRepeatDay; writes one (alarmId, repeatDay) pair per call.
     */
    private val __insertAdapterOfReminderAlarmRepeatEntity: EntityInsertAdapter<ReminderAlarmRepeatEntity>
    /**
     * Used by deleteAllAlarms; matches rows on alarmId alone, so the other fields of each passed
     * alarm play no part.
     */
    private val __deleteAdapterOfReminderAlarm: EntityDeleteOrUpdateAdapter<ReminderAlarm>
    /**
     * Shared by toggleAlarmStatus and updateAlarm; rewrites every column of the row whose alarmId
     * equals the entity's.
     */
    private val __updateAdapterOfReminderAlarm: EntityDeleteOrUpdateAdapter<ReminderAlarm>

    /**
     * Bind indices start at 1 and follow the order of the ? placeholders in each createQuery
     * string; a mismatch would store values in the wrong columns whenever the types happen to
     * agree.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfReminderAlarm = object : EntityInsertAdapter<ReminderAlarm>() {
            override fun bind(statement: SQLiteStatement, entity: ReminderAlarm) {
                statement.bindLong(1, entity.alarmId.toLong())
                statement.bindText(2, entity.alarmMessage)
                statement.bindLong(3, entity.isAlarmActive.toLong())
                statement.bindLong(4, entity.alarmDate.toLong())
                statement.bindLong(5, entity.alarmMonth.toLong())
                statement.bindLong(6, entity.alarmYear.toLong())
                statement.bindLong(7, entity.alarmHours.toLong())
                statement.bindLong(8, entity.alarmMinute.toLong())
                statement.bindText(9, entity.alarmLabel)
                statement.bindText(10, entity.amOrPm)
            }

            // nullif turns an alarmId of 0 into NULL, so an entity built with id 0 lets SQLite
            // pick the key for an integer primary key column, while a non-zero id goes through OR
            // REPLACE and overwrites the row already holding that id.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `reminders` (`alarmId`,`alarmMessage`,`isAlarmActive`,`alarmDate`,`alarmMonth`,`alarmYear`,`alarmHours`,`alarmMinute`,`alarmLabel`,`amOrPm`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
        }
        this.__insertAdapterOfReminderAlarmRepeatEntity = object : EntityInsertAdapter<ReminderAlarmRepeatEntity>() {
            override fun bind(statement: SQLiteStatement, entity: ReminderAlarmRepeatEntity) {
                statement.bindLong(1, entity.alarmId.toLong())
                statement.bindLong(2, entity.repeatCount.toLong())
            }

            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `reminder_repeat_days` (`alarmId`,`repeatDay`) VALUES (?,?)"
        }
        this.__deleteAdapterOfReminderAlarm = object : EntityDeleteOrUpdateAdapter<ReminderAlarm>() {
            override fun bind(statement: SQLiteStatement, entity: ReminderAlarm) {
                statement.bindLong(1, entity.alarmId.toLong())
            }

            override fun createQuery(): String =
                "DELETE FROM `reminders` WHERE `alarmId` = ?"
        }
        this.__updateAdapterOfReminderAlarm = object : EntityDeleteOrUpdateAdapter<ReminderAlarm>() {
            override fun bind(statement: SQLiteStatement, entity: ReminderAlarm) {
                statement.bindLong(1, entity.alarmId.toLong())
                statement.bindText(2, entity.alarmMessage)
                statement.bindLong(3, entity.isAlarmActive.toLong())
                statement.bindLong(4, entity.alarmDate.toLong())
                statement.bindLong(5, entity.alarmMonth.toLong())
                statement.bindLong(6, entity.alarmYear.toLong())
                statement.bindLong(7, entity.alarmHours.toLong())
                statement.bindLong(8, entity.alarmMinute.toLong())
                statement.bindText(9, entity.alarmLabel)
                statement.bindText(10, entity.amOrPm)
                // The id is bound twice, once to SET alarmId to the value it already has and once
                // for the WHERE clause; if no row has that id the update changes nothing and
                // raises no error.
                statement.bindLong(11, entity.alarmId.toLong())
            }

            override fun createQuery(): String =
                "UPDATE OR ABORT `reminders` SET `alarmId` = ?,`alarmMessage` = ?,`isAlarmActive` = ?,`alarmDate` = ?,`alarmMonth` = ?,`alarmYear` = ?,`alarmHours` = ?,`alarmMinute` = ?,`alarmLabel` = ?,`amOrPm` = ? WHERE `alarmId` = ?"
        }
    }

    override suspend fun addAlarm(alarm: ReminderAlarm) {
        // The flags are read-only = false and in-transaction = true, so the insert commits as one
        // unit or not at all.
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfReminderAlarm.insert(connection, alarm)
        }
    }

    override suspend fun areDefaultRemindersAlreadySaved(alarmHour: Int, alarmMinute: Int): Boolean {
        // EXISTS yields exactly one row holding 1 or 0, e.g. 1 when any reminder is set for hour 7
        // minute 30 whatever its amOrPm or date; the false branch after step() is only a fallback.
        val sql = "SELECT EXISTS(SELECT 1 FROM reminders WHERE alarmHours = ? AND alarmMinute = ?)"
        // Read-only and outside a transaction, since a single SELECT needs neither.
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, alarmHour.toLong())
                statement.bindLong(2, alarmMinute.toLong())
                if (statement.step()) statement.getLong(0).toInt() != 0 else false
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun deleteAlarm(alarmId: Int) {
        val sql = "DELETE FROM reminders WHERE alarmId = ?"
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, alarmId.toLong())
                // step() runs the DELETE to completion; an id matching no row simply deletes
                // nothing.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * handleMultiple runs the keyed DELETE once per alarm inside the one transaction, so either
     * all deletions apply or none do; an empty list runs nothing.
     */
    override suspend fun deleteAllAlarms(alarmList: List<ReminderAlarm>) {
        performSuspending(__db, false, true) { connection ->
            __deleteAdapterOfReminderAlarm.handleMultiple(connection, alarmList)
        }
    }

    /**
     * Clears every repeat entry for the alarm; the reminders row itself is not touched by this
     * statement.
     */
    override suspend fun deleteRepeatDaysForId(alarmId: Int) {
        val sql = "DELETE FROM reminder_repeat_days WHERE alarmId = ?"
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, alarmId.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getAlarmDetailsFromId(id: Int): ReminderAlarm? {
        val sql = "SELECT * from reminders where alarmId = ?"
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, id.toLong())
                // Null when no reminder has that id; otherwise only the first matching row is
                // mapped.
                if (statement.step()) readReminderAlarm(statement) else null
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Matches on hour and minute only, so an AM and a PM alarm at the same clock time both qualify
     * and the id returned is whichever row SQLite yields first, as there is no ORDER BY; 0 stands
     * for no match.
     */
    override suspend fun getAlarmId(alarmHour: Int, alarmMinute: Int): Int {
        val sql = "SELECT alarmId FROM reminders WHERE alarmHours = ? AND alarmMinute = ?"
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, alarmHour.toLong())
                statement.bindLong(2, alarmMinute.toLong())
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getAlarmIdByAmPm(alarmHour: Int, alarmMinute: Int, amOrPm: String): Int? {
        val sql = "SELECT alarmId FROM reminders WHERE alarmHours = ? AND alarmMinute = ? AND amOrPm = ?"
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, alarmHour.toLong())
                statement.bindLong(2, alarmMinute.toLong())
                statement.bindText(3, amOrPm)
                // Null both when no row matches and when the first matching alarmId is NULL;
                // adding amOrPm to the filter makes 7:30 AM and 7:30 PM resolve to different rows.
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
            } finally {
                statement.close()
            }
        }
    }

    /**
     * The Flow emits the full list, highest alarmId first, and reruns the query whenever Room
     * reports a write to reminders; inTransaction is false because the body is a single SELECT.
     */
    override fun getAllAlarms(): Flow<List<ReminderAlarm>> {
        val sql = "SELECT * FROM reminders ORDER BY alarmId DESC"
        return createFlow(__db, false, arrayOf("reminders")) { connection ->
            val statement = connection.prepare(sql)
            try {
                val result = mutableListOf<ReminderAlarm>()
                // Each step() moves to the next row, and readReminderAlarm reads whatever row is
                // current, so it is only called after step() returned true.
                while (statement.step()) {
                    result.add(readReminderAlarm(statement))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getNumberOfRepeatDays(alarmId: Int): Int {
        // COUNT(*) always returns one row, so an alarm with no repeat entries gives 0 rather than
        // an empty result.
        val sql = "SELECT COUNT(*) FROM reminder_repeat_days WHERE alarmId = ?"
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, alarmId.toLong())
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
    }

    override fun getRepeatDaysFromAlarmId(alarmId: Int): Flow<List<ReminderAlarmRepeatEntity>> {
        val sql = "SELECT * FROM reminder_repeat_days WHERE alarmId = ?"
        // Watches only reminder_repeat_days; writes to reminders alone do not make this Flow emit.
        return createFlow(__db, false, arrayOf("reminder_repeat_days")) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, alarmId.toLong())
                // Column positions are looked up once before the loop and reused for every row;
                // getColumnIndexOrThrow throws if the result lacks either column.
                val columnIndexOfAlarmId = getColumnIndexOrThrow(statement, "alarmId")
                val columnIndexOfRepeatDay = getColumnIndexOrThrow(statement, "repeatDay")
                val result = mutableListOf<ReminderAlarmRepeatEntity>()
                while (statement.step()) {
                    result.add(
                        ReminderAlarmRepeatEntity(
                            statement.getLong(columnIndexOfAlarmId).toInt(),
                            statement.getLong(columnIndexOfRepeatDay).toInt()
                        )
                    )
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun insertRepeatDay(entity: ReminderAlarmRepeatEntity) {
        // The entity's repeatCount property fills the repeatDay column; if the pair collides with
        // a key or unique constraint, OR REPLACE swaps in the new row instead of failing.
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfReminderAlarmRepeatEntity.insert(connection, entity)
        }
    }

    /**
     * Runs the same full-row update as updateAlarm, so the caller passes the alarm with
     * isAlarmActive already changed; nothing here flips the flag.
     */
    override suspend fun toggleAlarmStatus(alarm: ReminderAlarm) {
        performSuspending(__db, false, true) { connection ->
            __updateAdapterOfReminderAlarm.handle(connection, alarm)
        }
    }

    override suspend fun updateAlarm(alarm: ReminderAlarm) {
        performSuspending(__db, false, true) { connection ->
            __updateAdapterOfReminderAlarm.handle(connection, alarm)
        }
    }

    /** Builds a [ReminderAlarm] from the current row of a `reminders` query. */
    private fun readReminderAlarm(statement: SQLiteStatement): ReminderAlarm {
        // Indices are resolved by name for every row read, which works for any SELECT * on
        // reminders whatever the column order, and throws if a column is absent.
        val columnIndexOfAlarmId = getColumnIndexOrThrow(statement, "alarmId")
        val columnIndexOfAlarmMessage = getColumnIndexOrThrow(statement, "alarmMessage")
        val columnIndexOfIsAlarmActive = getColumnIndexOrThrow(statement, "isAlarmActive")
        val columnIndexOfAlarmDate = getColumnIndexOrThrow(statement, "alarmDate")
        val columnIndexOfAlarmMonth = getColumnIndexOrThrow(statement, "alarmMonth")
        val columnIndexOfAlarmYear = getColumnIndexOrThrow(statement, "alarmYear")
        val columnIndexOfAlarmHours = getColumnIndexOrThrow(statement, "alarmHours")
        val columnIndexOfAlarmMinute = getColumnIndexOrThrow(statement, "alarmMinute")
        val columnIndexOfAlarmLabel = getColumnIndexOrThrow(statement, "alarmLabel")
        val columnIndexOfAmOrPm = getColumnIndexOrThrow(statement, "amOrPm")
        // The ten values go to the constructor positionally, in the same order the insert and
        // update adapters bind them.
        return ReminderAlarm(
            statement.getLong(columnIndexOfAlarmId).toInt(),
            statement.getText(columnIndexOfAlarmMessage),
            statement.getLong(columnIndexOfIsAlarmActive).toInt(),
            statement.getLong(columnIndexOfAlarmDate).toInt(),
            statement.getLong(columnIndexOfAlarmMonth).toInt(),
            statement.getLong(columnIndexOfAlarmYear).toInt(),
            statement.getLong(columnIndexOfAlarmHours).toInt(),
            statement.getLong(columnIndexOfAlarmMinute).toInt(),
            statement.getText(columnIndexOfAlarmLabel),
            statement.getText(columnIndexOfAmOrPm)
        )
    }

    companion object
}
