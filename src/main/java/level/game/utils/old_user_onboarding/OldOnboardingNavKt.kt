package level.game.utils.old_user_onboarding

import androidx.navigation.NavHostController
import level.game.event.HomeScreenEvents
import level.game.event.HomeScreenState
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

// Runs as a side effect: sends the user to journey selection when rating or when no journeys exist.
internal fun JourneyOrRatingNav(
        journeyName : String,
        navController: NavHostController,
        homeScreenState: HomeScreenState,
        eventHandler : (HomeScreenEvents) -> Unit
){
        // Exact, case-sensitive match. It is checked first, so a rating source always goes to
        // selection, even when journeys exist.
        if (journeyName == "Journey Rating") {
                // Popping before navigating replaces the current screen instead of stacking
                // selection on top of it.
                navController.safePopBackStack()
                navController.safeNavigate(
                        Screens.JourneySelectionScreen(
                                source = journeyName
                        )
                )
        } else if (homeScreenState.myJourneys==null){
                // Null means not loaded yet. This run only requests the load, and a later run
                // handles the empty case.
                eventHandler(HomeScreenEvents.LoadUserJourney)

        } else if (homeScreenState.myJourneys!!.data.isEmpty()){
                navController.safePopBackStack()
                navController.safeNavigate(
                        Screens.JourneySelectionScreen(
                                source = journeyName
                        )
                )
        }

}

// Runs as a side effect: loads tags and questions when they are not loaded yet.
internal fun TagsAndQuestionCheck(
        homeScreenState: HomeScreenState,
        eventHandler : (HomeScreenEvents) -> Unit
){
        // Only null triggers a load. An empty list counts as loaded and is not requested again.
        if (homeScreenState.journeyGoals==null){
                eventHandler(HomeScreenEvents.LoadTagsAndQuestion)
        }
}
