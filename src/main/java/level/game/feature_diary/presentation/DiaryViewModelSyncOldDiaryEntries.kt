/*
 * Runs only while isOldDiarySynced is false. It signs a JWT whose payload names a fixed activity
 * and today's date, then fetches the old entries. Literal backslash-n sequences and double quotes
 * are stripped from the decrypted text before it goes to formatOldEntries in a new viewModelScope
 * coroutine.
 */
package level.game.feature_diary.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

// Fetches the entries of the old diary once and hands the cleaned-up text to formatOldEntries.
suspend fun DiaryViewModel.syncOldDiaryEntries() {
    // This function never sets the flag, so it keeps fetching until other code does.
    if (dataPreferencesManager.isOldDiarySynced) return
    val payload =  mapOf("activity_id" to "434", "activity_type" to 2,"completed_at" to getTodaysDate())
    val jwt = jwtBuilder.createJwt(payload)
    val response = diaryRepo.getOldEntries(jwt)
    if(response.status == Status.SUCCESS){
        response.data?.let {
            val text = it.decryptedText ?: ""
            // "\\n" is a backslash followed by n, not a newline: "a\\nb" becomes "ab".
            val result = text.replace("\\n", "")
                .replace("\"", "")
            viewModelScope.launch {
                formatOldEntries(this@syncOldDiaryEntries, result)
            }
        }
    }
}
