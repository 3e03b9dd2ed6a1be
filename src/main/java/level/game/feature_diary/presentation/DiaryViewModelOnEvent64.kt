/*
 * Handles a month change by fetching that month's diary entries for the user and saving each one
 * to the local database. Entry file names are rewritten to paths under the app's external
 * "LevelApp" directory, with images in Images and audio in Recordings. Nothing is stored when the
 * response has no data or did not succeed.
 */
package level.game.feature_diary.presentation

import java.io.File
import level.game.feature_diary.domain.DiaryByMonthRequest
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.domain.User
import level.game.level_core.networking.Status
import level.game.level_core.room.entities.DiaryEntity

    internal suspend fun DiaryViewModelOnEvent64(
        context: DiaryViewModel,
        event: DiaryEvents,
        user: User
    ) {
        // The caller must pass an OnMonthChange event, because any other event makes this cast
        // throw.
        event as DiaryEvents.OnMonthChange

        val jwt = context.jwtBuilder.createJwt(claims = mutableMapOf())
        val file = File(event.context.getExternalFilesDir("LevelApp"), "")
        val path = file.absolutePath
        // The month is sent one higher, so 0 becomes "1".
        val month = (event.currCalendarMonth + 1).toString()
        val year = event.currCalendarYear.toString()
        val userId = user.uuid ?: ""
        val req = DiaryByMonthRequest(month, year, userId)
        val res = context.diaryRepo.getDiaryByMonth(jwt, req)
        val data = res.data ?: return
        if (res.status != Status.SUCCESS || data.data == null) return

        val diaries = data.data ?: return

        // Store each fetched entry locally, pointing its files at the app's external storage
        diaries.forEach { item ->
            val newImages = item.files.imageNames.map {
                // Only the last path segment is kept, so "a/b/c.jpg" becomes "$path/Images/c.jpg".
                val finalName = it.substringAfterLast("/")
                "$path/Images/" + finalName
            }
            val newAudios = item.files.audioNames.map {
                val finalName = it.substringAfterLast("/")
                "$path/Recordings/" + finalName
            }
            val diaryEntity = DiaryEntity(
                item.journalId.toLong(),
                item.userId,
                item.hasFiles,
                item.createdTime,
                item.editedTime,
                item.type,
                item.data,
                item.tagName,
                true,
                newImages,
                newAudios
            )
            // Entries are inserted one at a time, in response order.
            context.diaryRepo.insertDiary(diaryEntity)
        }

    }
