package level.game.level_core.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.level_core.di.AppModule
import level.game.level_core.room.entities.ReminderAlarm
import level.game.level_core.room.entities.ReminderAlarmRepeatEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LevelDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun reminderWithRepeatDaysRoundTripsAndItsDaysGoWithIt() = runBlocking {
        val dao = AppModule.provideLevelDatabase(context).reminderAlarmDao()
        dao.addAlarm(ReminderAlarm(7, "Breathe", 1, 15, 12, 2026, 7, 30, "Morning", "AM"))
        dao.insertRepeatDay(ReminderAlarmRepeatEntity(7, 1))
        dao.insertRepeatDay(ReminderAlarmRepeatEntity(7, 5))

        assertEquals(7, dao.getAlarmIdByAmPm(7, 30, "AM"))
        assertEquals(listOf(1, 5), dao.getRepeatDaysFromAlarmId(7).first().map { it.repeatCount }.sorted())

        dao.deleteAlarm(7)
        assertNull(dao.getAlarmDetailsFromId(7))
        assertEquals(0, dao.getNumberOfRepeatDays(7))
    }

    @Test
    fun aVersion56DatabaseIsMigratedTo57WhenTheAppOpensIt() {
        AppModule.provideLevelDatabase(context).apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(context.getDatabasePath("level_database").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("ALTER TABLE DownloadedActivity DROP COLUMN lyrics")
            it.version = 56
        }
        val db = AppModule.provideLevelDatabase(context).openHelper.writableDatabase
        assertEquals(57, db.version)
        val columns = db.query("PRAGMA table_info(DownloadedActivity)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
        }
        assertTrue("lyrics" in columns)
    }
}
