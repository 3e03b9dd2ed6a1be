/*
 * Implements one (Any?) -> Any? function object whose behaviour is fixed by an integer chosen at
 * construction, so a single class serves as many different callbacks. invoke casts its argument to
 * the type that index expects. Depending on the index, it then changes the argument (a navigation
 * pop-up, a graphics layer or semantics), returns a value taken from it, builds an animation spec,
 * or does nothing beyond the cast.
 */
package level.game.feature_reminder.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.PopUpToBuilder
import java.time.LocalDate
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.ScrollAnimation
import level.game.level_core.room.entities.ReminderAlarm
import level.game.level_core.use_cases.SortingOption

/**
 * Single-argument lambdas shared by several screens, selected by [index].
 */
class ReminderSwitchLambda(private val index: Int) : (Any?) -> Any? {

    /**
     * Every branch casts arg without checking first, so passing the wrong type for an index throws
     * a ClassCastException. Any index not listed falls through to the SortingOption branch and
     * returns that option's label.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (index) {
            // Makes a popUpTo navigation option remove the target destination as well.
            0 -> {
                (arg as PopUpToBuilder).inclusive = true
                Unit
            }
            // Returns the alarm's id, which the reminder list also uses as its row key.
            1 -> (arg as ReminderAlarm).alarmId
            2 -> {
                // A cast-only branch: it checks the type and returns Unit with no other effect.
                arg as FocusState
                Unit
            }
            3, 4, 5, 6 -> {
                arg as ActivityResponse
                Unit
            }
            7, 11, 12, 24 -> {
                arg as String
                Unit
            }
            8, 16 -> {
                (arg as GraphicsLayerScope).alpha = 0.99f
                Unit
            }
            9 -> {
                // Scales the layer to 1.3 times its size about its transform origin, which is the
                // centre by default.
                val scope = arg as GraphicsLayerScope
                scope.scaleX = 1.3f
                scope.scaleY = 1.3f
                Unit
            }
            10 -> {
                arg as Int
                Unit
            }
            13, 20 -> {
                arg as Boolean
                Unit
            }
            14 -> {
                arg as AnimatedContentTransitionScope<*>
                // The scope is only type-checked; the result is a 200 ms crossfade that does not
                // depend on it.
                fadeIn(tween(200)) togetherWith fadeOut(tween(200))
            }
            // Chars compare by code, so a change from '2' to '3' counts as growing and brings the
            // new character in from below. clip = false lets the sliding characters draw outside
            // their bounds during the animation.
            15 -> with(arg as AnimatedContentTransitionScope<Char>) {
                // Rolls the character up when it grows and down when it shrinks
                (if (targetState > initialState) {
                    slideInVertically(tween(500)) { it } + fadeIn() togetherWith
                        slideOutVertically(tween(500)) { -it } + fadeOut()
                } else {
                    slideInVertically(tween(500)) { -it } + fadeIn() togetherWith
                        slideOutVertically(tween(500)) { it } + fadeOut()
                }) using SizeTransform(clip = false)
            }
            17 -> {
                arg as AnimatedContentTransitionScope<*>
                ScrollAnimation.invoke()
            }
            // Negates the value, so 40 gives -40.
            18, 19 -> -(arg as Int)
            // Returns the Int unchanged once the cast succeeds.
            21 -> arg as Int
            22 -> {
                val scope = arg as GraphicsLayerScope
                scope.scaleX = 1.6f
                scope.scaleY = 1.6f
                Unit
            }
            23 -> {
                val scope = arg as GraphicsLayerScope
                scope.scaleY = 2.0f
                scope.scaleX = 2.0f
                Unit
            }
            25 -> {
                arg as LocalDate
                Unit
            }
            26 -> {
                arg as TextLayoutResult
                Unit
            }
            27, 28 -> {
                (arg as SemanticsPropertyReceiver)[SemanticsProperties.InvisibleToUser] = Unit
                Unit
            }
            else -> (arg as SortingOption).label
        }
    }
}
