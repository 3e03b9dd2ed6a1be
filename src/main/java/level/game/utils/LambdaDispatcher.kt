/*
 * Implements one one-argument function object whose behaviour is fixed by the integer kind chosen
 * at construction. Each call to invoke casts its argument to the type that kind expects, then does
 * one of three things: sets a flag or property on a navigation or graphics builder, returns a
 * value read from the argument, or runs one SQLite statement and maps the rows to entity objects.
 * Kinds 12 to 21 take a SQLiteConnection, prepare a statement, read it, and close it in a finally
 * block before the result reaches the caller. The only state is the immutable kind, so one
 * instance can be invoked any number of times, from any caller, in any order. An argument of the
 * wrong type throws ClassCastException at the first cast.
 */
package level.game.utils

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.moengage.core.internal.utils.CoreUtils
import java.lang.reflect.Type
import kotlinx.serialization.json.JsonBuilder
import level.game.level_core.data.PersonalCoachResponse
import level.game.level_core.room.dao.PersonalCoachDao_Impl
import level.game.level_core.room.entities.ActivityResumeEntity
import level.game.level_core.room.entities.AppLaunchedDate
import level.game.level_core.room.entities.OfflineCompletedActivity
import level.game.level_core.room.entities.PersonalCoachMessages
import level.game.level_core.room.entities.ReminderAlarm
import level.game.level_core.room.entities.SeriesNotificationReminder
import level.game.level_core.use_cases.SortingOption

// Shared lambda bodies; the body to run is chosen by kind.
class LambdaDispatcher(val kind: Int) : Function1<Any, Any?> {

    /**
     * Fixes kind at 17, so an instance built this way always runs the Chat_Bot_Table query further
     * down and returns the message list. The DAO argument does not take part in invoke.
     */
    constructor(impl: PersonalCoachDao_Impl) : this(17)

    /**
     * Returns Unit for the kinds that only mutate their argument (0 to 10), which reach the
     * trailing return at the end. Every other kind returns from inside its branch. In the SQL
     * branches that return is inside try, so the statement is closed by finally before the list,
     * row or Unit is handed back.
     */
    override fun invoke(p1: Any): Any? {
        // Each branch opens with an `as` cast written as a statement. Kotlin then smart-casts p1
        // for the rest of that branch. If the value is not of that type, the cast throws
        // ClassCastException and nothing else in the branch runs.
        when (kind) {
            0 -> {
                // Kinds 0, 1, 4, 5, 6 and 7 all have the same body. They turn on launchSingleTop,
                // so a navigate call whose destination is already at the top of the back stack
                // reuses that entry instead of pushing a second copy.
                p1 as NavOptionsBuilder
                                p1.launchSingleTop = true
                }
            1 -> {
                // Same single-top option as kind 0. It is set on whatever NavOptionsBuilder the
                // navigation call passes in, so it applies only to that one navigate call.
                p1 as NavOptionsBuilder
                                p1.launchSingleTop = true
                }
            2 -> {
                p1 as Int
                                
                }
            3 -> {
                p1 as Int
                                
                }
            4 -> {
                // Same single-top body as kinds 0 and 1. The builder is mutated in place and the
                // branch falls through to the final Unit return.
                p1 as NavOptionsBuilder
                                p1.launchSingleTop = true
                }
            5 -> {
                // Same single-top body. Keeping a separate kind number lets each call site hold
                // its own instance while the behaviour stays the same.
                p1 as NavOptionsBuilder
                                p1.launchSingleTop = true
                }
            6 -> {
                // Same single-top body as kinds 0, 1, 4 and 5.
                p1 as NavOptionsBuilder
                                p1.launchSingleTop = true
                }
            7 -> {
                // Same single-top body. This is the last of the NavOptionsBuilder kinds.
                p1 as NavOptionsBuilder
                                p1.launchSingleTop = true
                }
            8 -> {
                // Kinds 8 and 9 configure a popUpTo call. With inclusive set, the named
                // destination itself is popped along with every entry above it, not only the
                // entries above it.
                p1 as PopUpToBuilder
                                p1.inclusive = true
                }
            9 -> {
                // Same inclusive pop as kind 8. It also returns Unit through the final return.
                p1 as PopUpToBuilder
                                p1.inclusive = true
                }
            10 -> {
                // Writes alpha as 0.99f on the layer scope passed in, which is slightly below the
                // fully opaque 1f. The value is set each time this block is invoked on a layer.
                p1 as GraphicsLayerScope
                                p1.alpha = 0.99f
                }
            11 -> {
                // Kind 11 maps a SortingOption to its label property and returns that value as is.
                p1 as SortingOption
                                return p1.label
                }
            12 -> {
                // Kind 12 runs a DELETE with no WHERE clause, so every row in ActivityResumeData
                // is removed.
                p1 as SQLiteConnection
                                val _stmt = p1.prepare("DELETE FROM ActivityResumeData")
                                try {
                                    // A single step executes the DELETE. Its Boolean result is
                                    // ignored, because a DELETE yields no rows to iterate.
                                    _stmt.step()
                                    // Returning from inside try still runs the finally block. The
                                    // statement is closed whether step succeeds or throws.
                                    return Unit
                                } finally {
                                    _stmt.close()
                                }
                }
            13 -> {
                p1 as SQLiteConnection
                                // Kind 13 selects only the rows whose is_synced column equals 0.
                                // Rows with any other value, or with NULL, are not returned.
                                val _stmt = p1.prepare("SELECT * FROM ActivityResumeData WHERE is_synced = 0")
                                try {
                                    // Column positions are resolved by name once, before any row
                                    // is stepped, so the physical column order in the table does
                                    // not matter. If a named column is absent from the result,
                                    // getColumnIndexOrThrow throws before any row is read.
                                    val _columnIndexOfActivityId = getColumnIndexOrThrow(_stmt, "activity_id")
                                    val _columnIndexOfActivityType = getColumnIndexOrThrow(_stmt, "activity_type")
                                    val _columnIndexOfStoppedAt = getColumnIndexOrThrow(_stmt, "stopped_at")
                                    val _columnIndexOfContentLength = getColumnIndexOrThrow(_stmt, "content_length")
                                    val _columnIndexOfIsSynced = getColumnIndexOrThrow(_stmt, "is_synced")
                                    // Starts empty, so a query that matches no rows returns an
                                    // empty list rather than null.
                                    val _result = mutableListOf<ActivityResumeEntity>()
                                    // step returns true while a row is positioned and false once
                                    // the rows are exhausted. This loop therefore adds exactly one
                                    // entity per matching row.
                                    while (_stmt.step()) {
                                        val _tmpActivityId: Long
                                        _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
                                        val _tmpActivityType: Int
                                        // The integer column is read as Long and narrowed with
                                        // toInt, which keeps the low 32 bits. For example, a
                                        // stored 4294967297 becomes 1.
                                        _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
                                        val _tmpStoppedAt: Long
                                        _tmpStoppedAt = _stmt.getLong(_columnIndexOfStoppedAt)
                                        val _tmpContentLength: Long
                                        _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
                                        val _tmpIsSynced: Boolean
                                        // Any non-zero integer maps to true and only 0 maps to
                                        // false. For example, 2 gives true. For rows matched by
                                        // the is_synced = 0 filter, this yields false.
                                        _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0
                                        // Arguments are passed by position, so they must stay in
                                        // the constructor's parameter order. Swapping two Long
                                        // arguments, such as stopped_at and content_length, would
                                        // still compile but would store the values in the wrong
                                        // fields.
                                        _result.add(ActivityResumeEntity(_tmpActivityId, _tmpActivityType, _tmpStoppedAt, _tmpContentLength, _tmpIsSynced))
                                    }
                                    return _result
                                } finally {
                                    // Closing in finally releases the statement even when a column
                                    // lookup or a read throws partway through the rows.
                                    _stmt.close()
                                }
                }
            14 -> {
                p1 as SQLiteConnection
                                // Kind 14 fetches the single row with the highest id. For ids 3, 7
                                // and 5 it returns the row with id 7. SQL keywords are
                                // case-insensitive, so the mixed-case SELEct runs as a normal
                                // SELECT.
                                val _stmt = p1.prepare("SELEct * FROM app_launched_date ORDER BY id DESC LIMIT 1")
                                try {
                                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                                    val _result: AppLaunchedDate?
                                    if (_stmt.step()) {
                                        val _tmpId: Int
                                        // id is narrowed from Long to Int with toInt, the same
                                        // low-32-bit conversion used for the other integer
                                        // columns.
                                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                                        val _tmpDate: String
                                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                                        _result = AppLaunchedDate(_tmpId, _tmpDate)
                                    } else {
                                        _result = null
                                    }
                                    // The return type is nullable for this kind, so callers
                                    // receive either one AppLaunchedDate or null.
                                    return _result
                                } finally {
                                    _stmt.close()
                                }
                }
            15 -> {
                p1 as SQLiteConnection
                                // Kind 15 returns every launch row, newest id first. For ids 3, 7
                                // and 5 the list order is 7, 5, 3. An empty table gives an empty
                                // list.
                                val _stmt = p1.prepare("SELECT * FROM app_launched_date ORDER BY id DESC")
                                try {
                                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                                    val _result = mutableListOf<AppLaunchedDate>()
                                    while (_stmt.step()) {
                                        val _tmpId: Int
                                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                                        val _tmpDate: String
                                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                                        // A new AppLaunchedDate is built for each row from the id
                                        // and date values read just above.
                                        _result.add(AppLaunchedDate(_tmpId, _tmpDate))
                                    }
                                    return _result
                                } finally {
                                    _stmt.close()
                                }
                }
            16 -> {
                p1 as SQLiteConnection
                                // Kind 16 reads every OfflineCompletedActivity row with no filter
                                // and no ORDER BY, so the list order is whatever order SQLite
                                // returns.
                                val _stmt = p1.prepare("SELECT * FROM OfflineCompletedActivity")
                                try {
                                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                                    val _columnIndexOfXpPoints = getColumnIndexOrThrow(_stmt, "xp_points")
                                    val _columnIndexOfMeditationId = getColumnIndexOrThrow(_stmt, "meditation_id")
                                    val _columnIndexOfActivityType = getColumnIndexOrThrow(_stmt, "activity_type")
                                    val _columnIndexOfCompletedAt = getColumnIndexOrThrow(_stmt, "completed_at")
                                    val _columnIndexOfIsActivitySkipped = getColumnIndexOrThrow(_stmt, "is_activity_skipped")
                                    val _result = mutableListOf<OfflineCompletedActivity>()
                                    while (_stmt.step()) {
                                        val _tmpId: Int
                                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                                        val _tmpXpPoints: Int
                                        // xp_points is narrowed to Int the same way as the id
                                        // columns, keeping the low 32 bits of the stored Long.
                                        _tmpXpPoints = _stmt.getLong(_columnIndexOfXpPoints).toInt()
                                        val _tmpMeditationId: String
                                        // meditation_id and completed_at are read as text, so
                                        // their values are passed through exactly as stored.
                                        _tmpMeditationId = _stmt.getText(_columnIndexOfMeditationId)
                                        val _tmpActivityType: Int
                                        _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
                                        val _tmpCompletedAt: String
                                        _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
                                        val _tmpIsActivitySkipped: Boolean
                                        // is_activity_skipped becomes true for any non-zero value
                                        // and false only for 0, matching the is_synced conversion
                                        // in kind 13.
                                        _tmpIsActivitySkipped = _stmt.getLong(_columnIndexOfIsActivitySkipped).toInt() != 0
                                        // Six values are passed positionally, so their order must
                                        // match the OfflineCompletedActivity constructor.
                                        _result.add(OfflineCompletedActivity(_tmpId, _tmpXpPoints, _tmpMeditationId, _tmpActivityType, _tmpCompletedAt, _tmpIsActivitySkipped))
                                    }
                                    return _result
                                } finally {
                                    _stmt.close()
                                }
                }
            17 -> {
                p1 as SQLiteConnection
                                // Kind 17 returns every chat row in ascending id order, so the
                                // oldest message, with the lowest id, comes first in the list.
                                val _stmt = p1.prepare("Select * from Chat_Bot_Table order by id ASC")
                                try {
                                    val _columnIndexOfMessageType = getColumnIndexOrThrow(_stmt, "message_type")
                                    val _columnIndexOfSenderMessage = getColumnIndexOrThrow(_stmt, "sender_message")
                                    val _columnIndexOfAiMessage = getColumnIndexOrThrow(_stmt, "ai_message")
                                    // The id column's index is kept under a Count name. Its value
                                    // is not a constructor argument but is written into the item's
                                    // count property after construction.
                                    val _columnIndexOfCount = getColumnIndexOrThrow(_stmt, "id")
                                    val _result = mutableListOf<PersonalCoachMessages>()
                                    while (_stmt.step()) {
                                        val _tmpMessage_type: String
                                        // message_type is read with getText and has no null check,
                                        // unlike the two message columns that follow.
                                        _tmpMessage_type = _stmt.getText(_columnIndexOfMessageType)
                                        val _tmpSender_message: String?
                                        if (_stmt.isNull(_columnIndexOfSenderMessage)) {
                                            _tmpSender_message = null
                                        } else {
                                            _tmpSender_message = _stmt.getText(_columnIndexOfSenderMessage)
                                        }
                                        val _tmp: String?
                                        if (_stmt.isNull(_columnIndexOfAiMessage)) {
                                            _tmp = null
                                        } else {
                                            _tmp = _stmt.getText(_columnIndexOfAiMessage)
                                        }
                                        // The TypeToken subclass captures PersonalCoachResponse as
                                        // a reflective Type that Gson uses to pick the target
                                        // class. It is rebuilt on every row.
                                        val _tmpType: Type = object : TypeToken<PersonalCoachResponse>() {}.type
                                        // When the text is null, Gson returns null, so a row with
                                        // a NULL ai_message yields a message with no AI response.
                                        // Malformed JSON throws from fromJson; that exception
                                        // leaves the loop, and finally still closes the statement.
                                        val _tmpAi_message: PersonalCoachResponse? = Gson().fromJson<PersonalCoachResponse?>(_tmp, _tmpType)
                                        val _item: PersonalCoachMessages
                                        // The constructor takes only the type, sender text and
                                        // parsed response. The id is attached separately just
                                        // below.
                                        _item = PersonalCoachMessages(_tmpMessage_type, _tmpSender_message, _tmpAi_message)
                                        val _tmpCount: Int
                                        _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                                        // count is a mutable property set after construction. It
                                        // carries the row's id, so each list item holds the id of
                                        // the row it came from.
                                        _item.count = _tmpCount
                                        _result.add(_item)
                                    }
                                    return _result
                                } finally {
                                    _stmt.close()
                                }
                }
            18 -> {
                p1 as SQLiteConnection
                                // Kind 18 reads every row of reminders with no filter and no
                                // ordering.
                                val _stmt = p1.prepare("select * from reminders")
                                try {
                                    // Ten columns are resolved by name, one for each ReminderAlarm
                                    // constructor argument read in the loop.
                                    val _columnIndexOfAlarmId = getColumnIndexOrThrow(_stmt, "alarmId")
                                    val _columnIndexOfAlarmMessage = getColumnIndexOrThrow(_stmt, "alarmMessage")
                                    val _columnIndexOfIsAlarmActive = getColumnIndexOrThrow(_stmt, "isAlarmActive")
                                    val _columnIndexOfAlarmDate = getColumnIndexOrThrow(_stmt, "alarmDate")
                                    val _columnIndexOfAlarmMonth = getColumnIndexOrThrow(_stmt, "alarmMonth")
                                    val _columnIndexOfAlarmYear = getColumnIndexOrThrow(_stmt, "alarmYear")
                                    val _columnIndexOfAlarmHours = getColumnIndexOrThrow(_stmt, "alarmHours")
                                    val _columnIndexOfAlarmMinute = getColumnIndexOrThrow(_stmt, "alarmMinute")
                                    val _columnIndexOfAlarmLabel = getColumnIndexOrThrow(_stmt, "alarmLabel")
                                    val _columnIndexOfAmOrPm = getColumnIndexOrThrow(_stmt, "amOrPm")
                                    val _result = mutableListOf<ReminderAlarm>()
                                    while (_stmt.step()) {
                                        val _item: ReminderAlarm
                                        val _tmpAlarmId: Int
                                        _tmpAlarmId = _stmt.getLong(_columnIndexOfAlarmId).toInt()
                                        val _tmpAlarmMessage: String
                                        _tmpAlarmMessage = _stmt.getText(_columnIndexOfAlarmMessage)
                                        val _tmpIsAlarmActive: Int
                                        // isAlarmActive is kept as a raw Int, not converted to
                                        // Boolean, so a stored 1 or 0 reaches the entity
                                        // unchanged.
                                        _tmpIsAlarmActive = _stmt.getLong(_columnIndexOfIsAlarmActive).toInt()
                                        val _tmpAlarmDate: Int
                                        _tmpAlarmDate = _stmt.getLong(_columnIndexOfAlarmDate).toInt()
                                        val _tmpAlarmMonth: Int
                                        _tmpAlarmMonth = _stmt.getLong(_columnIndexOfAlarmMonth).toInt()
                                        val _tmpAlarmYear: Int
                                        _tmpAlarmYear = _stmt.getLong(_columnIndexOfAlarmYear).toInt()
                                        val _tmpAlarmHours: Int
                                        // The hour and minute columns are read as separate Ints.
                                        // amOrPm is read as text a few lines later, and all of
                                        // them are passed to the entity as separate fields.
                                        _tmpAlarmHours = _stmt.getLong(_columnIndexOfAlarmHours).toInt()
                                        val _tmpAlarmMinute: Int
                                        _tmpAlarmMinute = _stmt.getLong(_columnIndexOfAlarmMinute).toInt()
                                        val _tmpAlarmLabel: String
                                        _tmpAlarmLabel = _stmt.getText(_columnIndexOfAlarmLabel)
                                        val _tmpAmOrPm: String
                                        _tmpAmOrPm = _stmt.getText(_columnIndexOfAmOrPm)
                                        // Ten positional arguments must match ReminderAlarm's
                                        // parameter order. Several of them are Ints, such as
                                        // alarmHours and alarmMinute, so a swap between them would
                                        // compile silently.
                                        _item = ReminderAlarm(_tmpAlarmId, _tmpAlarmMessage, _tmpIsAlarmActive, _tmpAlarmDate, _tmpAlarmMonth, _tmpAlarmYear, _tmpAlarmHours, _tmpAlarmMinute, _tmpAlarmLabel, _tmpAmOrPm)
                                        _result.add(_item)
                                    }
                                    return _result
                                } finally {
                                    _stmt.close()
                                }
                }
            19 -> {
                p1 as SQLiteConnection
                                // Kind 19 returns only rows whose isCoachReminder equals 1. Rows
                                // where that column is NULL are excluded, because NULL = 1 does
                                // not evaluate to true in SQL.
                                val _stmt = p1.prepare("select * from series_notification_reminder where isCoachReminder = 1")
                                try {
                                    // Seventeen column indexes are resolved once per statement. If
                                    // a named column is missing from the table, the lookup throws
                                    // before any row is stepped.
                                    val _columnIndexOfNotificationId = getColumnIndexOrThrow(_stmt, "notificationId")
                                    val _columnIndexOfCoachImageUrl = getColumnIndexOrThrow(_stmt, "coachImageUrl")
                                    val _columnIndexOfActivityId = getColumnIndexOrThrow(_stmt, "activityId")
                                    val _columnIndexOfActivityName = getColumnIndexOrThrow(_stmt, "activityName")
                                    val _columnIndexOfTotalActivitiesInSeries = getColumnIndexOrThrow(_stmt, "totalActivitiesInSeries")
                                    val _columnIndexOfCurrentDayOfNotification = getColumnIndexOrThrow(_stmt, "currentDayOfNotification")
                                    val _columnIndexOfNumberOfDismisses = getColumnIndexOrThrow(_stmt, "numberOfDismisses")
                                    val _columnIndexOfAlarmDate = getColumnIndexOrThrow(_stmt, "alarmDate")
                                    val _columnIndexOfAlarmMonth = getColumnIndexOrThrow(_stmt, "alarmMonth")
                                    val _columnIndexOfAlarmYear = getColumnIndexOrThrow(_stmt, "alarmYear")
                                    val _columnIndexOfAlarmHours = getColumnIndexOrThrow(_stmt, "alarmHours")
                                    val _columnIndexOfAlarmMinutes = getColumnIndexOrThrow(_stmt, "alarmMinutes")
                                    val _columnIndexOfIsScheduled = getColumnIndexOrThrow(_stmt, "isScheduled")
                                    val _columnIndexOfActivityType = getColumnIndexOrThrow(_stmt, "activityType")
                                    val _columnIndexOfSeriesId = getColumnIndexOrThrow(_stmt, "seriesId")
                                    val _columnIndexOfCoachName = getColumnIndexOrThrow(_stmt, "coachName")
                                    val _columnIndexOfIsCoachReminder = getColumnIndexOrThrow(_stmt, "isCoachReminder")
                                    val _result = mutableListOf<SeriesNotificationReminder>()
                                    while (_stmt.step()) {
                                        val _item: SeriesNotificationReminder
                                        val _tmpNotificationId: Long
                                        // notificationId is the one column kept as a full Long.
                                        // Every other integer column here is narrowed with toInt.
                                        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId)
                                        val _tmpCoachImageUrl: String
                                        _tmpCoachImageUrl = _stmt.getText(_columnIndexOfCoachImageUrl)
                                        val _tmpActivityId: Int
                                        _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId).toInt()
                                        val _tmpActivityName: String
                                        _tmpActivityName = _stmt.getText(_columnIndexOfActivityName)
                                        val _tmpTotalActivitiesInSeries: Int
                                        _tmpTotalActivitiesInSeries = _stmt.getLong(_columnIndexOfTotalActivitiesInSeries).toInt()
                                        val _tmpCurrentDayOfNotification: Int
                                        _tmpCurrentDayOfNotification = _stmt.getLong(_columnIndexOfCurrentDayOfNotification).toInt()
                                        val _tmpNumberOfDismisses: Int
                                        _tmpNumberOfDismisses = _stmt.getLong(_columnIndexOfNumberOfDismisses).toInt()
                                        val _tmpAlarmDate: Int
                                        _tmpAlarmDate = _stmt.getLong(_columnIndexOfAlarmDate).toInt()
                                        val _tmpAlarmMonth: Int
                                        _tmpAlarmMonth = _stmt.getLong(_columnIndexOfAlarmMonth).toInt()
                                        val _tmpAlarmYear: Int
                                        _tmpAlarmYear = _stmt.getLong(_columnIndexOfAlarmYear).toInt()
                                        val _tmpAlarmHours: Int
                                        _tmpAlarmHours = _stmt.getLong(_columnIndexOfAlarmHours).toInt()
                                        val _tmpAlarmMinutes: Int
                                        _tmpAlarmMinutes = _stmt.getLong(_columnIndexOfAlarmMinutes).toInt()
                                        val _tmpIsScheduled: Int
                                        _tmpIsScheduled = _stmt.getLong(_columnIndexOfIsScheduled).toInt()
                                        val _tmpActivityType: Int
                                        _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
                                        val _tmpSeriesId: Int
                                        _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
                                        val _tmpCoachName: String?
                                        if (_stmt.isNull(_columnIndexOfCoachName)) {
                                            _tmpCoachName = null
                                        } else {
                                            _tmpCoachName = _stmt.getText(_columnIndexOfCoachName)
                                        }
                                        val _tmpIsCoachReminder: Int?
                                        if (_stmt.isNull(_columnIndexOfIsCoachReminder)) {
                                            _tmpIsCoachReminder = null
                                        } else {
                                            _tmpIsCoachReminder = _stmt.getLong(_columnIndexOfIsCoachReminder).toInt()
                                        }
                                        // Seventeen values are passed positionally and must stay
                                        // in SeriesNotificationReminder's parameter order. The
                                        // same argument list is repeated in kinds 20 and 21.
                                        _item = SeriesNotificationReminder(_tmpNotificationId, _tmpCoachImageUrl, _tmpActivityId, _tmpActivityName, _tmpTotalActivitiesInSeries, _tmpCurrentDayOfNotification, _tmpNumberOfDismisses, _tmpAlarmDate, _tmpAlarmMonth, _tmpAlarmYear, _tmpAlarmHours, _tmpAlarmMinutes, _tmpIsScheduled, _tmpActivityType, _tmpSeriesId, _tmpCoachName, _tmpIsCoachReminder)
                                        _result.add(_item)
                                    }
                                    return _result
                                } finally {
                                    _stmt.close()
                                }
                }
            20 -> {
                p1 as SQLiteConnection
                                // Kind 20 returns every row whose isScheduled equals 1, as a list.
                                // No rows gives an empty list.
                                val _stmt = p1.prepare("select * from series_notification_reminder where isScheduled = 1")
                                try {
                                    val _columnIndexOfNotificationId = getColumnIndexOrThrow(_stmt, "notificationId")
                                    val _columnIndexOfCoachImageUrl = getColumnIndexOrThrow(_stmt, "coachImageUrl")
                                    val _columnIndexOfActivityId = getColumnIndexOrThrow(_stmt, "activityId")
                                    val _columnIndexOfActivityName = getColumnIndexOrThrow(_stmt, "activityName")
                                    val _columnIndexOfTotalActivitiesInSeries = getColumnIndexOrThrow(_stmt, "totalActivitiesInSeries")
                                    val _columnIndexOfCurrentDayOfNotification = getColumnIndexOrThrow(_stmt, "currentDayOfNotification")
                                    val _columnIndexOfNumberOfDismisses = getColumnIndexOrThrow(_stmt, "numberOfDismisses")
                                    val _columnIndexOfAlarmDate = getColumnIndexOrThrow(_stmt, "alarmDate")
                                    val _columnIndexOfAlarmMonth = getColumnIndexOrThrow(_stmt, "alarmMonth")
                                    val _columnIndexOfAlarmYear = getColumnIndexOrThrow(_stmt, "alarmYear")
                                    val _columnIndexOfAlarmHours = getColumnIndexOrThrow(_stmt, "alarmHours")
                                    val _columnIndexOfAlarmMinutes = getColumnIndexOrThrow(_stmt, "alarmMinutes")
                                    val _columnIndexOfIsScheduled = getColumnIndexOrThrow(_stmt, "isScheduled")
                                    val _columnIndexOfActivityType = getColumnIndexOrThrow(_stmt, "activityType")
                                    val _columnIndexOfSeriesId = getColumnIndexOrThrow(_stmt, "seriesId")
                                    val _columnIndexOfCoachName = getColumnIndexOrThrow(_stmt, "coachName")
                                    val _columnIndexOfIsCoachReminder = getColumnIndexOrThrow(_stmt, "isCoachReminder")
                                    val _result = mutableListOf<SeriesNotificationReminder>()
                                    while (_stmt.step()) {
                                        val _item: SeriesNotificationReminder
                                        val _tmpNotificationId: Long
                                        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId)
                                        val _tmpCoachImageUrl: String
                                        _tmpCoachImageUrl = _stmt.getText(_columnIndexOfCoachImageUrl)
                                        val _tmpActivityId: Int
                                        _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId).toInt()
                                        val _tmpActivityName: String
                                        _tmpActivityName = _stmt.getText(_columnIndexOfActivityName)
                                        val _tmpTotalActivitiesInSeries: Int
                                        _tmpTotalActivitiesInSeries = _stmt.getLong(_columnIndexOfTotalActivitiesInSeries).toInt()
                                        val _tmpCurrentDayOfNotification: Int
                                        _tmpCurrentDayOfNotification = _stmt.getLong(_columnIndexOfCurrentDayOfNotification).toInt()
                                        val _tmpNumberOfDismisses: Int
                                        _tmpNumberOfDismisses = _stmt.getLong(_columnIndexOfNumberOfDismisses).toInt()
                                        val _tmpAlarmDate: Int
                                        _tmpAlarmDate = _stmt.getLong(_columnIndexOfAlarmDate).toInt()
                                        val _tmpAlarmMonth: Int
                                        _tmpAlarmMonth = _stmt.getLong(_columnIndexOfAlarmMonth).toInt()
                                        val _tmpAlarmYear: Int
                                        _tmpAlarmYear = _stmt.getLong(_columnIndexOfAlarmYear).toInt()
                                        val _tmpAlarmHours: Int
                                        _tmpAlarmHours = _stmt.getLong(_columnIndexOfAlarmHours).toInt()
                                        val _tmpAlarmMinutes: Int
                                        _tmpAlarmMinutes = _stmt.getLong(_columnIndexOfAlarmMinutes).toInt()
                                        val _tmpIsScheduled: Int
                                        // isScheduled is stored in the entity as a plain Int, not
                                        // as a Boolean.
                                        _tmpIsScheduled = _stmt.getLong(_columnIndexOfIsScheduled).toInt()
                                        val _tmpActivityType: Int
                                        _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
                                        val _tmpSeriesId: Int
                                        _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
                                        val _tmpCoachName: String?
                                        if (_stmt.isNull(_columnIndexOfCoachName)) {
                                            _tmpCoachName = null
                                        } else {
                                            // The coachName handling matches kind 19: SQL NULL
                                            // becomes null, and any other value is read as text.
                                            _tmpCoachName = _stmt.getText(_columnIndexOfCoachName)
                                        }
                                        val _tmpIsCoachReminder: Int?
                                        if (_stmt.isNull(_columnIndexOfIsCoachReminder)) {
                                            _tmpIsCoachReminder = null
                                        } else {
                                            // isCoachReminder stays nullable here, because this
                                            // query filters on isScheduled rather than on this
                                            // column.
                                            _tmpIsCoachReminder = _stmt.getLong(_columnIndexOfIsCoachReminder).toInt()
                                        }
                                        // Each row becomes one SeriesNotificationReminder, built
                                        // with the same positional argument order as kind 19.
                                        _item = SeriesNotificationReminder(_tmpNotificationId, _tmpCoachImageUrl, _tmpActivityId, _tmpActivityName, _tmpTotalActivitiesInSeries, _tmpCurrentDayOfNotification, _tmpNumberOfDismisses, _tmpAlarmDate, _tmpAlarmMonth, _tmpAlarmYear, _tmpAlarmHours, _tmpAlarmMinutes, _tmpIsScheduled, _tmpActivityType, _tmpSeriesId, _tmpCoachName, _tmpIsCoachReminder)
                                        _result.add(_item)
                                    }
                                    return _result
                                } finally {
                                    _stmt.close()
                                }
                }
            21 -> {
                p1 as SQLiteConnection
                                // Kind 21 runs the same scheduled-row query as kind 20 but reads
                                // only one row. With no ORDER BY, which matching row comes first
                                // is not fixed by the query.
                                val _stmt = p1.prepare("select * from series_notification_reminder where isScheduled = 1")
                                try {
                                    val _columnIndexOfNotificationId = getColumnIndexOrThrow(_stmt, "notificationId")
                                    val _columnIndexOfCoachImageUrl = getColumnIndexOrThrow(_stmt, "coachImageUrl")
                                    val _columnIndexOfActivityId = getColumnIndexOrThrow(_stmt, "activityId")
                                    val _columnIndexOfActivityName = getColumnIndexOrThrow(_stmt, "activityName")
                                    val _columnIndexOfTotalActivitiesInSeries = getColumnIndexOrThrow(_stmt, "totalActivitiesInSeries")
                                    val _columnIndexOfCurrentDayOfNotification = getColumnIndexOrThrow(_stmt, "currentDayOfNotification")
                                    val _columnIndexOfNumberOfDismisses = getColumnIndexOrThrow(_stmt, "numberOfDismisses")
                                    val _columnIndexOfAlarmDate = getColumnIndexOrThrow(_stmt, "alarmDate")
                                    val _columnIndexOfAlarmMonth = getColumnIndexOrThrow(_stmt, "alarmMonth")
                                    val _columnIndexOfAlarmYear = getColumnIndexOrThrow(_stmt, "alarmYear")
                                    val _columnIndexOfAlarmHours = getColumnIndexOrThrow(_stmt, "alarmHours")
                                    val _columnIndexOfAlarmMinutes = getColumnIndexOrThrow(_stmt, "alarmMinutes")
                                    val _columnIndexOfIsScheduled = getColumnIndexOrThrow(_stmt, "isScheduled")
                                    val _columnIndexOfActivityType = getColumnIndexOrThrow(_stmt, "activityType")
                                    val _columnIndexOfSeriesId = getColumnIndexOrThrow(_stmt, "seriesId")
                                    val _columnIndexOfCoachName = getColumnIndexOrThrow(_stmt, "coachName")
                                    val _columnIndexOfIsCoachReminder = getColumnIndexOrThrow(_stmt, "isCoachReminder")
                                    // The result is nullable, so callers get either one reminder
                                    // or null.
                                    val _result: SeriesNotificationReminder?
                                    if (_stmt.step()) {
                                        val _tmpNotificationId: Long
                                        _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId)
                                        val _tmpCoachImageUrl: String
                                        _tmpCoachImageUrl = _stmt.getText(_columnIndexOfCoachImageUrl)
                                        val _tmpActivityId: Int
                                        _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId).toInt()
                                        val _tmpActivityName: String
                                        _tmpActivityName = _stmt.getText(_columnIndexOfActivityName)
                                        val _tmpTotalActivitiesInSeries: Int
                                        _tmpTotalActivitiesInSeries = _stmt.getLong(_columnIndexOfTotalActivitiesInSeries).toInt()
                                        val _tmpCurrentDayOfNotification: Int
                                        _tmpCurrentDayOfNotification = _stmt.getLong(_columnIndexOfCurrentDayOfNotification).toInt()
                                        val _tmpNumberOfDismisses: Int
                                        _tmpNumberOfDismisses = _stmt.getLong(_columnIndexOfNumberOfDismisses).toInt()
                                        val _tmpAlarmDate: Int
                                        _tmpAlarmDate = _stmt.getLong(_columnIndexOfAlarmDate).toInt()
                                        val _tmpAlarmMonth: Int
                                        _tmpAlarmMonth = _stmt.getLong(_columnIndexOfAlarmMonth).toInt()
                                        val _tmpAlarmYear: Int
                                        _tmpAlarmYear = _stmt.getLong(_columnIndexOfAlarmYear).toInt()
                                        val _tmpAlarmHours: Int
                                        _tmpAlarmHours = _stmt.getLong(_columnIndexOfAlarmHours).toInt()
                                        val _tmpAlarmMinutes: Int
                                        _tmpAlarmMinutes = _stmt.getLong(_columnIndexOfAlarmMinutes).toInt()
                                        val _tmpIsScheduled: Int
                                        _tmpIsScheduled = _stmt.getLong(_columnIndexOfIsScheduled).toInt()
                                        val _tmpActivityType: Int
                                        _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
                                        val _tmpSeriesId: Int
                                        _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
                                        val _tmpCoachName: String?
                                        if (_stmt.isNull(_columnIndexOfCoachName)) {
                                            _tmpCoachName = null
                                        } else {
                                            _tmpCoachName = _stmt.getText(_columnIndexOfCoachName)
                                        }
                                        val _tmpIsCoachReminder: Int?
                                        if (_stmt.isNull(_columnIndexOfIsCoachReminder)) {
                                            _tmpIsCoachReminder = null
                                        } else {
                                            _tmpIsCoachReminder = _stmt.getLong(_columnIndexOfIsCoachReminder).toInt()
                                        }
                                        // The result is built from the first row only. Any further
                                        // matching rows are never stepped and are discarded when
                                        // the statement closes.
                                        _result = SeriesNotificationReminder(_tmpNotificationId, _tmpCoachImageUrl, _tmpActivityId, _tmpActivityName, _tmpTotalActivitiesInSeries, _tmpCurrentDayOfNotification, _tmpNumberOfDismisses, _tmpAlarmDate, _tmpAlarmMonth, _tmpAlarmYear, _tmpAlarmHours, _tmpAlarmMinutes, _tmpIsScheduled, _tmpActivityType, _tmpSeriesId, _tmpCoachName, _tmpIsCoachReminder)
                                    } else {
                                        _result = null
                                    }
                                    // Returning from inside try means the finally close still runs
                                    // before the caller receives the row or null.
                                    return _result
                                } finally {
                                    _stmt.close()
                                }
                }
            22 -> {
                p1 as JsonBuilder
                                // Kind 22 hands the JsonBuilder to another function and returns
                                // that function's result directly, with no further handling here.
                                return com.moengage.rtt.internal.model.a(p1)
                }
            23 -> {
                // The argument must be a boxed Byte. For example, invoke(5.toByte()) passes the
                // cast, but invoke(5) supplies an Int and throws ClassCastException.
                p1 as Byte
                                return CoreUtils.d(p1)
                }
            24 -> {
                p1 as JsonBuilder
                                // Kind 24 passes the JsonBuilder on and returns whatever the
                                // called function produces.
                                return com.moengage.core.internal.utils.a(p1)
                }
            else -> {
                // Every kind not listed above, including negative values and values above 24,
                // lands in this branch and must be given a JsonBuilder, or the cast throws.
                p1 as JsonBuilder
                                return com.moengage.core.internal.logger.a(p1)
                }
        }
        // Reached only by kinds 0 to 10, whose branches mutate or cast their argument without
        // returning. Every other branch returns earlier.
        return Unit
    }
}
