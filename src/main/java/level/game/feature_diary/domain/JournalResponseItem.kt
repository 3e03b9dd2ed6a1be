/*
 * Journal entry that is java.io.Serializable, so it can go through Java serialization.
 */
package level.game.feature_diary.domain

import java.io.Serializable

/**
 * No field has a default, so each must be passed, and every DiaryMediaData must be serializable
 * too.
 */
data class JournalResponseItem(
    var userId: String,
    var moodId: String,
    var priorityId: String,
    var date: String,
    var time: String,
    var type: String,
    var data: List<DiaryMediaData>,
    var editDate: String,
    var editTime: String,
    var dateTime: String,
    var tagName: String,
    var journalId: Long
) : Serializable
