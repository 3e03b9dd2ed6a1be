/*
 * Packs many one-argument lambdas into one class: a picks the action, and b is the string that
 * each action uses. Depending on a, invoke tags a semantics receiver, tests an item against b,
 * styles a TextView with b as its text, or reads a user's diary rows from a SQLite connection into
 * DiaryEntity lists. The caller must pass an argument of the type that the chosen case casts to.
 */
package androidx.glance

import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.glance.semantics.SemanticsPropertyReceiver
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.debugger.crashtracker.CrashExceptionHandler
import com.moengage.core.internal.notifier.state.UserStateNotifier
import level.game.feature_media_player.audio.presentation.playerScreenDimension
import level.game.level_core.data.MultiLangItem
import level.game.level_core.domain.AudioStoppageTime
import level.game.level_core.room.dao.DiaryRoomDao_Impl
import level.game.level_core.room.entities.DiaryEntity
import level.game.level_core.room.typeconverters.DiaryTypeConverter
import level.game.level_core.ui.LevelBrand

/**
 * b is the shared string operand and a selects the branch in invoke; both are fixed at
 * construction.
 */
class b(@JvmField val b: String, @JvmField val a: Int) : (Any?) -> Any? {

    // Used by the diary DAO queries; the DAO itself is not stored.
    constructor(b: String, impl: DiaryRoomDao_Impl, a: Int) : this(b, a)

    /**
     * Each branch casts obj to the type it expects, so a mismatched argument throws
     * ClassCastException; branches that end in a call returning nothing yield Unit.
     */
    override fun invoke(obj: Any?): Any? {
        return when (a) {
            0 -> {
                val semanticsPropertyReceiver = obj as SemanticsPropertyReceiver
                // The string goes in as a one-element list.
                semanticsPropertyReceiver.a(listOf(b))
                Unit
            }
            1 -> {
                val audioStoppageTime = obj as String
                // Returns a Boolean that is true only for an exact, case-sensitive match with b.
                audioStoppageTime == b
            }
            2 -> {
                val json = obj as String
                // Same exact comparison as case 1, applied to a JSON string.
                json == b
            }
            3 -> {
                val receiver = obj as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                val sizeResolver = coil.compose.UtilsKt.b
                SemanticsPropertiesKt.g(receiver, b)
                SemanticsPropertiesKt.n(receiver, 5)
                Unit
            }
            4 -> {
                val data = obj as Data
                // Returns whatever UserStateNotifier.l returns for b and the data.
                UserStateNotifier.l(b, data)
            }
            5 -> {
                val alias = obj as TextView
                alias.setText(b)
                // The float overload of setTextSize takes sp, and setLineSpacing(9f, 1f) adds 9
                // pixels of extra spacing without scaling the line height.
                alias.setTextSize(16f)
                alias.setLineSpacing(9f, 1f)
                alias.setTextColor(LevelBrand.bodyTextColor.toArgb())
            }
            6 -> {
                val delay = obj as TextView
                delay.setText(b)
                // Same styling as case 5 but larger, with tighter 5-pixel spacing and the title
                // colour.
                delay.setTextSize(18f)
                delay.setLineSpacing(5f, 1f)
                delay.setTextColor(LevelBrand.titleTextColor.toArgb())
            }
            7 -> {
                val page = obj as MultiLangItem
                val tmp = playerScreenDimension
                // The match ignores case, so a language of "EN" matches b = "en".
                page.language.equals(b, ignoreCase = true)
            }
            8 -> {
                val page = obj as AudioStoppageTime
                val cts = playerScreenDimension
                // Unlike case 7, the name must match b exactly, case included.
                page.name == b
            }
            9 -> { // Unsynced diary entries of the user
                // The caller supplies the open connection; this branch only prepares, reads and
                // closes its own statement.
                val connection = obj as SQLiteConnection
                val stmt = connection.prepare("SELECT * FROM diary_table WHERE synced = 0 AND userId = ?")
                try {
                    // Binding index 1 is the query's single placeholder, since indices start at 1.
                    stmt.bindText(1, b)
                    // Column positions are looked up once before stepping, so every row reuses
                    // them.
                    val journalIdColumn = SQLiteStatementUtil.c(stmt, "journalId")
                    val userIdColumn = SQLiteStatementUtil.c(stmt, "userId")
                    val hasFilesColumn = SQLiteStatementUtil.c(stmt, "hasFiles")
                    val createdTimeColumn = SQLiteStatementUtil.c(stmt, "createdTime")
                    val editedTimeColumn = SQLiteStatementUtil.c(stmt, "editedTime")
                    val typeColumn = SQLiteStatementUtil.c(stmt, "type")
                    val dataColumn = SQLiteStatementUtil.c(stmt, "data")
                    val tagNameColumn = SQLiteStatementUtil.c(stmt, "tagName")
                    val syncedColumn = SQLiteStatementUtil.c(stmt, "synced")
                    val imageNamesColumn = SQLiteStatementUtil.c(stmt, "imageNames")
                    val audioNamesColumn = SQLiteStatementUtil.c(stmt, "audioNames")
                    val entries = ArrayList<DiaryEntity>()
                    // Each step advances to the next row, and an empty result returns an empty
                    // list.
                    while (stmt.step()) {
                        // Integer flags become Booleans by a nonzero test, so a stored 2 reads as
                        // true; a NULL list column goes to the converter as null, and a null
                        // result throws IllegalStateException.
                        entries.add(DiaryEntity(
                            journalId = stmt.getLong(journalIdColumn),
                            userId = stmt.getText(userIdColumn),
                            hasFiles = stmt.getLong(hasFilesColumn).toInt() != 0,
                            createdTime = stmt.getLong(createdTimeColumn),
                            editedTime = stmt.getLong(editedTimeColumn),
                            type = stmt.getText(typeColumn),
                            data = stmt.getText(dataColumn),
                            tagName = stmt.getText(tagNameColumn),
                            synced = stmt.getLong(syncedColumn).toInt() != 0,
                            imageNames = DiaryTypeConverter.toStringList(if (stmt.isNull(imageNamesColumn)) null else stmt.getText(imageNamesColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL."),
                            audioNames = DiaryTypeConverter.toStringList(if (stmt.isNull(audioNamesColumn)) null else stmt.getText(audioNamesColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                        ))
                    }
                    entries
                } finally {
                    // Closing in finally releases the statement even when a row conversion throws.
                    stmt.close()
                }
            }
            10 -> { // All diary entries of the user, newest first
                val connection = obj as SQLiteConnection
                // Uses the same row mapping as case 9; only the filter and the descending order by
                // createdTime differ.
                val stmt = connection.prepare("SELECT * FROM diary_table where userId = ? ORDER BY createdTime DESC")
                try {
                    stmt.bindText(1, b)
                    val journalIdColumn = SQLiteStatementUtil.c(stmt, "journalId")
                    val userIdColumn = SQLiteStatementUtil.c(stmt, "userId")
                    val hasFilesColumn = SQLiteStatementUtil.c(stmt, "hasFiles")
                    val createdTimeColumn = SQLiteStatementUtil.c(stmt, "createdTime")
                    val editedTimeColumn = SQLiteStatementUtil.c(stmt, "editedTime")
                    val typeColumn = SQLiteStatementUtil.c(stmt, "type")
                    val dataColumn = SQLiteStatementUtil.c(stmt, "data")
                    val tagNameColumn = SQLiteStatementUtil.c(stmt, "tagName")
                    val syncedColumn = SQLiteStatementUtil.c(stmt, "synced")
                    val imageNamesColumn = SQLiteStatementUtil.c(stmt, "imageNames")
                    val audioNamesColumn = SQLiteStatementUtil.c(stmt, "audioNames")
                    val entries = ArrayList<DiaryEntity>()
                    while (stmt.step()) {
                        entries.add(DiaryEntity(
                            journalId = stmt.getLong(journalIdColumn),
                            userId = stmt.getText(userIdColumn),
                            hasFiles = stmt.getLong(hasFilesColumn).toInt() != 0,
                            createdTime = stmt.getLong(createdTimeColumn),
                            editedTime = stmt.getLong(editedTimeColumn),
                            type = stmt.getText(typeColumn),
                            data = stmt.getText(dataColumn),
                            tagName = stmt.getText(tagNameColumn),
                            synced = stmt.getLong(syncedColumn).toInt() != 0,
                            imageNames = DiaryTypeConverter.toStringList(if (stmt.isNull(imageNamesColumn)) null else stmt.getText(imageNamesColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL."),
                            audioNames = DiaryTypeConverter.toStringList(if (stmt.isNull(audioNamesColumn)) null else stmt.getText(audioNamesColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                        ))
                    }
                    // The list is fully built before finally closes the statement, so it stays
                    // usable afterwards.
                    entries
                } finally {
                    stmt.close()
                }
            }
            else -> {
                // Every value of a outside 0 to 10 falls through to this branch, which expects a
                // map entry.
                val entry = obj as MutableMap.MutableEntry<*, *>
                CrashExceptionHandler.i(b, entry)
            }
        }
    }
}
