/*
 * Each instance is one fixed options callback picked by caseIndex; invoke only configures a
 * navigation builder and returns Unit. 26 of the 29 numbered cases cast to PopUpToBuilder and mark
 * the pop inclusive, so they belong as the block passed to a popUpTo call. Cases 2, 13 and 24, and
 * any index outside 0 to 28, take a whole NavOptionsBuilder instead. Passing a case the other
 * builder type throws ClassCastException, so the index must match the place the object is handed
 * to.
 */
package level.game.level_core.firebase

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.level_core.constants.Screens

// Merged popUpTo / navigation option lambdas; caseIndex selects the body.
class PopUpNavigationLambda(val caseIndex: Int) : (Any?) -> Any {
    /**
     * No case casts to a nullable type, so a null argument throws whichever index was chosen.
     */
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            // With inclusive set, popUpTo(X) removes X as well as the entries above it. Example:
            // Home, X, Y, then navigating to Z gives Home, Z; without inclusive it would give
            // Home, X, Z.
            0 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            1 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            2 -> {
                (p1 as NavOptionsBuilder).apply {
                    // Case 2, like 13, 24 and the else branch, sets the full options. A
                    // destination already on top is not pushed again, and the home entry with
                    // everything above it is cleared before the new screen goes on.
                    launchSingleTop = true

                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }

            3 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            4 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            5 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            6 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            7 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            8 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            9 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            10 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            11 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            12 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            13 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true

                    // Home is matched by its route object, and inclusive removes that entry too.
                    // Example: Home, A, then navigating to B leaves only B.
                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }

            // Cases 14 to 23 and 25 to 28 repeat the inclusive setting of cases 0, 1 and 3 to 12.
            14 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            15 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            16 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            17 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            18 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            19 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            20 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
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
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            24 -> {
                (p1 as NavOptionsBuilder).apply {
                    launchSingleTop = true

                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }

            25 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            26 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            27 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            28 -> {
                (p1 as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }

            else -> {
                (p1 as NavOptionsBuilder).apply {
                    // Any index outside 0 to 28, negative ones included, falls through to here. It
                    // therefore needs a NavOptionsBuilder, not the PopUpToBuilder that most
                    // numbered cases take.
                    launchSingleTop = true

                    popUpTo(Screens.HomeScreen()) { inclusive = true }
                }
                Unit
            }
        }

    }
}
