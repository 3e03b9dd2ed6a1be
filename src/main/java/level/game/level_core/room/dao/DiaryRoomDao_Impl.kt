/*
 * Implements DiaryRoomDao over diary_table, where each row belongs to a userId and carries text
 * data, a type, timestamps, a synced flag and lists of image and audio names. Lists are stored as
 * JSON text through Gson and parsed back with a List<String> TypeToken on every read. Deletion is
 * soft: deleteDiary blanks data, sets type to 0 and clears synced. The user-facing reads therefore
 * filter on type<>0, while getAsyncDiaries still returns such rows. Writes run in transactions and
 * reads use read-only connections; getAllDiaryEntries is the one blocking call.
 */
package level.game.level_core.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import level.game.level_core.room.entities.DiaryEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class DiaryRoomDao_Impl(
  __db: RoomDatabase,
) : DiaryRoomDao {
  /**
   * The database every statement in this class is prepared on; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Used by insertDiary: a conflicting row is replaced.
   */
  private val __replaceAdapterOfDiaryEntity: EntityInsertAdapter<DiaryEntity>

  /**
   * Used by insertDiaryList: a conflicting row aborts the statement and throws instead of
   * overwriting.
   */
  private val __abortAdapterOfDiaryEntity: EntityInsertAdapter<DiaryEntity>

  /**
   * The adapters are built in init after __db is assigned; they hold no connection and are applied
   * on each call with the connection that performSuspending supplies.
   */
  init {
    this.__db = __db
    // Both adapters bind the same eleven columns in the same order and differ only in the conflict
    // clause, so any column change must be made to both.
    this.__replaceAdapterOfDiaryEntity = object : EntityInsertAdapter<DiaryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `diary_table` (`journalId`,`userId`,`hasFiles`,`createdTime`,`editedTime`,`type`,`data`,`tagName`,`synced`,`imageNames`,`audioNames`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DiaryEntity) {
        statement.bindLong(1, entity.journalId)
        statement.bindText(2, entity.userId)
        // The booleans hasFiles and synced are stored as 1 or 0.
        val _tmp: Int = if (entity.hasFiles) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.createdTime)
        statement.bindLong(5, entity.editedTime)
        statement.bindText(6, entity.type)
        statement.bindText(7, entity.data)
        statement.bindText(8, entity.tagName)
        val _tmp_1: Int = if (entity.synced) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // A new Gson instance serializes the list to JSON text for the imageNames column;
        // audioNames below is handled the same way.
        val _tmpJson: String? = Gson().toJson(entity.imageNames)
        if (_tmpJson == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpJson)
        }
        val _tmpJson_1: String? = Gson().toJson(entity.audioNames)
        if (_tmpJson_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpJson_1)
        }
      }
    }
    this.__abortAdapterOfDiaryEntity = object : EntityInsertAdapter<DiaryEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `diary_table` (`journalId`,`userId`,`hasFiles`,`createdTime`,`editedTime`,`type`,`data`,`tagName`,`synced`,`imageNames`,`audioNames`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DiaryEntity) {
        statement.bindLong(1, entity.journalId)
        statement.bindText(2, entity.userId)
        val _tmp: Int = if (entity.hasFiles) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.createdTime)
        statement.bindLong(5, entity.editedTime)
        statement.bindText(6, entity.type)
        statement.bindText(7, entity.data)
        statement.bindText(8, entity.tagName)
        val _tmp_1: Int = if (entity.synced) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmpJson: String? = Gson().toJson(entity.imageNames)
        if (_tmpJson == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpJson)
        }
        val _tmpJson_1: String? = Gson().toJson(entity.audioNames)
        if (_tmpJson_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpJson_1)
        }
      }
    }
  }

  /**
   * Inserts or replaces one diary inside a write transaction and returns the SQLite row id of the
   * written row via insertAndReturnId.
   */
  public override suspend fun insertDiary(entity: DiaryEntity): Long = performSuspending(__db, false, true) { _connection ->
    __replaceAdapterOfDiaryEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Inserts every entity in one transaction and returns their row ids in input order. Because the
   * adapter uses ABORT, a conflict throws and the transaction rolls back, so none of the list is
   * kept.
   */
  public override suspend fun insertDiaryList(entities: List<DiaryEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __abortAdapterOfDiaryEntity.insertAndReturnIdsList(_connection, entities)
  }

  /**
   * Marks one diary as synced and returns how many rows the UPDATE changed, which is 0 when
   * journalId has no row.
   */
  public override suspend fun diarySynced(journalId: Long): Int {
    val _sql: String = "UPDATE diary_table SET synced=1 WHERE journalId=? "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, journalId)
        _stmt.step()
        // getTotalChangedRows reads SQLite's changed-row count on this connection, so it must run
        // right after step() and before any other statement.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Soft delete: the row stays but loses its data, gets type 0 and is flagged unsynced. It then
   * drops out of the type<>0 queries and shows up in getAsyncDiaries. Returns the number of rows
   * changed.
   */
  public override suspend fun deleteDiary(journalId: Long): Int {
    val _sql: String = "UPDATE diary_table SET synced=0, data='', type=0 WHERE journalId=? "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, journalId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Not suspending: performBlocking runs the query on the calling thread and blocks until it
   * finishes. Returns one user's diaries whose type is not 0, newest createdTime first; an unknown
   * userId gives an empty list.
   */
  public override fun getAllDiaryEntries(userId: String): List<DiaryEntity> {
    val _sql: String = "SELECT * FROM diary_table WHERE userId=? AND type<>0 ORDER BY createdTime DESC"
    // The flags mean read-only and no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Each index is looked up by name and throws if the column is absent from the SELECT *
        // result.
        val _columnIndexOfJournalId: Int = getColumnIndexOrThrow(_stmt, "journalId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfHasFiles: Int = getColumnIndexOrThrow(_stmt, "hasFiles")
        val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
        val _columnIndexOfEditedTime: Int = getColumnIndexOrThrow(_stmt, "editedTime")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfImageNames: Int = getColumnIndexOrThrow(_stmt, "imageNames")
        val _columnIndexOfAudioNames: Int = getColumnIndexOrThrow(_stmt, "audioNames")
        val _result: MutableList<DiaryEntity> = mutableListOf()
        // Each step() advances one row, and the loop ends when no rows remain.
        while (_stmt.step()) {
          val _item: DiaryEntity
          val _tmpJournalId: Long
          _tmpJournalId = _stmt.getLong(_columnIndexOfJournalId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpHasFiles: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasFiles).toInt()
          // Any nonzero hasFiles value reads as true.
          _tmpHasFiles = _tmp != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
          val _tmpEditedTime: Long
          _tmpEditedTime = _stmt.getLong(_columnIndexOfEditedTime)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpData: String
          _tmpData = _stmt.getText(_columnIndexOfData)
          val _tmpTagName: String
          _tmpTagName = _stmt.getText(_columnIndexOfTagName)
          val _tmpSynced: Boolean
          val _tmp_1: Int
          // The same rule applies to synced: 0 is false and anything else is true.
          _tmp_1 = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp_1 != 0
          val _tmpImageNames: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfImageNames)
          // Gson parses the stored JSON text back into a List<String>; the anonymous TypeToken
          // subclass keeps the element type, which a plain List class would lose.
          _tmpImageNames = Gson().fromJson(_tmp_2, object : TypeToken<List<String>>() {}.type)
          val _tmpAudioNames: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAudioNames)
          _tmpAudioNames = Gson().fromJson(_tmp_3, object : TypeToken<List<String>>() {}.type)
          // Values pass positionally to the DiaryEntity constructor, so their order must match its
          // parameters.
          _item = DiaryEntity(_tmpJournalId, _tmpUserId, _tmpHasFiles, _tmpCreatedTime, _tmpEditedTime, _tmpType, _tmpData, _tmpTagName, _tmpSynced, _tmpImageNames, _tmpAudioNames)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a user's rows with synced 0, newest first. It includes soft-deleted rows of type 0,
   * since unlike the other list reads it applies no type filter.
   */
  public override suspend fun getAsyncDiaries(userId: String): List<DiaryEntity> {
    // synced==0 uses SQLite's ==, which means the same as =.
    val _sql: String = "SELECT * FROM diary_table WHERE synced==0 AND userId=? ORDER BY createdTime DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfJournalId: Int = getColumnIndexOrThrow(_stmt, "journalId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfHasFiles: Int = getColumnIndexOrThrow(_stmt, "hasFiles")
        val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
        val _columnIndexOfEditedTime: Int = getColumnIndexOrThrow(_stmt, "editedTime")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfImageNames: Int = getColumnIndexOrThrow(_stmt, "imageNames")
        val _columnIndexOfAudioNames: Int = getColumnIndexOrThrow(_stmt, "audioNames")
        // Each list read builds a fresh MutableList, so no matching rows yields an empty list
        // rather than null.
        val _result: MutableList<DiaryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DiaryEntity
          val _tmpJournalId: Long
          _tmpJournalId = _stmt.getLong(_columnIndexOfJournalId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpHasFiles: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasFiles).toInt()
          _tmpHasFiles = _tmp != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
          val _tmpEditedTime: Long
          _tmpEditedTime = _stmt.getLong(_columnIndexOfEditedTime)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpData: String
          _tmpData = _stmt.getText(_columnIndexOfData)
          val _tmpTagName: String
          _tmpTagName = _stmt.getText(_columnIndexOfTagName)
          val _tmpSynced: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp_1 != 0
          val _tmpImageNames: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfImageNames)
          _tmpImageNames = Gson().fromJson(_tmp_2, object : TypeToken<List<String>>() {}.type)
          val _tmpAudioNames: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAudioNames)
          _tmpAudioNames = Gson().fromJson(_tmp_3, object : TypeToken<List<String>>() {}.type)
          _item = DiaryEntity(_tmpJournalId, _tmpUserId, _tmpHasFiles, _tmpCreatedTime, _tmpEditedTime, _tmpType, _tmpData, _tmpTagName, _tmpSynced, _tmpImageNames, _tmpAudioNames)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches both journalId and userId, so another user's journal id yields null; if several rows
   * matched, only the first stepped row would be returned.
   */
  public override suspend fun getDiaryById(journalId: Long, userId: String): DiaryEntity? {
    val _sql: String = "SELECT * FROM diary_table WHERE journalId=? AND userId=? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // journalId binds to position 1 and userId to position 2, matching the WHERE clause.
        _stmt.bindLong(_argIndex, journalId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfJournalId: Int = getColumnIndexOrThrow(_stmt, "journalId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfHasFiles: Int = getColumnIndexOrThrow(_stmt, "hasFiles")
        val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
        val _columnIndexOfEditedTime: Int = getColumnIndexOrThrow(_stmt, "editedTime")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfImageNames: Int = getColumnIndexOrThrow(_stmt, "imageNames")
        val _columnIndexOfAudioNames: Int = getColumnIndexOrThrow(_stmt, "audioNames")
        // No row means the id is unknown for this user, and the result is null.
        val _result: DiaryEntity?
        if (_stmt.step()) {
          val _tmpJournalId: Long
          _tmpJournalId = _stmt.getLong(_columnIndexOfJournalId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpHasFiles: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasFiles).toInt()
          _tmpHasFiles = _tmp != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
          val _tmpEditedTime: Long
          _tmpEditedTime = _stmt.getLong(_columnIndexOfEditedTime)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpData: String
          _tmpData = _stmt.getText(_columnIndexOfData)
          val _tmpTagName: String
          _tmpTagName = _stmt.getText(_columnIndexOfTagName)
          val _tmpSynced: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp_1 != 0
          val _tmpImageNames: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfImageNames)
          _tmpImageNames = Gson().fromJson(_tmp_2, object : TypeToken<List<String>>() {}.type)
          val _tmpAudioNames: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAudioNames)
          _tmpAudioNames = Gson().fromJson(_tmp_3, object : TypeToken<List<String>>() {}.type)
          _result = DiaryEntity(_tmpJournalId, _tmpUserId, _tmpHasFiles, _tmpCreatedTime, _tmpEditedTime, _tmpType, _tmpData, _tmpTagName, _tmpSynced, _tmpImageNames, _tmpAudioNames)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or Gson
        // parse throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns one user's non-deleted diaries created in the half-open range from startTime up to but
   * not including endTime, newest first. For example, startTime 1000 and endTime 2000 include
   * createdTime 1000 and 1999 but not 2000; equal bounds give an empty list.
   */
  public override suspend fun getDiaryCreatedBetween(
    startTime: Long,
    endTime: Long,
    userId: String,
  ): List<DiaryEntity> {
    val _sql: String = "SELECT * FROM diary_table WHERE userId=? AND type<>0 AND  createdTime>=? AND createdTime<? ORDER BY createdTime DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind positions follow the SQL, not the parameter order: userId is 1, startTime is 2 and
        // endTime is 3.
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, startTime)
        _argIndex = 3
        _stmt.bindLong(_argIndex, endTime)
        val _columnIndexOfJournalId: Int = getColumnIndexOrThrow(_stmt, "journalId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfHasFiles: Int = getColumnIndexOrThrow(_stmt, "hasFiles")
        val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
        val _columnIndexOfEditedTime: Int = getColumnIndexOrThrow(_stmt, "editedTime")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tagName")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfImageNames: Int = getColumnIndexOrThrow(_stmt, "imageNames")
        val _columnIndexOfAudioNames: Int = getColumnIndexOrThrow(_stmt, "audioNames")
        val _result: MutableList<DiaryEntity> = mutableListOf()
        // Rows arrive already ordered by createdTime DESC, so appending keeps that order in the
        // result.
        while (_stmt.step()) {
          val _item: DiaryEntity
          val _tmpJournalId: Long
          _tmpJournalId = _stmt.getLong(_columnIndexOfJournalId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpHasFiles: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasFiles).toInt()
          _tmpHasFiles = _tmp != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
          val _tmpEditedTime: Long
          _tmpEditedTime = _stmt.getLong(_columnIndexOfEditedTime)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpData: String
          _tmpData = _stmt.getText(_columnIndexOfData)
          val _tmpTagName: String
          _tmpTagName = _stmt.getText(_columnIndexOfTagName)
          val _tmpSynced: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp_1 != 0
          val _tmpImageNames: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfImageNames)
          _tmpImageNames = Gson().fromJson(_tmp_2, object : TypeToken<List<String>>() {}.type)
          val _tmpAudioNames: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAudioNames)
          _tmpAudioNames = Gson().fromJson(_tmp_3, object : TypeToken<List<String>>() {}.type)
          _item = DiaryEntity(_tmpJournalId, _tmpUserId, _tmpHasFiles, _tmpCreatedTime, _tmpEditedTime, _tmpType, _tmpData, _tmpTagName, _tmpSynced, _tmpImageNames, _tmpAudioNames)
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
