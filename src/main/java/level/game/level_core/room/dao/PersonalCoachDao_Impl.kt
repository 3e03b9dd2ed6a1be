/*
 * Implements PersonalCoachDao over Chat_Bot_Table, which holds chat entries made of a message
 * type, an optional sender message and an optional AI response stored as Gson JSON. The entity's
 * count property is persisted as the id column. Reads sort by that id in descending order, either
 * as a live Flow or as a LIMIT/OFFSET page.
 */
package level.game.level_core.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import level.game.level_core.data.PersonalCoachResponse
import level.game.level_core.room.entities.PersonalCoachMessages

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class PersonalCoachDao_Impl(
  __db: RoomDatabase,
) : PersonalCoachDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPersonalCoachMessages: EntityInsertAdapter<PersonalCoachMessages> =
      object : EntityInsertAdapter<PersonalCoachMessages>() {
    // The column list puts id last, so the fourth placeholder, wrapped in nullif, takes count; a
    // count of 0 becomes NULL and lets SQLite assign the id.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Chat_Bot_Table` (`message_type`,`sender_message`,`ai_message`,`id`) VALUES (?,?,?,nullif(?, 0))"

    protected override fun bind(statement: SQLiteStatement, entity: PersonalCoachMessages) {
      statement.bindText(1, entity.messageType)
      // A null senderMessage is stored as SQL NULL, which the reads turn back into null.
      if (entity.senderMessage == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.senderMessage)
      }
      // aiMessage is serialized to JSON text by a new Gson instance.
      val _tmpJson: String? = Gson().toJson(entity.aiMessage)
      if (_tmpJson == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpJson)
      }
      statement.bindLong(4, entity.count.toLong())
    }
  }

  init {
    this.__db = __db
  }

  /**
   * Inserts or replaces one message inside a write transaction.
   */
  public override suspend fun insertChat(messages: PersonalCoachMessages): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPersonalCoachMessages.insert(_connection, messages)
  }

  /**
   * Emits every chat, highest id first, and re-queries whenever Chat_Bot_Table is written.
   */
  public override fun getAllChats(): Flow<List<PersonalCoachMessages>> {
    val _sql: String = "SELECT * FROM Chat_Bot_Table ORDER BY id desc"
    return createFlow(__db, false, arrayOf("Chat_Bot_Table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "message_type")
        val _columnIndexOfSenderMessage: Int = getColumnIndexOrThrow(_stmt, "sender_message")
        val _columnIndexOfAiMessage: Int = getColumnIndexOrThrow(_stmt, "ai_message")
        // The id column feeds the entity's count property.
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<PersonalCoachMessages> = mutableListOf()
        while (_stmt.step()) {
          val _item: PersonalCoachMessages
          val _tmpMessageType: String
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
          // Both nullable columns are checked with isNull before reading, so a NULL column stays
          // null instead of being read as text.
          val _tmpSenderMessage: String?
          if (_stmt.isNull(_columnIndexOfSenderMessage)) {
            _tmpSenderMessage = null
          } else {
            _tmpSenderMessage = _stmt.getText(_columnIndexOfSenderMessage)
          }
          val _tmpAiMessage: PersonalCoachResponse?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAiMessage)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAiMessage)
          }
          // Gson returns null for a null JSON string, so a missing AI message yields a null
          // aiMessage.
          _tmpAiMessage = Gson().fromJson(_tmp, PersonalCoachResponse::class.java)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          // count is not a constructor parameter, so it is assigned from the id column after
          // construction.
          _item = PersonalCoachMessages(_tmpMessageType, _tmpSenderMessage, _tmpAiMessage)
          _item.count = _tmpCount
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The to parameter binds to LIMIT and from binds to OFFSET, so to is the page size and from is
   * the number of highest-id rows skipped. For example, from 20 and to 10 return the 21st to 30th
   * rows by descending id; a negative to lifts the limit in SQLite.
   */
  public override suspend fun getChatsInRange(from: Int, to: Int): List<PersonalCoachMessages> {
    val _sql: String = "SELECT * FROM Chat_Bot_Table ORDER BY id desc LIMIT ? OFFSET ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, to.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, from.toLong())
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "message_type")
        val _columnIndexOfSenderMessage: Int = getColumnIndexOrThrow(_stmt, "sender_message")
        val _columnIndexOfAiMessage: Int = getColumnIndexOrThrow(_stmt, "ai_message")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<PersonalCoachMessages> = mutableListOf()
        while (_stmt.step()) {
          val _item: PersonalCoachMessages
          val _tmpMessageType: String
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
          val _tmpSenderMessage: String?
          if (_stmt.isNull(_columnIndexOfSenderMessage)) {
            _tmpSenderMessage = null
          } else {
            _tmpSenderMessage = _stmt.getText(_columnIndexOfSenderMessage)
          }
          val _tmpAiMessage: PersonalCoachResponse?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAiMessage)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAiMessage)
          }
          _tmpAiMessage = Gson().fromJson(_tmp, PersonalCoachResponse::class.java)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          _item = PersonalCoachMessages(_tmpMessageType, _tmpSenderMessage, _tmpAiMessage)
          _item.count = _tmpCount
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
