/*
 * Performs one write of a ReminderAlarm on a connection the caller supplies, choosing between the
 * DAO's update adapter and its insert adapter by mode; the connection is neither opened nor closed
 * here.
 */
package database

import androidx.sqlite.SQLiteConnection

import level.game.level_core.room.dao.ReminderAlarmDao_Impl
import level.game.level_core.room.entities.ReminderAlarm

class ReminderAlarmDaoTask(
        val dao: ReminderAlarmDao_Impl,
        val alarm: ReminderAlarm,
        val mode: Int,
    ) : (SQLiteConnection) -> Unit {
        // Modes 0 and 1 go through the update adapter, any other mode inserts
        override fun invoke(connection: SQLiteConnection) {
            when (mode) {
                0 -> dao.updateAlarmAdapter.c(connection, alarm)
                1 -> dao.updateAlarmAdapter.c(connection, alarm)
                else -> dao.insertAlarmAdapter.insert(connection, alarm)
            }
        }
    }
