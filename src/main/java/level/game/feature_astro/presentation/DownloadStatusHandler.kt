/*
 * Reacts to a download-availability result by writing dialog state into LevelContext and opening
 * the matching dialog. Non-premium users get a pricing prompt, a monthly user's first download
 * gets a legacy dialog with a remaining-count upsell, and a used-up limit gets an exhausted
 * dialog. The mode only changes which action objects the dialogs receive, while the texts are
 * built the same way in both branches. Any other status leaves the state untouched.
 */
package level.game.feature_astro.presentation

import android.content.Context
import callbacks.DownloadActivityCallback
import level.game.level_core.components.LevelContext
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.domain.ActivityResponse

class DownloadStatusHandler(
    private val state: LevelContext,
    private val context: Context,
    private val navigateToPricingScreen: () -> Unit,
    private val downloadActivity: Function3<*, *, *, *>,
    private val activityToDownload: ActivityResponse,
    private val mode: Int
) : Function1<DownloadAvailabilityOptions, Unit> {
    /**
     * Each dialog gets navigateToPricingScreen wrapped in a lambda, so this handler never opens
     * the pricing screen itself and leaves that to the dialog.
     */
    override fun invoke(downloadStatus: DownloadAvailabilityOptions) {
        // Both modes react alike but hand different callbacks to the dialogs.
        when (mode) {
            0 -> when (downloadStatus) {
                DownloadAvailabilityOptions.NotAPremiumUser -> {
                    // The positive-button text is written into shared state before showFlow is
                    // called.
                    state.dialogPositiveText.value = context.getString(2132018797)
                    state.showFlow(
                        { navigateToPricingScreen() },
                        true,
                        LevelDialogAction(state, 0)
                    )
                }

                is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
                    // This handler never calls downloadActivity directly; it hands it, with the
                    // context and the activity, to the action object given to the legacy dialog.
                    state.setLegacyDialogVisible(
                        true,
                        DownloadActivityAction(downloadActivity, 14, context, activityToDownload)
                    )
                    // A count of 3 gives the upsell text "3 Activities Left". The referral text
                    // places the same count between two string resources, joined by spaces.
                    state.showUpsellDialog.value = "${downloadStatus.count} Activities Left"
                    state.referralDialogText.value =
                        "${context.getString(2132017323)} ${downloadStatus.count} ${context.getString(
                            2132017183
                        )}"
                }

                is DownloadAvailabilityOptions.LimitExhausted -> {
                    // The message is "You have downloaded all " followed by the count, a space and
                    // a resource string. For example, a count of 5 gives "You have downloaded all
                    // 5 " plus that string.
                    val text = "${downloadStatus.count} ${context.getString(2132017533)}"
                    state.showDownloadExhausted(
                        true,
                        { navigateToPricingScreen() },
                        LevelDialogAction(state, 1),
                        "You have downloaded all $text"
                    )
                }

                else -> {}
            }

            else -> when (downloadStatus) {
                DownloadAvailabilityOptions.NotAPremiumUser -> {
                    state.dialogPositiveText.value = context.getString(2132018797)
                    state.showFlow(
                        { navigateToPricingScreen() },
                        true,
                        LevelDialogAction(state, 7)
                    )
                }

                is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
                    // Same flow as mode 0, but the legacy dialog receives a
                    // DownloadActivityCallback carrying a different constant.
                    state.setLegacyDialogVisible(
                        true,
                        DownloadActivityCallback(downloadActivity, 22, context, activityToDownload)
                    )
                    state.showUpsellDialog.value = "${downloadStatus.count} Activities Left"
                    state.referralDialogText.value =
                        "${context.getString(2132017323)} ${downloadStatus.count} ${context.getString(
                            2132017183
                        )}"
                }

                is DownloadAvailabilityOptions.LimitExhausted -> {
                    val text = "${downloadStatus.count} ${context.getString(2132017533)}"
                    state.showDownloadExhausted(
                        true,
                        { navigateToPricingScreen() },
                        LevelDialogAction(state, 8),
                        "You have downloaded all $text"
                    )
                }

                else -> {}
            }
        }
    }
}
