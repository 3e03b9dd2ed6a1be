/*
 * Reads all diary rows of one user whose createdTime lies in a closed range, newest first, and
 * turns each row into a DiaryEntity. Column positions are looked up by name once after binding,
 * then reused for every row while step() advances the cursor; integer flags become Booleans and
 * the two name-list columns go through DiaryTypeConverter. The statement is closed in finally, so
 * it is released whether the query returns or throws.
 */
package database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import level.game.level_core.room.dao.DiaryRoomDao_Impl
import level.game.level_core.room.entities.DiaryEntity
import level.game.level_core.room.typeconverters.DiaryTypeConverter

class DiaryEntryQuery(
        val userId: String,
        val startTime: Long,
        val endTime: Long,
        impl: DiaryRoomDao_Impl,
    ) : (SQLiteConnection) -> List<DiaryEntity> {
        override fun invoke(connection: SQLiteConnection): List<DiaryEntity> {
            // BETWEEN includes both ends: with startTime 1000 and endTime 2000, rows created at
            // 1000 and at 2000 are both returned.
            val _stmt =
                connection.prepare("SELECT * FROM diary_table WHERE userId = ? AND createdTime BETWEEN ? AND ? ORDER BY createdTime DESC")
            try {
                // Placeholders are 1-based and bound in the order they appear in the SQL: userId,
                // then start, then end.
                var _argIndex = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, startTime)
                _argIndex = 3
                _stmt.bindLong(_argIndex, endTime)
                // getColumnIndexOrThrow fails if a named column is absent from the result, so a
                // schema without one of these columns fails before any row is read.
                val _columnIndexOfJournalId = getColumnIndexOrThrow(_stmt, "journalId")
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfHasFiles = getColumnIndexOrThrow(_stmt, "hasFiles")
                val _columnIndexOfCreatedTime = getColumnIndexOrThrow(_stmt, "createdTime")
                val _columnIndexOfEditedTime = getColumnIndexOrThrow(_stmt, "editedTime")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfData = getColumnIndexOrThrow(_stmt, "data")
                val _columnIndexOfTagName = getColumnIndexOrThrow(_stmt, "tagName")
                val _columnIndexOfSynced = getColumnIndexOrThrow(_stmt, "synced")
                val _columnIndexOfImageNames = getColumnIndexOrThrow(_stmt, "imageNames")
                val _columnIndexOfAudioNames = getColumnIndexOrThrow(_stmt, "audioNames")
                // With no matching rows the loop never runs and an empty list is returned, never
                // null.
                val _result = mutableListOf<DiaryEntity>()
                while (_stmt.step()) {
                    val _item: DiaryEntity
                    val _tmpJournalId: Long
                    _tmpJournalId = _stmt.getLong(_columnIndexOfJournalId)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpHasFiles: Boolean
                    val _tmp: Int
                    // Flags are stored as integers: 0 maps to false, any other value, such as 1 or
                    // -1, to true.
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
                    // A SQL NULL is passed to the converter as Kotlin null rather than read as
                    // text.
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfImageNames)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfImageNames)
                    }
                    // The cast to List<String>? is unchecked, so element types are not verified
                    // here.
                    val _tmp_4 = DiaryTypeConverter.toCustomDataType(_tmp_2) as List<String>?
                    if (_tmp_4 == null) {
                        // A null from the converter makes error() throw IllegalStateException,
                        // which ends the whole query with no list, not just this row.
                        error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                    } else {
                        _tmpImageNames = _tmp_4
                    }
                    val _tmpAudioNames: List<String>
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfAudioNames)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfAudioNames)
                    }
                    val _tmp_5 = DiaryTypeConverter.toCustomDataType(_tmp_3) as List<String>?
                    if (_tmp_5 == null) {
                        error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                    } else {
                        _tmpAudioNames = _tmp_5
                    }
                    // Arguments are positional and must follow DiaryEntity's constructor order.
                    _item =
                        DiaryEntity(
                            _tmpJournalId,
                            _tmpUserId,
                            _tmpHasFiles,
                            _tmpCreatedTime,
                            _tmpEditedTime,
                            _tmpType,
                            _tmpData,
                            _tmpTagName,
                            _tmpSynced,
                            _tmpImageNames,
                            _tmpAudioNames,
                        )
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
