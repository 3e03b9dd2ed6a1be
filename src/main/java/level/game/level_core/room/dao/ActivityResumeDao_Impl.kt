/*
 * Implements ActivityResumeDao with hand-bound SQLite statements run on the RoomDatabase passed
 * in. Writes go through performSuspending as a write transaction, and reads use a read-only
 * connection without one. Entities are written by a single insert adapter whose five placeholders
 * follow its column list. They are read back by looking up each column's index by name in the
 * SELECT * result, so the physical column order of the table does not matter.
 */
package level.game.level_core.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import level.game.level_core.room.entities.ActivityResumeEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class ActivityResumeDao_Impl(
  __db: RoomDatabase,
) : ActivityResumeDao {
  private val __db: RoomDatabase

  /**
   * Shared by upsert and upsertAll; the same adapter serves single and list inserts, binding each
   * entity in turn.
   */
  private val __insertAdapterOfActivityResumeEntity: EntityInsertAdapter<ActivityResumeEntity> =
      object : EntityInsertAdapter<ActivityResumeEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ActivityResumeData` (`activity_id`,`activity_type`,`stopped_at`,`content_length`,`is_synced`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ActivityResumeEntity) {
      statement.bindLong(1, entity.activityId)
      statement.bindLong(2, entity.activityType.toLong())
      statement.bindLong(3, entity.stoppedAt)
      statement.bindLong(4, entity.contentLength.toLong())
      // SQLite has no boolean type, so isSynced is stored as 1 or 0.
      val _tmp: Int = if (entity.isSynced) 1 else 0
      statement.bindLong(5, _tmp.toLong())
    }
  }

  init {
    this.__db = __db
  }

  /**
   * The arguments mean not read-only and in a transaction, so the insert commits or rolls back as
   * a unit.
   */
  public override suspend fun upsert(entity: ActivityResumeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActivityResumeEntity.insert(_connection, entity)
  }

  public override suspend fun get(activityId: Long): ActivityResumeEntity? {
    val _sql: String = "SELECT * FROM ActivityResumeData WHERE activity_id=? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        // Throws if the result lacks the column, so a renamed column fails here rather than
        // reading the wrong one.
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStoppedAt: Int = getColumnIndexOrThrow(_stmt, "stopped_at")
        val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
        // Only the first row is read, matching LIMIT 1; no match gives null.
        val _result: ActivityResumeEntity?
        if (_stmt.step()) {
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpActivityType: Int
          _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
          val _tmpStoppedAt: Long
          _tmpStoppedAt = _stmt.getLong(_columnIndexOfStoppedAt)
          val _tmpContentLength: Long
          _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
          val _tmpIsSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          // Any nonzero stored value reads as true, not only 1.
          _tmpIsSynced = _tmp != 0
          _result = ActivityResumeEntity(_tmpActivityId, _tmpActivityType, _tmpStoppedAt, _tmpContentLength, _tmpIsSynced)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * All entities are inserted inside one transaction, so a failure partway rolls back the whole
   * list; an empty list writes nothing.
   */
  public override suspend fun upsertAll(entities: List<ActivityResumeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActivityResumeEntity.insert(_connection, entities)
  }

  /**
   * Removes every row with this activity_id; an id with no row is a silent no-op.
   */
  public override suspend fun delete(activityId: Long) {
    val _sql: String = "DELETE FROM ActivityResumeData WHERE activity_id=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows still flagged 0 in is_synced, in no guaranteed order since the SQL has no ORDER
   * BY; an empty match gives an empty list.
   */
  public override suspend fun getUnsynced(): List<ActivityResumeEntity> {
    val _sql: String = "SELECT * FROM ActivityResumeData WHERE is_synced = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStoppedAt: Int = getColumnIndexOrThrow(_stmt, "stopped_at")
        val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "content_length")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
        val _result: MutableList<ActivityResumeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityResumeEntity
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpActivityType: Int
          _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
          val _tmpStoppedAt: Long
          _tmpStoppedAt = _stmt.getLong(_columnIndexOfStoppedAt)
          val _tmpContentLength: Long
          _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
          val _tmpIsSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp != 0
          _item = ActivityResumeEntity(_tmpActivityId, _tmpActivityType, _tmpStoppedAt, _tmpContentLength, _tmpIsSynced)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites stopped_at with the given value and sets is_synced to 1 in one statement, so the
   * stored resume point becomes the synced one; no matching row means nothing changes.
   */
  public override suspend fun markSynced(activityId: Long, stoppedAt: Long) {
    val _sql: String = "UPDATE ActivityResumeData SET stopped_at = ?, is_synced = 1 WHERE activity_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Positions follow the placeholders in the SQL: stoppedAt fills 1 and activityId fills 2,
        // the reverse of the parameter order.
        _stmt.bindLong(_argIndex, stoppedAt)
        _argIndex = 2
        _stmt.bindLong(_argIndex, activityId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in the table in one statement.
   */
  public override suspend fun clear() {
    val _sql: String = "DELETE FROM ActivityResumeData"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
