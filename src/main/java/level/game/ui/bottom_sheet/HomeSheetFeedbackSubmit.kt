/*
 * Both actions log a "Submit" click for the design rating, tagged "Today" or "Mind", then pass the
 * same rating and feedback unchanged to submitDesignRating; the tag is their only difference.
 */
package level.game.ui.bottom_sheet

import level.game.level_core.data.EventHelper
import level.game.ui.HomeViewModel

/**
 * Submit actions for the design rating sheets.
 */
class HomeSheetFeedbackSubmit(
    private val eventHelper: EventHelper,
    private val viewModel: HomeViewModel
) {
    fun callback0(rating: Int, feedback: String) {
        eventHelper.buttonClickedEvent("Submit", "Design Rating", "Today")
        viewModel.submitDesignRating(rating, feedback)
    }

    fun callback1(rating: Int, feedback: String) {
        eventHelper.buttonClickedEvent("Submit", "Design Rating", "Mind")
        viewModel.submitDesignRating(rating, feedback)
    }
}
