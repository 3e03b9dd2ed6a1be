/*
 * Takes one diary entry through the DAO of the app's database. The entry is inserted, found by
 * creation-time range and user, and deleted. It is then still reported by getAsyncDiaries until
 * diarySynced is called. The assertions show that deleting an entry hides it from the range query
 * without removing it from the unsynced list.
 */
package level.game.level_core.room.dao

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import level.game.level_core.di.AppModule
import level.game.level_core.room.entities.DiaryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiaryRoomDaoTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aSavedEntryIsListedWithItsTagAndADeletedOneWaitsForSyncOutsideTheList() = runBlocking {
        val dao = AppModule.provideLevelDatabase(context).diaryRoomDao()
        val entry = DiaryEntity(
            journalId = 1700000000000L, userId = "u1", hasFiles = true, createdTime = 1700000000000L,
            editedTime = 0L, type = "Love and relationships ", data = "sealed-text", tagName = "Family",
            synced = false, imageNames = listOf("u1_1.jpg"), audioNames = emptyList(),
        )
        dao.insertDiary(entry)

        // The range from 1690000000000 to 1710000000000 brackets the createdTime of 1700000000000,
        // so the entry falls inside it.
        val listed = dao.getDiaryCreatedBetween(1690000000000L, 1710000000000L, "u1")
        assertEquals(listOf(entry), listed)
        assertEquals("Family", listed.single().tagName)

        dao.deleteDiary(entry.journalId)
        assertTrue(dao.getDiaryCreatedBetween(1690000000000L, 1710000000000L, "u1").isEmpty())
        // After deletion, getAsyncDiaries still lists the entry for u1, since it was saved with
        // synced = false.
        assertEquals(listOf(entry.journalId), dao.getAsyncDiaries("u1").map { it.journalId })

        dao.diarySynced(entry.journalId)
        assertTrue(dao.getAsyncDiaries("u1").isEmpty())
    }
}
