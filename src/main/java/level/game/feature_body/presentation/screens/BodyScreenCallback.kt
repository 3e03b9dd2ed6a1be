package level.game.feature_body.presentation.screens

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Two-argument callbacks of the Body main screen; [kind] selects what [first] and [second] hold.
 * Kind 0: the see-all opener (a four-argument route callback) and the LevelContext; invoked with the
 * section title and its activities. Kind 1: EventHelper and NavHostController; invoked with a coach's
 * id and name.
 */
class BodyScreenCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val openSeeAll = first as (Any?, Any?, Any?, Any?) -> Any?
                val levelContext = second as LevelContext
                openSeeAll("Body", p1 as String, p2 as List<*>, levelContext)
            }
            else -> {
                val eventHelper = first as EventHelper
                val navController = second as NavHostController
                val coachId = p1 as String
                val coachName = p2 as String
                eventHelper.buttonClickedEvent("Coach", "Body", coachName)
                eventHelper.pageVisitEvent("Coach Details", "Body", coachName)
                navController.safeNavigate(Screens.CoachDetailsScreen(coachId, coachName))
            }
        }
    }
}
