package level.game.level_core.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import level.game.level_core.room.migrations.MIGRATION
import level.game.level_core.room.migrations.MIGRATION_56_57
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    private fun database(): SupportSQLiteDatabase {
        // name(null) makes the helper in-memory, so each call starts from a fresh table and
        // nothing carries over between runs.
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE DownloadedActivity (id TEXT NOT NULL PRIMARY KEY, isAstroReport INTEGER NOT NULL DEFAULT 0)")
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    private fun columns(db: SupportSQLiteDatabase): List<String> =
        db.query("PRAGMA table_info(DownloadedActivity)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
        }

    @Test
    fun migration53to54AddsOnlyTheMissingColumnsAndCanRunAgain() {
        val db = database()
        MIGRATION.migrate(db)
        // The second run must not throw on the columns that already exist, and it must not add
        // them twice.
        MIGRATION.migrate(db)
        assertEquals(listOf("id", "isAstroReport", "astroReportData", "isPlayingActivity"), columns(db))
        MIGRATION_56_57.migrate(db)
        // lyrics is appended after the earlier migration's columns, so it is the last name that
        // table_info returns.
        assertEquals("lyrics", columns(db).last())
    }
}
