/*
 * Turns one argument into a navigation step on the NavHostController, with the fixed mode deciding
 * both how the argument is cast and where it leads. Most modes navigate to a Screens value, either
 * passed directly or built from an Int or a String. Modes 9 and 10 instead hand a
 * NavOptionsBuilder to back-stack helpers and return their result, while every other path returns
 * Unit. An argument of the wrong type for the mode throws ClassCastException at the cast.
 */
package level.game.feature_astro.presentation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.popBackStackToHomeOptions
import level.game.level_core.extensions.popBackStackToHomeOptionsAlt
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

class ScreenNavigator(private val navController: NavHostController, private val mode: Int) :
    Function1<Any?, Any?> {
    /**
     * Modes 0, 1, 2, 3, 5 and 8 share the same body: the argument is already a Screens route and
     * goes straight to safeNavigate.
     */
    override operator fun invoke(screen: Any?): Any? {
        // The argument's type depends on the mode.
        when (mode) {
            0 -> {
                screen as Screens
                navController.safeNavigate(screen)
            }

            1 -> {
                screen as Screens
                navController.safeNavigate(screen)
            }

            2 -> {
                screen as Screens
                navController.safeNavigate(screen)
            }

            3 -> {
                screen as Screens
                navController.safeNavigate(screen)
            }

            4 -> {
                // The Int becomes its decimal string, so 12 turns into the first
                // PlaylistNameScreen argument "12", with an empty second argument.
                navController.safeNavigate(Screens.PlaylistNameScreen((screen as Int).toString(), ""))
            }

            5 -> {
                screen as Screens
                navController.safeNavigate(screen)
            }

            6 -> {
                val query = screen as String
                // An empty query opens SearchScreen with only the 5, leaving its query at the
                // Screens default rather than passing an empty string.
                if (query.isNotEmpty())
                    navController.safeNavigate(Screens.SearchScreen(5, query))
                else
                    navController.safeNavigate(Screens.SearchScreen(5))
            }

            7 -> {
                // A key other than the three listed matches no branch, so nothing happens.
                when (screen as String) {
                    "favourites" -> navController.safeNavigate(Screens.FavoritesScreen(5, "Sleep"))
                    "history" -> navController.safeNavigate(Screens.HistoryScreen())
                    "downloads" -> {
                        navController.safeNavigate(Screens.DownloadsNavigation(5))
                    }
                }
            }

            8 -> {
                screen as Screens
                navController.safeNavigate(screen)
            }

            9 -> {
                screen as NavOptionsBuilder
                // Modes 9 and 10 return whatever their back-stack helper returns instead of
                // reaching the final Unit, and the two differ only in which helper they call.
                return navController.popBackStackToHomeOptionsAlt(screen)
            }

            10 -> {
                screen as NavOptionsBuilder
                return navController.popBackStackToHomeOptions(screen)
            }

            11 -> {
                screen as Int
                // Modes 11, 13 and 14 build the same XpShop route from the Int as a string and
                // differ only in the first label; 7 becomes "7".
                navController.safeNavigate(
                    Screens.XpShop(
                        "Workout Details",
                        "Super Soul Banner",
                        screen.toString()
                    )
                )
            }

            12 -> {
                screen as String
                // The String becomes the first WebViewScreen argument, and the other two are
                // empty.
                navController.safeNavigate(Screens.WebViewScreen(screen, "", ""))
            }

            13 -> {
                screen as Int
                navController.safeNavigate(
                    Screens.XpShop(
                        "Workout Series List",
                        "Super Soul Banner",
                        screen.toString()
                    )
                )
            }

            14 -> {
                screen as Int
                navController.safeNavigate(
                    Screens.XpShop(
                        "Meditation Player",
                        "Super Soul Banner",
                        screen.toString()
                    )
                )
            }

            else -> {
                // Any mode not listed above takes this branch and expects a String.
                screen as String
                // Popping happens before navigating, so the milestone screen lands where the
                // current entry was rather than on top of it.
                navController.safePopBackStack()
                // The String is the first argument of the milestone route, with both flags passed
                // as false.
                navController.safeNavigate(
                    Screens.JourneyMilestoneScreen(
                        screen,
                        false,
                        false,
                    )
                )
            }
        }
        return Unit
    }
}
