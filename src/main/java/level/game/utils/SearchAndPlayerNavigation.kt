/*
 * Builds two navigation callbacks: one opens search with a tab index, query and sub-section, and
 * the other opens the music player for a track id.
 */
package level.game.utils

import androidx.navigation.NavHostController
import java.util.Base64
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate

internal fun SearchNavigation(navController: NavHostController): (String, Int, String) -> Unit =
    { searchText, tabIndex, subSection ->

        navController.safeNavigate(
            Screens.SearchScreen(tabIndex, searchText, subSection)
        )


    }

/**
 * Base64 URL-encodes the track id's UTF-8 bytes so that characters like '/' do not break the
 * route. For example, "ab" becomes "YWI=".
 */
internal fun SearchAndPlayerNavigation(navController: NavHostController): (String, String, String) -> Unit =
    { trackId, imFrom, subSection ->

        val encodedActivities = Base64.getUrlEncoder().encodeToString(trackId.toByteArray())

        navController.safeNavigate(
            Screens.MusicPlayerScreen(
                encodedActivity = encodedActivities, imFrom = imFrom, subSection = subSection
            ), {
                launchSingleTop = true
            })


    }
