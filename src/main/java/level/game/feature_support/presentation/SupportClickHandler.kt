/*
 * Records analytics for support-screen taps through the event helper. The action given at
 * construction picks the behaviour. Branches 0 to 3 are identical: each casts the input to
 * SupportItem and logs a create-issue button click, then a page visit, both labelled by
 * issueTypeLabel on the item's ticketType. The fallback needs a Boolean input, does not read its
 * value, and logs only a page visit. No state is changed, and Unit is returned on every path.
 */
package level.game.feature_support.presentation

import kotlin.jvm.functions.Function1

import level.game.level_core.constants.SupportItem
import level.game.level_core.data.EventHelper

// Actions 0..3 log a support item click; any other action logs the journey page visit.
class SupportClickHandler(
    private val eventHelper: EventHelper,
    private val action: Int
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        // The action is fixed per instance. Because branches 0 to 3 share one body, only the
        // fallback branch behaves differently.
        when (action) {
            0 -> {
                val supportItem = input as SupportItem
                // The click event comes first and the page-visit event second. Both use the same
                // page names and type label, so the two analytics records for one tap match.
                eventHelper.buttonClickedEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage",
                    issueTypeLabel(supportItem.ticketType)
                )

                eventHelper.pageVisitEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage",
                    issueTypeLabel(supportItem.ticketType)
                )
                return Unit
            }
            1 -> {
                val supportItem = input as SupportItem
                eventHelper.buttonClickedEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage",
                    issueTypeLabel(supportItem.ticketType)
                )

                eventHelper.pageVisitEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage",
                    issueTypeLabel(supportItem.ticketType)
                )
                return Unit
            }
            2 -> {
                val supportItem = input as SupportItem
                eventHelper.buttonClickedEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage",
                    issueTypeLabel(supportItem.ticketType)
                )

                eventHelper.pageVisitEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage",
                    issueTypeLabel(supportItem.ticketType)
                )
                return Unit
            }
            3 -> {
                val supportItem = input as SupportItem
                eventHelper.buttonClickedEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage",
                    issueTypeLabel(supportItem.ticketType)
                )

                eventHelper.pageVisitEvent(
                    "Help Section Create Issue",
                    "Help Section Homepage",
                    issueTypeLabel(supportItem.ticketType)
                )
                return Unit
            }
            else -> {
                // The cast enforces the input type only: a non-Boolean throws ClassCastException
                // before the page visit is logged, and true and false log the same visit.
                input as Boolean
                // This call passes only two page names, with no type label, unlike the item
                // branches above.
                eventHelper.pageVisitEvent(
                    "Journey",
                    "Today",
                )
                return Unit
            }
        }
    }
}
