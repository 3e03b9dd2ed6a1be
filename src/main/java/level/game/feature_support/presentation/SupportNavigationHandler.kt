/*
 * Serves two jobs, depending on which constructor built it. The two-argument constructor sets
 * action to 0, and invoke then registers the five support destinations on a NavGraphBuilder. The
 * three-argument constructor takes an explicit action for issue-click callbacks, which need an
 * IssueData. Each click branch logs a button click and a page visit, builds an IssueDetailScreen
 * route from the issue's fields, and navigates to it with safeNavigate on the held controller.
 * Every branch returns Unit.
 */
package level.game.feature_support.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import kotlin.jvm.functions.Function1

import level.game.feature_support.data.IssueData
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

// Action 0 registers the support destinations; the others open the details of a clicked issue.
class SupportNavigationHandler : Function1<Any, Any> {
    /**
     * The action is set only in the constructors. Its value 0 means graph registration, and any
     * other value means an issue click.
     */
    private val action: Int
    private val navController: NavHostController
    private val eventHelper: EventHelper

    /**
     * This constructor takes the controller first and always sets action 0. The other constructor
     * takes the event helper first, so the argument order alone picks the overload.
     */
    constructor(navController: NavHostController, eventHelper: EventHelper) {
        action = 0
        this.navController = navController
        this.eventHelper = eventHelper
    }

    /**
     * An explicit action of 0 here also registers the destinations, so click callbacks need a
     * non-zero action.
     */
    constructor(eventHelper: EventHelper, navController: NavHostController, action: Int) {
        this.action = action
        this.eventHelper = eventHelper
        this.navController = navController
    }

    override fun invoke(input: Any): Any {
        when (action) {
            0 -> {
                // A non-NavGraphBuilder input throws ClassCastException. Each composable<T> call
                // registers a destination keyed by the type T.
                val builder = input as NavGraphBuilder
                builder.composable<Screens.SupportMainScreen> {
                    // Each destination lambda captures the same navController and eventHelper, so
                    // all five screens share one controller and one helper.
                    SupportMainScreenTestTag(
                        navController = navController,
                        eventHelper = eventHelper
                    )
                }
                builder.composable<Screens.PostSupportIssueScreen> {
                    PostSupportIssueScreenTestTag(navController, eventHelper)
                }
                builder.composable<Screens.IssueSubmittedScreen> {
                    IssueSubmittedScreenTestTag(eventHelper, navController)
                }
                builder.composable<Screens.YourReportedIssuesScreen> {
                    YourReportedIssuesScreenTestTag(navController, eventHelper)
                }
                // The IssueDetailScreen routes built in the click branches below lead to this
                // destination.
                builder.composable<Screens.IssueDetailScreen> {
                    IssueDetailScreenTestTag(navController, eventHelper)
                }
                return Unit
            }
            // Action 1 tags both events with the issue's current status and names the issues list
            // as the source page.
            1 -> {
                val issueData = input as IssueData
                issueData.toString()
                val currentStatus = issueData.currentStatus
                eventHelper.buttonClickedEvent(
                    "Help Section Created Issue Details",
                    "Help Section Issues List",
                    currentStatus
                )
                eventHelper.pageVisitEvent(
                    "Help Section Created Issue Details",
                    "Help Section Issues List",
                    issueData.currentStatus
                )
                // The arguments are positional and must match the parameter order of
                // IssueDetailScreen. Swapping two fields of the same type would compile but carry
                // the wrong values. The type is passed as text, for example 2 becomes "2".
                val screen = Screens.IssueDetailScreen(
                    issueData.id,
                    issueData.description,
                    issueData.currentStatus,
                    issueData.type.toString(),
                    issueData.imageUrls,
                    issueData.createdAt,
                    issueData.reminderCount,
                    issueData.isResolved,
                    issueData.ticketId
                )
                navController.safeNavigate(screen)
                return Unit
            }
            else -> {
                val issueData = input as IssueData
                eventHelper.buttonClickedEvent(
                    "Help Section Created Issue Details",
                    "Help Section Homepage",
                    issueTypeLabel(issueData.type)
                )
                eventHelper.pageVisitEvent(
                    "Help Section Created Issue Details",
                    "Help Section Homepage",
                    issueTypeLabel(issueData.type)
                )
                // This builds the same route as the action 1 branch, so a change to the route's
                // fields must be made in both places.
                val screen = Screens.IssueDetailScreen(
                    issueData.id,
                    issueData.description,
                    issueData.currentStatus,
                    issueData.type.toString(),
                    issueData.imageUrls,
                    issueData.createdAt,
                    issueData.reminderCount,
                    issueData.isResolved,
                    issueData.ticketId
                )
                navController.safeNavigate(screen)
                return Unit
            }
        }
    }
}
