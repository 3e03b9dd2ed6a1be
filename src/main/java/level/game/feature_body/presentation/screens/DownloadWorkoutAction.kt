package level.game.feature_body.presentation.screens

import android.content.Context
import level.game.feature_body.presentation.BodySectionEvents
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

/**
 * Click handler for the workout download button. The availability handler runs onDownloaded as its
 * upgrade action and starts a first monthly download through StartDownloadImmediately; lambdaCase
 * is not read.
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
        // empty sub-section.
        eventHelper.buttonClickedEvent(
            buttonName = "Download" ,
            imFrom = "Workout Details",
            subSection = activity.name ?: ""
        )

        onEvent(
            BodySectionEvents.StartSingleWorkoutDownload(
                context = context ,
                downloadAvailabilityCallback = DownloadAvailabilityHandler(
                    levelContext = levelContext ,
                    context = context ,
                    onUpgrade = onDownloaded ,
                    onDownloadStart = { onEvent(BodySectionEvents.StartDownloadImmediately(context, activity)) } ,
                    activityResponse = activity
                )
            )
        )
    }
}
