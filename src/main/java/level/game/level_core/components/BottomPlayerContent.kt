/*
 * Builds the bottom player inside a BoxWithConstraints scope. It turns the box constraints into an
 * animated width, drag limits and a bottom offset, and picks a shape from miniPlayer and the sign
 * of direction. It then stacks clip, haze background, border, click and, for a draggable expanded
 * player, a drag gesture onto one modifier. That modifier goes on an emitted Box, whose
 * AnimatedContent switches NowPlayingContent on miniPlayer. offsetX, offsetY and the direction
 * state are shared by the offset effect, the offset lambda, the click lambda and the drag handler,
 * so these all act on the same values.
 */
package level.game.level_core.components

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import dev.chrisbanes.haze.HazeChildKt
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import kotlinx.coroutines.CoroutineScope
import level.game.feature_payments.presentation.LevelLambdaDispatcher
import level.game.feature_reminder.presentation.ReminderSwitchLambda
import level.game.level_core.ui.ColorsKt
import unnamed.ClickActionLambda

class BottomPlayerContent(
    val sidePadding: Float,
    val miniPlayer: Boolean,
    val miniPlayerWidth: Float,
    val dragInset: Float,
    val topInset: Float,
    val bottomInset: Float,
    val bottomGap: Float,
    val offsetX: Animatable<Float, AnimationVector1D>,
    val bottomPadding: Float,
    val offsetY: Animatable<Float, AnimationVector1D>,
    val shape: RoundedCornerShape,
    val levelContext: LevelContext,
    val onClick: () -> Unit,
    val draggable: Boolean,
    val direction: MutableIntState,
    val swipeEnabled: Boolean,
    val scope: CoroutineScope,
    val timestamp: Long,
    val contentHeight: Float,
    val title: String,
    val onPlay: () -> Unit,
    val onSkip: () -> Unit,
    val subtitle: String,
    val showControls: Boolean,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var changedBits = changed
        // When the caller gives no change bits for boxScope (both bits of 6 clear), the scope is
        // checked here and 4 or 2 is recorded.
        if ((changedBits and 6) == 0) {
            changedBits = changedBits or if (composer.M(boxScope)) 4 else 2
        }
        // The whole body runs only when this check on changedBits passes. Otherwise only the else
        // branch at the end runs.
        if (composer.q(changedBits and 1, (changedBits and 19) != 18)) {
            val maxWidth = Constraints.i(boxScope.c())
            val density = boxScope.d()
            val hasFixedHeight = Constraints.d(boxScope.c())
            // The expanded width is density minus padding on both sides, clamped at zero. For
            // example, 360 with sidePadding 16 gives 328, while sidePadding 200 would give 0
            // rather than a negative width.
            val expandedWidth = Dp(density - sidePadding * 2)
            val zeroDp = Dp(0f)
            val expandedWidthDp = if (expandedWidth < zeroDp) zeroDp else expandedWidth
            // The target flips between miniPlayerWidth and the expanded width with miniPlayer, and
            // the change is animated with the same 280 spec as the height.
            val widthDp = AnimateAsStateKt.a(
                if (miniPlayer) miniPlayerWidth else expandedWidthDp.a,
                AnimationSpecKt.d(280, 0, null, 6),
                "miniPlayerWidth",
                composer,
                432,
                8
            )
            // The target is the constant 72, so this height stays the same in both modes.
            val heightDp = AnimateAsStateKt.a(
                72f,
                AnimationSpecKt.d(280, 0, null, 6),
                "miniPlayerHeight",
                composer,
                438,
                8
            )
            // Gives the drag handler 18% of the width, so maxWidth 400 gives 72.
            val dragRange = maxWidth * 0.18f
            val usableWidth = maxWidth - dragInset
            // The limits are symmetric around zero: maxWidth 400 and dragInset 80 leave 320,
            // giving -160 and 160.
            val minOffset = -(usableWidth / 2f)
            val maxOffset = usableWidth / 2f
            // With a fixed height, this is the negated height left after the insets and the gap,
            // so it is never positive. Height 800, insets 40 and 20 and gap 16 give -724, and a
            // negative remainder clamps to 0.
            val bottomOffset = if (hasFixedHeight) {
                -(Constraints.h(boxScope.c()) - topInset - bottomInset - bottomGap).coerceAtLeast(0f)
            } else {
                0f
            }
            val direction2 = direction.d()
            // Re-run the offset effect whenever the swipe direction changes
            val inputHash =
                composer.A(offsetX) or composer.c(minOffset) or composer.c(maxOffset)
            var effectState = composer.y()
            // OffsetAnimationEffect is rebuilt only when offsetX or either limit changes, or
            // nothing is stored yet. Otherwise the stored instance is reused.
            if (inputHash || effectState === Composer.Companion.Empty) {
                effectState = OffsetAnimationEffect(direction, offsetX, minOffset, maxOffset, null)
                composer.r(effectState)
            }
            // The effect reads the live direction state itself, and direction2 serves only as the
            // restart key.
            EffectsKt.e(composer, direction2, effectState as suspend CoroutineScope.() -> Unit)
            composer.N(-1915498010)
            val contentAlignment = Alignment.Companion.h
            // The bottomPadding and the 4 of padding are applied before the offset and the size,
            // so they sit outside the animated box.
            val playerModifier = PaddingKt.h(
                PaddingKt.j(boxScope.e(Modifier, contentAlignment), 0f, 0f, 0f, bottomPadding, 7),
                0f,
                4f,
                1
            )
            val offsetChanged = composer.A(offsetX) or composer.A(offsetY)
            var offsetLambda = composer.y()
            // The offset lambda holds both Animatables, so it is rebuilt only when one of those
            // objects is replaced, not when their values move.
            if (offsetChanged || offsetLambda === Composer.Companion.Empty) {
                offsetLambda = LevelLambdaDispatcher(5, offsetX, offsetY)
                composer.r(offsetLambda)
            }
            val playerModifier2 = SizeKt.i(
                SizeKt.v(
                    OffsetKt.a(playerModifier, offsetLambda as Function1<*, *>),
                    (widthDp.value as Dp).a
                ),
                (heightDp.value as Dp).a
            )
            // In mini mode, 14 of rounding goes on one pair of corners chosen by the sign of
            // direction. The expanded player uses the given shape.
            val shapeModifier = if (!miniPlayer) {
                shape
            } else {
                if (direction.d() < 0) {
                    RoundedCornerShapeKt.c(0f, 14f, 14f, 0f, 9)
                } else {
                    RoundedCornerShapeKt.c(14f, 0f, 0f, 14f, 6)
                }
            }
            // The haze style and tint draw from levelContext.hazeState inside the clipped outline.
            val backgroundModifier = HazeChildKt.a(
                ClipKt.a(playerModifier2, shapeModifier),
                levelContext.hazeState,
                HazeStyle(36f, 24f, Color.i, listOf(HazeTint(Color.c(0.2f, ColorsKt.hazeTint))))
            )
            // This repeats the shape choice above, so both must change together or the border and
            // the clip will no longer match.
            val playerModifier3 = BorderKt.b(
                1f,
                Color.c(0.14f, Color.f),
                backgroundModifier,
                if (miniPlayer) {
                    if (direction.d() < 0) {
                        RoundedCornerShapeKt.c(0f, 14f, 14f, 0f, 9)
                    } else {
                        RoundedCornerShapeKt.c(14f, 0f, 0f, 14f, 6)
                    }
                } else {
                    shape
                }
            )
            val onClickChanged = composer.b(miniPlayer)
            val onClickCallbackChanged = composer.M(onClick)
            val shouldEnableClick = onClickChanged or onClickCallbackChanged
            var clickLambda = composer.y()
            // The click lambda is rebuilt when miniPlayer or onClick changes, so it always holds
            // the current mode. It also receives the direction state object.
            if (shouldEnableClick || clickLambda === Composer.Companion.Empty) {
                clickLambda = ClickActionLambda(miniPlayer, onClick, direction, 11)
                composer.r(clickLambda)
            }
            val finalClickLambda = clickLambda as Function0<Unit>
            val clickablePlayer = ClickableKt.d(playerModifier3, false, null, finalClickLambda, 15)
            // The drag gesture is attached only to an expanded, draggable player. In every other
            // case the clickable modifier is combined with an empty Modifier.
            val pointerModifier = if (draggable && !miniPlayer) {
                // The handler is rebuilt when offsetX, swipeEnabled, dragRange, scope, offsetY or
                // bottomOffset changes. direction is passed as the same state object, so updates
                // to it reach the handler without a rebuild.
                val gestureChanged = composer.A(offsetX) or composer.b(swipeEnabled) or composer.c(dragRange) or
                    composer.A(scope) or composer.A(offsetY) or composer.c(bottomOffset) or composer.c(0f)
                var gestureHandler = composer.y()
                if (gestureChanged || gestureHandler === Composer.Companion.Empty) {
                    // The handler receives scope and both Animatables, which lets the gesture
                    // animate offsets and update direction outside this pass.
                    gestureHandler = DragGestureEffect(
                        offsetX,
                        swipeEnabled,
                        dragRange,
                        direction,
                        scope,
                        offsetY,
                        bottomOffset
                    )
                    composer.r(gestureHandler)
                }
                clickablePlayer.F0(
                    SuspendingPointerInputFilterKt.b(
                        Modifier,
                        Unit,
                        gestureHandler as PointerInputEventHandler
                    )
                )
            } else {
                clickablePlayer.F0(Modifier)
            }
            composer.H()
            val playerBoxLayoutModifier = pointerModifier
            // Emit the Box node that hosts the animated player content
            val boxMeasurePolicy = BoxKt.d(Alignment.Companion.a, false)
            val hashCode = composer.m().hashCode()
            val locals = composer.o()
            val materializedModifier = ComposedModifierKt.c(composer, playerBoxLayoutModifier)
            val constructor = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.b()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.c(composer, boxMeasurePolicy, ComposeUiNode.Companion.f)
            Updater.c(composer, locals, ComposeUiNode.Companion.e)
            Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
            Updater.b(composer, ComposeUiNode.Companion.h)
            Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)
            var transitionSpec = composer.y()
            // The transition spec takes no inputs, so it is built once and reused on every later
            // pass.
            if (transitionSpec === Composer.Companion.Empty) {
                transitionSpec = ReminderSwitchLambda(14)
                composer.r(transitionSpec)
            }
            // AnimatedContent targets miniPlayer, so each mode change animates between the two
            // forms. timestamp, direction, contentHeight, the texts and the play and skip
            // callbacks are captured for NowPlayingContent at this pass.
            AnimatedContentKt.b(
                miniPlayer,
                null,
                transitionSpec as Function1<*, *>,
                null,
                "miniPlayerContent",
                null,
                ComposableLambdaKt.c(
                    1544470842,
                    composer,
                    NowPlayingContent(
                        timestamp,
                        direction,
                        contentHeight,
                        title,
                        onPlay,
                        onSkip,
                        subtitle,
                        showControls
                    )
                ),
                composer,
                1597824,
                42
            )
            composer.s()
        } else {
            composer.F()
        }
    }
}
