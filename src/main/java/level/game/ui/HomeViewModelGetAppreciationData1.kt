/*
 * Fetches the user's appreciation records and turns them into prompt flags on the home screen
 * state. The account's created_at date, or today if it is absent, is formatted as yyyy/MM/dd, and
 * several checks depend on it being earlier than the target date. Each tracked appreciation id
 * becomes a flag that is true only when no record with that id came back.
 */
package level.game.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

internal suspend fun HomeViewModel.getAppreciationDataWork() {
        val payLoadDict = mapOf("all" to 1)
    val customJwt = jwtBuilder.createJwt(payLoadDict)
    val userObj = userDataRepository.data.first()
    // Format the date string as yyyy/MM/dd, falling back to today's date
    val formattedDate: String = userObj.created_at?.let {
        getDateAsYouWant(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy/MM/dd")
    } ?: getTodaysDate("yyyy/MM/dd")
    // Target date
    val targetDate = "2025/01/01"

    // Get the response
    val resource = homeRepo.getAppreciationData(customJwt)

    // Any status other than SUCCESS leaves the screen state and appreciationViewId unchanged.
    when (resource.status) {
        Status.SUCCESS -> {
            var showTwoSelectionAppreciation = false
            var str = ""
            val responseList = resource.data?.data
            // Plain string comparison orders these dates correctly because the format is
            // zero-padded and year-first; for example "2024/12/31" < "2025/01/01" is true.
            if(formattedDate < targetDate) {
                // The `== false` test makes a null list count as "no prompt". Id 26 is checked
                // before 27, so at most one two-selection prompt is chosen.
                if( dataPreferencesManager.todayV2SeenCount >= 3
                    && responseList?.any { it.appreciationId ==  26} == false){
                    showTwoSelectionAppreciation = true
                    // appreciationViewId lives on the view model, not in screenStateFlow, and
                    // keeps its previous value when neither branch runs.
                    appreciationViewId = 26
                    str = "What do you think about Today page?"
                }else if (dataPreferencesManager.mindV2SeenCount >= 3
                    && responseList?.any { it.appreciationId ==  27} == false){
                    showTwoSelectionAppreciation = true
                    appreciationViewId = 27
                    str = "What do you think about Meditation page?"
                }
            }

            screenStateFlow.update {
                var index31 = false
                var index29 = false
                var index39 = false
                var index38 = false
                var index37 = false
                var index30 = false
                var index35 = false
                // With a null list, every flag stays false, so no appreciation is shown.
                if(responseList != null){
                    // storeAppreciation keys on id 25, not 31, and also needs the pre-target-date
                    // account.
                    index31 = responseList.any { it.appreciationId == 25 }.not() && formattedDate < targetDate
                    index29 = responseList.any { it.appreciationId == 29 }.not()
                    index39 = responseList.any { it.appreciationId == 39 }.not()
                    index38 = responseList.any { it.appreciationId == 38 }.not()
                    index37 = responseList.any { it.appreciationId == 37 }.not()
                    index30 = responseList.any { it.appreciationId == 30 }.not()
                    index35 = responseList.any { it.appreciationId == 35 }.not()
                }
                it.copy(
                    showAppreciationTwoSelection = showTwoSelectionAppreciation,
                    twoSelectionAppreciationText = str,
                    appreciationData = resource.data ?: AppreciationResponse(),
                    storeAppreciation = index31,
                    showThreeSelectionAppreciation = index29,
                    tableEverythingAppreciation = index39,
                    pageLoadingAppreciation = index38,
                    storyPageAppreciation = index37,
                    newSoundAppreciation = index30,
                    newVoiceAppreciation = index35
                )
            }
        }
        else -> {

        }
    }

}
