/*
 * Maps a DownloadAvailabilityOptions result for one activity onto the UI reaction it needs, shown
 * through levelContext's dialogs. A user who is not premium gets the subscribe flow with a payment
 * action. A monthly user's first download shows a legacy dialog with a SectionHeaderUpdate
 * callback and the remaining count. The two public constructors differ in argument order and fix
 * the mode to 0 or 1. The mode also picks which numeric variant of PaymentPageAction,
 * LevelContextAction and SectionHeaderUpdate is built.
 */
package level.game.utils

import android.content.Context
import androidx.navigation.NavHostController
import level.game.R
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.ui.LevelContextAction

/**
 * Mode 0 reports an exhausted download limit, mode 1 starts the download right away when allowed.
 */
class DownloadAvailabilityHandler private constructor(
    private val mode: Int,
    private val levelContext: LevelContext,
    private val context: Context,
    private val audioViewModel: AudioViewModel,
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val meditationViewModel: MeditationViewModel,
    private val activityResponse: ActivityResponse
) : (DownloadAvailabilityOptions) -> Unit {

    /**
     * Builds mode 0: CanDownload is ignored, and LimitExhausted shows the exhausted dialog.
     */
    constructor(
        levelContext: LevelContext,
        context: Context,
        audioViewModel: AudioViewModel,
        navController: NavHostController,
        eventHelper: EventHelper,
        meditationViewModel: MeditationViewModel,
        activityResponse: ActivityResponse
    ) : this(
        0,
        levelContext,
        context,
        audioViewModel,
        navController,
        eventHelper,
        meditationViewModel,
        activityResponse
    )

    /**
     * Builds mode 1: CanDownload starts the download at once, and LimitExhausted does nothing.
     */
    constructor(
        levelContext: LevelContext,
        context: Context,
        meditationViewModel: MeditationViewModel,
        activityResponse: ActivityResponse,
        navController: NavHostController,
        audioViewModel: AudioViewModel,
        eventHelper: EventHelper
    ) : this(
        1,
        levelContext,
        context,
        audioViewModel,
        navController,
        eventHelper,
        meditationViewModel,
        activityResponse
    )

    override fun invoke(option: DownloadAvailabilityOptions) {
        // Any option not matched below hits the empty else and has no effect.
        when (option) {
            DownloadAvailabilityOptions.NotAPremiumUser -> {
                // The positive button text is set before the flow is shown, in both modes.
                levelContext.dialogPositiveText.value = context.getString(R.string.subscribe_now)
                if (mode == 0) {
                    // Mode 0 uses PaymentPageAction's five-argument constructor with 7 and
                    // LevelContextAction 18. Mode 1 uses the four-argument constructor and 20.
                    levelContext.showFlow(
                        PaymentPageAction(
                            context,
                            audioViewModel,
                            navController,
                            eventHelper,
                            7
                        ), true, LevelContextAction(levelContext, 18)
                    )
                } else {
                    levelContext.showFlow(
                        PaymentPageAction(
                            context,
                            navController,
                            audioViewModel,
                            eventHelper
                        ), true, LevelContextAction(levelContext, 20)
                    )
                }
            }

            is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
                // SectionHeaderUpdate receives 3 in mode 0 and 4 in mode 1, along with the
                // activity this handler was built for.
                levelContext.setLegacyDialogVisible(
                    true,
                    SectionHeaderUpdate(meditationViewModel, context, activityResponse, if (mode == 0) 3 else 4)
                )
                // With option.count 2, the upsell text reads "2 Activities Left". The referral
                // text puts the same count between two string resources.
                levelContext.showUpsellDialog.value = "${option.count} Activities Left"
                levelContext.referralDialogText.value =
                    "${context.getString(R.string.select_from)} ${option.count} ${context.getString(
                        R.string.download_your_daily_dose_a_top_through_our_level_meditations_download_shift_from_other_category_monthly_subscription_users
                    )}"
            }

            is DownloadAvailabilityOptions.CanDownload -> {
                if (mode == 1) {
                    // The download is sent straight to the meditation view model with the activity
                    // captured at construction.
                    meditationViewModel.onEvent(
                        MeditationScreenEvents.StartDownloadImmediately(
                            context,
                            activityResponse
                        )
                    )
                }
            }

            is DownloadAvailabilityOptions.LimitExhausted -> {
                if (mode == 0) {
                    // With option.count 5, the message is "You have downloaded all 5 " followed by
                    // the activities string resource.
                    levelContext.showDownloadExhausted(
                        true,
                        PaymentPageAction(context, audioViewModel, navController, eventHelper, 8),
                        LevelContextAction(levelContext, 19),
                        "You have downloaded all ${option.count} ${
                            context.getString(
                                R.string.activities
                            )
                        }"
                    )
                }
            }

            else -> {}
        }
    }

}
