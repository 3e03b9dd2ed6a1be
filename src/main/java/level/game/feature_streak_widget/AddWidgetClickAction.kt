/*
 * Click handler that logs an "Add Widget" button event and calls addWidget, reading both states at
 * click time rather than at construction.
 */
package level.game.feature_streak_widget

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.addWidget

class AddWidgetClickAction(
    private val eventHelper: EventHelper,
    private val context: Context,
    private val countState: MutableIntState,
    private val widgetInfoState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Both conditions must hold; a nonzero count or a true info flag makes the click do
        // nothing, with no event logged.
        if (countState.intValue == 0 && !widgetInfoState.value) {
            eventHelper.buttonClickedEvent("Add Widget", "Widget")
            context.addWidget()
        }
    }
}
