/*
 * Turns a download-availability result into dialog state on the shared LevelContext. Instances are
 * used as a function of DownloadAvailabilityOptions. invoke handles the non-premium case first,
 * then the limit-exhausted and monthly-first-download cases, and does nothing for any other
 * option. Each shown branch writes text fields on levelContext to go with its dialog.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import level.game.level_core.components.LevelContext
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.domain.ActivityResponse

class DownloadAvailabilityHandler(
    private val levelContext: LevelContext,
    private val context: Context,
    private val onUpgrade: () -> Unit,
    private val onDownloadStart: (WorkoutSeriesItem.WorkoutItem) -> Unit,
    private val activityResponse: ActivityResponse
) : (DownloadAvailabilityOptions) -> Unit {
    override fun invoke(options: DownloadAvailabilityOptions) {
        // NotAPremiumUser is matched by equality, not by type. The button text is set before
        // showFlow, so the dialog opens with it, and dismissing clears it.
        if (options == DownloadAvailabilityOptions.NotAPremiumUser) {
            levelContext.dialogPositiveText.value =
                context.getString(2132018797)
            levelContext.showFlow(
                action = {
                    onUpgrade()
                }, true,
                dismissAction = {
                    levelContext.dialogPositiveText.value = ""
                }
            )
        } else {
            when (options) {
                is DownloadAvailabilityOptions.LimitExhausted -> {
                    // The count is placed in the message. For example, a count of 5 gives "You
                    // have downloaded all 5 " followed by the resource string.
                    levelContext.showDownloadExhausted(
                        true,
                        action = {},
                        dismissAction = {
                            levelContext.dialogPositiveText.value = ""
                        },
                        "You have downloaded all " + options.count + " " + context.getString(2132017533)
                    )
                }

                is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
                    // Confirming downloads activityResponse.content, the item given at
                    // construction, not anything carried by the option.
                    levelContext.setLegacyDialogVisible(true, action = {
                        onDownloadStart(activityResponse.content)
                    })
                    // The same count goes into both texts. For example, a count of 3 gives "3
                    // Activities Left".
                    levelContext.showUpsellDialog.value =
                        options.count.toString() + " Activities Left"
                    levelContext.referralDialogText.value =
                        context.getString(2132017323) + " " + options.count + " " + context.getString(
                            2132017183
                        )
                }

                else -> {}
            }

        }
    }

}
