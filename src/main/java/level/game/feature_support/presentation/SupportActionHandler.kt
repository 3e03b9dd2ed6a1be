/*
 * Dispatches one kind of support-screen callback, chosen by the action fixed at construction.
 * Actions 0 and 1 need a String and turn it into view-model events. Every other action needs a
 * SupportItem and logs two analytics calls through the view model's event helper. The instance
 * keeps nothing but the view model and the action. Each branch returns Unit.
 */
package level.game.feature_support.presentation

import kotlin.jvm.functions.Function1

import level.game.feature_support.events.SupportEvents
import level.game.level_core.constants.SupportItem

// Action 0 sorts the issue list, 1 edits the description, the others log a support item click.
class SupportActionHandler(
    private val viewModel: SupportViewModel,
    private val action: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        // The action never changes after construction, so one instance always takes the same
        // branch whatever it is given.
        when (action) {
            0 -> {
                // A non-String input throws ClassCastException here, before any event is sent. For
                // example, "newest" becomes SortIssueList("newest").
                input as String
                viewModel.onEvent(SupportEvents.SortIssueList(input))
                return Unit
            }

            1 -> {
                input as String
                // Each call sends two events in a fixed order: first the new description, then
                // SubmitBtnActive. Keep this order if more events are added.
                viewModel.onEvent(SupportEvents.EditDescription(input))
                viewModel.onEvent(SupportEvents.SubmitBtnActive)
                return Unit
            }

            // Actions 2, 3, 4 and the else branch have identical bodies. A change meant for all
            // item clicks has to be copied into each of them.
            2 -> {
                val item = input as SupportItem
                // The click is logged before the page visit. Both calls take the same two page
                // names and the label that issueTypeLabel gives for the item's ticketType.
                viewModel.eventHelper.buttonClickedEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage" ,
                    issueTypeLabel(
                        item.ticketType
                    )
                )
                viewModel.eventHelper.pageVisitEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage" ,
                    issueTypeLabel(
                        item.ticketType
                    )
                )
                return Unit
            }

            3 -> {
                val item = input as SupportItem
                viewModel.eventHelper.buttonClickedEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage" ,
                    issueTypeLabel(
                        item.ticketType
                    )
                )
                viewModel.eventHelper.pageVisitEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage" ,
                    issueTypeLabel(
                        item.ticketType
                    )
                )
                return Unit
            }

            4 -> {
                val item = input as SupportItem
                viewModel.eventHelper.buttonClickedEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage" ,
                    issueTypeLabel(
                        item.ticketType
                    )
                )
                viewModel.eventHelper.pageVisitEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage" ,
                    issueTypeLabel(
                        item.ticketType
                    )
                )
                return Unit
            }

            else -> {
                // Any action outside 0 to 4, including negative values, ends up here and still
                // needs a SupportItem input.
                val item = input as SupportItem
                viewModel.eventHelper.buttonClickedEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage" ,
                    issueTypeLabel(
                        item.ticketType
                    )
                )
                viewModel.eventHelper.pageVisitEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage" ,
                    issueTypeLabel(
                        item.ticketType
                    )
                )
                return Unit
            }
        }
    }
}
