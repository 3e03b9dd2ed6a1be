/*
 * Maps a tapped menu item's title to an action. Most recognised titles log a button click and then
 * a page visit through EventHelper. After logging, each navigates with safeNavigate or calls one
 * of the passed-in callbacks for app update, rate-us or logout. Titles match only by exact string,
 * so a title that differs in case, spacing or line breaks falls through and nothing happens.
 */
package level.game.utils

import android.content.Context
import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.NavigationItem
import level.game.level_core.domain.User
import level.game.level_core.extensions.safeNavigate

/**
 * An extension on NavigationItem, so the item's own title picks the branch. Actions that are not
 * screen navigation come in as callbacks.
 */
internal fun NavigationItem.handleYouSectionClick(
    updateStart: () -> Unit,
    eventHelper: EventHelper,
    navController: NavHostController,
    logout: () -> Unit,
    currentUser: User,
    context: Context,
    rateUs: () -> Unit,
) {
    // The when has no else branch, so an unmatched title logs no event and does not navigate.
    when (this.title) {
        "Reminder" -> {
            // This entry logs without a subSection, as do Support, Settings and the account
            // entries. Library entries such as History and Downloads add "My Library".
            eventHelper.buttonClickedEvent(
                buttonName = "Reminder",
                imFrom = "You Section"
            )
            eventHelper.pageVisitEvent(
                pageName = "Reminder Lists",
                imFrom = "You Section"
            )
            navController.safeNavigate(Screens.ReminderNavigation)
        }

        "History" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "My History",
                imFrom = "You Section",
                subSection = "My Library"

            )
            eventHelper.pageVisitEvent(
                pageName = "My History",
                imFrom = "You Section",
                subSection = "My Library"
            )
            // HistoryScreen is built with its default arguments.
            navController.safeNavigate(Screens.HistoryScreen())
        }

        "Downloads" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "My Download",
                imFrom = "You Section",
                subSection = "My Library"
            )
            eventHelper.pageVisitEvent(
                pageName = "My Download",
                imFrom = "You Section",
                subSection = "My Library"
            )
            navController.safeNavigate(Screens.DownloadsScreen)
        }

        "Support" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Support",
                imFrom = "You Section"
            )
            eventHelper.pageVisitEvent(
                pageName = "Help Section Homepage",
                imFrom = "You Section"
            )
            // SupportNavigation is opened with 0.
            navController.safeNavigate(Screens.SupportNavigation(0))
        }

        "Update the app" -> {
            // Only a click event is logged here and no page visit; what follows is left to
            // updateStart.
            eventHelper.buttonClickedEvent(
                buttonName = "App Update",
                imFrom = "You Section",
                subSection = "My Library"
            )
            updateStart()
        }

        "Join our Community" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Whatsapp Community",
                imFrom = "You Section"
            )
            eventHelper.pageVisitEvent(
                pageName = "Whatsapp Community",
                imFrom = "You Section"
            )
            navController.safeNavigate(Screens.WhatsappCommunityScreen)
        }

        "Favorites" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "My Favorite",
                imFrom = "You Section",
                subSection = "My Library"
            )
            eventHelper.pageVisitEvent(
                pageName = "My Favorite",
                imFrom = "You Section",
                subSection = "My Library"
            )
            // FavoritesScreen receives "You Section", the same string used as imFrom in the events
            // above.
            navController.safeNavigate(Screens.FavoritesScreen("You Section"))
        }

        "Settings" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Settings",
                imFrom = "You Section"
            )
            eventHelper.pageVisitEvent(
                pageName = "Settings",
                imFrom = "You Section"
            )
            navController.safeNavigate(Screens.SettingsScreen)
        }

        "Rate Us" -> {
            // Like Logout, this entry logs only a click and then hands control to its callback.
            eventHelper.buttonClickedEvent(
                buttonName = "Rate Us",
                imFrom = "You Section",
                subSection = "My Library"
            )
            rateUs()
        }

        "Work With Us" -> {
        }

        "Logout" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Logout",
                imFrom = "You Section"
            )
            // The click event is sent before logout runs, so it is logged before anything the
            // callback changes.
            logout()
        }

        "My Playlist" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Playlist",
                imFrom = "You Section",
                subSection = "My Library"
            )
            eventHelper.pageVisitEvent(
                pageName = "Sleep Playlist",
                imFrom = "You Section",
                subSection = "My Library"
            )
            // The page visit is named "Sleep Playlist" while the button is "Playlist"; both are
            // sent as written.
            navController.safeNavigate(Screens.AllPlaylistScreen)
        }

        "App Tour" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "App Tour",
                imFrom = "You Section"
            )
            eventHelper.pageVisitEvent(
                pageName = "App Tour",
                imFrom = "You Section"
            )
            navController.safeNavigate(Screens.HowToUse)
        }

        "Account Settings" -> {
            // "Account Settings", "My Account" and "Profile" all log "My Profile" and open
            // ProfileParent, so their events are identical.
            eventHelper.buttonClickedEvent(
                buttonName = "My Profile",
                imFrom = "You Section"
            )
            eventHelper.pageVisitEvent(
                pageName = "My Profile",
                imFrom = "You Section"
            )
            navController.safeNavigate(Screens.ProfileParent)
        }

        "Gift a Subscription" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Gift Subscription",
                imFrom = "You Section",
                subSection = "My Library"
            )
            eventHelper.pageVisitEvent(
                pageName = "Gift Subscription",
                imFrom = "You Section",
                subSection = "My Library"
            )
            navController.safeNavigate(Screens.GiftSubscriptionParent)
        }

        "My Journal Entries" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Diary History",
                imFrom = "You Section",
                subSection = "My Library"
            )
            eventHelper.pageVisitEvent(
                pageName = "Diary History",
                imFrom = "You Section",
                subSection = "My Library"
            )
            navController.safeNavigate(
                Screens.DiaryHistoryScreen
            )
        }

        "Edit Account" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Edit Profile",
                imFrom = "You Section"
            )
            eventHelper.pageVisitEvent(
                pageName = "Edit Profile",
                imFrom = "You Section"
            )
            navController.safeNavigate(
                Screens.ProfileEditScreen
            )
        }

        "My Account", "Profile" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "My Profile",
                imFrom = "You Section"
            )
            eventHelper.pageVisitEvent(
                pageName = "My Profile",
                imFrom = "You Section"
            )
            navController.safeNavigate(
                Screens.ProfileParent
            )
        }

        "Refer and Earn"->{
            eventHelper.buttonClickedEvent(
                buttonName = "Refer and Win",
                imFrom = "You Section",
                subSection = "My Library"
            )
            eventHelper.pageVisitEvent(
                pageName =  "Referral Information",
                imFrom = "You Section",
                subSection = "My Library"
            )
            // ReferralScreen is opened with false.
            navController.safeNavigate(Screens.ReferralScreen(false))
        }

        "Manage\nSubscription" -> {
            eventHelper.buttonClickedEvent(
                buttonName = "Manage Subscription",
                imFrom = "Side Menu"
            )
            eventHelper.pageVisitEvent(
                pageName = "Manage Subscription",
                imFrom = "Side Menu"
            )
            navController.safeNavigate(Screens.MySubscriptionMainScreen)
        }

        // These entries have no action
        "Refer a Trainer" -> {
        }

        "Swa:aha YouTube" -> {
        }

        "Apply Coupon Code" -> {
        }

        "Partner With Us" -> {
        }


    }
}
