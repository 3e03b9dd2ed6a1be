/*
 * Checks that the database AppModule provides migrates a version-56 file to 57 and restores the
 * lyrics column of DownloadedActivity. The test builds a current database through the app,
 * downgrades it with plain SQLite, then reopens it through the app so that the migration runs.
 */
package level.game.level_core.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import level.game.level_core.di.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LevelDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aVersion56DatabaseIsMigratedTo57WhenTheAppOpensIt() {
        // Touching writableDatabase creates the file on disk, and close() then frees it for the
        // raw connection below.
        AppModule.provideLevelDatabase(context).apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(context.getDatabasePath("level_database").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("ALTER TABLE DownloadedActivity DROP COLUMN lyrics")
            // Dropping the column and lowering the version make the file look like a version-56
            // database without the lyrics column.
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
