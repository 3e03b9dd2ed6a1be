/*
 * Turns typed search text or speech-recognition results into navigation to the search screen.
 * Every text handler first clears the view model's transient state, then navigates to
 * Screens.SearchScreen with the text, passing a MiscActionLambda built from a number that differs
 * per handler. callback4 and callback6 start or stop recognition, and when starting they hand
 * callback5 or invoke over as the result handler, so spoken text takes the same
 * clear-then-navigate path.
 */
package level.game.ui.bottom_sheet

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.firebase.MiscActionLambda
import level.game.ui.HomeViewModel

/**
 * Search and voice-recognition callbacks for the home bottom sheets.
 */
class HomeBottomSheetCallback(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController
) {
    operator fun invoke(transcribedText: String) {
        viewModel.clearTransientState()
        navController.safeNavigate(Screens.SearchScreen(transcribedText)) { MiscActionLambda(15)(this) }
    }

    fun callback1(searchQuery: String) {
        viewModel.clearTransientState()
        navController.safeNavigate(Screens.SearchScreen(searchQuery)) { MiscActionLambda(13)(this) }
    }

    fun callback2(transcribedText: String) {
        viewModel.clearTransientState()
        navController.safeNavigate(Screens.SearchScreen(transcribedText)) { MiscActionLambda(14)(this) }
    }

    fun callback4(isListening: Boolean){
        isListening.toString()
        if (isListening) {
            viewModel.startSpeechRecognition(::callback5)
        } else {
            viewModel.stopSpeechRecognition()
        }
    }

    fun callback5(transcribedText: String) {
        viewModel.clearTransientState()
        navController.safeNavigate(Screens.SearchScreen(transcribedText)) { MiscActionLambda(17)(this) }
    }

    /**
     * Same as callback4 except that results go through invoke, so navigation uses
     * MiscActionLambda(15) rather than 17.
     */
    fun callback6(isListening: Boolean) {
        isListening.toString()
        if(isListening){
            viewModel.startSpeechRecognition(::invoke)
        }else{
            viewModel.stopSpeechRecognition()
        }
    }
}
