/*
 * Renders one of several Compose bodies from two untyped values, first and second, which each
 * method casts back to the types it expects. Each secondary constructor fixes the variant number
 * and decides which of its arguments lands in first and which in second. Content switches on that
 * number, while scrollModifier and SheetContent read first and second directly without checking
 * it. scrollModifier's casts match the variant-1 constructor and SheetContent's match variant 3. A
 * caller must pair each method with the constructor whose argument types it casts to, or the casts
 * throw ClassCastException.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import level.game.feature_media_player.audio.presentation.RoundedTopBorder
import level.game.feature_post_activity.presentation.ActivityInfo
import level.game.level_core.data.EventHelper
import level.game.level_core.payments.AlternateBillingInfoContent
import level.game.level_core.screens.referral.ReferralScreenState
import level.game.level_core.screens.referral.ReferralTopSection
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme

// One content body per variant; the constructor used picks the variant.
class ButtonContent(val first: Any, val second: Any, val enabled: Boolean, val variant: Int) {
    /**
     * Variant 1 stores the scroller position as first and the interaction source as second, the
     * order scrollModifier casts them back in.
     */
    constructor(
        position: TextFieldScrollerPosition,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
    ) : this(position, interactionSource, enabled, 1)

    /**
     * Variant 2 stores the int state as first and the string state as second, matching the casts
     * in Content's branch 2.
     */
    constructor(enabled: Boolean, scrollPosition: MutableIntState, listState: MutableState<String>) : this(scrollPosition, listState, enabled, 2)

    /**
     * Variant 3 swaps its arguments: onConfirm becomes first and onDismiss becomes second.
     */
    constructor(onDismiss: () -> Unit, enabled: Boolean, onConfirm: () -> Unit) : this(onConfirm, onDismiss, enabled, 3)

    @Composable
    fun LazyItemScope.Content() {
        when (variant) {
            0 -> {
                val helper = first as EventHelper
                val onClick = second as () -> Unit
                // Keyed on both the helper and the click lambda, so a new EventClickAction is
                // built only when one of them changes, not on every recomposition.
                val callback = remember(helper, onClick) { EventClickAction(helper, onClick, 2) as () -> Unit }
                TodayActionButton(callback, enabled)
            }
            2 -> {
                val scrollPosition = first as MutableIntState
                val listState = second as MutableState<String>
                // Reading intValue here and value below during composition subscribes this item to
                // both states. Any write made through the setter lambdas then recomposes it with
                // the new values.
                val position = scrollPosition.intValue
                // Remembered without keys, these setters keep writing to the state objects
                // captured on the first composition.
                val onPositionChange = remember { { value: Int -> scrollPosition.intValue = value } }
                val text = listState.value
                val onTextChange = remember { { value: String -> listState.value = value } }
                ActivityInfo(position, onPositionChange, text, onTextChange, enabled)
                Spacer(Modifier.height(16.dp))
            }
            else -> {
                val colors = first as LevelColors
                val state = second as ReferralScreenState
                val cornerRadius = 30.dp
                val borderColor = LevelTheme.colors.border
                val borderWidth = 1.dp
                // The draw lambda is rebuilt only when the theme border colour changes; the width
                // and radius are fixed values here.
                val drawBorder = remember(borderColor) {
                    RoundedTopBorder(borderWidth, cornerRadius, borderColor) as DrawScope.() -> Unit
                }
                // clip comes first, so both the card fill and the border are cut to the 30 dp
                // rounded top corners. background precedes drawBehind, so the fill is drawn first
                // and the border is drawn over it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
                        .background(colors.cardBackground)
                        .drawBehind(drawBorder),
                ) {
                    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp)) {
                        ReferralTopSection(state.referralInfo.topView, enabled, state.referralInfo.totalUsers)
                    }
                }
            }
        }
    }

    @Composable
    fun Modifier.scrollModifier(): Modifier {
        val position = first as TextFieldScrollerPosition
        val interactionSource = second as MutableInteractionSource
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // Reverse is on for vertical scrolling and for horizontal scrolling in left-to-right
        // layouts. Only a horizontal field in a right-to-left layout scrolls unreversed.
        val reverseDirection = position.orientation == Orientation.Vertical || !isRtl
        val consumeScrollDelta = remember(position) { a_2(position, 3) as (Float) -> Float }
        val scrollableState = rememberScrollableState(consumeScrollDelta)
        // The delegating object forwards every ScrollableState call to scrollableState. It is
        // recreated whenever scrollableState or the position changes.
        val wrappedScrollableState = remember(scrollableState, position) {
            object : ScrollableState by scrollableState {}
        }
        // Scrolling is off when maximum is 0f, so a field with nothing to scroll ignores drag
        // gestures even when enabled is true.
        return this.scrollable(
            state = wrappedScrollableState,
            orientation = position.orientation,
            enabled = enabled && position.maximum != 0f,
            reverseDirection = reverseDirection,
            interactionSource = interactionSource,
        )
    }

    @Composable
    fun ColumnScope.SheetContent() {
        Box {
            // With the variant-3 constructor, second holds onDismiss and first holds onConfirm, so
            // they are passed in that order.
            AlternateBillingInfoContent(second as () -> Unit, first as () -> Unit, enabled)
        }
    }
}
