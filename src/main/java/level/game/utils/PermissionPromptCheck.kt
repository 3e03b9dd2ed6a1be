/*
 * Decides whether to ask for notification permission by checking, in order, a view-model flag, the
 * app-open count, the Android version and the current grant state. When all checks pass, it sets
 * the flag and shows a prompt through LevelContext whose positive button starts the permission
 * launcher passed in.
 */
package level.game.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.random.Random
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.defaultVariants

class PermissionPromptCheck(
    private val todayViewModel: TodayViewModel,
    private val context: Context,
    private val levelContext: LevelContext,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    /**
     * On every fifth app open, shows a notification-permission prompt with a random variant
     * when POST_NOTIFICATIONS is not granted yet. Shown at most once per view model.
     */
    suspend operator fun invoke() {
        // This check never resets the flag, so once it is set, later calls do nothing for as long
        // as the view model lives.
        if (!todayViewModel.personalCoachAnimationDone) {

            val count = todayViewModel.preferencesManager.appOpenCount
            // Counts 5, 10 and 15 pass, while 0 and counts such as 7 do not, so the prompt never
            // appears before the first open is counted.
            if (count > 0 && count % 5 == 0) {

                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so
                // older versions skip the prompt.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // context must be a ComponentActivity, or this cast throws ClassCastException.
                    if ((context as ComponentActivity).checkSelfPermission(
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The flag is set before the prompt is shown, so a repeat call, even while
                        // the prompt is up, stops at the first check.
                        todayViewModel.personalCoachAnimationDone = true

                        val variant = defaultVariants.random(Random)

                        levelContext.showNotificationPrompt(
                            title = variant.title,
                            description = variant.description,
                            positiveBtnText = variant.positiveBtnText,
                            negativeBtnText = variant.negativeBtnText,
                            onPositive = {
                                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            },
                            onNegative = null,
                            // The prompt is shown (this version's flag) with its dismiss button (show).
                            _viewLevel = true,
                            show = true
                        )
                    }
                }
            }
        }
    }
}
