package level.game

import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate

/**
 * The home callbacks MainScaffoldContent hands to LevelNavGraph (captures only the activity; kind
 * picks the callback, named after the LevelNavGraph parameter it fills).
 */
class ActivityAction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val homeViewModel = activity.homeViewModel
        when (kind) {
            4 -> homeViewModel.churnedUserSeen()
            5 -> homeViewModel.isChurnedUser()
            // showVoiceSearch: listen, then open the search with what was said.
            6 -> homeViewModel.startSpeechRecognition { query ->
                activity.navController.safeNavigate(Screens.SearchScreen(query))
            }
            7 -> homeViewModel.getAstroAspects()
            8 -> homeViewModel.loadStreakDataCommitmentData()
            9 -> homeViewModel.checkIfOnboardingTagsAreSaved()
            11 -> homeViewModel.callAppActivity(activity, { homeViewModel.logout(activity) }, {})
            // 10 (getTodaysTaskList): LevelNavGraph passes it on to no destination and no member of
            // HomeViewModel loads a task list, so it has nothing to call.
            else -> Unit
        }
    }
}
