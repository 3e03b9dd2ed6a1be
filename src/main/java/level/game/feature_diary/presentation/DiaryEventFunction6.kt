/*
 * Turns a DiaryViewModel into a (DiaryEvents) -> Unit function that hands each event to onEvent.
 */
package level.game.feature_diary.presentation

import level.game.feature_diary.events.DiaryEvents

class DiaryEventFunction6(private val viewModel: DiaryViewModel) : (@JvmSuppressWildcards DiaryEvents) -> Unit {
    override fun invoke(events: DiaryEvents) {
        viewModel.onEvent(events)
    }
}
