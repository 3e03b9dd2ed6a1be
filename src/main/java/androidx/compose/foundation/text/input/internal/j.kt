/*
 * Each instance captures two ints and an action code, and invoke applies them to its argument.
 * Actions 0 and 1 work on a TextFieldBuffer. Action 0 counts UTF-16 units before and after the
 * selection and passes both ranges to a. Action 1 clamps and orders two offsets before calling c.
 * Actions 2 to 4 bind the two ints as the two parameters of a SQL query on the passed
 * SQLiteConnection and read back a list of messages, a count or a single id. Every query branch
 * closes its statement in a finally block, so the statement is closed even when reading throws.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.room.util.c
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.google.gson.Gson

import level.game.level_core.data.PersonalCoachResponse
import level.game.level_core.room.dao.PersonalCoachDao_Impl
import level.game.level_core.room.entities.PersonalCoachMessages
import level.game.level_core.room.typeconverters.PersonalCoachListType

/** Text buffer edits and database queries taking two int arguments, selected by [action]. */
class j(
    @JvmField val first: Int,
    @JvmField val second: Int,
    @JvmField val action: Int,
) : (Any?) -> Any? {

    /**
     * Fixes the action to 2, the paged message query; the dao argument is not stored.
     */
    constructor(first: Int, second: Int, dao: PersonalCoachDao_Impl) : this(first, second, 2)

    override fun invoke(p1: Any?): Any? {
        return when (action) {
            0 -> {
                // Deletes surrounding text around the selection, keeping surrogate pairs intact.
                val buffer = p1 as TextFieldBuffer

                // Negative counts are reported through the helper with both values in the message;
                // for a negative count the loop below would run zero times.
                if (first < 0 || second < 0) {
                    androidx.compose.foundation.internal.a(
                        "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, " +
                            "were $first and $second respectively."
                    )
                }
                // before counts units to take ahead of the selection start, the high 32 bits of
                // buffer.d. Example: cursor 5, first = 2, no surrogates: before goes to 1 and then
                // to 2, giving the range 3 to 5.
                var before = 0
                for (i in 0 until first) {
                    val newLength = before + 1
                    val selectionStart = (buffer.d shr 32).toInt()
                    // Caps the count at the start of the text: with cursor 1 and first = 3, the
                    // first pass already has 1 <= 1, so before becomes 1.
                    if (selectionStart <= newLength) {
                        // Not enough characters before the cursor; delete up to the start.
                        before = selectionStart
                        break
                    }
                    val previousChar = buffer.b_2[selectionStart - newLength - 1]
                    val currentChar = buffer.b_2[(buffer.d shr 32).toInt() - newLength]
                    // Example: "ab" followed by an emoji in units 2 and 3, cursor 4, first = 1:
                    // units 2 and 3 form a pair, so before jumps from 0 to 2.
                    before =
                        if (
                            previousChar.isHighSurrogate() &&
                                currentChar.isLowSurrogate()
                        ) {
                            // If this is the trailing surrogate of a surrogate pair, skip two
                            // characters so that the entire surrogate pair is deleted.
                            before + 2
                        } else {
                            // If not, skip just one character.
                            newLength
                        }
                }
                // advance counts units to take after the selection end, the low 32 bits of
                // buffer.d.
                var advance = 0
                for (i in 0 until second) {
                    val newLength = advance + 1
                    val selectionEnd = (buffer.d and 0xffffffffL).toInt()
                    // Example: length 10, selection end 8, second = 5: the first pass has 9 < 10
                    // and takes one unit; on the second pass 10 >= 10, so advance becomes 10 - 8 =
                    // 2.
                    if (selectionEnd + newLength >= buffer.b_2.length) {
                        // Truncate deletion at the end of the text.
                        advance = buffer.b_2.length - (buffer.d and 0xffffffffL).toInt()
                        break
                    }
                    // The pair test looks at the unit just inside the current count and the next
                    // one: with selection end 3, a high surrogate at 3 and a low at 4, advance
                    // goes from 0 to 2.
                    val previousChar = buffer.b_2[(buffer.d and 0xffffffffL).toInt() + newLength - 1]
                    val currentChar = buffer.b_2[(buffer.d and 0xffffffffL).toInt() + newLength]
                    advance =
                        if (
                            previousChar.isHighSurrogate() &&
                            currentChar.isLowSurrogate()
                        ) {
                            // If this is the trailing surrogate of a surrogate pair, skip two
                            // characters so that the entire surrogate pair is deleted.
                            advance + 2
                        } else {
                            // If not, skip just one character.
                            newLength
                        }
                }
                // The range after the selection end is handled first, and the selection start is
                // read again from buffer.d only after that call.
                val selectionEnd = (buffer.d and 0xffffffffL).toInt()
                a(buffer, selectionEnd, advance + selectionEnd)
                val selectionStart = (buffer.d shr 32).toInt()
                a(buffer, selectionStart - before, selectionStart)
                Unit
            }
            1 -> {
                val buffer = p1 as TextFieldBuffer
                val composition = buffer.e
                val text = buffer.b_2
                if (composition != null) {
                    buffer.d(null)
                }
                // Both offsets are clamped to 0..length and passed to c in ascending order: first
                // 7 and second 2 on a 5-unit text give c(2, 5). Equal offsets skip the call.
                val start = first.coerceIn(0, text.length)
                val end = second.coerceIn(0, text.length)
                if (start != end) {
                    if (start < end) {
                        buffer.c(start, end, null)
                    } else {
                        buffer.c(end, start, null)
                    }
                }
                Unit
            }
            2 -> {
                // Rows come newest id first. LIMIT is bound to first and OFFSET to second, so
                // first = 20 and second = 40 read the 41st to 60th newest rows.
                val _sql = "SELECT * FROM chat_bot_table ORDER BY id DESC LIMIT ? OFFSET ?"
                val _stmt = (p1 as SQLiteConnection).N1(_sql)
                try {
                    var _argIndex = 1
                    _stmt.i(_argIndex, first.toLong())
                    _argIndex = 2
                    _stmt.i(_argIndex, second.toLong())
                    // Column positions are resolved once, before the row loop, and reused for
                    // every row.
                    val _columnIndexOfMessageType = c(_stmt, "message_type")
                    val _columnIndexOfSenderMessage = c(_stmt, "sender_message")
                    val _columnIndexOfAiMessage = c(_stmt, "ai_message")
                    val _columnIndexOfId = c(_stmt, "id")
                    val _result = ArrayList<PersonalCoachMessages>()
                    while (_stmt.H1()) {
                        val _tmpMessageType = _stmt.i1(_columnIndexOfMessageType)
                        // The sender and ai columns become null when the stored value is NULL;
                        // message_type is read without that check.
                        val _tmpSenderMessage = if (_stmt.isNull(_columnIndexOfSenderMessage)) null else _stmt.i1(_columnIndexOfSenderMessage)
                        val _tmpAiMessage = if (_stmt.isNull(_columnIndexOfAiMessage)) null else _stmt.i1(_columnIndexOfAiMessage)
                        // Gson parses the ai_message text into a PersonalCoachResponse with the
                        // type from PersonalCoachListType. A null column gives a null response. A
                        // new Gson and type object are built for each row.
                        val _listType = PersonalCoachListType().type
                        val _tmpResponse = Gson().fromJson<PersonalCoachResponse?>(_tmpAiMessage, _listType)
                        val _item: PersonalCoachMessages = PersonalCoachMessages(
                            _tmpMessageType,
                            _tmpSenderMessage,
                            _tmpResponse,
                        )
                        // The row id is stored in count, narrowed from Long to Int.
                        _item.count = _stmt.getLong(_columnIndexOfId).toInt()
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                // Counts reminders whose alarmId equals either bound int. If no row is stepped,
                // the result is 0.
                val _sql = "select count(*) from reminders where alarmId == ? OR  alarmId == ?"
                val _stmt = (p1 as SQLiteConnection).N1(_sql)
                try {
                    var _argIndex = 1
                    _stmt.i(_argIndex, first.toLong())
                    _argIndex = 2
                    _stmt.i(_argIndex, second.toLong())
                    val _result: Int
                    if (_stmt.H1()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // first is bound to alarmHours and second to alarmMinute. Only the first matching
                // row is read, and the query has no ORDER BY. The result is 0 both when nothing
                // matches and when the matched alarmId is 0.
                val _sql: String = "SELECT alarmId from reminders where alarmHours = ? AND alarmMinute =?"
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).N1(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.i(_argIndex, first.toLong())
                    _argIndex = 2
                    _stmt.i(_argIndex, second.toLong())
                    val _result: Int
                    if (_stmt.H1()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
