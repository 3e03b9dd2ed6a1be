/*
 * Advances a stepped flow on each call. At step 1 it starts or stops speech recognition, or
 * requests permissions if they are missing, and logs the record click. The step then rises by one.
 * Landing on step 2 opens settings; landing on step 3 scrolls the pager forward and sets the gate.
 */
package level.game.feature_affirmation.presentation

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_settings.ui.SettingsNavigationAction
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper

class SpeechToggleAction(
    private val permissionHelper: RuntimePermissionHelper,
    private val context: Context,
    private val onEvent: (AffirmationEvents) -> Unit,
    private val languageTag: String,
    private val promptText: String,
    private val hintText: String,
    private val resultText: String,
    private val tagText: String,
    private val screenState: AffirmationScreenState,
    private val eventHelper: EventHelper,
    private val settingsAction: SettingsNavigationAction,
    private val scope: CoroutineScope,
    private val stepState: MutableIntState,
    private val gateState: MutableIntState,
    private val pagerState: PagerState,
) : Function0<Unit> {

    override fun invoke() {
        if (stepState.intValue == 1) {
            if (permissionHelper.arePermissionsGranted(context = context)) {
                onEvent(
                    AffirmationEvents.ToggleSpeechRecognition(
                        languageTag,
                        promptText,
                        hintText,
                        resultText,
                        tagText
                    )
                )
            } else {
                permissionHelper.requestPermissions()
            }
            // Logs "Record Start" or "Record Stop" according to isRecording, whether or not
            // permission was granted.
            if (!screenState.isRecording) {
                eventHelper.buttonClickedEvent("Record Start", "Affirmation")
            } else {
                eventHelper.buttonClickedEvent("Record Stop", "Affirmation")
            }
        }
        // This runs for every step value. Trace: step 1 with gate 0 goes to 2 and opens settings;
        // step 1 with gate 1 goes to 3 and scrolls. Step 0 becomes 1, and step 3 or more only
        // counts up, with no action.
        stepState.intValue++
        // step 2 is skipped when the gate is already set
        if (stepState.intValue == 2 && gateState.intValue == 1) {
            stepState.intValue++
        }
        when (stepState.intValue) {
            2 -> settingsAction.invoke()
            3 -> scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                // The gate is set only after the scroll animation finishes, so a call made before
                // then still sees the old gate.
                gateState.intValue = 1
            }
            else -> {}
        }
    }

}
