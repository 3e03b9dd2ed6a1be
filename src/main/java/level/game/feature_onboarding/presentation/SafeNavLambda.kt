/*
 * Packs many small lambdas into one class, where caseIndex picks the behaviour for the single
 * untyped argument given to invoke. Most cases configure a NavOptionsBuilder to pop back to a
 * given screen, passing another SafeNavLambda as the popUpTo block that marks that screen
 * inclusive, so the target itself is removed as well. Other cases set a graphics layer alpha or
 * negate an Int. Each index fixes the argument type it expects, and a wrong pairing fails with
 * ClassCastException.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.level_core.constants.Screens

@Suppress("UNCHECKED_CAST")
class SafeNavLambda(val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            // Case 0 only checks that the argument is a Boolean and does nothing else.
            0 -> {
                p1 as Boolean
                return Unit
            }
            1 -> {
                val builder = p1 as NavOptionsBuilder
                // Nested case 7 sets inclusive = true, so PaymentSuccessScreen is popped together
                // with everything above it. launchSingleTop then keeps a second copy of the
                // destination from being stacked on top.
                builder.popUpTo(
                    Screens.PaymentSuccessScreen(),
                    SafeNavLambda(7) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                return Unit
            }
            // Case 2 pops PaymentPendingScreen inclusively through case 12 but, unlike the other
            // builder cases, leaves launchSingleTop at its default.
            2 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(
                    Screens.PaymentPendingScreen,
                    SafeNavLambda(12) as PopUpToBuilder.() -> Unit
                )
                return Unit
            }
            3 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(
                    Screens.HomeScreen(),
                    SafeNavLambda(8) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                return Unit
            }
            4 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(
                    Screens.PaymentFailureScreen,
                    SafeNavLambda(9) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                return Unit
            }
            5 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(
                    Screens.HomeScreen(),
                    SafeNavLambda(10) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                return Unit
            }
            6 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(
                    Screens.PaymentPendingScreen,
                    SafeNavLambda(11) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                return Unit
            }
            // Cases 7 to 12 are the popUpTo blocks nested in cases 1 to 6; each one only makes the
            // popped-to screen inclusive.
            7, 8, 9, 10, 11, 12 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            // Cases 13, 14, 17, 18 and 19 follow the same pattern as cases 1 to 6, pairing with
            // inclusive blocks 16, 15, 20, 21 and 22 in that order.
            13 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(
                    Screens.MySubscriptionParent,
                    SafeNavLambda(16) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                return Unit
            }
            14 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(
                    Screens.PaymentPendingScreen,
                    SafeNavLambda(15) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                return Unit
            }
            15, 16 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            17 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(
                    Screens.PaymentFailureScreen,
                    SafeNavLambda(20) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                return Unit
            }
            18 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(
                    Screens.PaymentSuccessScreen.Companion,
                    SafeNavLambda(21) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                return Unit
            }
            19 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(
                    Screens.PaymentPendingScreen,
                    SafeNavLambda(22) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                return Unit
            }
            20, 21, 22 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            // Cases 23 to 27 are graphics layer blocks; 0.3 and 0.4 set the layer's alpha, which
            // draws the content at 30% or 40% opacity.
            23 -> {
                (p1 as GraphicsLayerScope).alpha = 0.3f
                return Unit
            }
            24 -> {
                (p1 as GraphicsLayerScope).alpha = 0.4f
                return Unit
            }
            25 -> {
                (p1 as GraphicsLayerScope).alpha = 0.3f
                return Unit
            }
            26 -> {
                (p1 as GraphicsLayerScope).alpha = 0.4f
                return Unit
            }
            27 -> {
                (p1 as GraphicsLayerScope).alpha = 0.3f
                return Unit
            }
            28 -> {
                // Returns the sign-flipped value: 5 becomes -5 and 0 stays 0. Int.MIN_VALUE stays
                // itself because its negation overflows.
                val previousProduct = p1 as Int
                return -previousProduct
            }
            else -> {
                val scope = p1 as GraphicsLayerScope
                scope.alpha = 0.3f
                return Unit
            }
        }
    }
}
