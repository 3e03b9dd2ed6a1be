/*
 * Seeds the meditation see-all view model from an activity list that is already loaded and from
 * the paginated screen's page counters. Nothing happens while the list is empty, so the view model
 * keeps its previous state. Otherwise the list is sorted newest first through the view model's
 * filter use case, and the sort choices are derived from the user type and the activities.
 * Everything is then written to the view model's state in a single update.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.updateSortingOption
import level.game.level_core.use_cases.SortingOption

fun initMeditationSeeAll(
   meditationSeeAllViewModel: MeditationSeeAllViewModel,
   meditationSeeAll: Screens.PaginatedSeeAllScreen,
   context: LevelContext,
   activitiesState: MutableState<List<ActivityResponse>>
) {
   if (activitiesState.value.isNotEmpty()) {
      val title = meditationSeeAll.title
      val activities = activitiesState.value
      // Any user type other than FREE counts as premium when the sort choices are worked out.
      val isPremiumUser = context.userType.value != LevelUserType.FREE
      val currentPage = meditationSeeAll.currentPage
      val totalPages = meditationSeeAll.totalPages
      
      val defaultSortedActs = meditationSeeAllViewModel.activityFilterUseCase.sortAllActivities(
         activities = activities,
         option = SortingOption.NEWEST)
      
      var interestedSort =
         updateSortingOption(
            isPremiumUser = isPremiumUser,
            activities = activities
         )
      
      // Titles are compared ignoring case, so "RECENT" or "continue" also drop the UNPLAYED option
      // while every other option stays.
      if(title.equals("Recently", true) || title.equals("Recent", true)
         || title.equals("Previous", true) || title.equals("Continue", true)) {
         interestedSort = interestedSort.filter { it != SortingOption.UNPLAYED }
      }
      
      // canLoadMore is true only while currentPage is below totalPages: page 2 of 5 allows more,
      // page 5 of 5 does not.
      meditationSeeAllViewModel.mutableState.update { state ->
         state.copy(false,
            // The VM's sort and load-more start from allActivities, so the list is kept there too.
            allActivities = activities,
            sortedActivities = defaultSortedActs,
            selectedSortingOption = SortingOption.NEWEST,
            availableSortingOption = interestedSort,
            currentPage = currentPage,
            totalPages = totalPages,
            canLoadMore = currentPage < totalPages,
            title = title)
      }
   }
}
