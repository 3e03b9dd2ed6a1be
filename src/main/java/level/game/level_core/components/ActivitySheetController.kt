package level.game.level_core.components

import androidx.compose.runtime.mutableStateOf
import level.game.level_core.domain.ActivityResponse

/**
 * All three values start empty, and pendingAction (the activity whose sheet is open) stays null until show() sets it.
 */
class ActivitySheetController {
    val pendingAction = mutableStateOf<ActivityResponse?>(null)
    val title = mutableStateOf("")
    val message = mutableStateOf("")

    /** Opens the actions sheet for this activity with the card's title and subtitle. */
    fun show(activity: ActivityResponse, title: String, message: String) {
        this.title.value = title
        this.message.value = message
        pendingAction.value = activity
    }
}
