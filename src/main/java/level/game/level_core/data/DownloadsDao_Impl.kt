/*
 * Stores downloaded activities and the file records that belong to them in two SQLite tables
 * through Room, and reads them back as DownloadAndActivity pairs. Writes go through two insert
 * adapters built once in the constructor. One binds all 70 ActivityResponse fields by position,
 * turning Boolean flags into 0/1 and nested objects into JSON text. The other binds the four
 * DownloadedItem fields. Both readers walk the activity query twice over the same statement: the
 * first pass gathers activity ids, a private helper loads the matching DownloadedItem rows in one
 * batched IN query keyed on downloaded_item_id, and the second pass builds each ActivityResponse
 * and pairs it with its item, throwing if none was found. Each delete is a single statement run in
 * a write transaction, and the list reader is a Flow that re-queries when either table changes.
 */
package level.game.level_core.data

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.google.gson.reflect.TypeToken

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AstroReportData
import level.game.level_core.domain.Lyrics
import level.game.level_core.domain.NewDescription
import level.game.level_core.domain.VideoDescription
import level.game.level_core.room.entities.DownloadAndActivity
import level.game.level_core.room.entities.DownloadedItem
import level.game.level_core.room.typeconverters.ActivityResponseTypeConverter

/**
 * Implements DownloadsDao over the RoomDatabase passed to the constructor. Every method gets its
 * SQLiteConnection from performSuspending or createFlow rather than opening one itself, so each
 * method's transaction and read or write mode is chosen by the flags it passes there. The class
 * keeps no state beyond the database, one converter and two insert adapters, none of which change
 * after init. The unchecked-cast suppression covers the whole class.
 */
@Suppress("UNCHECKED_CAST")
class DownloadsDao_Impl(
  __db: RoomDatabase,
) : DownloadsDao {
  /**
   * Database that every query and insert here runs against. It is declared without an initializer
   * and gets its only value in init from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Converter whose gson member turns the nested objects NewDescription, VideoDescription,
   * JourneyData, AstroReportData and Lyrics into JSON text on insert and back on read. The insert
   * adapter and both readers share this one instance, so writing and reading use the same
   * serializer settings.
   */
  private val __activityResponseTypeConverter: ActivityResponseTypeConverter =
      ActivityResponseTypeConverter()

  /**
   * Writes one ActivityResponse as one DownloadedActivity row. Calling insert on it with a
   * connection prepares the text from createQuery and fills it through bind. It is assigned in
   * init.
   */
  private val __insertAdapterOfActivityResponse: EntityInsertAdapter<ActivityResponse>

  /**
   * Writes one DownloadedItem row. It is assigned in init and used only by addToDownloads.
   */
  private val __insertAdapterOfDownloadedItem: EntityInsertAdapter<DownloadedItem>
  /**
   * Gives the three properties declared without initializers their values. Both adapters are
   * anonymous subclasses that read the converter field only when bind runs, which happens after
   * construction, inside addToDownloads.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfActivityResponse = object : EntityInsertAdapter<ActivityResponse>() {
      // INSERT OR REPLACE makes a row that clashes on a unique or primary key get deleted and the
      // new row written in its place, so inserting the same activity again overwrites the stored
      // copy instead of failing. There is one placeholder per listed column, and bind must fill
      // positions 1 to 70 in exactly this column order; adding or moving a column means changing
      // both the list and every bind index after it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DownloadedActivity` (`id`,`name`,`description`,`thumbnailSmUrl`,`thumbnailMdUrl`,`thumbnailLgUrl`,`activityUrl`,`timeInSeconds`,`xp`,`category`,`categoryId`,`hlsUrl`,`activityType`,`coachName`,`coachId`,`coachThumbnail`,`topJournal`,`seriesId`,`isPaid`,`loopCount`,`techniqueBreathwork`,`language`,`forUser`,`addedTime`,`isNew`,`onboarding`,`earlyAccess`,`referralOnly`,`isTrending`,`npsScore`,`isLocked`,`insideImage`,`completed`,`totalActivities`,`seriesActivityType`,`totalItems`,`coachDescription`,`isFavorite`,`monthlyPlays`,`userDone`,`extras`,`contentTechnique`,`techniqueName`,`metCalValue`,`newDescription`,`videoDescription`,`isCurrent`,`isFirst`,`isLast`,`isReward`,`isClaimed`,`compulsory`,`shortDescription`,`buttonText`,`bannerTitle`,`bannerSubtitle`,`isDfad`,`isJourney`,`isWorkoutPlanner`,`goal`,`subGoal`,`sectionHeader`,`journeyData`,`bottomText`,`activityTypeTag`,`isAstroReport`,`astroReportData`,`isPlayingActivity`,`skipToSeconds`,`lyrics`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each field to its 1-based position. A nullable field is bound as SQL NULL when
      // absent, and otherwise as text for a String or as a Long for an Int, since the statement
      // has no Int binder. For example, a null coachName puts NULL at position 14, and a coachId
      // of 42 puts 42L at position 15.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityResponse) {
        // The id is a non-null Int, so it is bound with no null branch. Under OR REPLACE, this
        // value decides which stored activity an insert overwrites.
        statement.bindLong(1, entity.id.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpThumbnailSmUrl: String? = entity.thumbnailSmUrl
        if (_tmpThumbnailSmUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpThumbnailSmUrl)
        }
        val _tmpThumbnailMdUrl: String? = entity.thumbnailMdUrl
        if (_tmpThumbnailMdUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpThumbnailMdUrl)
        }
        val _tmpThumbnailLgUrl: String? = entity.thumbnailLgUrl
        if (_tmpThumbnailLgUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpThumbnailLgUrl)
        }
        val _tmpActivityUrl: String? = entity.activityUrl
        if (_tmpActivityUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpActivityUrl)
        }
        // Int fields are widened to Long without any change in value: a timeInSeconds of 90 is
        // bound as 90L. The read side narrows it back with toInt.
        val _tmpTimeInSeconds: Int? = entity.timeInSeconds
        if (_tmpTimeInSeconds == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTimeInSeconds.toLong())
        }
        val _tmpXp: Int? = entity.xp
        if (_tmpXp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpXp.toLong())
        }
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCategory)
        }
        val _tmpCategoryId: Int? = entity.categoryId
        if (_tmpCategoryId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpCategoryId.toLong())
        }
        val _tmpHlsUrl: String? = entity.hlsUrl
        if (_tmpHlsUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpHlsUrl)
        }
        val _tmpActivityType: Int? = entity.activityType
        if (_tmpActivityType == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpActivityType.toLong())
        }
        val _tmpCoachName: String? = entity.coachName
        if (_tmpCoachName == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCoachName)
        }
        val _tmpCoachId: Int? = entity.coachId
        if (_tmpCoachId == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpCoachId.toLong())
        }
        val _tmpCoachThumbnail: String? = entity.coachThumbnail
        if (_tmpCoachThumbnail == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCoachThumbnail)
        }
        val _tmpTopJournal: Int? = entity.topJournal
        if (_tmpTopJournal == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpTopJournal.toLong())
        }
        val _tmpSeriesId: Int? = entity.seriesId
        if (_tmpSeriesId == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpSeriesId.toLong())
        }
        val _tmpIsPaid: Int? = entity.isPaid
        if (_tmpIsPaid == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpIsPaid.toLong())
        }
        val _tmpLoopCount: Int? = entity.loopCount
        if (_tmpLoopCount == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpLoopCount.toLong())
        }
        val _tmpTechniqueBreathwork: String? = entity.techniqueBreathwork
        if (_tmpTechniqueBreathwork == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpTechniqueBreathwork)
        }
        val _tmpLanguage: Int? = entity.language
        if (_tmpLanguage == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpLanguage.toLong())
        }
        val _tmpForUser: String? = entity.forUser
        if (_tmpForUser == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpForUser)
        }
        val _tmpAddedTime: String? = entity.addedTime
        if (_tmpAddedTime == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpAddedTime)
        }
        // A nullable Boolean keeps three states in the column: true becomes 1, false becomes 0 and
        // null becomes SQL NULL. The readers turn NULL back into null rather than false, so "not
        // set" survives a round trip. isLocked and completed below use the same encoding.
        val _tmp: Int?
        val _tmpIsNew: Boolean? = entity.isNew
        if (_tmpIsNew == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpIsNew) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmp.toLong())
        }
        val _tmpOnboarding: Int? = entity.onboarding
        if (_tmpOnboarding == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpOnboarding.toLong())
        }
        val _tmpEarlyAccess: Int? = entity.earlyAccess
        if (_tmpEarlyAccess == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpEarlyAccess.toLong())
        }
        val _tmpReferralOnly: Int? = entity.referralOnly
        if (_tmpReferralOnly == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmpReferralOnly.toLong())
        }
        val _tmpIsTrending: Int? = entity.isTrending
        if (_tmpIsTrending == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpIsTrending.toLong())
        }
        val _tmpNpsScore: String? = entity.npsScore
        if (_tmpNpsScore == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpNpsScore)
        }
        val _tmp_1: Int?
        val _tmpIsLocked: Boolean? = entity.isLocked
        if (_tmpIsLocked == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpIsLocked) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmp_1.toLong())
        }
        val _tmpInsideImage: String? = entity.insideImage
        if (_tmpInsideImage == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpInsideImage)
        }
        val _tmp_2: Int?
        val _tmpCompleted: Boolean? = entity.completed
        if (_tmpCompleted == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = if (_tmpCompleted) 1 else 0
        }
        if (_tmp_2 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_2.toLong())
        }
        val _tmpTotalActivities: Int? = entity.totalActivities
        if (_tmpTotalActivities == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmpTotalActivities.toLong())
        }
        val _tmpSeriesActivityType: String? = entity.seriesActivityType
        if (_tmpSeriesActivityType == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmpSeriesActivityType)
        }
        val _tmpTotalItems: Int? = entity.totalItems
        if (_tmpTotalItems == null) {
          statement.bindNull(36)
        } else {
          statement.bindLong(36, _tmpTotalItems.toLong())
        }
        val _tmpCoachDescription: String? = entity.coachDescription
        if (_tmpCoachDescription == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmpCoachDescription)
        }
        // isFavorite is a non-null Boolean, so it is always written as 0 or 1 and never as NULL.
        // The readers decode it with no null check on the strength of that.
        val _tmp_3: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(38, _tmp_3.toLong())
        val _tmpMonthlyPlays: Int? = entity.monthlyPlays
        if (_tmpMonthlyPlays == null) {
          statement.bindNull(39)
        } else {
          statement.bindLong(39, _tmpMonthlyPlays.toLong())
        }
        val _tmpUserDone: Int? = entity.userDone
        if (_tmpUserDone == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmpUserDone.toLong())
        }
        val _tmpExtras: String? = entity.extras
        if (_tmpExtras == null) {
          statement.bindNull(41)
        } else {
          statement.bindText(41, _tmpExtras)
        }
        val _tmpContentTechnique: String? = entity.contentTechnique
        if (_tmpContentTechnique == null) {
          statement.bindNull(42)
        } else {
          statement.bindText(42, _tmpContentTechnique)
        }
        val _tmpTechniqueName: String? = entity.techniqueName
        if (_tmpTechniqueName == null) {
          statement.bindNull(43)
        } else {
          statement.bindText(43, _tmpTechniqueName)
        }
        val _tmpMetCalValue: String? = entity.metCalValue
        if (_tmpMetCalValue == null) {
          statement.bindNull(44)
        } else {
          statement.bindText(44, _tmpMetCalValue)
        }
        // Nested objects are stored as JSON text produced by the converter's gson. toJson is
        // called even when newDescription is null, so whatever it returns for null is what gets
        // stored, and only a null return from it is bound as SQL NULL. The readers parse this
        // column back with a TypeToken for NewDescription.
        val _tmp_4: NewDescription? = entity.newDescription
        val _tmp_5: String? = __activityResponseTypeConverter.gson.toJson(_tmp_4)
        if (_tmp_5 == null) {
          statement.bindNull(45)
        } else {
          statement.bindText(45, _tmp_5)
        }
        // VideoDescription goes through the same path as newDescription: the serializer runs
        // whether or not the value is null, and the text it returns is stored at position 46.
        val _tmp_6: VideoDescription? = entity.videoDescription
        val _tmp_7: String? = __activityResponseTypeConverter.gson.toJson(_tmp_6)
        if (_tmp_7 == null) {
          statement.bindNull(46)
        } else {
          statement.bindText(46, _tmp_7)
        }
        // Positions 47 to 52 are a run of non-null flags (isCurrent, isFirst, isLast, isReward,
        // isClaimed, compulsory), each written as 0 or 1 with no NULL case.
        val _tmp_8: Int = if (entity.isCurrent) 1 else 0
        statement.bindLong(47, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.isFirst) 1 else 0
        statement.bindLong(48, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isLast) 1 else 0
        statement.bindLong(49, _tmp_10.toLong())
        val _tmp_11: Int = if (entity.isReward) 1 else 0
        statement.bindLong(50, _tmp_11.toLong())
        val _tmp_12: Int = if (entity.isClaimed) 1 else 0
        statement.bindLong(51, _tmp_12.toLong())
        val _tmp_13: Int = if (entity.compulsory) 1 else 0
        statement.bindLong(52, _tmp_13.toLong())
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
          statement.bindNull(53)
        } else {
          statement.bindText(53, _tmpShortDescription)
        }
        val _tmpButtonText: String? = entity.buttonText
        if (_tmpButtonText == null) {
          statement.bindNull(54)
        } else {
          statement.bindText(54, _tmpButtonText)
        }
        val _tmpBannerTitle: String? = entity.bannerTitle
        if (_tmpBannerTitle == null) {
          statement.bindNull(55)
        } else {
          statement.bindText(55, _tmpBannerTitle)
        }
        val _tmpBannerSubtitle: String? = entity.bannerSubtitle
        if (_tmpBannerSubtitle == null) {
          statement.bindNull(56)
        } else {
          statement.bindText(56, _tmpBannerSubtitle)
        }
        // isDfad, isJourney and isWorkoutPlanner fill positions 57 to 59 as non-null 0/1 values,
        // matching the readers, which decode them with a plain comparison against 0.
        val _tmp_14: Int = if (entity.isDfad) 1 else 0
        statement.bindLong(57, _tmp_14.toLong())
        val _tmp_15: Int = if (entity.isJourney) 1 else 0
        statement.bindLong(58, _tmp_15.toLong())
        val _tmp_16: Int = if (entity.isWorkoutPlanner) 1 else 0
        statement.bindLong(59, _tmp_16.toLong())
        val _tmpGoal: Int? = entity.goal
        if (_tmpGoal == null) {
          statement.bindNull(60)
        } else {
          statement.bindLong(60, _tmpGoal.toLong())
        }
        val _tmpSubGoal: Int? = entity.subGoal
        if (_tmpSubGoal == null) {
          statement.bindNull(61)
        } else {
          statement.bindLong(61, _tmpSubGoal.toLong())
        }
        // sectionHeader is bound with bindText and no null branch because bindText takes a
        // non-null String. Both readers read it with getText and no isNull check to match.
        statement.bindText(62, entity.sectionHeader)
        // journeyData takes the same JSON route as newDescription. The readers decode it with a
        // TypeToken for JourneyData.
        val _tmp_17: JourneyData? = entity.journeyData
        val _tmp_18: String? = __activityResponseTypeConverter.gson.toJson(_tmp_17)
        if (_tmp_18 == null) {
          statement.bindNull(63)
        } else {
          statement.bindText(63, _tmp_18)
        }
        val _tmpBottomText: String? = entity.bottomText
        if (_tmpBottomText == null) {
          statement.bindNull(64)
        } else {
          statement.bindText(64, _tmpBottomText)
        }
        val _tmpActivityTypeTag: String? = entity.activityTypeTag
        if (_tmpActivityTypeTag == null) {
          statement.bindNull(65)
        } else {
          statement.bindText(65, _tmpActivityTypeTag)
        }
        // isAstroReport is a non-null flag at position 66. The astroReportData object that follows
        // is serialized through gson like the other nested objects.
        val _tmp_19: Int = if (entity.isAstroReport) 1 else 0
        statement.bindLong(66, _tmp_19.toLong())
        val _tmp_20: AstroReportData? = entity.astroReportData
        val _tmp_21: String? = __activityResponseTypeConverter.gson.toJson(_tmp_20)
        if (_tmp_21 == null) {
          statement.bindNull(67)
        } else {
          statement.bindText(67, _tmp_21)
        }
        // isPlayingActivity is stored as 0/1 like the other non-null flags. skipToSeconds after it
        // is a nullable Int bound as NULL or a Long.
        val _tmp_22: Int = if (entity.isPlayingActivity) 1 else 0
        statement.bindLong(68, _tmp_22.toLong())
        val _tmpSkipToSeconds: Int? = entity.skipToSeconds
        if (_tmpSkipToSeconds == null) {
          statement.bindNull(69)
        } else {
          statement.bindLong(69, _tmpSkipToSeconds.toLong())
        }
        // Unlike the other nested objects, lyrics is checked for null before gson is called, so a
        // missing value is always stored as SQL NULL and never as serializer output. On read, both
        // NULL and an empty string become null lyrics.
        val _tmp_23: Lyrics? = entity.lyrics
        val _tmp_24: String? = if (_tmp_23 != null) {
          __activityResponseTypeConverter.gson.toJson(_tmp_23)
        } else {
          null
        }
        if (_tmp_24 == null) {
          statement.bindNull(70)
        } else {
          statement.bindText(70, _tmp_24)
        }
      }
    }
    // Adapter for the DownloadedItem table. Its four columns map to the entity's itemId,
    // thumbnailUrl, pathUrl and activityId in that order.
    this.__insertAdapterOfDownloadedItem = object : EntityInsertAdapter<DownloadedItem>() {
      // nullif(?, 0) sends an id of 0 to the database as NULL and any other id unchanged. For
      // example, an itemId of 0 is stored as NULL in id, while an itemId of 7 is written as 7 and,
      // under OR REPLACE, overwrites a row holding 7. If id is an INTEGER PRIMARY KEY, SQLite then
      // fills the NULL case with a fresh rowid.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DownloadedItem` (`id`,`thumbnail_path`,`file_path`,`downloaded_item_id`) VALUES (nullif(?, 0),?,?,?)"

      // All four fields are non-null, so nothing here binds NULL except through the nullif above.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadedItem) {
        statement.bindLong(1, entity.itemId.toLong())
        statement.bindText(2, entity.thumbnailUrl)
        statement.bindText(3, entity.pathUrl)
        // activityId goes into downloaded_item_id, the column the relation helper matches against
        // DownloadedActivity.id. It must equal the id of the ActivityResponse it belongs to, or
        // the readers will not find this item and will throw for that activity.
        statement.bindLong(4, entity.activityId.toLong())
      }
    }
  }

  /**
   * Fills a map that goes from activity id to DownloadedItem. On entry the map holds the wanted
   * ids as keys with null values. The helper queries DownloadedItem rows whose downloaded_item_id
   * is one of those keys and puts each match under its key. Keys with no matching row stay null,
   * and the callers treat that as an error. The caller's connection is reused, so the lookup runs
   * in the same transaction as the caller's query.
   */
  private
      fun fetchRelationshipDownloadedItem(_connection: SQLiteConnection,
      _map: LongSparseArray<DownloadedItem?>) {
    // With no keys there is nothing to look up, so the helper skips the query. This happens when
    // the caller's activity query returned no rows.
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits how many bound parameters one statement may take, and this helper uses one per
    // key. Above 999 keys, recursiveFetchLongSparseArray splits the map into smaller maps, calls
    // back here for each one and copies their results into the original map. The false flag marks
    // the relation as one item per key rather than a collection. For example, 2500 keys become
    // three calls of at most 999 keys each.
    if ((_map.size() > 999)) {
      recursiveFetchLongSparseArray(_map, false) {
        _tmpMap ->
        fetchRelationshipDownloadedItem(_connection, _tmpMap)
      }
      return
    }
    // Builds one placeholder per key: three keys give "... IN (?,?,?)". The column order in this
    // SELECT fixes the cursor indices 0 to 3 used below.
    val _sql: String = buildString {
      append("SELECT `id`,`thumbnail_path`,`file_path`,`downloaded_item_id` FROM `DownloadedItem` WHERE `downloaded_item_id` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    // The statement is prepared and bound before the try block. Only reading the results is
    // wrapped by the finally that closes it.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound from index 0 of the map with 1-based parameter positions. A LongSparseArray
    // keeps its keys in ascending order, so parameter 1 gets the smallest id.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent. The helper then
      // returns without filling anything, which leaves every value null and makes both callers
      // throw for their first row.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "downloaded_item_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices match the SELECT list above: 0 is id, 1 thumbnail_path, 2 file_path and 3
      // downloaded_item_id. Reordering that list means changing these as well.
      val _cursorIndex: Int = 0
      val _cursorIndex_1: Int = 1
      val _cursorIndex_2: Int = 2
      val _cursorIndex_3: Int = 3
      while (_stmt.step()) {
        // Each row's key is its downloaded_item_id. A row whose key is not in the map is skipped.
        // If several rows share a key, each put replaces the previous one, so the last row stepped
        // is the one kept.
        val _key: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_key)) {
          val _item_1: DownloadedItem?
          val _tmpItemId: Int
          // Integer columns are read as Long and narrowed with toInt. Text columns are read with
          // getText and no isNull check because DownloadedItem's fields are non-null.
          _tmpItemId = _stmt.getLong(_cursorIndex).toInt()
          val _tmpThumbnailUrl: String
          _tmpThumbnailUrl = _stmt.getText(_cursorIndex_1)
          val _tmpPathUrl: String
          _tmpPathUrl = _stmt.getText(_cursorIndex_2)
          val _tmpActivityId: Int
          _tmpActivityId = _stmt.getLong(_cursorIndex_3).toInt()
          _item_1 = DownloadedItem(_tmpItemId,_tmpThumbnailUrl,_tmpPathUrl,_tmpActivityId)
          // Replaces the null placeholder for this key with the loaded item. That is what the
          // callers look up after this helper returns.
          _map.put(_key, _item_1)
        }
      }
    } finally {
      // The statement is closed even when reading throws. The early return for a missing column
      // also passes through here.
      _stmt.close()
    }
  }

  /**
   * Runs both inserts in one write transaction (read-only false, transaction true), so an
   * exception in either insert rolls back both. No activity row is then left without its item, or
   * the other way round. The activity is written first and the item second. Both use OR REPLACE,
   * so calling this again for the same keys overwrites rather than fails.
   */
  override suspend fun addToDownloads(activity: ActivityResponse, item: DownloadedItem): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActivityResponse.insert(_connection, activity)
    // The item's activityId has to match activity.id for the readers to pair them later. This
    // method does not check that they match.
    __insertAdapterOfDownloadedItem.insert(_connection, item)
  }

  /**
   * Looks up one downloaded activity by id and returns it paired with its DownloadedItem. It
   * returns null when no DownloadedActivity row has that id, and throws when the row exists but no
   * DownloadedItem has a matching downloaded_item_id. The whole lookup runs in one read-only
   * transaction, so the activity row and its item are read from the same snapshot.
   */
  override suspend fun checkIfActivityDownloadedOrNot(activityId: Int): DownloadAndActivity? {
    return performSuspending(__db, true, true) { _connection ->
      val _sql: String = "SELECT * FROM DownloadedActivity WHERE  id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Everything after prepare sits in this try, so the statement is closed on every path,
      // including the relation error thrown below.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId.toLong())
        // getColumnIndexOrThrow fails fast if the table lacks a column this method expects, for
        // example after a column rename that was not carried into this code. Seventy lookups are
        // done here, one for each ActivityResponse field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfThumbnailSmUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailSmUrl")
        val _columnIndexOfThumbnailMdUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailMdUrl")
        val _columnIndexOfThumbnailLgUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailLgUrl")
        val _columnIndexOfActivityUrl: Int = getColumnIndexOrThrow(_stmt, "activityUrl")
        val _columnIndexOfTimeInSeconds: Int = getColumnIndexOrThrow(_stmt, "timeInSeconds")
        val _columnIndexOfXp: Int = getColumnIndexOrThrow(_stmt, "xp")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfHlsUrl: Int = getColumnIndexOrThrow(_stmt, "hlsUrl")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activityType")
        val _columnIndexOfCoachName: Int = getColumnIndexOrThrow(_stmt, "coachName")
        val _columnIndexOfCoachId: Int = getColumnIndexOrThrow(_stmt, "coachId")
        val _columnIndexOfCoachThumbnail: Int = getColumnIndexOrThrow(_stmt, "coachThumbnail")
        val _columnIndexOfTopJournal: Int = getColumnIndexOrThrow(_stmt, "topJournal")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfIsPaid: Int = getColumnIndexOrThrow(_stmt, "isPaid")
        val _columnIndexOfLoopCount: Int = getColumnIndexOrThrow(_stmt, "loopCount")
        val _columnIndexOfTechniqueBreathwork: Int = getColumnIndexOrThrow(_stmt,
            "techniqueBreathwork")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfForUser: Int = getColumnIndexOrThrow(_stmt, "forUser")
        val _columnIndexOfAddedTime: Int = getColumnIndexOrThrow(_stmt, "addedTime")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
        val _columnIndexOfOnboarding: Int = getColumnIndexOrThrow(_stmt, "onboarding")
        val _columnIndexOfEarlyAccess: Int = getColumnIndexOrThrow(_stmt, "earlyAccess")
        val _columnIndexOfReferralOnly: Int = getColumnIndexOrThrow(_stmt, "referralOnly")
        val _columnIndexOfIsTrending: Int = getColumnIndexOrThrow(_stmt, "isTrending")
        val _columnIndexOfNpsScore: Int = getColumnIndexOrThrow(_stmt, "npsScore")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
        val _columnIndexOfInsideImage: Int = getColumnIndexOrThrow(_stmt, "insideImage")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfTotalActivities: Int = getColumnIndexOrThrow(_stmt, "totalActivities")
        val _columnIndexOfSeriesActivityType: Int = getColumnIndexOrThrow(_stmt, "seriesActivityType")
        val _columnIndexOfTotalItems: Int = getColumnIndexOrThrow(_stmt, "totalItems")
        val _columnIndexOfCoachDescription: Int = getColumnIndexOrThrow(_stmt, "coachDescription")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfMonthlyPlays: Int = getColumnIndexOrThrow(_stmt, "monthlyPlays")
        val _columnIndexOfUserDone: Int = getColumnIndexOrThrow(_stmt, "userDone")
        val _columnIndexOfExtras: Int = getColumnIndexOrThrow(_stmt, "extras")
        val _columnIndexOfContentTechnique: Int = getColumnIndexOrThrow(_stmt, "contentTechnique")
        val _columnIndexOfTechniqueName: Int = getColumnIndexOrThrow(_stmt, "techniqueName")
        val _columnIndexOfMetCalValue: Int = getColumnIndexOrThrow(_stmt, "metCalValue")
        val _columnIndexOfNewDescription: Int = getColumnIndexOrThrow(_stmt, "newDescription")
        val _columnIndexOfVideoDescription: Int = getColumnIndexOrThrow(_stmt, "videoDescription")
        val _columnIndexOfIsCurrent: Int = getColumnIndexOrThrow(_stmt, "isCurrent")
        val _columnIndexOfIsFirst: Int = getColumnIndexOrThrow(_stmt, "isFirst")
        val _columnIndexOfIsLast: Int = getColumnIndexOrThrow(_stmt, "isLast")
        val _columnIndexOfIsReward: Int = getColumnIndexOrThrow(_stmt, "isReward")
        val _columnIndexOfIsClaimed: Int = getColumnIndexOrThrow(_stmt, "isClaimed")
        val _columnIndexOfCompulsory: Int = getColumnIndexOrThrow(_stmt, "compulsory")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfButtonText: Int = getColumnIndexOrThrow(_stmt, "buttonText")
        val _columnIndexOfBannerTitle: Int = getColumnIndexOrThrow(_stmt, "bannerTitle")
        val _columnIndexOfBannerSubtitle: Int = getColumnIndexOrThrow(_stmt, "bannerSubtitle")
        val _columnIndexOfIsDfad: Int = getColumnIndexOrThrow(_stmt, "isDfad")
        val _columnIndexOfIsJourney: Int = getColumnIndexOrThrow(_stmt, "isJourney")
        val _columnIndexOfIsWorkoutPlanner: Int = getColumnIndexOrThrow(_stmt, "isWorkoutPlanner")
        val _columnIndexOfGoal: Int = getColumnIndexOrThrow(_stmt, "goal")
        val _columnIndexOfSubGoal: Int = getColumnIndexOrThrow(_stmt, "subGoal")
        val _columnIndexOfSectionHeader: Int = getColumnIndexOrThrow(_stmt, "sectionHeader")
        val _columnIndexOfJourneyData: Int = getColumnIndexOrThrow(_stmt, "journeyData")
        val _columnIndexOfBottomText: Int = getColumnIndexOrThrow(_stmt, "bottomText")
        val _columnIndexOfActivityTypeTag: Int = getColumnIndexOrThrow(_stmt, "activityTypeTag")
        val _columnIndexOfIsAstroReport: Int = getColumnIndexOrThrow(_stmt, "isAstroReport")
        val _columnIndexOfAstroReportData: Int = getColumnIndexOrThrow(_stmt, "astroReportData")
        val _columnIndexOfIsPlayingActivity: Int = getColumnIndexOrThrow(_stmt, "isPlayingActivity")
        val _columnIndexOfSkipToSeconds: Int = getColumnIndexOrThrow(_stmt, "skipToSeconds")
        val _columnIndexOfLyrics: Int = getColumnIndexOrThrow(_stmt, "lyrics")
        // Map from activity id to DownloadedItem, with a null value for every id this query
        // returns. The relation helper fills in the values.
        val _collectionDownloadedItem: LongSparseArray<DownloadedItem?> =
            LongSparseArray<DownloadedItem?>()
        // First pass: the statement is stepped to the end only to collect ids. No ActivityResponse
        // is built yet.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _collectionDownloadedItem.put(_key, null)
        }
        // reset rewinds the statement so it can be stepped again from its first row. The bound id
        // stays in place because resetting a SQLite statement does not clear its bindings.
        _stmt.reset()
        // Must run between the two passes. The second pass expects the map to be filled and throws
        // for any id still holding null.
        fetchRelationshipDownloadedItem(_connection, _collectionDownloadedItem)
        val _result: DownloadAndActivity?
        if (_stmt.step()) {
          val _tmpActivity: ActivityResponse
          val _tmpId: Int
          // toInt keeps the low 32 bits of the stored Long. A stored 42 comes back as 42, while
          // 4294967301 would come back as 5.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpThumbnailSmUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailSmUrl)) {
            _tmpThumbnailSmUrl = null
          } else {
            _tmpThumbnailSmUrl = _stmt.getText(_columnIndexOfThumbnailSmUrl)
          }
          val _tmpThumbnailMdUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailMdUrl)) {
            _tmpThumbnailMdUrl = null
          } else {
            _tmpThumbnailMdUrl = _stmt.getText(_columnIndexOfThumbnailMdUrl)
          }
          val _tmpThumbnailLgUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailLgUrl)) {
            _tmpThumbnailLgUrl = null
          } else {
            _tmpThumbnailLgUrl = _stmt.getText(_columnIndexOfThumbnailLgUrl)
          }
          val _tmpActivityUrl: String?
          if (_stmt.isNull(_columnIndexOfActivityUrl)) {
            _tmpActivityUrl = null
          } else {
            _tmpActivityUrl = _stmt.getText(_columnIndexOfActivityUrl)
          }
          val _tmpTimeInSeconds: Int?
          if (_stmt.isNull(_columnIndexOfTimeInSeconds)) {
            _tmpTimeInSeconds = null
          } else {
            _tmpTimeInSeconds = _stmt.getLong(_columnIndexOfTimeInSeconds).toInt()
          }
          val _tmpXp: Int?
          if (_stmt.isNull(_columnIndexOfXp)) {
            _tmpXp = null
          } else {
            _tmpXp = _stmt.getLong(_columnIndexOfXp).toInt()
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpCategoryId: Int?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          }
          val _tmpHlsUrl: String?
          if (_stmt.isNull(_columnIndexOfHlsUrl)) {
            _tmpHlsUrl = null
          } else {
            _tmpHlsUrl = _stmt.getText(_columnIndexOfHlsUrl)
          }
          val _tmpActivityType: Int?
          if (_stmt.isNull(_columnIndexOfActivityType)) {
            _tmpActivityType = null
          } else {
            _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
          }
          val _tmpCoachName: String?
          if (_stmt.isNull(_columnIndexOfCoachName)) {
            _tmpCoachName = null
          } else {
            _tmpCoachName = _stmt.getText(_columnIndexOfCoachName)
          }
          val _tmpCoachId: Int?
          if (_stmt.isNull(_columnIndexOfCoachId)) {
            _tmpCoachId = null
          } else {
            _tmpCoachId = _stmt.getLong(_columnIndexOfCoachId).toInt()
          }
          val _tmpCoachThumbnail: String?
          if (_stmt.isNull(_columnIndexOfCoachThumbnail)) {
            _tmpCoachThumbnail = null
          } else {
            _tmpCoachThumbnail = _stmt.getText(_columnIndexOfCoachThumbnail)
          }
          val _tmpTopJournal: Int?
          if (_stmt.isNull(_columnIndexOfTopJournal)) {
            _tmpTopJournal = null
          } else {
            _tmpTopJournal = _stmt.getLong(_columnIndexOfTopJournal).toInt()
          }
          val _tmpSeriesId: Int?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          }
          val _tmpIsPaid: Int?
          if (_stmt.isNull(_columnIndexOfIsPaid)) {
            _tmpIsPaid = null
          } else {
            _tmpIsPaid = _stmt.getLong(_columnIndexOfIsPaid).toInt()
          }
          val _tmpLoopCount: Int?
          if (_stmt.isNull(_columnIndexOfLoopCount)) {
            _tmpLoopCount = null
          } else {
            _tmpLoopCount = _stmt.getLong(_columnIndexOfLoopCount).toInt()
          }
          val _tmpTechniqueBreathwork: String?
          if (_stmt.isNull(_columnIndexOfTechniqueBreathwork)) {
            _tmpTechniqueBreathwork = null
          } else {
            _tmpTechniqueBreathwork = _stmt.getText(_columnIndexOfTechniqueBreathwork)
          }
          val _tmpLanguage: Int?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          }
          val _tmpForUser: String?
          if (_stmt.isNull(_columnIndexOfForUser)) {
            _tmpForUser = null
          } else {
            _tmpForUser = _stmt.getText(_columnIndexOfForUser)
          }
          val _tmpAddedTime: String?
          if (_stmt.isNull(_columnIndexOfAddedTime)) {
            _tmpAddedTime = null
          } else {
            _tmpAddedTime = _stmt.getText(_columnIndexOfAddedTime)
          }
          // Reverses the three-state Boolean encoding: NULL becomes null, 0 becomes false and any
          // other number becomes true, so a stored 2 reads as true. isLocked and completed below
          // are decoded the same way.
          val _tmpIsNew: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsNew)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
          }
          _tmpIsNew = _tmp?.let { it != 0 }
          val _tmpOnboarding: Int?
          if (_stmt.isNull(_columnIndexOfOnboarding)) {
            _tmpOnboarding = null
          } else {
            _tmpOnboarding = _stmt.getLong(_columnIndexOfOnboarding).toInt()
          }
          val _tmpEarlyAccess: Int?
          if (_stmt.isNull(_columnIndexOfEarlyAccess)) {
            _tmpEarlyAccess = null
          } else {
            _tmpEarlyAccess = _stmt.getLong(_columnIndexOfEarlyAccess).toInt()
          }
          val _tmpReferralOnly: Int?
          if (_stmt.isNull(_columnIndexOfReferralOnly)) {
            _tmpReferralOnly = null
          } else {
            _tmpReferralOnly = _stmt.getLong(_columnIndexOfReferralOnly).toInt()
          }
          val _tmpIsTrending: Int?
          if (_stmt.isNull(_columnIndexOfIsTrending)) {
            _tmpIsTrending = null
          } else {
            _tmpIsTrending = _stmt.getLong(_columnIndexOfIsTrending).toInt()
          }
          val _tmpNpsScore: String?
          if (_stmt.isNull(_columnIndexOfNpsScore)) {
            _tmpNpsScore = null
          } else {
            _tmpNpsScore = _stmt.getText(_columnIndexOfNpsScore)
          }
          val _tmpIsLocked: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsLocked)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          }
          _tmpIsLocked = _tmp_1?.let { it != 0 }
          val _tmpInsideImage: String?
          if (_stmt.isNull(_columnIndexOfInsideImage)) {
            _tmpInsideImage = null
          } else {
            _tmpInsideImage = _stmt.getText(_columnIndexOfInsideImage)
          }
          val _tmpCompleted: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfCompleted)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCompleted).toInt()
          }
          _tmpCompleted = _tmp_2?.let { it != 0 }
          val _tmpTotalActivities: Int?
          if (_stmt.isNull(_columnIndexOfTotalActivities)) {
            _tmpTotalActivities = null
          } else {
            _tmpTotalActivities = _stmt.getLong(_columnIndexOfTotalActivities).toInt()
          }
          val _tmpSeriesActivityType: String?
          if (_stmt.isNull(_columnIndexOfSeriesActivityType)) {
            _tmpSeriesActivityType = null
          } else {
            _tmpSeriesActivityType = _stmt.getText(_columnIndexOfSeriesActivityType)
          }
          val _tmpTotalItems: Int?
          if (_stmt.isNull(_columnIndexOfTotalItems)) {
            _tmpTotalItems = null
          } else {
            _tmpTotalItems = _stmt.getLong(_columnIndexOfTotalItems).toInt()
          }
          val _tmpCoachDescription: String?
          if (_stmt.isNull(_columnIndexOfCoachDescription)) {
            _tmpCoachDescription = null
          } else {
            _tmpCoachDescription = _stmt.getText(_columnIndexOfCoachDescription)
          }
          // Non-null flags are decoded without an isNull check. The insert adapter always writes 0
          // or 1 for them, and any non-zero value reads as true.
          val _tmpIsFavorite: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_3 != 0
          val _tmpMonthlyPlays: Int?
          if (_stmt.isNull(_columnIndexOfMonthlyPlays)) {
            _tmpMonthlyPlays = null
          } else {
            _tmpMonthlyPlays = _stmt.getLong(_columnIndexOfMonthlyPlays).toInt()
          }
          val _tmpUserDone: Int?
          if (_stmt.isNull(_columnIndexOfUserDone)) {
            _tmpUserDone = null
          } else {
            _tmpUserDone = _stmt.getLong(_columnIndexOfUserDone).toInt()
          }
          val _tmpExtras: String?
          if (_stmt.isNull(_columnIndexOfExtras)) {
            _tmpExtras = null
          } else {
            _tmpExtras = _stmt.getText(_columnIndexOfExtras)
          }
          val _tmpContentTechnique: String?
          if (_stmt.isNull(_columnIndexOfContentTechnique)) {
            _tmpContentTechnique = null
          } else {
            _tmpContentTechnique = _stmt.getText(_columnIndexOfContentTechnique)
          }
          val _tmpTechniqueName: String?
          if (_stmt.isNull(_columnIndexOfTechniqueName)) {
            _tmpTechniqueName = null
          } else {
            _tmpTechniqueName = _stmt.getText(_columnIndexOfTechniqueName)
          }
          val _tmpMetCalValue: String?
          if (_stmt.isNull(_columnIndexOfMetCalValue)) {
            _tmpMetCalValue = null
          } else {
            _tmpMetCalValue = _stmt.getText(_columnIndexOfMetCalValue)
          }
          // JSON columns are decoded in two steps. A SQL NULL becomes null without calling gson,
          // and any text, including serializer output stored for a null value, is handed to
          // fromJson with a TypeToken for NewDescription. A fromJson exception propagates out and
          // aborts this lookup.
          val _tmpNewDescription: NewDescription?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfNewDescription)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfNewDescription)
          }
          if (_tmp_4 == null) {
            _tmpNewDescription = null
          } else {
            _tmpNewDescription =
                __activityResponseTypeConverter.gson.fromJson(_tmp_4,
                object : TypeToken<NewDescription>() {}.type)
          }
          val _tmpVideoDescription: VideoDescription?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfVideoDescription)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfVideoDescription)
          }
          if (_tmp_5 == null) {
            _tmpVideoDescription = null
          } else {
            _tmpVideoDescription =
                __activityResponseTypeConverter.gson.fromJson(_tmp_5,
                object : TypeToken<VideoDescription>() {}.type)
          }
          val _tmpIsCurrent: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsCurrent).toInt()
          _tmpIsCurrent = _tmp_6 != 0
          val _tmpIsFirst: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsFirst).toInt()
          _tmpIsFirst = _tmp_7 != 0
          val _tmpIsLast: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsLast).toInt()
          _tmpIsLast = _tmp_8 != 0
          val _tmpIsReward: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsReward).toInt()
          _tmpIsReward = _tmp_9 != 0
          val _tmpIsClaimed: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsClaimed).toInt()
          _tmpIsClaimed = _tmp_10 != 0
          val _tmpCompulsory: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfCompulsory).toInt()
          _tmpCompulsory = _tmp_11 != 0
          val _tmpShortDescription: String?
          if (_stmt.isNull(_columnIndexOfShortDescription)) {
            _tmpShortDescription = null
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          val _tmpButtonText: String?
          if (_stmt.isNull(_columnIndexOfButtonText)) {
            _tmpButtonText = null
          } else {
            _tmpButtonText = _stmt.getText(_columnIndexOfButtonText)
          }
          val _tmpBannerTitle: String?
          if (_stmt.isNull(_columnIndexOfBannerTitle)) {
            _tmpBannerTitle = null
          } else {
            _tmpBannerTitle = _stmt.getText(_columnIndexOfBannerTitle)
          }
          val _tmpBannerSubtitle: String?
          if (_stmt.isNull(_columnIndexOfBannerSubtitle)) {
            _tmpBannerSubtitle = null
          } else {
            _tmpBannerSubtitle = _stmt.getText(_columnIndexOfBannerSubtitle)
          }
          val _tmpIsDfad: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsDfad).toInt()
          _tmpIsDfad = _tmp_12 != 0
          val _tmpIsJourney: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsJourney).toInt()
          _tmpIsJourney = _tmp_13 != 0
          val _tmpIsWorkoutPlanner: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfIsWorkoutPlanner).toInt()
          _tmpIsWorkoutPlanner = _tmp_14 != 0
          val _tmpGoal: Int?
          if (_stmt.isNull(_columnIndexOfGoal)) {
            _tmpGoal = null
          } else {
            _tmpGoal = _stmt.getLong(_columnIndexOfGoal).toInt()
          }
          val _tmpSubGoal: Int?
          if (_stmt.isNull(_columnIndexOfSubGoal)) {
            _tmpSubGoal = null
          } else {
            _tmpSubGoal = _stmt.getLong(_columnIndexOfSubGoal).toInt()
          }
          val _tmpSectionHeader: String
          _tmpSectionHeader = _stmt.getText(_columnIndexOfSectionHeader)
          val _tmpJourneyData: JourneyData?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfJourneyData)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfJourneyData)
          }
          if (_tmp_15 == null) {
            _tmpJourneyData = null
          } else {
            _tmpJourneyData =
                __activityResponseTypeConverter.gson.fromJson(_tmp_15,
                object : TypeToken<JourneyData>() {}.type)
          }
          val _tmpBottomText: String?
          if (_stmt.isNull(_columnIndexOfBottomText)) {
            _tmpBottomText = null
          } else {
            _tmpBottomText = _stmt.getText(_columnIndexOfBottomText)
          }
          val _tmpActivityTypeTag: String?
          if (_stmt.isNull(_columnIndexOfActivityTypeTag)) {
            _tmpActivityTypeTag = null
          } else {
            _tmpActivityTypeTag = _stmt.getText(_columnIndexOfActivityTypeTag)
          }
          val _tmpIsAstroReport: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfIsAstroReport).toInt()
          _tmpIsAstroReport = _tmp_16 != 0
          val _tmpAstroReportData: AstroReportData?
          val _tmp_17: String?
          if (_stmt.isNull(_columnIndexOfAstroReportData)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfAstroReportData)
          }
          if (_tmp_17 == null) {
            _tmpAstroReportData = null
          } else {
            _tmpAstroReportData =
                __activityResponseTypeConverter.gson.fromJson(_tmp_17,
                object : TypeToken<AstroReportData>() {}.type)
          }
          val _tmpIsPlayingActivity: Boolean
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(_columnIndexOfIsPlayingActivity).toInt()
          _tmpIsPlayingActivity = _tmp_18 != 0
          val _tmpSkipToSeconds: Int?
          if (_stmt.isNull(_columnIndexOfSkipToSeconds)) {
            _tmpSkipToSeconds = null
          } else {
            _tmpSkipToSeconds = _stmt.getLong(_columnIndexOfSkipToSeconds).toInt()
          }
          val _tmpLyrics: Lyrics?
          val _tmp_19: String?
          if (_stmt.isNull(_columnIndexOfLyrics)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfLyrics)
          }
          // Lyrics alone also treats an empty string as absent and decodes by class instead of by
          // TypeToken. A stored "" therefore gives null lyrics without calling gson.
          if (_tmp_19 == null || _tmp_19.length == 0) {
            _tmpLyrics = null
          } else {
            _tmpLyrics = __activityResponseTypeConverter.gson.fromJson(_tmp_19, Lyrics::class.java)
          }
          // The constructor takes 70 arguments positionally in column order, so a field added to
          // ActivityResponse must be added here in the same place as well as in the insert column
          // list and bind.
          _tmpActivity =
              ActivityResponse(_tmpId,_tmpName,_tmpDescription,_tmpThumbnailSmUrl,_tmpThumbnailMdUrl,_tmpThumbnailLgUrl,_tmpActivityUrl,_tmpTimeInSeconds,_tmpXp,_tmpCategory,_tmpCategoryId,_tmpHlsUrl,_tmpActivityType,_tmpCoachName,_tmpCoachId,_tmpCoachThumbnail,_tmpTopJournal,_tmpSeriesId,_tmpIsPaid,_tmpLoopCount,_tmpTechniqueBreathwork,_tmpLanguage,_tmpForUser,_tmpAddedTime,_tmpIsNew,_tmpOnboarding,_tmpEarlyAccess,_tmpReferralOnly,_tmpIsTrending,_tmpNpsScore,_tmpIsLocked,_tmpInsideImage,_tmpCompleted,_tmpTotalActivities,_tmpSeriesActivityType,_tmpTotalItems,_tmpCoachDescription,_tmpIsFavorite,_tmpMonthlyPlays,_tmpUserDone,_tmpExtras,_tmpContentTechnique,_tmpTechniqueName,_tmpMetCalValue,_tmpNewDescription,_tmpVideoDescription,_tmpIsCurrent,_tmpIsFirst,_tmpIsLast,_tmpIsReward,_tmpIsClaimed,_tmpCompulsory,_tmpShortDescription,_tmpButtonText,_tmpBannerTitle,_tmpBannerSubtitle,_tmpIsDfad,_tmpIsJourney,_tmpIsWorkoutPlanner,_tmpGoal,_tmpSubGoal,_tmpSectionHeader,_tmpJourneyData,_tmpBottomText,_tmpActivityTypeTag,_tmpIsAstroReport,_tmpAstroReportData,_tmpIsPlayingActivity,_tmpSkipToSeconds,_tmpLyrics)
          // Looks up the related item under the same id that was collected in the first pass and
          // filled by the relation helper.
          val _tmpDownloadedItem: DownloadedItem?
          _tmpDownloadedItem = _collectionDownloadedItem.get(_stmt.getLong(_columnIndexOfId))
          // error throws an IllegalStateException, so an activity row whose DownloadedItem is
          // missing makes the whole call fail instead of returning a partial pair.
          if (_tmpDownloadedItem == null) {
            error("Relationship item 'downloadedItem' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'downloaded_item_id'.")
          }
          _result = DownloadAndActivity(_tmpActivity,_tmpDownloadedItem)
        } else {
          // No row for the id gives null, which is how a caller learns the activity is not stored.
          _result = null
        }
        // The lambda's last expression becomes the value performSuspending returns and this method
        // passes on.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every DownloadedActivity row whose id is in the list, in a single statement.
   * DownloadedItem rows are not touched here.
   */
  override suspend fun deleteAllDownloads(downloads: List<Int>) {
    // The SQL is built before the transaction, with one placeholder per list element. Three ids
    // give "IN (?,?,?)", and an empty list gives "IN ()", which SQLite treats as matching no rows.
    val _sql: String = buildString {
      append("DELETE FROM DownloadedActivity where id in (")
      val _inputSize: Int = downloads.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    // Read-only false and transaction true: the delete runs as a write in its own transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order starting at position 1. A repeated id just matches the same
        // row again.
        for (_item: Int in downloads) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // Stepping once runs the delete. The Boolean that step returns is not used, since a DELETE
        // yields no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes one DownloadedActivity row by id and leaves any DownloadedItem row with the same
   * downloaded_item_id in place. deleteDownloadedItem removes that row separately.
   */
  override suspend fun deleteDownload(activityId: Int) {
    val _sql: String = "DELETE FROM DownloadedActivity WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId.toLong())
        // One step executes the delete. An id with no row deletes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by downloaded_item_id, which holds the activity id, not by DownloadedItem.id. Every
   * item row tied to that activity goes. If the DownloadedActivity row stays behind, both readers
   * will throw when they reach it, so this is normally paired with deleting the activity too.
   */
  override suspend fun deleteDownloadedItem(downloadedItemId: Int) {
    val _sql: String = "DELETE FROM DownloadedItem WHERE downloaded_item_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, downloadedItemId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the full list of stored activities with their items, and emits again whenever
   * DownloadedItem or DownloadedActivity changes. The work for each emission matches the single
   * lookup but maps every row, not just the first.
   */
  override fun getDownloadsAndActivities(): Flow<List<DownloadAndActivity>> {
    // Newest-numbered first: rows with ids 3, 10 and 7 come out as 10, 7, 3. The second pass keeps
    // this order because it steps the same statement again after reset.
    val _sql: String = "SELECT * FROM DownloadedActivity ORDER BY id DESC"
    // Both table names are given because the result depends on both. A change to either one reruns
    // this block, and the Flow then emits the new list. The true flag runs each rerun in a
    // transaction, so the activity rows and the item lookup see the same data.
    return createFlow(__db, true, arrayOf("DownloadedItem", "DownloadedActivity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved again on every emission because each rerun prepares a new
        // statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfThumbnailSmUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailSmUrl")
        val _columnIndexOfThumbnailMdUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailMdUrl")
        val _columnIndexOfThumbnailLgUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailLgUrl")
        val _columnIndexOfActivityUrl: Int = getColumnIndexOrThrow(_stmt, "activityUrl")
        val _columnIndexOfTimeInSeconds: Int = getColumnIndexOrThrow(_stmt, "timeInSeconds")
        val _columnIndexOfXp: Int = getColumnIndexOrThrow(_stmt, "xp")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfHlsUrl: Int = getColumnIndexOrThrow(_stmt, "hlsUrl")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activityType")
        val _columnIndexOfCoachName: Int = getColumnIndexOrThrow(_stmt, "coachName")
        val _columnIndexOfCoachId: Int = getColumnIndexOrThrow(_stmt, "coachId")
        val _columnIndexOfCoachThumbnail: Int = getColumnIndexOrThrow(_stmt, "coachThumbnail")
        val _columnIndexOfTopJournal: Int = getColumnIndexOrThrow(_stmt, "topJournal")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfIsPaid: Int = getColumnIndexOrThrow(_stmt, "isPaid")
        val _columnIndexOfLoopCount: Int = getColumnIndexOrThrow(_stmt, "loopCount")
        val _columnIndexOfTechniqueBreathwork: Int = getColumnIndexOrThrow(_stmt,
            "techniqueBreathwork")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfForUser: Int = getColumnIndexOrThrow(_stmt, "forUser")
        val _columnIndexOfAddedTime: Int = getColumnIndexOrThrow(_stmt, "addedTime")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
        val _columnIndexOfOnboarding: Int = getColumnIndexOrThrow(_stmt, "onboarding")
        val _columnIndexOfEarlyAccess: Int = getColumnIndexOrThrow(_stmt, "earlyAccess")
        val _columnIndexOfReferralOnly: Int = getColumnIndexOrThrow(_stmt, "referralOnly")
        val _columnIndexOfIsTrending: Int = getColumnIndexOrThrow(_stmt, "isTrending")
        val _columnIndexOfNpsScore: Int = getColumnIndexOrThrow(_stmt, "npsScore")
        val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
        val _columnIndexOfInsideImage: Int = getColumnIndexOrThrow(_stmt, "insideImage")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfTotalActivities: Int = getColumnIndexOrThrow(_stmt, "totalActivities")
        val _columnIndexOfSeriesActivityType: Int = getColumnIndexOrThrow(_stmt, "seriesActivityType")
        val _columnIndexOfTotalItems: Int = getColumnIndexOrThrow(_stmt, "totalItems")
        val _columnIndexOfCoachDescription: Int = getColumnIndexOrThrow(_stmt, "coachDescription")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfMonthlyPlays: Int = getColumnIndexOrThrow(_stmt, "monthlyPlays")
        val _columnIndexOfUserDone: Int = getColumnIndexOrThrow(_stmt, "userDone")
        val _columnIndexOfExtras: Int = getColumnIndexOrThrow(_stmt, "extras")
        val _columnIndexOfContentTechnique: Int = getColumnIndexOrThrow(_stmt, "contentTechnique")
        val _columnIndexOfTechniqueName: Int = getColumnIndexOrThrow(_stmt, "techniqueName")
        val _columnIndexOfMetCalValue: Int = getColumnIndexOrThrow(_stmt, "metCalValue")
        val _columnIndexOfNewDescription: Int = getColumnIndexOrThrow(_stmt, "newDescription")
        val _columnIndexOfVideoDescription: Int = getColumnIndexOrThrow(_stmt, "videoDescription")
        val _columnIndexOfIsCurrent: Int = getColumnIndexOrThrow(_stmt, "isCurrent")
        val _columnIndexOfIsFirst: Int = getColumnIndexOrThrow(_stmt, "isFirst")
        val _columnIndexOfIsLast: Int = getColumnIndexOrThrow(_stmt, "isLast")
        val _columnIndexOfIsReward: Int = getColumnIndexOrThrow(_stmt, "isReward")
        val _columnIndexOfIsClaimed: Int = getColumnIndexOrThrow(_stmt, "isClaimed")
        val _columnIndexOfCompulsory: Int = getColumnIndexOrThrow(_stmt, "compulsory")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfButtonText: Int = getColumnIndexOrThrow(_stmt, "buttonText")
        val _columnIndexOfBannerTitle: Int = getColumnIndexOrThrow(_stmt, "bannerTitle")
        val _columnIndexOfBannerSubtitle: Int = getColumnIndexOrThrow(_stmt, "bannerSubtitle")
        val _columnIndexOfIsDfad: Int = getColumnIndexOrThrow(_stmt, "isDfad")
        val _columnIndexOfIsJourney: Int = getColumnIndexOrThrow(_stmt, "isJourney")
        val _columnIndexOfIsWorkoutPlanner: Int = getColumnIndexOrThrow(_stmt, "isWorkoutPlanner")
        val _columnIndexOfGoal: Int = getColumnIndexOrThrow(_stmt, "goal")
        val _columnIndexOfSubGoal: Int = getColumnIndexOrThrow(_stmt, "subGoal")
        val _columnIndexOfSectionHeader: Int = getColumnIndexOrThrow(_stmt, "sectionHeader")
        val _columnIndexOfJourneyData: Int = getColumnIndexOrThrow(_stmt, "journeyData")
        val _columnIndexOfBottomText: Int = getColumnIndexOrThrow(_stmt, "bottomText")
        val _columnIndexOfActivityTypeTag: Int = getColumnIndexOrThrow(_stmt, "activityTypeTag")
        val _columnIndexOfIsAstroReport: Int = getColumnIndexOrThrow(_stmt, "isAstroReport")
        val _columnIndexOfAstroReportData: Int = getColumnIndexOrThrow(_stmt, "astroReportData")
        val _columnIndexOfIsPlayingActivity: Int = getColumnIndexOrThrow(_stmt, "isPlayingActivity")
        val _columnIndexOfSkipToSeconds: Int = getColumnIndexOrThrow(_stmt, "skipToSeconds")
        val _columnIndexOfLyrics: Int = getColumnIndexOrThrow(_stmt, "lyrics")
        // Collecting every row's id first lets one batched relation query (or a few, past 999 ids)
        // serve the whole list instead of one query per activity.
        val _collectionDownloadedItem: LongSparseArray<DownloadedItem?> =
            LongSparseArray<DownloadedItem?>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          _collectionDownloadedItem.put(_key, null)
        }
        // reset rewinds to the first row so the second pass sees the same rows in the same DESC
        // order. This query has no bound parameters to keep.
        _stmt.reset()
        // Fills each collected id with its DownloadedItem before any ActivityResponse is built.
        // Ids left without an item make the second pass throw.
        fetchRelationshipDownloadedItem(_connection, _collectionDownloadedItem)
        // Starts empty. An empty table makes this whole block emit an empty list, since the
        // relation helper does nothing for an empty map.
        val _result: MutableList<DownloadAndActivity> = mutableListOf()
        // Second pass: each row becomes one DownloadAndActivity appended in query order.
        while (_stmt.step()) {
          val _item: DownloadAndActivity
          val _tmpActivity: ActivityResponse
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpThumbnailSmUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailSmUrl)) {
            _tmpThumbnailSmUrl = null
          } else {
            _tmpThumbnailSmUrl = _stmt.getText(_columnIndexOfThumbnailSmUrl)
          }
          val _tmpThumbnailMdUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailMdUrl)) {
            _tmpThumbnailMdUrl = null
          } else {
            _tmpThumbnailMdUrl = _stmt.getText(_columnIndexOfThumbnailMdUrl)
          }
          val _tmpThumbnailLgUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailLgUrl)) {
            _tmpThumbnailLgUrl = null
          } else {
            _tmpThumbnailLgUrl = _stmt.getText(_columnIndexOfThumbnailLgUrl)
          }
          val _tmpActivityUrl: String?
          if (_stmt.isNull(_columnIndexOfActivityUrl)) {
            _tmpActivityUrl = null
          } else {
            _tmpActivityUrl = _stmt.getText(_columnIndexOfActivityUrl)
          }
          val _tmpTimeInSeconds: Int?
          if (_stmt.isNull(_columnIndexOfTimeInSeconds)) {
            _tmpTimeInSeconds = null
          } else {
            _tmpTimeInSeconds = _stmt.getLong(_columnIndexOfTimeInSeconds).toInt()
          }
          val _tmpXp: Int?
          if (_stmt.isNull(_columnIndexOfXp)) {
            _tmpXp = null
          } else {
            _tmpXp = _stmt.getLong(_columnIndexOfXp).toInt()
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpCategoryId: Int?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          }
          val _tmpHlsUrl: String?
          if (_stmt.isNull(_columnIndexOfHlsUrl)) {
            _tmpHlsUrl = null
          } else {
            _tmpHlsUrl = _stmt.getText(_columnIndexOfHlsUrl)
          }
          val _tmpActivityType: Int?
          if (_stmt.isNull(_columnIndexOfActivityType)) {
            _tmpActivityType = null
          } else {
            _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
          }
          val _tmpCoachName: String?
          if (_stmt.isNull(_columnIndexOfCoachName)) {
            _tmpCoachName = null
          } else {
            _tmpCoachName = _stmt.getText(_columnIndexOfCoachName)
          }
          val _tmpCoachId: Int?
          if (_stmt.isNull(_columnIndexOfCoachId)) {
            _tmpCoachId = null
          } else {
            _tmpCoachId = _stmt.getLong(_columnIndexOfCoachId).toInt()
          }
          val _tmpCoachThumbnail: String?
          if (_stmt.isNull(_columnIndexOfCoachThumbnail)) {
            _tmpCoachThumbnail = null
          } else {
            _tmpCoachThumbnail = _stmt.getText(_columnIndexOfCoachThumbnail)
          }
          val _tmpTopJournal: Int?
          if (_stmt.isNull(_columnIndexOfTopJournal)) {
            _tmpTopJournal = null
          } else {
            _tmpTopJournal = _stmt.getLong(_columnIndexOfTopJournal).toInt()
          }
          val _tmpSeriesId: Int?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          }
          val _tmpIsPaid: Int?
          if (_stmt.isNull(_columnIndexOfIsPaid)) {
            _tmpIsPaid = null
          } else {
            _tmpIsPaid = _stmt.getLong(_columnIndexOfIsPaid).toInt()
          }
          val _tmpLoopCount: Int?
          if (_stmt.isNull(_columnIndexOfLoopCount)) {
            _tmpLoopCount = null
          } else {
            _tmpLoopCount = _stmt.getLong(_columnIndexOfLoopCount).toInt()
          }
          val _tmpTechniqueBreathwork: String?
          if (_stmt.isNull(_columnIndexOfTechniqueBreathwork)) {
            _tmpTechniqueBreathwork = null
          } else {
            _tmpTechniqueBreathwork = _stmt.getText(_columnIndexOfTechniqueBreathwork)
          }
          val _tmpLanguage: Int?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          }
          val _tmpForUser: String?
          if (_stmt.isNull(_columnIndexOfForUser)) {
            _tmpForUser = null
          } else {
            _tmpForUser = _stmt.getText(_columnIndexOfForUser)
          }
          val _tmpAddedTime: String?
          if (_stmt.isNull(_columnIndexOfAddedTime)) {
            _tmpAddedTime = null
          } else {
            _tmpAddedTime = _stmt.getText(_columnIndexOfAddedTime)
          }
          val _tmpIsNew: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsNew)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
          }
          _tmpIsNew = _tmp?.let { it != 0 }
          val _tmpOnboarding: Int?
          if (_stmt.isNull(_columnIndexOfOnboarding)) {
            _tmpOnboarding = null
          } else {
            _tmpOnboarding = _stmt.getLong(_columnIndexOfOnboarding).toInt()
          }
          val _tmpEarlyAccess: Int?
          if (_stmt.isNull(_columnIndexOfEarlyAccess)) {
            _tmpEarlyAccess = null
          } else {
            _tmpEarlyAccess = _stmt.getLong(_columnIndexOfEarlyAccess).toInt()
          }
          val _tmpReferralOnly: Int?
          if (_stmt.isNull(_columnIndexOfReferralOnly)) {
            _tmpReferralOnly = null
          } else {
            _tmpReferralOnly = _stmt.getLong(_columnIndexOfReferralOnly).toInt()
          }
          val _tmpIsTrending: Int?
          if (_stmt.isNull(_columnIndexOfIsTrending)) {
            _tmpIsTrending = null
          } else {
            _tmpIsTrending = _stmt.getLong(_columnIndexOfIsTrending).toInt()
          }
          val _tmpNpsScore: String?
          if (_stmt.isNull(_columnIndexOfNpsScore)) {
            _tmpNpsScore = null
          } else {
            _tmpNpsScore = _stmt.getText(_columnIndexOfNpsScore)
          }
          val _tmpIsLocked: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsLocked)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          }
          _tmpIsLocked = _tmp_1?.let { it != 0 }
          val _tmpInsideImage: String?
          if (_stmt.isNull(_columnIndexOfInsideImage)) {
            _tmpInsideImage = null
          } else {
            _tmpInsideImage = _stmt.getText(_columnIndexOfInsideImage)
          }
          val _tmpCompleted: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfCompleted)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCompleted).toInt()
          }
          _tmpCompleted = _tmp_2?.let { it != 0 }
          val _tmpTotalActivities: Int?
          if (_stmt.isNull(_columnIndexOfTotalActivities)) {
            _tmpTotalActivities = null
          } else {
            _tmpTotalActivities = _stmt.getLong(_columnIndexOfTotalActivities).toInt()
          }
          val _tmpSeriesActivityType: String?
          if (_stmt.isNull(_columnIndexOfSeriesActivityType)) {
            _tmpSeriesActivityType = null
          } else {
            _tmpSeriesActivityType = _stmt.getText(_columnIndexOfSeriesActivityType)
          }
          val _tmpTotalItems: Int?
          if (_stmt.isNull(_columnIndexOfTotalItems)) {
            _tmpTotalItems = null
          } else {
            _tmpTotalItems = _stmt.getLong(_columnIndexOfTotalItems).toInt()
          }
          val _tmpCoachDescription: String?
          if (_stmt.isNull(_columnIndexOfCoachDescription)) {
            _tmpCoachDescription = null
          } else {
            _tmpCoachDescription = _stmt.getText(_columnIndexOfCoachDescription)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_3 != 0
          val _tmpMonthlyPlays: Int?
          if (_stmt.isNull(_columnIndexOfMonthlyPlays)) {
            _tmpMonthlyPlays = null
          } else {
            _tmpMonthlyPlays = _stmt.getLong(_columnIndexOfMonthlyPlays).toInt()
          }
          val _tmpUserDone: Int?
          if (_stmt.isNull(_columnIndexOfUserDone)) {
            _tmpUserDone = null
          } else {
            _tmpUserDone = _stmt.getLong(_columnIndexOfUserDone).toInt()
          }
          val _tmpExtras: String?
          if (_stmt.isNull(_columnIndexOfExtras)) {
            _tmpExtras = null
          } else {
            _tmpExtras = _stmt.getText(_columnIndexOfExtras)
          }
          val _tmpContentTechnique: String?
          if (_stmt.isNull(_columnIndexOfContentTechnique)) {
            _tmpContentTechnique = null
          } else {
            _tmpContentTechnique = _stmt.getText(_columnIndexOfContentTechnique)
          }
          val _tmpTechniqueName: String?
          if (_stmt.isNull(_columnIndexOfTechniqueName)) {
            _tmpTechniqueName = null
          } else {
            _tmpTechniqueName = _stmt.getText(_columnIndexOfTechniqueName)
          }
          val _tmpMetCalValue: String?
          if (_stmt.isNull(_columnIndexOfMetCalValue)) {
            _tmpMetCalValue = null
          } else {
            _tmpMetCalValue = _stmt.getText(_columnIndexOfMetCalValue)
          }
          val _tmpNewDescription: NewDescription?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfNewDescription)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfNewDescription)
          }
          if (_tmp_4 == null) {
            _tmpNewDescription = null
          } else {
            // A fromJson failure on any one row's JSON throws out of the block, so that emission
            // produces no list at all, not a list missing the bad row.
            _tmpNewDescription =
                __activityResponseTypeConverter.gson.fromJson(_tmp_4,
                object : TypeToken<NewDescription>() {}.type)
          }
          val _tmpVideoDescription: VideoDescription?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfVideoDescription)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfVideoDescription)
          }
          if (_tmp_5 == null) {
            _tmpVideoDescription = null
          } else {
            _tmpVideoDescription =
                __activityResponseTypeConverter.gson.fromJson(_tmp_5,
                object : TypeToken<VideoDescription>() {}.type)
          }
          val _tmpIsCurrent: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsCurrent).toInt()
          _tmpIsCurrent = _tmp_6 != 0
          val _tmpIsFirst: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsFirst).toInt()
          _tmpIsFirst = _tmp_7 != 0
          val _tmpIsLast: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsLast).toInt()
          _tmpIsLast = _tmp_8 != 0
          val _tmpIsReward: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsReward).toInt()
          _tmpIsReward = _tmp_9 != 0
          val _tmpIsClaimed: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsClaimed).toInt()
          _tmpIsClaimed = _tmp_10 != 0
          val _tmpCompulsory: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfCompulsory).toInt()
          _tmpCompulsory = _tmp_11 != 0
          val _tmpShortDescription: String?
          if (_stmt.isNull(_columnIndexOfShortDescription)) {
            _tmpShortDescription = null
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          val _tmpButtonText: String?
          if (_stmt.isNull(_columnIndexOfButtonText)) {
            _tmpButtonText = null
          } else {
            _tmpButtonText = _stmt.getText(_columnIndexOfButtonText)
          }
          val _tmpBannerTitle: String?
          if (_stmt.isNull(_columnIndexOfBannerTitle)) {
            _tmpBannerTitle = null
          } else {
            _tmpBannerTitle = _stmt.getText(_columnIndexOfBannerTitle)
          }
          val _tmpBannerSubtitle: String?
          if (_stmt.isNull(_columnIndexOfBannerSubtitle)) {
            _tmpBannerSubtitle = null
          } else {
            _tmpBannerSubtitle = _stmt.getText(_columnIndexOfBannerSubtitle)
          }
          val _tmpIsDfad: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsDfad).toInt()
          _tmpIsDfad = _tmp_12 != 0
          val _tmpIsJourney: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIsJourney).toInt()
          _tmpIsJourney = _tmp_13 != 0
          val _tmpIsWorkoutPlanner: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfIsWorkoutPlanner).toInt()
          _tmpIsWorkoutPlanner = _tmp_14 != 0
          val _tmpGoal: Int?
          if (_stmt.isNull(_columnIndexOfGoal)) {
            _tmpGoal = null
          } else {
            _tmpGoal = _stmt.getLong(_columnIndexOfGoal).toInt()
          }
          val _tmpSubGoal: Int?
          if (_stmt.isNull(_columnIndexOfSubGoal)) {
            _tmpSubGoal = null
          } else {
            _tmpSubGoal = _stmt.getLong(_columnIndexOfSubGoal).toInt()
          }
          // Read with no null check, matching the insert adapter, which always binds text for
          // sectionHeader.
          val _tmpSectionHeader: String
          _tmpSectionHeader = _stmt.getText(_columnIndexOfSectionHeader)
          val _tmpJourneyData: JourneyData?
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfJourneyData)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfJourneyData)
          }
          if (_tmp_15 == null) {
            _tmpJourneyData = null
          } else {
            _tmpJourneyData =
                __activityResponseTypeConverter.gson.fromJson(_tmp_15,
                object : TypeToken<JourneyData>() {}.type)
          }
          val _tmpBottomText: String?
          if (_stmt.isNull(_columnIndexOfBottomText)) {
            _tmpBottomText = null
          } else {
            _tmpBottomText = _stmt.getText(_columnIndexOfBottomText)
          }
          val _tmpActivityTypeTag: String?
          if (_stmt.isNull(_columnIndexOfActivityTypeTag)) {
            _tmpActivityTypeTag = null
          } else {
            _tmpActivityTypeTag = _stmt.getText(_columnIndexOfActivityTypeTag)
          }
          val _tmpIsAstroReport: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfIsAstroReport).toInt()
          _tmpIsAstroReport = _tmp_16 != 0
          val _tmpAstroReportData: AstroReportData?
          val _tmp_17: String?
          if (_stmt.isNull(_columnIndexOfAstroReportData)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfAstroReportData)
          }
          if (_tmp_17 == null) {
            _tmpAstroReportData = null
          } else {
            _tmpAstroReportData =
                __activityResponseTypeConverter.gson.fromJson(_tmp_17,
                object : TypeToken<AstroReportData>() {}.type)
          }
          val _tmpIsPlayingActivity: Boolean
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(_columnIndexOfIsPlayingActivity).toInt()
          _tmpIsPlayingActivity = _tmp_18 != 0
          val _tmpSkipToSeconds: Int?
          if (_stmt.isNull(_columnIndexOfSkipToSeconds)) {
            _tmpSkipToSeconds = null
          } else {
            _tmpSkipToSeconds = _stmt.getLong(_columnIndexOfSkipToSeconds).toInt()
          }
          val _tmpLyrics: Lyrics?
          val _tmp_19: String?
          if (_stmt.isNull(_columnIndexOfLyrics)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfLyrics)
          }
          // Same rule as the single lookup: NULL or an empty string gives null lyrics, and other
          // text goes to fromJson as a Lyrics.
          if (_tmp_19 == null || _tmp_19.length == 0) {
            _tmpLyrics = null
          } else {
            _tmpLyrics = __activityResponseTypeConverter.gson.fromJson(_tmp_19, Lyrics::class.java)
          }
          _tmpActivity =
              ActivityResponse(_tmpId,_tmpName,_tmpDescription,_tmpThumbnailSmUrl,_tmpThumbnailMdUrl,_tmpThumbnailLgUrl,_tmpActivityUrl,_tmpTimeInSeconds,_tmpXp,_tmpCategory,_tmpCategoryId,_tmpHlsUrl,_tmpActivityType,_tmpCoachName,_tmpCoachId,_tmpCoachThumbnail,_tmpTopJournal,_tmpSeriesId,_tmpIsPaid,_tmpLoopCount,_tmpTechniqueBreathwork,_tmpLanguage,_tmpForUser,_tmpAddedTime,_tmpIsNew,_tmpOnboarding,_tmpEarlyAccess,_tmpReferralOnly,_tmpIsTrending,_tmpNpsScore,_tmpIsLocked,_tmpInsideImage,_tmpCompleted,_tmpTotalActivities,_tmpSeriesActivityType,_tmpTotalItems,_tmpCoachDescription,_tmpIsFavorite,_tmpMonthlyPlays,_tmpUserDone,_tmpExtras,_tmpContentTechnique,_tmpTechniqueName,_tmpMetCalValue,_tmpNewDescription,_tmpVideoDescription,_tmpIsCurrent,_tmpIsFirst,_tmpIsLast,_tmpIsReward,_tmpIsClaimed,_tmpCompulsory,_tmpShortDescription,_tmpButtonText,_tmpBannerTitle,_tmpBannerSubtitle,_tmpIsDfad,_tmpIsJourney,_tmpIsWorkoutPlanner,_tmpGoal,_tmpSubGoal,_tmpSectionHeader,_tmpJourneyData,_tmpBottomText,_tmpActivityTypeTag,_tmpIsAstroReport,_tmpAstroReportData,_tmpIsPlayingActivity,_tmpSkipToSeconds,_tmpLyrics)
          // The item is found by this row's id in the map the relation helper filled.
          val _tmpDownloadedItem: DownloadedItem?
          _tmpDownloadedItem = _collectionDownloadedItem.get(_stmt.getLong(_columnIndexOfId))
          // One activity row without a DownloadedItem ends the whole emission with an
          // IllegalStateException. The other rows are not returned either.
          if (_tmpDownloadedItem == null) {
            error("Relationship item 'downloadedItem' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'downloaded_item_id'.")
          }
          _item = DownloadAndActivity(_tmpActivity,_tmpDownloadedItem)
          // Appending in step order keeps the ORDER BY id DESC ordering in the emitted list.
          _result.add(_item)
        }
        // Returned as the value the Flow emits for this run.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Companion through which the database looks up what this DAO needs at construction time.
   */
  public companion object {
    /**
     * Returns an empty list: no converter instances have to be supplied from outside, since the
     * only converter used here is created in its own field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
