/*
 * Acts as a two-argument callback built by one of three constructors. Each constructor fixes kind
 * and fills the first, second and third slots in its own order. Kind 0 handles an activity click:
 * it may log a page visit, and it then always navigates to the activity details. Kind 1 draws the
 * workout planner header. Kind 2 turns a do-not-disturb toggle into a
 * BodySectionEvents.DndModeToggled sent to onEvent.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import level.game.feature_body.presentation.BodySectionEvents
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails

/**
 * Shared two-argument callback; [kind] selects which captured action runs.
 */
class TooltipContent : (Any?, Any?) -> Any? {
    /**
     * Only the constructors set this, to 0, 1 or 2, so the else branch in invoke handles kind 2.
     */
    val kind: Int
    /**
     * The type in each slot depends on the constructor. For example, first holds onClick for kind
     * 1 but userContext for kinds 0 and 2, and invoke reads each slot to match.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(ignored: Int, typography: Typography, modifier: Modifier, onClick: Function0<*>) {
        // The leading ignored parameter is not stored.
        kind = 1
        this.first = onClick
        this.second = typography
        this.third = modifier
    }

    constructor(context: Context, onEvent: Function1<*, *>, userContext: LevelContext) {
        kind = 2
        this.second = onEvent
        this.first = userContext
        this.third = context
    }

    constructor(eventHelper: EventHelper, navController: NavHostController, userContext: LevelContext) {
        kind = 0
        this.first = userContext
        this.second = eventHelper
        this.third = navController
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val userContext = first as LevelContext
                val eventHelper = second as EventHelper
                val navController = third as NavHostController
                val activity = p1 as ActivityResponse
                val section = p2 as String
                val isPaid = activity.isPaid
                // Reads userType.value when the click happens, so a change of plan after this
                // object was built is reflected.
                val isFreeUser = userContext.userType.value == LevelUserType.FREE

                // Free users opening paid content get no page visit event
                if (!(isFreeUser && isPaid == 1)) {
                    val id = activity.id
                    // A null name or category becomes an empty string, while id goes into the map
                    // as it is.
                    val name = activity.name ?: ""
                    val category = activity.category ?: ""
                    val map = mapOf(
                        "id" to id, "name" to name, "category" to category
                    )
                    // A seriesId of 5 logs "Workout Series List". A null seriesId, 0 or a negative
                    // value logs "Workout Details".
                    if (activity.seriesId != null && (activity.seriesId ?: 0) > 0) {
                        eventHelper.pageVisitEvent("Workout Series List", "Body", section, map)
                    } else {
                        eventHelper.pageVisitEvent("Workout Details", "Body", section, map)
                    }
                }

                // Runs whether or not the event above was logged, so free users still reach the
                // navigation logic for paid content.
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    categoryName = "Body",
                    origin = section,
                    navController = navController,
                    activity = activity,
                    user = userContext
                )
            }
            1 -> {
                val onClick = first as Function0<*>
                val typography = second as Typography
                val modifier = third as Modifier
                val composer = p1 as Composer
                // Kind 1 ignores p2.
                WorkoutPlannerHeader(updateChangedFlags(1), typography, composer, modifier, onClick)
            }
            else -> {
                val onEvent = second as Function1<BodySectionEvents, *>
                val userContext = first as LevelContext
                val context = third as Context
                val enabled = p1 as Boolean
                val fromUser = p2 as Boolean
                // p1 is the enabled flag and p2 is whether the user made the change. A new
                // BodyScreenAction with kind 9, capturing userContext and context, is built for
                // every toggle.
                onEvent.invoke(
                    BodySectionEvents.DndModeToggled(enabled, BodyScreenAction(9, userContext, context), fromUser)
                )
            }
        }
        return Unit
    }
}
