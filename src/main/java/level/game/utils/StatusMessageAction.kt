/*
 * Opens an upgrade-plan flow from a status message when invoked as a no-argument callback. The
 * type code picks a pair of numeric codes. One goes to the PaymentPageAction run by the positive
 * button and the other to the LevelContextAction2 given as the flow's action. The label, context,
 * view model, navigation controller and event helper are the same in every branch.
 */
package level.game.utils

import android.content.Context
import androidx.navigation.NavHostController
import level.game.R
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.ui.LevelContextAction2

class StatusMessageAction (
    val type: Int,
    val context: Context,
    val navController: NavHostController,
    val audioViewModel: AudioViewModel,
    val levelContext: LevelContext,
    val eventHelper: EventHelper) : () -> Unit {
    override fun invoke(){
        // Codes map as 0 to 6 and 15, 1 to 0 and 5, 2 to 13 and 24, and any other value, negatives
        // included, to 11 and 22.
        when(type){
            0 -> {
                // The label is set before showFlow is called, and the positive button is shown so
                // the upgrade action can be reached.
                levelContext.dialogPositiveText.value =
                    context.getString(R.string.upgrade_my_plan)
                levelContext.showFlow(onClick = PaymentPageAction(
                    context, audioViewModel, navController, eventHelper, 6
                ), showPositiveButton = true, action = LevelContextAction2(levelContext, 15))
            }
            1 -> {
                levelContext.dialogPositiveText.value =
                    context.getString(R.string.upgrade_my_plan)
                levelContext.showFlow(onClick = PaymentPageAction(
                    context, audioViewModel, navController, eventHelper, 0
                ), showPositiveButton = true, action = LevelContextAction2(levelContext, 5))
            }
            2 -> {
                levelContext.dialogPositiveText.value =
                    context.getString(R.string.upgrade_my_plan)
                levelContext.showFlow(onClick = PaymentPageAction(
                    context, audioViewModel, navController, eventHelper, 13
                ), showPositiveButton = true, action = LevelContextAction2(levelContext, 24))
            }
            else -> {
                levelContext.dialogPositiveText.value =
                    context.getString(R.string.upgrade_my_plan)
                levelContext.showFlow(onClick = PaymentPageAction(
                    context, audioViewModel, navController, eventHelper, 11
                ), showPositiveButton = true, action = LevelContextAction2(levelContext, 22))
            }
        }
    }
}
