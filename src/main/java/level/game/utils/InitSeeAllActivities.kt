/*
 * Prepares the generic see-all view model: when any activities exist it asks the view model to
 * sort them newest first, then it fills in the sort choices only if none are set yet.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.use_cases.SortingOption
import level.game.utils.see_all.SeeAllState
import level.game.utils.see_all.SeeAllViewModel

fun initSeeAllActivities(
   seeAllViewModel: SeeAllViewModel,
   context: LevelContext,
   activitiesState: MutableState<List<ActivityResponse>>,
   seeAllState: State<SeeAllState>,
   title: MutableState<String>
) {
    if (activitiesState.value.isNotEmpty()) {
        seeAllViewModel.sortAllMeditation(
            sortingOption = SortingOption.NEWEST,
            activities = activitiesState.value
        )
    }
    
    // This check runs even when the list is empty, and it runs only until an option list is set;
    // non-FREE users get canHideFilter set to true.
    if (seeAllState.value.availableSortingOption.isEmpty()) {
        seeAllViewModel.updateSortingOption(
            title = title.value,
            activities = activitiesState.value,
            canHideFilter = context.userType.value != LevelUserType.FREE
        )
    }
}
