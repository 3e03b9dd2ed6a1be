/*
 * Packs many one-argument callbacks behind one Function1, and kind picks which one runs:
 * graphics-layer alpha settings, a divider drawn on the right edge, a testimonial review selector,
 * Int mappings for transition offsets, navigation option builders and animated content
 * transitions. Several kinds only cast their argument and return Unit, but the cast still throws
 * ClassCastException on a wrong type. Some kinds create further PaymentLambda instances with other
 * kinds, so those kind numbers must keep their bodies.
 */
package level.game.feature_payments.presentation

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.feature_affirmation.AffirmationNavLambda
import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_reminder.presentation.ReminderSwitchLambda
import level.game.level_core.constants.Screens
import level.game.level_core.ui.ColorsKt
import kotlin.jvm.functions.Function1

/**
 * Merged single-argument lambdas; [kind] selects which body runs.
 */
class PaymentLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 share the same body and set alpha to 0.5, while kind 2 uses 0.3.
            0 -> {
                val it = p1 as GraphicsLayerScope
                it.alpha = 0.5f
                return Unit
            }
            1 -> {
                val it = p1 as GraphicsLayerScope
                it.alpha = 0.5f
                return Unit
            }
            2 -> {
                val it = p1 as GraphicsLayerScope
                it.alpha = 0.3f
                return Unit
            }
            3 -> {
                val it = p1 as level.game.level_core.data.PaymentVoiceOfLevelItems
                // TestimonialsLazyRowContent passes kind 3 into its key builder, so this selector
                // supplies each testimonial's review.
                return it.review
            }
            4 -> {
                val it = p1 as Int
                // Kinds 4, 20 and 24 negate their Int, e.g. 120 becomes -120; kinds 19 and 22 pass
                // kinds 20 and 24 into their exit transitions.
                return -it
            }
            5 -> {
                val it = p1 as String
                return Unit
            }
            6 -> {
                val it = p1 as PerformanceEvents
                return Unit
            }
            7 -> {
                val it = p1 as java.time.LocalDate
                return Unit
            }
            8 -> {
                val it = p1 as String
                return Unit
            }
            9 -> {
                val it = p1 as PerformanceEvents
                return Unit
            }
            10 -> {
                val it = p1 as Screens
                return Unit
            }
            11 -> {
                val it = p1 as DrawScope
                // Vertical line along the right edge
                it.drawLine(
                    color = Color(ColorsKt.dividerColor.toULong()),
                    start = Offset(it.size.width, 0f),
                    end = Offset(it.size.width, it.size.height),
                    strokeWidth = with(it) { 1.5.dp.toPx() },
                )
                return Unit
            }
            12 -> {
                val it = p1 as PerformanceEvents
                return Unit
            }
            13 -> {
                val it = p1 as Screens
                return Unit
            }
            14 -> {
                val it = p1 as Int
                // Kind 14 returns its Int unchanged.
                return it
            }
            15 -> {
                val it = p1 as NavOptionsBuilder
                // Kind 15 nests kind 16 as its pop-up configuration and kind 17 nests kind 18 the
                // same way; kinds 16, 18 and 27 share one body.
                it.b(Screens.PostActivity(), PaymentLambda(16))
                it.b = true
                return Unit
            }
            16 -> {
                val it = p1 as PopUpToBuilder
                it.a = true
                return Unit
            }
            17 -> {
                val it = p1 as NavOptionsBuilder
                it.d(Screens.JourneyScreen::class, PaymentLambda(18))
                it.b = true
                return Unit
            }
            18 -> {
                val it = p1 as PopUpToBuilder
                it.a = true
                return Unit
            }
            19 -> {
                val it = p1 as AnimatedContentTransitionScope<*>
                // The enter part reuses AffirmationNavLambda kind 8, and the exit part maps its
                // Int through kind 20.
                return AnimatedContentKt.e(
                    EnterExitTransitionKt.p(1, AffirmationNavLambda(8)),
                    EnterExitTransitionKt.s(1, PaymentLambda(20)),
                )
            }
            20 -> {
                val it = p1 as Int
                return -it
            }
            21 -> {
                val it = p1 as String?
                return Unit
            }
            22 -> {
                val it = p1 as AnimatedContentTransitionScope<*>
                // Each of the four parts gets its own AnimationSpecKt.d(800, 0, null, 6) call, and
                // the exit side maps its Int through kind 24.
                return AnimatedContentKt.e(
                    EnterExitTransitionKt.o(AnimationSpecKt.d(800, 0, null, 6), AffirmationNavLambda(8))
                        .b(EnterExitTransitionKt.e(AnimationSpecKt.d(800, 0, null, 6), 2)),
                    EnterExitTransitionKt.r(AnimationSpecKt.d(800, 0, null, 6), PaymentLambda(24))
                        .b(EnterExitTransitionKt.f(AnimationSpecKt.d(800, 0, null, 6), 2)),
                )
            }
            23 -> {
                val it = p1 as GraphicsLayerScope
                it.y(5f)
                return Unit
            }
            24 -> {
                val it = p1 as Int
                return -it
            }
            25 -> {
                val it = p1 as Int
                // Kotlin Int division truncates toward zero, so 10 gives 3 and -10 gives -3.
                return it / 3
            }
            26 -> {
                val it = p1 as NavOptionsBuilder
                // Unlike kinds 15 and 17, this passes an empty lambda rather than a PaymentLambda.
                it.d(Screens.HomeScreen::class) {}
                it.b = true
                return Unit
            }
            27 -> {
                val it = p1 as PopUpToBuilder
                it.a = true
                return Unit
            }
            28 -> {
                val it = p1 as java.time.LocalDate
                return Unit
            }
            else -> {
                // Any kind above 28, or any negative kind, takes this branch.
                val it = p1 as NavOptionsBuilder
                it.b(
                    com.google.android.gms.internal.auth.a_2.p(it, "\$this\$safeNavigate", 31),
                    ReminderSwitchLambda(0),
                )
                return Unit
            }
        }
    }
}
