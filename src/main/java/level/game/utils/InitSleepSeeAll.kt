/*
 * Seeds the sleep see-all view model from a loaded activity list and the paginated screen's page
 * counters, and does nothing while the list is empty. The sort choices come from the user type and
 * the activities, then the state is replaced in one update with NEWEST marked as selected.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import level.game.feature_sleep.presentation.SleepSeeAllViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.updateSortingOption
import level.game.level_core.use_cases.SortingOption

fun initSleepSeeAll(
   sleepSeeAllViewModel: SleepSeeAllViewModel,
   sleepSeeAll: Screens.PaginatedSeeAllScreen,
   context: LevelContext,
   activitiesState: MutableState<List<ActivityResponse>>
) {
   if (activitiesState.value.isNotEmpty()) {
      val title = sleepSeeAll.title
      val activities = activitiesState.value
      val isPremiumUser = context.userType.value != LevelUserType.FREE
      val currentPage = sleepSeeAll.currentPage
      val totalPages = sleepSeeAll.totalPages
      
      // This is a var because the list may be narrowed below for the four history-style titles.
      var interestedSort =
         updateSortingOption(
            isPremiumUser = isPremiumUser,
            activities = activities
         )
      
      // The match ignores case, so a title of "Recent" removes only UNPLAYED and keeps every other
      // option.
      if(title.equals("Recently", true) || title.equals("Recent", true)
         || title.equals("Previous", true) || title.equals("Continue", true)) {
         interestedSort = interestedSort.filter { it != SortingOption.UNPLAYED }
      }
      
      // sortedActivities gets the incoming list in its given order, unlike the meditation variant,
      // which sorts first; canLoadMore follows currentPage < totalPages, so page 3 of 3 turns
      // paging off.
      sleepSeeAllViewModel.mutableState.update { state ->
         state.copy(false,
            // The VM's sort and load-more start from allActivities, so the list is kept there too.
            allActivities = activities,
            sortedActivities = activities,
            selectedSortingOption = SortingOption.NEWEST,
            availableSortingOption = interestedSort,
            currentPage = currentPage,
            totalPages = totalPages,
            canLoadMore = currentPage < totalPages,
            title = title)
      }
   }
}
