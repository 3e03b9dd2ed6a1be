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
        // Nothing is saved unless hasContent() is true; otherwise only an error is logged.
        if (viewModel.hasContent()){
        state.update { it.copy(savingJournal = false) }

            val questionText = state.value.diaryEditData?.diaryQuestion ?:""
            val question = DiaryMediaData(null,questionText,
                state.value.diaryEditData?.diaryBody?:"",null,null,null,null,
                null,null,null)
            val questionJson = Gson().toJson(listOf(question))
            val encryptedQuestion = viewModel.encryptorDecryptor.encrypt(questionJson)?:""
            // Media counts as present when either audio or image names are non-empty; null counts
            // as empty.
            val isMediaAvailable = !(state.value.diaryEditData?.audioMeta.isNullOrEmpty() &&
                    state.value.diaryEditData?.imageNames.isNullOrEmpty())
            val promptId = state.value.diaryEditData?.promptId ?:63

            // Snapshot and upload are separate launches, so neither waits for the other and their
            // order is not fixed.
            viewModel.viewModelScope.launch {
                saveJournalSnapshot(promptId,encryptedQuestion,viewModel,isMediaAvailable)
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
