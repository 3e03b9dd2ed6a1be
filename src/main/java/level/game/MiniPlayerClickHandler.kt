/*
 * Handles two kinds of click with one invokable object, and the public constructor used decides
 * which. Kind 0 keeps the current-playing state and opens the player screen that matches it. Kind
 * 1 keeps a navigation destination, logs two events and opens the payment screen. Both
 * constructors feed the private one, which stores a kind tag and an untyped payload that invoke
 * casts back, so the payload type must match the kind. Every navigation goes through the
 * activity's navController.
 */
package level.game

import android.net.Uri
import androidx.compose.runtime.State
import androidx.navigation.NavDestination
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate

/**
 * The public constructors set kind only to 0 or 1, and invoke treats any value other than 0 as the
 * destination case.
 */
class MiniPlayerClickHandler private constructor(
    private val kind: Int,
    private val activity: MainActivity,
    private val payload: Any?,
) : () -> Unit {

    constructor(activity: MainActivity, state: State<CurrentPlayingMusic>) : this(0, activity, state)

    constructor(destination: NavDestination?, activity: MainActivity) : this(1, activity, destination)

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = payload as State<CurrentPlayingMusic>
                // Series routes need both the series flag and a non-empty seriesId, because the id
                // becomes a path segment below.
                val isSeriesTrack = state.value.isSeries == 1 && state.value.seriesId.isNotEmpty()

                // The playlist flag is tested first, so a playlist whose trackType is "2" still
                // opens the playlist player.
                if (state.value.isPlaylist == 1) {
                    activity.navController.safeNavigate(
                        Uri.parse("level://playlistplayer?imFrom=Mini Player")
                    )
                } else if (state.value.trackType == "2") {
                    if (isSeriesTrack) {
                        activity.navController.safeNavigate(
                            Uri.parse(
                                "level://seriesmeditationplayernav/" +
                                        "${state.value.seriesId}/${state.value.trackId}" +
                                        "/false/false/Mini Player/Mini Player/false"
                            )
                        )
                    } else {
                        activity.navController.safeNavigate(
                            Uri.parse("level://singlemeditationplayernav")
                        )
                    }
                } else if (state.value.trackType == "5") {
                    if (isSeriesTrack) {
                        activity.navController.safeNavigate(
                            Uri.parse(
                                "level://seriessleepplayernav/" +
                                        "${state.value.seriesId}/${state.value.trackId}" +
                                        "/false/false/Mini Player/Mini Player/false"
                            )
                        )
                    } else {
                        activity.navController.safeNavigate(
                            Uri.parse("level://singlesleepplayernav?imFrom=Mini Player")
                        )
                    }
                } else {
                    // Any trackType other than "2" or "5", empty included, opens the music player.
                    activity.navController.safeNavigate(
                        Uri.parse("level://musicplayer?imFrom=Mini Player")
                    )
                }
            }

            else -> {
                // destination may be null, in which case every safe-call test below is false and
                // fromScreen becomes "".
                val destination = payload as NavDestination?
                val fromScreen = when {
                    // Routes are matched by substring on the screen class's simple name and tested
                    // in this order, so the first match wins. Each of the first three logs its own
                    // label, navigates and returns from invoke, which means the shared calls below
                    // run only for the payments route or for no match.
                    destination?.route?.contains(Screens.CommunityPostsScreen::class.java.simpleName) == true -> {
                        activity.eventHelper.buttonClickedEvent("Promo Banner Offer", "Community")
                        activity.eventHelper.pageVisitEvent("Premium Tab View", "Community")
                        navigateToPayment("Community", null, 13, activity.navController)
                        return
                    }

                    destination?.route?.contains(Screens.HomeScreen::class.java.simpleName) == true -> {
                        activity.eventHelper.buttonClickedEvent("Promo Banner Offer", "Today")
                        activity.eventHelper.pageVisitEvent("Premium Tab View", "Today")
                        navigateToPayment("Today", null, 13, activity.navController)
                        return
                    }

                    destination?.route?.contains(Screens.ProfileMainScreen::class.java.simpleName) == true -> {
                        activity.eventHelper.buttonClickedEvent("Promo Banner Offer", "You Section")
                        activity.eventHelper.pageVisitEvent("Premium Tab View", "You Section")
                        navigateToPayment("You Section", null, 13, activity.navController)
                        return
                    }

                    // On the payments route the label "Premium Tab View" is both logged and passed
                    // on as imFrom.
                    destination?.route?.contains(Screens.PaymentsScreen::class.java.simpleName) == true -> {
                        "Premium Tab View"
                    }

                    else -> ""
                }

                activity.eventHelper.buttonClickedEvent("Promo Banner Offer", fromScreen)
                activity.eventHelper.pageVisitEvent("Premium Tab View", fromScreen)
                navigateToPayment(fromScreen, null, 13, activity.navController)
            }
        }
    }
}
