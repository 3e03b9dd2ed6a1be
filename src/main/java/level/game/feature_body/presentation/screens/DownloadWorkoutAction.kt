package level.game.feature_body.presentation.screens

import android.content.Context
import level.game.feature_body.presentation.BodySectionEvents
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

/**
 * Click handler for the workout download button. lambdaCase only changes the case number handed to
 * the availability handler.
 */
class DownloadWorkoutAction(
    private val eventHelper: EventHelper,
    private val activity: ActivityResponse,
    private val onEvent: (BodySectionEvents) -> Unit,
    private val context: Context,
    private val levelContext: LevelContext,
    private val onDownloaded: () -> Unit,
    private val lambdaCase: Int
) : () -> Unit {
    override fun invoke() {
        // The click is logged before the download starts. A null activity name is logged as an
        // empty button name.
        eventHelper.buttonClickedEvent(
            eventName = "Download" ,
            pageName = "Workout Details",
            buttonName = activity.name ?: ""
        )

        // caseNo is inverted: lambdaCase 0 gives 1, and any other value gives 0.
        onEvent(
            BodySectionEvents.StartSingleWorkoutDownload(
                context = context ,
                onAvailable = DownloadAvailabilityHandler(
                    levelContext = levelContext ,
                    context = context ,
                    onDownloaded = onDownloaded ,
                    onEvent = onEvent ,
                    activity = activity ,
                    caseNo = if (lambdaCase == 0) 1 else 0
                )
            )
        )
    }
}
