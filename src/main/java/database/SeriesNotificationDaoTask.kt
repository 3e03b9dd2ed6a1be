/*
 * Performs one delete, update or insert of a SeriesNotificationReminder on a connection the caller
 * supplies, each through the matching adapter held by the DAO; the connection is neither opened
 * nor closed here, and mode is read on every call.
 */
package database

import androidx.sqlite.SQLiteConnection

import level.game.level_core.room.dao.SeriesNotificationSchedulerDao_Impl
import level.game.level_core.room.entities.SeriesNotificationReminder

class SeriesNotificationDaoTask(
        val dao: SeriesNotificationSchedulerDao_Impl,
        val reminder: SeriesNotificationReminder,
        val mode: Int,
    ) : (SQLiteConnection) -> Unit {
        // Mode 0 deletes, mode 1 updates, any other mode inserts
        override fun invoke(connection: SQLiteConnection) {
            when (mode) {
                0 -> dao.deleteReminderAdapter.c(connection, reminder)
                1 -> dao.updateReminderAdapter.c(connection, reminder)
                else -> dao.insertReminderAdapter.insert(connection, reminder)
            }
        }
    }
