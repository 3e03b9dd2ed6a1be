/*
 * Records a diary save on the device. It first reports a finished diary activity through the event
 * helper, then writes the form's current entry to the diary repository as an unsynced row. The
 * fields come from the view model's diaryDetailData, and journalId serves as both the row key and
 * the creation time.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.first
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.room.entities.DiaryEntity

internal suspend fun DiaryViewModel.onEvent12(
    activityId: Int,
    titleLabel:String,event: DiaryEvents,
    isNew: Boolean ) {
    // Read before the first suspension: the server save (onEvent13) clears the form meanwhile.
    val detail = mutableState.value.diaryDetailData
    val userNew = userDataRepository.data.first()
    // The event must be a DiaryEvents.OnSaveDiary, because the cast inside this call throws for
    // any other event; the journey and sub-goal fields are taken from it.
    eventHelper.activityEvent("", eventHelper.getEventActivityNameFromType(6), 0, "", 0,
        "", EventHelper.ActivityAction.Finished, "Diary", (event as DiaryEvents.OnSaveDiary).stageId,
        activityId.toString(),detail?.diaryType.orEmpty(), "",
        "","","","","Normal",
        event.journeyId.toString(), event.journeyName, event.subGoal.toString(), event.subGoalName)
    // Rows start with synced false; onEvent13 marks them synced by journalId once the server
    // returns that id.
    diaryRepo.insertDiary(
        diaryEntity = DiaryEntity(
            journalId = journalId,
            userId = userNew.uuid.orEmpty(),
            hasFiles = isNew,
            createdTime = journalId,
            editedTime = 0L,
            type = detail?.diaryType .orEmpty(),
            data = titleLabel,
            tagName = detail?.diaryCategory.orEmpty(),
            synced = false,
            imageNames = detail?.imageNames.orEmpty(),
            audioNames = detail?.audioMeta?.map { it.audioName }
                .orEmpty(), )
    )
}
