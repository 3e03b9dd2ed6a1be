/*
 * Defines Room schema steps that add columns to the DownloadedActivity table. The 53 to 54 step
 * first reads the table's current columns and adds only the absent ones. The 55 to 56 and 56 to 57
 * steps each add one column with no such check.
 */
package level.game.level_core.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION = object : Migration(53, 54) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val cursor = database.query("PRAGMA table_info(DownloadedActivity)")
        val existingColumns = mutableSetOf<String>()
        while (cursor.moveToNext()) {
            existingColumns.add(cursor.getString(cursor.getColumnIndex("name"))!!)
        }
        cursor.close()

        // Add new columns one at a time, skip if already exists
        val columnsToAdd = listOf(
            "isAstroReport" to "INTEGER NOT NULL DEFAULT 0",
            "astroReportData" to "TEXT",
            "isPlayingActivity" to "INTEGER NOT NULL DEFAULT 0"
        )

        for ((columnName, columnType) in columnsToAdd) {
            // Skipping names already present keeps a partly upgraded table from failing on a
            // duplicate column error.
            if (!existingColumns.contains(columnName)) {
                try {
                    database.execSQL("ALTER TABLE DownloadedActivity ADD COLUMN $columnName $columnType")
                } catch (e: Exception) {
                    // Failures are ignored and the next column is tried
                    e.message
                }
            }
        }
    }
}

val MIGRATION_55_56 = object : Migration(55, 56) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE DownloadedActivity ADD COLUMN skipToSeconds INTEGER DEFAULT 0")
    }
}

val MIGRATION_56_57 = object : Migration(56, 57) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE DownloadedActivity ADD COLUMN lyrics TEXT")
    }
}
