/*
 * Defines the Room database for ten SQLite tables and hands out eight DAOs, each created lazily on
 * first request. The open delegate does the schema work. createAllTables builds a fresh database
 * and stamps it with an identity hash. onOpen turns on foreign keys and starts change tracking.
 * onValidateSchema compares every live table with the expected column, key and index layout. The
 * invalidation tracker and clearAllTables share the same ten table names, so adding or renaming a
 * table means editing the tracker list, both DDL methods, the validator and the clear list
 * together.
 */
package level.game.level_core.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

import level.game.level_core.data.DownloadsDao
import level.game.level_core.data.DownloadsDao_Impl
import level.game.level_core.room.dao.ActivityResumeDao
import level.game.level_core.room.dao.AppLaunchedDao
import level.game.level_core.room.dao.DiaryRoomDao
import level.game.level_core.room.dao.OfflineActivitiesDao
import level.game.level_core.room.dao.PersonalCoachDao
import level.game.level_core.room.dao.ReminderAlarmDao
import level.game.level_core.room.dao.SeriesNotificationSchedulerDao

import dao.DaoProvider

/**
 * Subclass of LevelDatabase that implements its abstract DAO getters and the Room hooks for
 * creating, opening, validating and clearing the schema. Each DAO getter reads one Lazy field. The
 * delegate from createOpenDelegate owns all DDL. Table names are repeated as string literals in
 * several methods and must stay spelled identically in each.
 */
@Suppress("DEPRECATION", "EXPERIMENTAL_API_USAGE", "INVISIBLE_REFERENCE")
public class LevelDatabase_Impl : LevelDatabase() {
    // Each DAO is built on first use by DaoProvider, chosen by its index.
    private val _downloadsDao: Lazy<Any> = lazy(DaoProvider(this, 0))

    /**
     * Index 1 is read back by personalCoachDao(), which casts the lazily built value to
     * PersonalCoachDao; a mismatch between index and getter only surfaces as a ClassCastException
     * on first call.
     */
    private val _personalCoachDao: Lazy<Any> = lazy(DaoProvider(this, 1))

    /**
     * Index 2 backs reminderAlarmDao(); the value is created once on the first getter call and
     * reused afterwards.
     */
    private val _reminderAlarmDao: Lazy<Any> = lazy(DaoProvider(this, 2))

    /**
     * Index 3 backs diaryRoomDao(), cast to DiaryRoomDao each time the getter runs.
     */
    private val _diaryRoomDao: Lazy<Any> = lazy(DaoProvider(this, 3))

    /**
     * Index 4 backs offlineActivitiesDao().
     */
    private val _offlineActivitiesDao: Lazy<Any> = lazy(DaoProvider(this, 4))

    /**
     * Index 5 backs seriesNotificationSchedulerDao().
     */
    private val _seriesNotificationSchedulerDao: Lazy<Any> = lazy(DaoProvider(this, 5))

    /**
     * Index 6 backs appLaunchedDao().
     */
    private val _appLaunchedDao: Lazy<Any> = lazy(DaoProvider(this, 6))

    /**
     * Index 7 backs activityResumeDao(); together with the fields above this gives eight DAOs over
     * indices 0 to 7.
     */
    private val _activityResumeDao: Lazy<Any> = lazy(DaoProvider(this, 7))

    /**
     * Registers the ten table names the tracker watches, so observers are told when writes touch
     * these tables. Both maps are passed empty, so no extra table mappings are added. A table
     * missing from this list would still be created by createAllTables, but changes to it would
     * not notify observers.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            mutableMapOf(),
            mutableMapOf(),
            "DownloadedItem",
            "DownloadedActivity",
            "Chat_Bot_Table",
            "reminders",
            "reminder_repeat_days",
            "diary_table",
            "OfflineCompletedActivity",
            "series_notification_reminder",
            "app_launched_date",
            "ActivityResumeData",
            )

    /**
     * Builds the delegate Room uses when opening the file. In this Room API the first argument is
     * the schema version, here 57. The first hash string is the one createAllTables stores in
     * room_master_table, so Room can tell whether the file on disk was built for this schema.
     * Changing any table definition below without also changing these values leaves the stored
     * hash and the expected layout out of step.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegateMarker = object :
        RoomOpenDelegate(57, "e6c99ef9c6e71fa05d5d95798c77ddc5", "08deb603a8649c1f4a5921e67ed4cb7f")
    {
        // Runs on a brand-new database file. Every statement uses IF NOT EXISTS, so running it
        // against a file that already has some of these tables leaves those tables as they are.
        // The last two statements record the schema identity hash.
        public override fun createAllTables(connection: SQLiteConnection) {
            // Room's own id column uses AUTOINCREMENT, so SQLite assigns ids that are not reused
            // after deletes. The separate downloaded_item_id column carries a caller-supplied
            // reference.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbnail_path` TEXT NOT NULL, `file_path` TEXT NOT NULL, `downloaded_item_id` INTEGER NOT NULL)")
            // Only id is a plain INTEGER primary key without AUTOINCREMENT, so callers supply ids,
            // and inserting an existing id conflicts. Most columns are nullable. The boolean-style
            // flags such as isFavorite, isCurrent and isPlayingActivity, plus sectionHeader, are
            // NOT NULL, so inserts must give them values.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedActivity` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `thumbnailSmUrl` TEXT, `thumbnailMdUrl` TEXT, `thumbnailLgUrl` TEXT, `activityUrl` TEXT, `timeInSeconds` INTEGER, `xp` INTEGER, `category` TEXT, `categoryId` INTEGER, `hlsUrl` TEXT, `activityType` INTEGER, `coachName` TEXT, `coachId` INTEGER, `coachThumbnail` TEXT, `topJournal` INTEGER, `seriesId` INTEGER, `isPaid` INTEGER, `loopCount` INTEGER, `techniqueBreathwork` TEXT, `language` INTEGER, `forUser` TEXT, `addedTime` TEXT, `isNew` INTEGER, `onboarding` INTEGER, `earlyAccess` INTEGER, `referralOnly` INTEGER, `isTrending` INTEGER, `npsScore` TEXT, `isLocked` INTEGER, `insideImage` TEXT, `completed` INTEGER, `totalActivities` INTEGER, `seriesActivityType` TEXT, `totalItems` INTEGER, `coachDescription` TEXT, `isFavorite` INTEGER NOT NULL, `monthlyPlays` INTEGER, `userDone` INTEGER, `extras` TEXT, `contentTechnique` TEXT, `techniqueName` TEXT, `metCalValue` TEXT, `newDescription` TEXT, `videoDescription` TEXT, `isCurrent` INTEGER NOT NULL, `isFirst` INTEGER NOT NULL, `isLast` INTEGER NOT NULL, `isReward` INTEGER NOT NULL, `isClaimed` INTEGER NOT NULL, `compulsory` INTEGER NOT NULL, `shortDescription` TEXT, `buttonText` TEXT, `bannerTitle` TEXT, `bannerSubtitle` TEXT, `isDfad` INTEGER NOT NULL, `isJourney` INTEGER NOT NULL, `isWorkoutPlanner` INTEGER NOT NULL, `goal` INTEGER, `subGoal` INTEGER, `sectionHeader` TEXT NOT NULL, `journeyData` TEXT, `bottomText` TEXT, `activityTypeTag` TEXT, `isAstroReport` INTEGER NOT NULL, `astroReportData` TEXT, `isPlayingActivity` INTEGER NOT NULL, `skipToSeconds` INTEGER, `lyrics` TEXT, PRIMARY KEY(`id`))")
            // The key column comes last here. Column order does not matter to validation, which
            // matches columns by name, as at 215.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `Chat_Bot_Table` (`message_type` TEXT NOT NULL, `sender_message` TEXT, `ai_message` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            // alarmId is assigned by SQLite and is the parent key that reminder_repeat_days points
            // to.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`alarmId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alarmMessage` TEXT NOT NULL, `isAlarmActive` INTEGER NOT NULL, `alarmDate` INTEGER NOT NULL, `alarmMonth` INTEGER NOT NULL, `alarmYear` INTEGER NOT NULL, `alarmHours` INTEGER NOT NULL, `alarmMinute` INTEGER NOT NULL, `alarmLabel` TEXT NOT NULL, `amOrPm` TEXT NOT NULL)")
            // onValidateSchema expects exactly this unique index, at 246. Dropping or renaming it
            // makes validation fail, even though alarmId is already the primary key.
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reminders_alarmId` ON `reminders` (`alarmId`)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `reminder_repeat_days` (`alarmId` INTEGER NOT NULL, `repeatDay` INTEGER NOT NULL, PRIMARY KEY(`alarmId`, `repeatDay`), FOREIGN KEY(`alarmId`) REFERENCES `reminders`(`alarmId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // journalId has no AUTOINCREMENT, so entry ids come from the caller. File and tag data
            // are stored as TEXT columns that may not be NULL.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `diary_table` (`journalId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `hasFiles` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `editedTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, `tagName` TEXT NOT NULL, `synced` INTEGER NOT NULL, `imageNames` TEXT NOT NULL, `audioNames` TEXT NOT NULL, PRIMARY KEY(`journalId`))")
            // completed_at is stored as TEXT, not as a number, so any ordering by it compares
            // strings.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `OfflineCompletedActivity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xp_points` INTEGER NOT NULL, `meditation_id` TEXT NOT NULL, `activity_type` INTEGER NOT NULL, `completed_at` TEXT NOT NULL, `is_activity_skipped` INTEGER NOT NULL)")
            // Only coachName and isCoachReminder may be NULL here. The schedule is split into
            // separate date and time integer columns instead of one timestamp.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `series_notification_reminder` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coachImageUrl` TEXT NOT NULL, `activityId` INTEGER NOT NULL, `activityName` TEXT NOT NULL, `totalActivitiesInSeries` INTEGER NOT NULL, `currentDayOfNotification` INTEGER NOT NULL, `numberOfDismisses` INTEGER NOT NULL, `alarmDate` INTEGER NOT NULL, `alarmMonth` INTEGER NOT NULL, `alarmYear` INTEGER NOT NULL, `alarmHours` INTEGER NOT NULL, `alarmMinutes` INTEGER NOT NULL, `isScheduled` INTEGER NOT NULL, `activityType` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `coachName` TEXT, `isCoachReminder` INTEGER)")
            // Each launch-date row gets its own autoincrementing id. Uniqueness of the date itself
            // comes from the index created next.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `app_launched_date` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL)")
            // Because the index is unique, inserting the same date string twice fails unless the
            // DAO's insert uses a conflict strategy that ignores or replaces the row.
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_launched_date_date` ON `app_launched_date` (`date`)")
            // One resume record per activity_id. A second save for the same activity conflicts
            // unless it replaces the earlier row.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `ActivityResumeData` (`activity_id` INTEGER NOT NULL, `activity_type` INTEGER NOT NULL, `stopped_at` INTEGER NOT NULL, `content_length` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`activity_id`))")
            // Room's bookkeeping table, created alongside the app tables so the identity check
            // works on later opens.
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE with a fixed id keeps a single hash row. Recreating the tables
            // overwrites the hash rather than adding a second one.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6c99ef9c6e71fa05d5d95798c77ddc5')")
        }

        // Drops the ten app tables but not room_master_table. Room calls this when rebuilding
        // destructively and then calls createAllTables, which replaces the stored hash.
        public override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `DownloadedItem`")
            connection.execSQL("DROP TABLE IF EXISTS `DownloadedActivity`")
            connection.execSQL("DROP TABLE IF EXISTS `Chat_Bot_Table`")
            connection.execSQL("DROP TABLE IF EXISTS `reminders`")
            connection.execSQL("DROP TABLE IF EXISTS `reminder_repeat_days`")
            connection.execSQL("DROP TABLE IF EXISTS `diary_table`")
            connection.execSQL("DROP TABLE IF EXISTS `OfflineCompletedActivity`")
            connection.execSQL("DROP TABLE IF EXISTS `series_notification_reminder`")
            connection.execSQL("DROP TABLE IF EXISTS `app_launched_date`")
            connection.execSQL("DROP TABLE IF EXISTS `ActivityResumeData`")
        }

        // Empty: a newly created database needs no extra steps beyond createAllTables.
        public override fun onCreate(connection: SQLiteConnection) {
        }

        // Runs on every open, after creation or migration.
        public override fun onOpen(connection: SQLiteConnection) {
            // SQLite starts each connection with foreign key enforcement off. Without this line,
            // deleting a reminder would leave its reminder_repeat_days rows behind instead of
            // cascading.
            connection.execSQL("PRAGMA foreign_keys = ON")
            // Sets up the invalidation tracker's bookkeeping on this connection so the tables
            // listed in createInvalidationTracker can be observed.
            internalInitInvalidationTracker(connection)
        }

        // Runs before migration steps and removes FTS sync triggers from the connection. None of
        // the tables here are FTS tables.
        public override fun onPreMigrate(connection: SQLiteConnection): Unit {
            dropFtsSyncTriggers(connection)
        }

        // Empty: nothing extra runs after migrations. Validation happens through onValidateSchema.
        public override fun onPostMigrate(connection: SQLiteConnection): Unit {
        }

        // Called after creation or migration to confirm the file matches the entities. For each
        // table in a fixed order, it builds the expected TableInfo from columns, foreign keys and
        // indices, reads the actual one with read(connection, name), and compares them with
        // equals. The first mismatch returns false with a message naming the table and its entity
        // class and printing both layouts. The method returns true only after all ten tables
        // match.
        public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            // Column arguments are name, type, notNull, primary-key position (0 means not part of
            // the key) and default value. For example, id INTEGER PRIMARY KEY AUTOINCREMENT NOT
            // NULL from 68 becomes ("id", "INTEGER", true, 1, null).
            val _columnsDownloadedItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsDownloadedItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            // thumbnail_path is TEXT NOT NULL and not a key column, so it is recorded as notNull
            // true with position 0.
            _columnsDownloadedItem.put("thumbnail_path", TableInfo.Column("thumbnail_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedItem.put("file_path", TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedItem.put("downloaded_item_id", TableInfo.Column("downloaded_item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // Empty sets mean this table must have no foreign keys and no indices. An index added
            // to the live table without also being added here makes the comparison fail.
            val _foreignKeysDownloadedItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesDownloadedItem: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoDownloadedItem: TableInfo = TableInfo("DownloadedItem", _columnsDownloadedItem, _foreignKeysDownloadedItem, _indicesDownloadedItem)
            // Reads the table's current layout from the open connection, which is what the
            // hand-built expectation is compared against.
            val _existingDownloadedItem: TableInfo = read(connection, "DownloadedItem")
            // Any difference in columns, keys or indices counts as a mismatch. For example, a
            // migration that left out the lyrics column of DownloadedActivity would land here for
            // that table and stop validation.
            if (!_infoDownloadedItem.equals(_existingDownloadedItem)) {
                // false marks the schema invalid. The text names the table, the entity class it
                // maps to, and the expected and found layouts so the two can be diffed.
                return RoomOpenDelegate.ValidationResult(false, """
                    |DownloadedItem(level.game.level_core.room.entities.DownloadedItem).
                    | Expected:
                    |${_infoDownloadedItem}
                    | Found:
                    |${_existingDownloadedItem}
                    """.trimMargin())
            }
            val _columnsDownloadedActivity: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // Single-column primary key, so the position is 1. With no AUTOINCREMENT at 69, the
            // column definition still reads the same way.
            _columnsDownloadedActivity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            // Nullable columns such as name are recorded with notNull false. A migration that adds
            // NOT NULL to any of them would fail validation.
            _columnsDownloadedActivity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("thumbnailSmUrl", TableInfo.Column("thumbnailSmUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("thumbnailMdUrl", TableInfo.Column("thumbnailMdUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("thumbnailLgUrl", TableInfo.Column("thumbnailLgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("activityUrl", TableInfo.Column("activityUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("timeInSeconds", TableInfo.Column("timeInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("xp", TableInfo.Column("xp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("categoryId", TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("hlsUrl", TableInfo.Column("hlsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("activityType", TableInfo.Column("activityType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("coachName", TableInfo.Column("coachName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("coachId", TableInfo.Column("coachId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("coachThumbnail", TableInfo.Column("coachThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("topJournal", TableInfo.Column("topJournal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("seriesId", TableInfo.Column("seriesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isPaid", TableInfo.Column("isPaid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("loopCount", TableInfo.Column("loopCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("techniqueBreathwork", TableInfo.Column("techniqueBreathwork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("language", TableInfo.Column("language", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("forUser", TableInfo.Column("forUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("addedTime", TableInfo.Column("addedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isNew", TableInfo.Column("isNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("onboarding", TableInfo.Column("onboarding", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("earlyAccess", TableInfo.Column("earlyAccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("referralOnly", TableInfo.Column("referralOnly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isTrending", TableInfo.Column("isTrending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("npsScore", TableInfo.Column("npsScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isLocked", TableInfo.Column("isLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("insideImage", TableInfo.Column("insideImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("completed", TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("totalActivities", TableInfo.Column("totalActivities", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("seriesActivityType", TableInfo.Column("seriesActivityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("totalItems", TableInfo.Column("totalItems", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("coachDescription", TableInfo.Column("coachDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // isFavorite is one of the NOT NULL flags in this otherwise mostly nullable table. It
            // must stay true here to match 69.
            _columnsDownloadedActivity.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("monthlyPlays", TableInfo.Column("monthlyPlays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("userDone", TableInfo.Column("userDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("extras", TableInfo.Column("extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("contentTechnique", TableInfo.Column("contentTechnique", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("techniqueName", TableInfo.Column("techniqueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("metCalValue", TableInfo.Column("metCalValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("newDescription", TableInfo.Column("newDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("videoDescription", TableInfo.Column("videoDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isCurrent", TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isFirst", TableInfo.Column("isFirst", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isLast", TableInfo.Column("isLast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isReward", TableInfo.Column("isReward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isClaimed", TableInfo.Column("isClaimed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("compulsory", TableInfo.Column("compulsory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("shortDescription", TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("buttonText", TableInfo.Column("buttonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("bannerTitle", TableInfo.Column("bannerTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("bannerSubtitle", TableInfo.Column("bannerSubtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isDfad", TableInfo.Column("isDfad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isJourney", TableInfo.Column("isJourney", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isWorkoutPlanner", TableInfo.Column("isWorkoutPlanner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("goal", TableInfo.Column("goal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("subGoal", TableInfo.Column("subGoal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // sectionHeader is the only TEXT column in this table that is NOT NULL, which matches
            // the DDL at 69.
            _columnsDownloadedActivity.put("sectionHeader", TableInfo.Column("sectionHeader", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("journeyData", TableInfo.Column("journeyData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("bottomText", TableInfo.Column("bottomText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("activityTypeTag", TableInfo.Column("activityTypeTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isAstroReport", TableInfo.Column("isAstroReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("astroReportData", TableInfo.Column("astroReportData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("isPlayingActivity", TableInfo.Column("isPlayingActivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("skipToSeconds", TableInfo.Column("skipToSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDownloadedActivity.put("lyrics", TableInfo.Column("lyrics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // DownloadedActivity declares no foreign keys or indices, so both sets stay empty.
            val _foreignKeysDownloadedActivity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesDownloadedActivity: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoDownloadedActivity: TableInfo = TableInfo("DownloadedActivity", _columnsDownloadedActivity, _foreignKeysDownloadedActivity, _indicesDownloadedActivity)
            val _existingDownloadedActivity: TableInfo = read(connection, "DownloadedActivity")
            if (!_infoDownloadedActivity.equals(_existingDownloadedActivity)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |DownloadedActivity(level.game.level_core.domain.ActivityResponse).
                    | Expected:
                    |${_infoDownloadedActivity}
                    | Found:
                    |${_existingDownloadedActivity}
                    """.trimMargin())
            }
            // Columns are kept in a map keyed by name, so the DDL listing id last at 70 still
            // matches this expectation.
            val _columnsChatBotTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsChatBotTable.put("message_type", TableInfo.Column("message_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsChatBotTable.put("sender_message", TableInfo.Column("sender_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsChatBotTable.put("ai_message", TableInfo.Column("ai_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // Primary key at position 1, even though it is the last column in the CREATE
            // statement.
            _columnsChatBotTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysChatBotTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesChatBotTable: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoChatBotTable: TableInfo = TableInfo("Chat_Bot_Table", _columnsChatBotTable, _foreignKeysChatBotTable, _indicesChatBotTable)
            val _existingChatBotTable: TableInfo = read(connection, "Chat_Bot_Table")
            if (!_infoChatBotTable.equals(_existingChatBotTable)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |Chat_Bot_Table(level.game.level_core.room.entities.PersonalCoachMessages).
                    | Expected:
                    |${_infoChatBotTable}
                    | Found:
                    |${_existingChatBotTable}
                    """.trimMargin())
            }
            // Expected layout for reminders, the only table besides app_launched_date that also
            // needs an index.
            val _columnsReminders: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsReminders.put("alarmId", TableInfo.Column("alarmId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsReminders.put("alarmMessage", TableInfo.Column("alarmMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsReminders.put("isAlarmActive", TableInfo.Column("isAlarmActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsReminders.put("alarmDate", TableInfo.Column("alarmDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsReminders.put("alarmMonth", TableInfo.Column("alarmMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsReminders.put("alarmYear", TableInfo.Column("alarmYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsReminders.put("alarmHours", TableInfo.Column("alarmHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsReminders.put("alarmMinute", TableInfo.Column("alarmMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsReminders.put("alarmLabel", TableInfo.Column("alarmLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsReminders.put("amOrPm", TableInfo.Column("amOrPm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysReminders: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesReminders: MutableSet<TableInfo.Index> = mutableSetOf()
            // Index arguments are name, unique flag, columns and sort orders. The name must match
            // 72 exactly, since a same-shaped index under another name does not compare equal.
            _indicesReminders.add(TableInfo.Index("index_reminders_alarmId", true, listOf("alarmId"), listOf("ASC")))
            val _infoReminders: TableInfo = TableInfo("reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders)
            val _existingReminders: TableInfo = read(connection, "reminders")
            if (!_infoReminders.equals(_existingReminders)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |reminders(level.game.level_core.room.entities.ReminderAlarm).
                    | Expected:
                    |${_infoReminders}
                    | Found:
                    |${_existingReminders}
                    """.trimMargin())
            }
            // Expected layout for the child table of reminders, including its composite key and
            // foreign key.
            val _columnsReminderRepeatDays: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // alarmId is key position 1 and repeatDay is position 2, following PRIMARY
            // KEY(alarmId, repeatDay) at 73. Swapping the order in the DDL would change the
            // positions read back and fail validation.
            _columnsReminderRepeatDays.put("alarmId", TableInfo.Column("alarmId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsReminderRepeatDays.put("repeatDay", TableInfo.Column("repeatDay", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysReminderRepeatDays: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            // Foreign key arguments are parent table, ON DELETE action, ON UPDATE action, local
            // columns and parent columns. Both actions are CASCADE, matching 73.
            _foreignKeysReminderRepeatDays.add(TableInfo.ForeignKey("reminders", "CASCADE", "CASCADE", listOf("alarmId"), listOf("alarmId")))
            val _indicesReminderRepeatDays: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoReminderRepeatDays: TableInfo = TableInfo("reminder_repeat_days", _columnsReminderRepeatDays, _foreignKeysReminderRepeatDays, _indicesReminderRepeatDays)
            val _existingReminderRepeatDays: TableInfo = read(connection, "reminder_repeat_days")
            if (!_infoReminderRepeatDays.equals(_existingReminderRepeatDays)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |reminder_repeat_days(level.game.level_core.room.entities.ReminderAlarmRepeatEntity).
                    | Expected:
                    |${_infoReminderRepeatDays}
                    | Found:
                    |${_existingReminderRepeatDays}
                    """.trimMargin())
            }
            // Expected layout for diary_table, where every column is NOT NULL.
            val _columnsDiaryTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // journalId is the sole key column, matching PRIMARY KEY(journalId) at 74.
            _columnsDiaryTable.put("journalId", TableInfo.Column("journalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDiaryTable.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDiaryTable.put("hasFiles", TableInfo.Column("hasFiles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDiaryTable.put("createdTime", TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDiaryTable.put("editedTime", TableInfo.Column("editedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDiaryTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDiaryTable.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDiaryTable.put("tagName", TableInfo.Column("tagName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDiaryTable.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDiaryTable.put("imageNames", TableInfo.Column("imageNames", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsDiaryTable.put("audioNames", TableInfo.Column("audioNames", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysDiaryTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesDiaryTable: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoDiaryTable: TableInfo = TableInfo("diary_table", _columnsDiaryTable, _foreignKeysDiaryTable, _indicesDiaryTable)
            val _existingDiaryTable: TableInfo = read(connection, "diary_table")
            if (!_infoDiaryTable.equals(_existingDiaryTable)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |diary_table(level.game.level_core.room.entities.DiaryEntity).
                    | Expected:
                    |${_infoDiaryTable}
                    | Found:
                    |${_existingDiaryTable}
                    """.trimMargin())
            }
            // Expected layout for OfflineCompletedActivity.
            val _columnsOfflineCompletedActivity: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsOfflineCompletedActivity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsOfflineCompletedActivity.put("xp_points", TableInfo.Column("xp_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // meditation_id is TEXT here. Changing its type in the DDL without changing it here
            // would fail validation.
            _columnsOfflineCompletedActivity.put("meditation_id", TableInfo.Column("meditation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsOfflineCompletedActivity.put("activity_type", TableInfo.Column("activity_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsOfflineCompletedActivity.put("completed_at", TableInfo.Column("completed_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsOfflineCompletedActivity.put("is_activity_skipped", TableInfo.Column("is_activity_skipped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysOfflineCompletedActivity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesOfflineCompletedActivity: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoOfflineCompletedActivity: TableInfo = TableInfo("OfflineCompletedActivity", _columnsOfflineCompletedActivity, _foreignKeysOfflineCompletedActivity, _indicesOfflineCompletedActivity)
            val _existingOfflineCompletedActivity: TableInfo = read(connection, "OfflineCompletedActivity")
            if (!_infoOfflineCompletedActivity.equals(_existingOfflineCompletedActivity)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |OfflineCompletedActivity(level.game.level_core.room.entities.OfflineCompletedActivity).
                    | Expected:
                    |${_infoOfflineCompletedActivity}
                    | Found:
                    |${_existingOfflineCompletedActivity}
                    """.trimMargin())
            }
            // Expected layout for series_notification_reminder.
            val _columnsSeriesNotificationReminder: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsSeriesNotificationReminder.put("notificationId", TableInfo.Column("notificationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("coachImageUrl", TableInfo.Column("coachImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("activityId", TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("activityName", TableInfo.Column("activityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("totalActivitiesInSeries", TableInfo.Column("totalActivitiesInSeries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("currentDayOfNotification", TableInfo.Column("currentDayOfNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("numberOfDismisses", TableInfo.Column("numberOfDismisses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("alarmDate", TableInfo.Column("alarmDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("alarmMonth", TableInfo.Column("alarmMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("alarmYear", TableInfo.Column("alarmYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("alarmHours", TableInfo.Column("alarmHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("alarmMinutes", TableInfo.Column("alarmMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("isScheduled", TableInfo.Column("isScheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("activityType", TableInfo.Column("activityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("seriesId", TableInfo.Column("seriesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // coachName and isCoachReminder are the only nullable columns in this table, matching
            // 76.
            _columnsSeriesNotificationReminder.put("coachName", TableInfo.Column("coachName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSeriesNotificationReminder.put("isCoachReminder", TableInfo.Column("isCoachReminder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysSeriesNotificationReminder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesSeriesNotificationReminder: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoSeriesNotificationReminder: TableInfo = TableInfo("series_notification_reminder", _columnsSeriesNotificationReminder, _foreignKeysSeriesNotificationReminder, _indicesSeriesNotificationReminder)
            val _existingSeriesNotificationReminder: TableInfo = read(connection, "series_notification_reminder")
            if (!_infoSeriesNotificationReminder.equals(_existingSeriesNotificationReminder)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |series_notification_reminder(level.game.level_core.room.entities.SeriesNotificationReminder).
                    | Expected:
                    |${_infoSeriesNotificationReminder}
                    | Found:
                    |${_existingSeriesNotificationReminder}
                    """.trimMargin())
            }
            // Expected layout for app_launched_date.
            val _columnsAppLaunchedDate: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsAppLaunchedDate.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsAppLaunchedDate.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysAppLaunchedDate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesAppLaunchedDate: MutableSet<TableInfo.Index> = mutableSetOf()
            // A unique index on date is expected, matching 78. Without it, duplicate dates could
            // be stored and validation would also fail.
            _indicesAppLaunchedDate.add(TableInfo.Index("index_app_launched_date_date", true, listOf("date"), listOf("ASC")))
            val _infoAppLaunchedDate: TableInfo = TableInfo("app_launched_date", _columnsAppLaunchedDate, _foreignKeysAppLaunchedDate, _indicesAppLaunchedDate)
            val _existingAppLaunchedDate: TableInfo = read(connection, "app_launched_date")
            if (!_infoAppLaunchedDate.equals(_existingAppLaunchedDate)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |app_launched_date(level.game.level_core.room.entities.AppLaunchedDate).
                    | Expected:
                    |${_infoAppLaunchedDate}
                    | Found:
                    |${_existingAppLaunchedDate}
                    """.trimMargin())
            }
            // Expected layout for ActivityResumeData.
            val _columnsActivityResumeData: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // activity_id is the key, so there is at most one resume row per activity.
            _columnsActivityResumeData.put("activity_id", TableInfo.Column("activity_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsActivityResumeData.put("activity_type", TableInfo.Column("activity_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsActivityResumeData.put("stopped_at", TableInfo.Column("stopped_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsActivityResumeData.put("content_length", TableInfo.Column("content_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsActivityResumeData.put("is_synced", TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysActivityResumeData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesActivityResumeData: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoActivityResumeData: TableInfo = TableInfo("ActivityResumeData", _columnsActivityResumeData, _foreignKeysActivityResumeData, _indicesActivityResumeData)
            val _existingActivityResumeData: TableInfo = read(connection, "ActivityResumeData")
            if (!_infoActivityResumeData.equals(_existingActivityResumeData)) {
                return RoomOpenDelegate.ValidationResult(false, """
                    |ActivityResumeData(level.game.level_core.room.entities.ActivityResumeEntity).
                    | Expected:
                    |${_infoActivityResumeData}
                    | Found:
                    |${_existingActivityResumeData}
                    """.trimMargin())
            }
            // Reached only when all ten tables compared equal, so the open continues.
            return RoomOpenDelegate.ValidationResult(true, null)
        }
    }

    /**
     * Deletes all rows from the ten tables while keeping the tables themselves.
     */
    public override fun clearAllTables() {
        // The true flag tells the base class that this schema uses foreign keys, as
        // reminder_repeat_days does. The table names must match the tracker list so observers see
        // the clear.
        super.performClear(true, "DownloadedItem", "DownloadedActivity", "Chat_Bot_Table", "reminders",
            "reminder_repeat_days", "diary_table", "OfflineCompletedActivity", "series_notification_reminder",
            "app_launched_date", "ActivityResumeData")
    }

    /**
     * Maps each DAO class to the type converters it needs, so Room can check that those converters
     * were supplied when the database was built.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // DownloadsDao is the only DAO with converters, and its list comes from DownloadsDao_Impl.
        // The other seven map to empty lists.
        _typeConvertersMap.put(DownloadsDao::class, DownloadsDao_Impl.getRequiredConverters())
        // No converters are needed for PersonalCoachDao. The same holds for the empty lists that
        // follow.
        _typeConvertersMap.put(PersonalCoachDao::class, emptyList())
        _typeConvertersMap.put(ReminderAlarmDao::class, emptyList())
        _typeConvertersMap.put(DiaryRoomDao::class, emptyList())
        _typeConvertersMap.put(OfflineActivitiesDao::class, emptyList())
        _typeConvertersMap.put(SeriesNotificationSchedulerDao::class, emptyList())
        _typeConvertersMap.put(AppLaunchedDao::class, emptyList())
        _typeConvertersMap.put(ActivityResumeDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns a fresh empty set: this database declares no auto-migration specs.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Room passes in any auto-migration spec instances it has.
     */
    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // The list stays empty, so this database adds no automatic migrations to the ones Room
        // already knows about.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * The first call runs the provider for index 0 and later calls return the same object. The
     * cast to DownloadsDao fails at runtime if the provider returned another type.
     */
    public override fun downloadsDao(): DownloadsDao = _downloadsDao.value as DownloadsDao

    /**
     * Same lazy pattern: built on first call from index 1, then reused.
     */
    public override fun personalCoachDao(): PersonalCoachDao = _personalCoachDao.value as PersonalCoachDao

    /**
     * Built from index 2 on first call and cast to ReminderAlarmDao.
     */
    public override fun reminderAlarmDao(): ReminderAlarmDao = _reminderAlarmDao.value as ReminderAlarmDao

    /**
     * Built from index 3 on first call and cast to DiaryRoomDao.
     */
    public override fun diaryRoomDao(): DiaryRoomDao = _diaryRoomDao.value as DiaryRoomDao

    /**
     * Built from index 4 on first call and cast to OfflineActivitiesDao.
     */
    public override fun offlineActivitiesDao(): OfflineActivitiesDao = _offlineActivitiesDao.value as OfflineActivitiesDao

    public override
            /**
             * Built from index 5 on first call and cast to SeriesNotificationSchedulerDao.
             */
            fun seriesNotificationSchedulerDao(): SeriesNotificationSchedulerDao = _seriesNotificationSchedulerDao.value as SeriesNotificationSchedulerDao

    /**
     * Built from index 6 on first call and cast to AppLaunchedDao.
     */
    public override fun appLaunchedDao(): AppLaunchedDao = _appLaunchedDao.value as AppLaunchedDao

    /**
     * Built from index 7 on first call and cast to ActivityResumeDao.
     */
    public override fun activityResumeDao(): ActivityResumeDao = _activityResumeDao.value as ActivityResumeDao
}
