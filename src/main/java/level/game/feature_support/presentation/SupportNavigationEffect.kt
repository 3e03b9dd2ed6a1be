/*
 * Loads the user's reported issues, then, when the support graph was opened with a positive ticket
 * type, forwards once to the issue form for the matching support item. SupportMainScreenTestTag
 * runs it from a launch effect, and its saveable navigated flag limits the forward to one time.
 */
package level.game.feature_support.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import level.game.feature_support.events.SupportEvents
import level.game.feature_support.events.SupportState
import level.game.level_core.constants.Screens
import level.game.level_core.constants.SupportItem
import level.game.level_core.extensions.safeNavigate

suspend fun supportNavigationEffect(
    viewModel: SupportViewModel,
    navigation: Screens.SupportNavigation?,
    navigated: MutableState<Boolean>,
    supportState: State<SupportState>,
    navHostController: NavHostController
) {
    viewModel.onEvent(SupportEvents.GetUserReportedIssues)
    // A null route or a ticketType of 0 or less skips the forward.
    if ((navigation?.ticketType ?: 0) > 0){
        if (!navigated.value){
            // Reads supportItems as they stand now; with no match nothing navigates and the flag
            // stays false.
            val issue: SupportItem? = supportState.value.supportItems.firstOrNull {
                it.ticketType == navigation?.ticketType
            }

            if (issue != null) {
                // Set before navigating, so a later run of this effect does not push the form a
                // second time.
                navigated.value = true
                navHostController.safeNavigate(
                    Screens.PostSupportIssueScreen(
                        title = issue.title,
                        ticketType = issue.ticketType,
                        description = issue.description,
                        textFieldTitle = issue.textFieldTitle,
                        textFieldHint = issue.textFieldHint
                    )
                )
            }
        }
    }
}
