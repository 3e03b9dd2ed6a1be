/*
 * Each instance is one fixed callback picked by caseIndex, and invoke first casts its argument to
 * the type that case expects. After the cast, a case does one of three things: sets navigation
 * options on a builder, returns a number in place of or derived from an Int, or returns Unit. Case
 * 5 is the only cast that admits null; every other case throws on a null or wrongly typed
 * argument.
 */
package level.game.level_core.firebase

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.level_core.constants.Screens
import level.game.level_core.data.MultiLangItem
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse

// Merged navigation, scroll-offset and no-op callback lambdas; caseIndex selects the body.
class MiscActionLambda(val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                (p1 as NavOptionsBuilder).apply {
                    // Cases 0 to 3, 19 and 20 clear the home entry and all entries above it before
                    // navigating. They also avoid pushing a second copy of a destination already
                    // on top.
                    launchSingleTop = true

                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }

            1 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true

                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }

            2 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true

                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }

            3 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true

                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }

            4 -> {
                // Cases 4, 5, 6, 23, 25, 26, 28 and the else branch only check the argument's type
                // and then return Unit.
                p1 as String
                Unit
            }

            5 -> {
                // The nullable cast lets null through, so this case accepts either null or a
                // String.
                p1 as String?
                Unit
            }

            6 -> {
                p1 as Throwable
                Unit
            }

            // Cases 7 and 8 ignore the Int's value and always return 2500 and 1000 respectively.
            // The cast still throws if the argument is not an Int.
            7 -> {
                (p1 as Int).let { 2500 }
            }

            8 -> {
                (p1 as Int).let { 1000 }
            }

            // Cases 9 and 10 return the negated Int, so 120 becomes -120. Int.MIN_VALUE negates to
            // itself because of two's-complement overflow.
            9 -> {
                (p1 as Int).let { -it }
            }

            10 -> {
                (p1 as Int).let { -it }
            }

            // Cases 11, 12, 24 and 27 accept only an Int and return Unit whatever its value.
            11 -> {
                (p1 as Int).let { Unit }
            }

            12 -> {
                (p1 as Int).let { Unit }
            }

            13 -> {
                (p1 as NavOptionsBuilder).apply {
                    // Without an inclusive block the search screen stays on the back stack and
                    // only the entries above it go. Example: Home, Search, Result, then navigating
                    // to Result2 gives Home, Search, Result2.
                    popUpTo(Screens.SearchScreen())
                    launchSingleTop = true
                }
                Unit
            }

            14 -> {
                (p1 as NavOptionsBuilder).apply {
                    popUpTo(Screens.SearchScreen())
                    launchSingleTop = true
                }
                Unit
            }

            15 -> {
                (p1 as NavOptionsBuilder).apply {
                    popUpTo(Screens.SearchScreen())
                    launchSingleTop = true
                }
                Unit
            }

            16 -> {
                (p1 as NavOptionsBuilder).apply {
                    // Pops by the home screen route object, matching its typed destination.
                    popUpTo(Screens.HomeScreen()) {
                        inclusive = true
                    }
                    launchSingleTop = true
                }
                Unit
            }

            17 -> {
                (p1 as NavOptionsBuilder).apply {
                    popUpTo(Screens.SearchScreen())
                    launchSingleTop = true
                }
                Unit
            }

            18 -> {
                (p1 as PopUpToBuilder).apply {
                    // Cases 18, 21 and 22 expect the PopUpToBuilder of a popUpTo block. Setting
                    // inclusive makes that pop remove its target destination as well.
                    inclusive = true
                }
                Unit
            }

            19 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }

            20 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }

            21 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            22 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            23 -> {
                p1 as MultiLangItem
                Unit
            }

            24 -> {
                (p1 as Int).let { Unit }
            }

            25 -> {
                p1 as MultiLangItem
                Unit
            }

            26 -> {
                p1 as Function1<*, *>
                Unit
            }

            27 -> {
                (p1 as Int).let { Unit }
            }

            28 -> {
                p1 as PlaylistObject
                Unit
            }

            else -> {
                p1 as ActivityResponse
                Unit
            }
        }

    }
}
