/*
 * Adapts a two-argument activity pick into the four-argument onActivitySelected callback, clearing
 * the coach reminder data before forwarding.
 */
package level.game.feature_mind.presentation.screens

import level.game.level_core.components.LevelContext
import level.game.level_core.domain.ActivityResponse

class ActivitySelectHandler(
    private val levelContext: LevelContext,
    private val onActivitySelected: (ActivityResponse,Boolean,Boolean,String) -> Unit
) : (ActivityResponse,String) -> Unit{
    override fun invoke(
        activity: ActivityResponse,
        subSection: String
    ) {
        // The coach image and name are sent blank on every selection.
        levelContext.updateCoachReminderNotificationData(
            coachImageUrl = "",
            coachName = ""
        )

        // Both flags are always false; only the activity and sub-section come from the caller.
        onActivitySelected(activity,false,false,subSection)
    }
}
