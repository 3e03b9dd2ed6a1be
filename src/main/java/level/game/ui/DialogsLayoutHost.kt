package level.game.ui

import androidx.compose.runtime.Composable
import level.game.level_core.data.EventHelper

/**
 * The app-wide dialog layer over the main scaffold. The dialogs are showDialogs (DialogsLayout.kt),
 * which is not in the build yet: its dialog bodies (LevelDialogs, AnimatedDialogContent,
 * PaymentDialogLambda, the feedback dialog) and about 35 LevelContext flags are still missing. Until
 * it compiles this layer shows no dialog; then it calls showDialogs(eventHelper).
 */
@Composable
fun DialogsLayout(eventHelper: EventHelper) {
}
