/*
 * Handles a play request for a downloaded workout. It first logs an activity start event, then
 * opens the offline workout screen for the workout held in the shared screen state. If the state
 * holds no workout, only the event is sent.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function10
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

class OfflineWorkoutDownloadHandler(
    val eventHelper: EventHelper,
    val workoutState: MutableState<SingleWorkoutScreenState>,
    val navController: NavHostController,
) : Function10<String, String, String, String, String, String, String, Int, Int, String, Unit> {
    override fun invoke(
        title: String,
        videoUrl: String,
        imFrom: String,
        activityId: String,
        category: String,
        time: String,
        coachName: String,
        levelId: Int,
        xp: Int,
        techniqueName: String,
    ) {
        // Source and type are fixed to "My Download" and "Workout", and the language name is
        // looked up from levelId. The duration arrives in seconds as text: "125" becomes "2"
        // because toMinutes truncates, the literal "null" becomes 0, and any other non-numeric
        // text throws NumberFormatException.
        eventHelper.activityEvent(
            coachName,
            eventHelper.getEventActivityNameFromType(1),
            levelId,
            eventHelper.getLanguageNameFromId(levelId),
            xp,
            techniqueName,
            EventHelper.ActivityAction.Start,
            "My Download",
            "Workout",
            activityId,
            title,
            videoUrl,
            category,
            TimeUnit.SECONDS
                .toMinutes(if (time == "null") 0.toLong() else time.toLong())
                .toString(),
            "",
            "",
            "Normal",
            "",
            "",
            "",
            "",
        )

        // Open the offline workout screen for the currently loaded workout
        val workout = workoutState.value.singleWorkoutData?.workout
        // Navigation is skipped, without an error, when the state has no workout data.
        if (workout != null) {
            val parents = workout.id.toString()
            val workoutXp = workout.xp.toString()
            val name = workout.name ?: ""
            // size holds the workout's language value, or 0 when it is absent, and becomes the
            // route's first argument.
            val size = workout.language ?: 0
            // The route mixes fields of the loaded workout (id, xp, name) with this call's xp,
            // videoUrl, category and techniqueName, so it carries two xp values: the workout's own
            // as text and the xp argument.
            navController.safeNavigate(
                Screens.OfflineWorkoutParent(
                    size, parents, workoutXp, name, xp, videoUrl, category, techniqueName
                )
            )
        }
    }
}
