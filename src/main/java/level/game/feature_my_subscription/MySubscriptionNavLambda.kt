/*
 * One Function1 class holds many small receiver bodies and picks one by the caseIndex given at
 * construction; each call casts its argument to the receiver type that case expects. Navigation
 * cases take a NavOptionsBuilder, call b with a destination screen and a new instance of this
 * class built with another index, then set its b flag, so the nested instance later runs as a
 * PopUpToBuilder case that sets a. Other cases act on a GraphicsLayerScope, a
 * SemanticsPropertyReceiver or an AnimatedContentTransitionScope, and indices outside 0 to 28 fall
 * to a graphics-layer default.
 */
package level.game.feature_my_subscription

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsProperties_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.feature_my_subscription.presentation.initialValue
import level.game.level_core.constants.Screens

/**
 * caseIndex fixes the branch for the instance's lifetime, so repeated calls behave the same; an
 * argument of the wrong type for its case throws ClassCastException at the cast.
 */
class MySubscriptionNavLambda(val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Every branch except 27 and 28 returns Unit; those two return whatever e or f yields, so
        // callers must not assume Unit.
        return when (caseIndex) {
            0 -> {
                val receiver = arg as NavOptionsBuilder
                // Index 3 is the nested case paired with this one; the cases below pair the same
                // way: 1 with 2, 4 with 7, 5 with 9 and 6 with 8.
                receiver.b(Screens.MySubscriptionParent, MySubscriptionNavLambda(3))
                receiver.b = true
                Unit
            }
            1 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b(Screens.PaymentPendingScreen, MySubscriptionNavLambda(2))
                receiver.b = true
                Unit
            }
            // Cases 2, 3, 7, 8, 9 and 23 to 26 share one body and are created here as the nested
            // argument of a NavOptionsBuilder case, so they receive a PopUpToBuilder.
            2 -> {
                val receiver = arg as PopUpToBuilder
                receiver.a = true
                Unit
            }
            3 -> {
                val receiver = arg as PopUpToBuilder
                receiver.a = true
                Unit
            }
            4 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b(Screens.CancelSubscriptionPaymentFailedScreen, MySubscriptionNavLambda(7))
                receiver.b = true
                Unit
            }
            5 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b(Screens.CancelSubscriptionPaymentSuccessfulScreen, MySubscriptionNavLambda(9))
                receiver.b = true
                Unit
            }
            6 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b(Screens.CancelSubscriptionPaymentPendingScreen, MySubscriptionNavLambda(8))
                receiver.b = true
                Unit
            }
            7 -> {
                val receiver = arg as PopUpToBuilder
                receiver.a = true
                Unit
            }
            8 -> {
                val receiver = arg as PopUpToBuilder
                receiver.a = true
                Unit
            }
            9 -> {
                val receiver = arg as PopUpToBuilder
                receiver.a = true
                Unit
            }
            10 -> {
                val receiver = arg as GraphicsLayerScope
                val targetValue = initialValue
                // Passes a fixed 1.2f to p; no other layer property changes in this branch.
                receiver.p(1.2f)
                Unit
            }
            11 -> {
                val receiver = arg as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.a(receiver)
                Unit
            }
            12 -> {
                // Cases 12, 13, 15, 17, 20, 21 and 22 set the b flag without calling b with a
                // screen, so no nested case is created.
                val receiver = arg as NavOptionsBuilder
                receiver.b = true
                Unit
            }
            13 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b = true
                Unit
            }
            14 -> {
                val receiver = arg as NavOptionsBuilder
                // Cases 14, 16, 18 and 19 all target OnboardingParent, each with its own nested
                // index (23, 26, 25 and 24), although those nested bodies are identical.
                receiver.b(Screens.OnboardingParent, MySubscriptionNavLambda(23))
                receiver.b = true
                Unit
            }
            15 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b = true
                Unit
            }
            16 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b(Screens.OnboardingParent, MySubscriptionNavLambda(26))
                receiver.b = true
                Unit
            }
            17 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b = true
                Unit
            }
            18 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b(Screens.OnboardingParent, MySubscriptionNavLambda(25))
                receiver.b = true
                Unit
            }
            19 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b(Screens.OnboardingParent, MySubscriptionNavLambda(24))
                receiver.b = true
                Unit
            }
            20 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b = true
                Unit
            }
            21 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b = true
                Unit
            }
            22 -> {
                val receiver = arg as NavOptionsBuilder
                receiver.b = true
                Unit
            }
            23 -> {
                val receiver = arg as PopUpToBuilder
                receiver.a = true
                Unit
            }
            24 -> {
                val receiver = arg as PopUpToBuilder
                receiver.a = true
                Unit
            }
            25 -> {
                val receiver = arg as PopUpToBuilder
                receiver.a = true
                Unit
            }
            26 -> {
                val receiver = arg as PopUpToBuilder
                receiver.a = true
                Unit
            }
            27 -> {
                val receiver = arg as AnimatedContentTransitionScope<*>
                // Passes null and 3 to e; the scope cast only checks the argument type, since
                // receiver is not used afterwards.
                EnterExitTransitionKt.e(null, 3)
            }
            28 -> {
                val receiver = arg as AnimatedContentTransitionScope<*>
                EnterExitTransitionKt.f(null, 3)
            }
            else -> {
                // Any index not matched above, such as 29 or -1, lands here and sets the layer
                // alpha to 0.3f.
                val receiver = arg as GraphicsLayerScope
                receiver.setAlpha(0.3f)
                Unit
            }
        }
    }
}
