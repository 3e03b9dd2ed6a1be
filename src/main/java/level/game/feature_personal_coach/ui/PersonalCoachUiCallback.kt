/*
 * Turns speech recognizer events, which arrive as untyped values, into ViewModel state changes.
 * The kind value picks the cast applied to p1, so an argument of the wrong type throws
 * ClassCastException.
 */
package level.game.feature_personal_coach.ui

import kotlinx.coroutines.flow.update

import level.game.feature_personal_coach.ui.events.PersonalCoachUiState

/** Speech callbacks: partial text (0), final text (1), otherwise input level for the progress indicator. */
class PersonalCoachUiCallback(
    val viewModel: PersonalCoachViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val delta = p1 as String
                viewModel.uiStateFlow.update { it.copy(streamingMessage = delta) }
            }
            1 -> {
                val trimmed = p1 as String
                // Clears the streaming preview before anything is sent; blank final text is still
                // stored in the state but is never sent.
                viewModel.uiStateFlow.update { it.copy(questionText = trimmed, streamingMessage = "") }
                if (trimmed.isNotBlank()) {
                    viewModel.sendChatMessage(trimmed, hasImage = false)
                }
            }
            else -> {
                // Maps a level of -2 to 0 and a level of 10 to 1, and clamps anything outside that
                // range. For example, 4 gives (4 + 2) / 12 = 0.5.
                val smoothed = (((p1 as Float) + 2f) / 12f).coerceIn(0f, 1f)
                viewModel.uiStateFlow.update { it.copy(progress = smoothed) }
            }
        }
    }
}
