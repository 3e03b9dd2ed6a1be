/*
 * Marks the ActivityResumeData row matching both activityId and stoppedAt as synced, binding the
 * two values to placeholders and closing the statement even if stepping fails.
 */
package database

import androidx.sqlite.SQLiteConnection

class ActivityResumeSyncUpdate(
    val activityId: Long,
    val stoppedAt: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt = connection.prepare("UPDATE ActivityResumeData SET is_synced = 1 WHERE activity_id = ? AND stopped_at = ?")
        try {
            _stmt.bindLong(1, activityId)
            _stmt.bindLong(2, stoppedAt)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
