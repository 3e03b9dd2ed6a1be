/*
 * Derives a new tag list from diaryTagList, editTagName and newTag according to event.tagTask. It
 * writes that list to state at once and clears both input fields. It then posts the list to
 * getDiaryTags and, on success, replaces it with the server's tags. An empty tagTask skips the
 * local change, posts an empty list, and adopts the returned tags.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_diary.domain.DiaryTagRequest
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.networking.Status

// Applies the requested tag change to the local list, then syncs the tag list with the server.
suspend fun DiaryViewModel.updateDiaryTags(event: DiaryEvents) {
    val payload = mapOf<String, Any>()
    val jwt = jwtBuilder.createJwt(payload)

    // Throws ClassCastException for any other DiaryEvents subtype, so callers must pass
    // GetAllDiaryTags.
    event as DiaryEvents.GetAllDiaryTags

    val tags =
        when(event.tagTask) {
            "Edit" -> {
                val list = mutableState.value.diaryTagList.toMutableList()
                // Editing removes the old name and appends the new one, so [a, b, c] editing b to
                // x gives [a, c, x]. An empty newTag turns the edit into a removal.
                list.remove(mutableState.value.editTagName)
                if(mutableState.value.newTag.isNotEmpty()) {
                    list.add(mutableState.value.newTag)
                }
                list
            }
            "Add" -> {
                val list = mutableState.value.diaryTagList.toMutableList()
                if(mutableState.value.newTag.isNotEmpty()) {
                    list.add(mutableState.value.newTag)
                }
                list
            }

            "Delete" -> {
                val list = mutableState.value.diaryTagList.toMutableList()
                // Delete removes the tag held in newTag, not editTagName.
                list.remove(mutableState.value.newTag)
                list.toString()
                mutableState.value.newTag
                list
            }
            else -> {
                // An unrecognised non-empty task yields an empty list, which is stored and sent.
                // An empty task yields null and takes the run branch.
                when (event.tagTask.isEmpty()) {
                    true -> {
                        null
                    }
                    false -> {
                        emptyList<String>()
                    }
                }
            }
        }

    tags?.let {
        // The state update happens before the network call, so on failure the local list stays as
        // computed.
        mutableState.update {
            it.copy(
                diaryTagList = tags.toMutableList(),
                newTag = "",
                editTagName = ""
            )
        }
        val response = diaryRepo.getDiaryTags(jwt, DiaryTagRequest(tags))
        if (response.status == Status.SUCCESS) {
            val diaryResponse = response.data
            // After deleting the last tag, the empty local list is kept instead of the server's
            // tags.
            if (event.tagTask == "Delete" && tags.isEmpty()) {
                diaryResponse?.tags.toString()
            } else {
                mutableState.update {
                    it.copy(
                        diaryTagList = diaryResponse?.tags?.toMutableList()
                            ?: mutableState.value.diaryTagList
                    )
                }
            }
        }
    }
        ?: run {
            // Sends an empty list and changes state only on success.
            val response = diaryRepo.getDiaryTags(jwt, DiaryTagRequest(emptyList()))
            if (response.status == Status.SUCCESS)
                mutableState.update {
                    it.copy(
                        diaryTagList = response.data?.tags?.toMutableList()
                            ?: mutableState.value.diaryTagList,
                        newTag = "",
                        editTagName = ""
                    )
                }
        }
}
