/*
 * Saves the post-activity journal, but only when the view model reports content. It disables the
 * save button and wraps the question and answer in a one-element JSON list, then encrypts that
 * list. It also works out whether any audio or images are attached. It then launches two separate
 * coroutines in viewModelScope, addJournalEntry and AddJournalUploadCoroutine, and waits for
 * neither.
 */
package level.game.feature_post_activity.presentation

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import level.game.feature_diary.domain.DiaryMediaData

internal class AddJournalCoroutine(val viewModel: PostActivityViewModel){
    suspend fun run(){
        val state = viewModel.stateFlow
        if (viewModel.hasContent()){
        state.update { it.copy(isSaveBtnEnabled = false) }

            val questionText = state.value.diaryDetailData?.diaryQuestion ?:""
            val question = DiaryMediaData(question = questionText,
                answer = state.value.diaryDetailData?.diaryBody?:"")
            val questionJson = Gson().toJson(listOf(question))
            val encryptedQuestion = viewModel.encryptorDecryptor.encrypt(questionJson)?:""
            // True when audio or images, or both, are non-empty; e.g. null audio with one image
            // name gives true, while both null or empty gives false.
            val isMediaAvailable = !(state.value.diaryDetailData?.audioMeta.isNullOrEmpty() &&
                    state.value.diaryDetailData?.imageNames.isNullOrEmpty())
            val promptId = state.value.diaryDetailData?.promptId ?:63

            viewModel.viewModelScope.launch {
                viewModel.addJournalEntry(promptId,encryptedQuestion,isMediaAvailable)
            }

            viewModel.viewModelScope.launch {
                AddJournalUploadCoroutine(promptId,encryptedQuestion,viewModel,
                    isMediaAvailable).run()
            }

        } else {
            Log.e("ERR", "Journal hasn't been Saved")
        }

    }
}

/** Saves the journal written after the activity (local copy and upload), when it has content. */
fun PostActivityViewModel.addJournal() {
    viewModelScope.launch { AddJournalCoroutine(this@addJournal).run() }
}
