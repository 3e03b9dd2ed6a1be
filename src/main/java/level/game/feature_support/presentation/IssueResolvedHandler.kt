/*
 * Handles a change to an issue's resolved flag. Given a Boolean, it sets the caller's resolved,
 * status-text and icon states to match. It then logs a button-click event that carries the issue's
 * description, type label and id, and passes an IssueResolved event to the view model. Because it
 * is a Function1<Any, Any>, it can be handed over as a one-argument callback. Every path that
 * completes returns Unit.
 */
package level.game.feature_support.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlin.jvm.functions.Function1

import level.game.feature_support.R
import level.game.feature_support.events.SupportEvents
import level.game.level_core.data.EventHelper

/**
 * The three mutable states belong to the caller and are only written here. unresolvedStatus is the
 * text put back when the flag turns false, since the resolved text is fixed.
 */
class IssueResolvedHandler(
    private val statusState: MutableState<String>,
    private val unresolvedStatus: String,
    private val description: String,
    private val type: Int,
    private val id: String,
    private val eventHelper: EventHelper,
    private val viewModel: SupportViewModel,
    private val resolvedState: MutableState<Boolean>,
    private val iconState: MutableIntState
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        // This statement-level cast smart-casts input to Boolean for the if below. Any other input
        // throws ClassCastException before any state changes.
        input as Boolean
        if (input) {
            resolvedState.value = true
            statusState.value = "Resolved"
            iconState.intValue = R.drawable.resolved_icon
        } else {
            resolvedState.value = false
            statusState.value = unresolvedStatus
            iconState.intValue = R.drawable.unresolved_icon
        }
        eventHelper.buttonClickedEvent(
            buttonName = "Help Section Issue Resolved",
            imFrom = "Help Section Created Issue Details",
            extras = mapOf(
                "description" to description,
                "type" to issueTypeLabel(type),
                "id" to id
            )
        )
        // This must run after the state writes, because it reads statusState.value back. With true
        // it sends "Resolved", and with false it sends unresolvedStatus.
        viewModel.onEvent(SupportEvents.IssueResolved(id, statusState.value, unresolvedStatus))
        return Unit
    }
}
