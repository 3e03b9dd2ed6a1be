package level.game.feature_post_activity.presentation

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Opens the journal flow after an activity, or the post-activity affirmation
 * screen when [journalEnabled] is false or [skipJournal] is true.
 *
 * In the journal flow the journal data is loaded first. The journal screen is
 * then opened once the continue-click count has reached 3; below that only the
 * "Post Journey Journal Facts" page visit is logged, tagged with [journalFacts].
 */
internal fun NavHostController.navigateToJournalScreen(
    journalEnabled: Boolean,
    skipJournal: Boolean,
    viewModel: PostActivityViewModel,
    journeyStage: Int,
    eventHelper: EventHelper,
    pageSource: String,
    journalFacts: String,
    activityId: String) {
    if (journalEnabled && !skipJournal) {
        // Journal data is requested before the count check, so it loads whether the journal screen
        // opens or only the facts visit is logged.
        viewModel.getJournalData(activityId, journeyStage)

        // The threshold is inclusive: a count of 3 navigates, while 2 only logs. Nothing navigates
        // on that branch.
        if (viewModel.dataPreferencesManager.journalPostActivityCountForContinueClick >= 3) {
            eventHelper.pageVisitEvent("Post Journey Journal", pageSource)
            safeNavigate(Screens.JournalPostActivityScreen)
        } else {
            eventHelper.pageVisitEvent(
                "Post Journey Journal Facts",
                pageSource,
                journalFacts,
            )
        }
    }
    else {
        // Reached when the journal is disabled or skipped. No journal data is requested on this
        // path.
        safeNavigate(Screens.PostActivityAffirmation)
    }
}
