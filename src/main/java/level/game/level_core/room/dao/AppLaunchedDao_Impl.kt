/*
 * Implements AppLaunchedDao over the app_launched_date table of an id and a date text. Inserts go
 * through a replace adapter. All rows are exposed as a Flow that re-runs when the table changes,
 * and the newest row is fetched by highest id.
 */
package level.game.level_core.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import level.game.level_core.room.entities.AppLaunchedDate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class AppLaunchedDao_Impl(
  __db: RoomDatabase,
) : AppLaunchedDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAppLaunchedDate: EntityInsertAdapter<AppLaunchedDate> =
      object : EntityInsertAdapter<AppLaunchedDate>() {
    // nullif turns an entryId of 0 into NULL, so an entity with id 0 lets SQLite assign the id
    // when it is the integer primary key, while a nonzero id is written as given and can replace
    // an existing row.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `app_launched_date` (`id`,`date`) VALUES (nullif(?, 0),?)"

    protected override fun bind(statement: SQLiteStatement, entity: AppLaunchedDate) {
      statement.bindLong(1, entity.entryId.toLong())
      statement.bindText(2, entity.date)
    }
  }

  init {
    this.__db = __db
  }

  public override suspend fun insertAppLaunchedDate(date: AppLaunchedDate): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAppLaunchedDate.insert(_connection, date)
  }

  /**
   * createFlow is given the table name so Room re-runs this query and emits a fresh list whenever
   * app_launched_date is written; the false flag means no transaction.
   */
  public override fun getAllAppLaunchedDates(): Flow<List<AppLaunchedDate>> {
    val _sql: String = "Select * from app_launched_date"
    return createFlow(__db, false, arrayOf("app_launched_date")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: MutableList<AppLaunchedDate> = mutableListOf()
        while (_stmt.step()) {
          val _item: AppLaunchedDate
          val _tmpEntryId: Int
          // Ids are read as Long and narrowed to Int to match the entity.
          _tmpEntryId = _stmt.getLong(_columnIndexOfEntryId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _item = AppLaunchedDate(_tmpEntryId, _tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Orders by id descending and reads one row, so it returns the row with the largest id, or null
   * on an empty table.
   */
  public override suspend fun getLatestEntry(): AppLaunchedDate? {
    val _sql: String = "Select * from app_launched_date order by id desc limit 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: AppLaunchedDate?
        if (_stmt.step()) {
          val _tmpEntryId: Int
          _tmpEntryId = _stmt.getLong(_columnIndexOfEntryId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _result = AppLaunchedDate(_tmpEntryId, _tmpDate)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
