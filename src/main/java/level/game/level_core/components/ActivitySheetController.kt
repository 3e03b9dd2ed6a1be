package level.game.level_core.components

import androidx.compose.runtime.mutableStateOf

/**
 * All three values start empty, and pendingAction stays null until an action is set.
 */
class ActivitySheetController {
    val pendingAction = mutableStateOf<ActivityBottomSheetActions?>(null)
    val title = mutableStateOf("")
    val message = mutableStateOf("")
}
