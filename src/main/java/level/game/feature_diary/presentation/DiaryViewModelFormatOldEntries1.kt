/*
 * Moves journal entries from the older diary format into the local diary table. It builds two keys
 * by hashing the user's id and uuid, and tries to decrypt the old blob with each. Every result
 * that decrypts is parsed into journal items. Each item gets its created and edited times and
 * re-encrypted data, then is inserted as an unsynced entity with no files. Once every insert has
 * run, a preference flag records that the old diary was converted.
 */
package level.game.feature_diary.presentation

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import level.game.feature_diary.domain.JournalResponseItem
import level.game.level_core.room.entities.DiaryEntity

suspend fun formatOldEntries(viewModel: DiaryViewModel, oldDiaryKey: String) {
    val userData = viewModel.userDataRepository.data.first()
    val id = userData.id.toString()
    val uuid = userData.uuid.toString()

    // Both hashes are tried because the blob may have been encrypted with either one.
    val jouranalKeyFromId = id.let { viewModel.md5(it) }
    val jouranalKeyFromUUID = uuid.let { viewModel.md5(it) }

    val decryptedJournalData1 = viewModel.decrypt(oldDiaryKey, jouranalKeyFromId)

    val decryptedJournalData2 = viewModel.decrypt(oldDiaryKey, jouranalKeyFromUUID)

    val journalData = mutableListOf<JournalResponseItem>()
    // A null decrypt result is skipped; if both keys succeed, items from both lists are inserted.
    decryptedJournalData1?.let {
        journalData.addAll(viewModel.getOldJournalAsArray(it))
    }
    decryptedJournalData2?.let {
        journalData.addAll(viewModel.getOldJournalAsArray(it))
    }

    for (journal in journalData) {
        // A dateTime that is not a numeric millisecond value falls back to the current time, so
        // such entries show as created now.
        val long_date = try {
            journal.dateTime.toLong()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
        val date = Date(long_date)

        val journal_date = Calendar.getInstance().apply {
            time = date
        }.timeInMillis

        // If the edit date or time fails to parse, editedTime stays 0.
        var date_milis = 0L

        try {
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
            // The date comes from editDate and only the hour and minute from editTime. For
            // example, an edit time of 02:30 PM sets hour 14 and minute 30 on the parsed day.
            // Seconds stay 0 from the midnight parse.
            val editDate = sdf.parse(journal.editDate)
            val editTime = timeFormat.parse(journal.editTime)
            val cal = Calendar.getInstance()
            cal.time = editDate
            // Keep the edit date and take only the time of day from the edit time
            val timeCal = Calendar.getInstance().apply { time = editTime }
            cal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY))
            cal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE))
            date_milis = cal.timeInMillis
        } catch (_: Exception) {
        }

        val data = Gson().toJson(journal.data)
        // A failed encryption stores an empty string as the entry data.
        val encData = viewModel.encHelper.encrypt(data) ?: ""

        viewModel.diaryRepo.insertDiary(
            DiaryEntity(
                journalId = journal.journalId,
                userId = journal.userId,
                synced = false,
                createdTime = journal_date,
                editedTime = date_milis,
                type = journal.type,
                data = encData,
                tagName = journal.tagName,
                hasFiles = false,
                audioNames = emptyList(),
                imageNames = emptyList()
            )
        )
    }
    // This is set only after the loop, so an exception from an insert leaves the flag unset.
    viewModel.dataPreferencesManager.isOldDiarySynced = true
}
