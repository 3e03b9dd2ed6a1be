package level.game.feature_mind.presentation.screens

import level.game.feature_mind.data.MeditationTechniques
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

/**
 * Runs the action picked by kind: 0 shares the coach, 1 starts the most performed activity, and any
 * other value closes the technique info. target and callback must have the types that branch casts
 * to, or invoke throws ClassCastException.
 */
class ClickAction(
    private val eventHelperTelemetryManager: EventHelper,
    private val target: Any?,
    private val callback: Function<*>,
    private val kind: Int
) : () -> Unit{
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when(kind){

            // Share coach clicked
            0 ->{
                val filterState = target as FilterState
                val onEvent = callback as (MeditationScreenEvents) -> Unit

                eventHelperTelemetryManager.buttonClickedEvent(
                    buttonName = "Share",
                    imFrom = "Coach Details",
                    subSection = "${filterState.coachStats?.name}"
                )

                // If there are no coach stats, the share event carries id 0.
                onEvent(MeditationScreenEvents.ShareCoach(filterState.coachStats?.id ?: 0))
            }

            // User clicked start activity on the most performed activity
            1 -> {
                val filterState = target as FilterState
                val startActivity = callback as (ActivityResponse, String) -> Unit

                eventHelperTelemetryManager.buttonClickedEvent(
                    buttonName = "Start Activity",
                    imFrom = "Coach Details Sheet",
                    subSection = "${filterState.coachStats?.name}"
                )

                // With no most performed activity this returns after the click event is already
                // logged, so nothing starts.
                startActivity(
                    filterState.mostPerformedCoachActivity ?:return,
                    "Coach Details Sheet"
                )
            }

            // User clicked Close Technique info button
            else -> {
                val technique = target as MeditationTechniques
                val onEvent = callback as (MeditationScreenEvents) -> Unit

                eventHelperTelemetryManager.buttonClickedEvent(
                    buttonName = "Close Technique Info",
                    imFrom = "Mind",
                    subSection = technique.name
                )

                onEvent(MeditationScreenEvents.TechniqueInfoPageToggled())
            }
        }
    }
}
