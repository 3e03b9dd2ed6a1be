/*
 * A single no-argument action class serves several post-activity handlers. The mode picks the
 * behaviour, and first and second hold its inputs, which are cast each time it runs. The inputs
 * must match the mode, because a wrong type throws ClassCastException only when the action is
 * invoked, not when it is built. The behaviours cover journal recording and saving, picture
 * sharing, permission checks and requests, closing a sheet, forwarding affirmations and opening
 * the streak info.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import android.graphics.Picture
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import level.game.feature_post_activity.data.Affirmations
import level.game.feature_post_activity.data.PostActivityResponse
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

class PostActivityActions(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {

    /**
     * This constructor builds the save-journal action (mode 1), with the controller as first and
     * the view model as second.
     */
    constructor(viewModel: PostActivityViewModel, navController: NavHostController) :
        this(1, navController, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val eventHelper = first as EventHelper
                val viewModel = second as PostActivityViewModel
                eventHelper.buttonClickedEvent("Journal Record", "Post Journey Journal")
                viewModel.startSpeechToText()
            }
            1 -> {
                val viewModel = second as PostActivityViewModel
                val navController = first as NavHostController
                // The journal is added before leaving. The current entry is then popped, so the
                // done screen replaces it instead of stacking on top.
                viewModel.addJournal()
                navController.safePopBackStack()
                navController.safeNavigate(Screens.JournalPostActivityDoneScreen)
            }
            2 -> {
                (first as (Picture) -> Unit)(second as Picture)
            }
            3 -> {
                val permissions = first as List<String>
                val context = second as Context
                for (permission in permissions) {
                    ContextCompat.checkSelfPermission(context, permission)
                }
            }
            4 -> {
                val callback = first as () -> Unit
                val state = second as MutableState<Boolean>
                // The flag is cleared only after the callback returns, so if the callback throws,
                // the state stays true.
                callback()
                state.value = false
            }
            5 -> {
                val launcher = first as ManagedActivityResultLauncher<String, *>
                (second as MutableState<Boolean>).value = true
                // The launcher's input is the notification permission name, and the flag is
                // already true by the time it launches.
                launcher.launch("android.permission.POST_NOTIFICATIONS")
            }
            // Only the affirmations field of the response reaches the callback.
            6 -> {
                (first as (Any?) -> Unit)((second as PostActivityResponse).affirmations)
            }
            7 -> {
                (first as (Affirmations) -> Unit)(second as Affirmations)
            }
            else -> {
                // eventHelper may be null here. The click event is then skipped, but the state is
                // still set to true.
                val eventHelper = first as EventHelper?
                val state = second as MutableState<Boolean>
                eventHelper?.buttonClickedEvent("How It Works", "Streak Intro")
                state.value = true
            }
        }
    }
}
