/*
 * Implements OfflineActivitiesDao over the OfflineCompletedActivity table. The table records
 * completed or skipped activities with their xp points, meditation id, activity type and
 * completion time as text. Rows are inserted one at a time, observed as a Flow of the whole table,
 * and removed individually by id.
 */
package level.game.level_core.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import level.game.level_core.room.entities.OfflineCompletedActivity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class OfflineActivitiesDao_Impl(
  __db: RoomDatabase,
) : OfflineActivitiesDao {
  /**
   * The database all statements run on; it is assigned in init.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfOfflineCompletedActivity: EntityInsertAdapter<OfflineCompletedActivity> =
      object : EntityInsertAdapter<OfflineCompletedActivity>() {
    // nullif maps an id of 0 to NULL, so SQLite assigns a fresh id when id is the integer primary
    // key. A nonzero id is written as given and, under REPLACE, overwrites a row holding that id.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OfflineCompletedActivity` (`id`,`xp_points`,`meditation_id`,`activity_type`,`completed_at`,`is_activity_skipped`) VALUES (nullif(?, 0),?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: OfflineCompletedActivity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.xpPoints.toLong())
      statement.bindText(3, entity.meditationId)
      statement.bindLong(4, entity.activityType.toLong())
      statement.bindText(5, entity.completedAt)
      // isActivitySkipped is stored as 1 or 0.
      val _tmp: Int = if (entity.isActivitySkipped) 1 else 0
      statement.bindLong(6, _tmp.toLong())
    }
  }

  init {
    this.__db = __db
  }

  /**
   * Runs the insert in a write transaction; nothing is returned, so a generated id is not reported
   * back.
   */
  public override suspend fun insertOfflineActivity(activity: OfflineCompletedActivity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOfflineCompletedActivity.insert(_connection, activity)
  }

  /**
   * Deletes the row with this id; an id with no row changes nothing and raises no error.
   */
  public override suspend fun deleteOfflineActivity(id: Int) {
    val _sql: String = "Delete from OfflineCompletedActivity where id=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room re-runs the query and emits a new list each time the OfflineCompletedActivity table
   * changes. The list has no guaranteed order and is empty when the table is.
   */
  public override fun getAllOfflineActivities(): Flow<List<OfflineCompletedActivity>> {
    val _sql: String = "Select * from OfflineCompletedActivity"
    return createFlow(__db, false, arrayOf("OfflineCompletedActivity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfXpPoints: Int = getColumnIndexOrThrow(_stmt, "xp_points")
        val _columnIndexOfMeditationId: Int = getColumnIndexOrThrow(_stmt, "meditation_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completed_at")
        val _columnIndexOfIsActivitySkipped: Int = getColumnIndexOrThrow(_stmt, "is_activity_skipped")
        val _result: MutableList<OfflineCompletedActivity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineCompletedActivity
          val _tmpId: Int
          // Stored integers are read as Long and narrowed to Int for id, xp_points and
          // activity_type.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpXpPoints: Int
          _tmpXpPoints = _stmt.getLong(_columnIndexOfXpPoints).toInt()
          val _tmpMeditationId: String
          _tmpMeditationId = _stmt.getText(_columnIndexOfMeditationId)
          val _tmpActivityType: Int
          _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
          val _tmpCompletedAt: String
          _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
          val _tmpIsActivitySkipped: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActivitySkipped).toInt()
          // Any nonzero value reads as skipped.
          _tmpIsActivitySkipped = _tmp != 0
          _item = OfflineCompletedActivity(_tmpId, _tmpXpPoints, _tmpMeditationId, _tmpActivityType, _tmpCompletedAt, _tmpIsActivitySkipped)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
