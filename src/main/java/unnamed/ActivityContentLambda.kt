/*
 * Renders one of three composable bodies for an animated container slot, chosen by kind at
 * construction. The first and second fields carry each kind's inputs, and the invoked value
 * carries the animated target state. Kind 0 switches between a fixed "This week" heading and the
 * caller's label. Kind 1 switches between a check icon and a bordered add button, and both call
 * the toggle callback with the activity. Any other kind nests a second AnimatedContent over a page
 * number. The scope argument is never read.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref
import level.game.feature_payments.presentation.PaymentContentLambda
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.titleMedium

/**
 * Content shared by several animated containers; [kind] selects which one:
 * 0 = week header / label, 1 = add-to-playlist toggle, other = payment pager page.
 */
class ActivityContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : @Composable (Any?, Any?) -> Unit {

    /**
     * Each branch casts first, second and value to the types its kind expects, so a caller passing
     * other types fails with ClassCastException before anything is drawn.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?, value: Any?) {
        when (kind) {
            0 -> {
                val label = first as String
                val compactState = second as MutableState<Boolean>
                val showWeekHeader = value as Boolean
                // True shows the fixed heading and false shows the label; the label gets 12dp
                // above and below, while the heading gets only 8dp on top.
                if (showWeekHeader) {
                    Text(
                        text = "This week",
                        modifier = if (compactState.value) {
                            // When compactState holds true, the heading loses its 5dp start inset.
                            Modifier.padding(top = 8.dp)
                        } else {
                            Modifier.padding(start = 5.dp, top = 8.dp)
                        },
                        color = LevelTheme.colors.primaryHeading,
                        fontSize = 18.sp,
                        style = titleMedium,
                    )
                } else {
                    Text(
                        text = label,
                        modifier = Modifier.padding(start = 4.dp, top = 12.dp, bottom = 12.dp),
                        color = LevelTheme.colors.primaryHeading,
                        fontSize = 18.sp,
                        lineHeight = 30.sp,
                        style = bodyLarge,
                    )
                }
            }
            1 -> {
                val onToggle = first as (ActivityResponse) -> Unit
                val activity = second as ActivityResponse
                val isAdded = value as Boolean
                if (isAdded) {
                    // Keyed on both the callback and the activity, so the click lambda stays the
                    // same object across recompositions and is rebuilt only when either of them
                    // changes.
                    val onClick = remember(onToggle, activity) { { onToggle(activity) } }
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.bounceClick(onClick = onClick),
                        tint = Color(0xFF8FCECD),
                    )
                } else {
                    val onClick = remember(onToggle, activity) { { onToggle(activity) } }
                    // BoxScopeInstance makes align reachable outside a BoxScope receiver, and the
                    // test tag appends the activity id to "playlist_add", so id 42 gives
                    // "playlist_add42".
                    Box(
                        modifier = with(BoxScopeInstance) {
                            Modifier
                                .testTag("playlist_add" + activity.id)
                                .bounceClick(onClick = onClick)
                                .align(Alignment.CenterEnd)
                        }.border(1.dp, LevelTheme.colors.primaryHeading, CircleShape),
                    ) {
                        // A 16dp icon with 4dp padding on every side makes the bordered circle
                        // 24dp across.
                        Icon(
                            imageVector = Icons.Filled.Add,
                            contentDescription = null,
                            modifier = Modifier.padding(4.dp).size(16.dp),
                            tint = LevelTheme.colors.primaryHeading,
                        )
                    }
                }
            }
            else -> {
                val context = first as LevelContext
                // Passed unchanged to PaymentContentLambda, so the nested content holds the same
                // reference object as the caller.
                val pageRef = second as Ref.ObjectRef<*>
                val page = value as Int
                Box(
                    modifier = Modifier.width(context.screenWidth),
                    contentAlignment = Alignment.Center,
                ) {
                    // Animates between page numbers inside a box as wide as the screen; the empty
                    // label only names the transition.
                    AnimatedContent(
                        targetState = page,
                        modifier = Modifier.align(Alignment.Center),
                        label = "",
                        content = PaymentContentLambda(pageRef, 0),
                    )
                }
            }
        }
    }
}
