/*
 * Renders a swipe-to-confirm control: a pill in the brand colour with a label and a round knob
 * that the user drags to the right. A single Animatable, offsetX, holds the knob's travel. It
 * positions the knob and also drives labelAlpha, which fades the label, the knob icon and the
 * chevrons together. On release, the knob either runs to the end of the track, marks the control
 * completed, fades the label back in and calls onComplete, or it springs back to the start.
 * ChevronHint draws two pulsing chevrons inside the knob as a drag cue, on a looping animation of
 * its own.
 */
package level.game.feature_body.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * Draws two chevrons whose alphas move in opposite directions while the first one slides sideways,
 * so the pair reads as motion pointing right.
 */
@Composable
fun ChevronHint(
    color: Color,
    modifier: Modifier
) {
    // All three values run on one infinite transition. alpha1 and alpha2 share the same 800 ms
    // reversing tween with swapped endpoints, so at every moment one chevron brightens while the
    // other dims.
    val infiniteTransition = rememberInfiniteTransition(label = "chevron_animation")

    val alpha1 by infiniteTransition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 800,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "first_chevron_alpha"
    )

    val alpha2 by infiniteTransition.animateFloat(
        initialValue = 1.0f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 800,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "second_chevron_alpha"
    )

    // A full shift cycle is 1200 ms and a full alpha cycle is 1600 ms, so the shift and the fades
    // only line up again every 4800 ms.
    val shift by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 600,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "horizontal_shift"
    )

    Canvas(modifier = modifier) {
        // width and height are in dp and converted below, but strokeWidth goes straight into
        // Stroke and so is in raw pixels.
        val width = 14f
        val height = 12f
        val strokeWidth = 3f

        val chevronWidth = width.dp.toPx()
        val chevronHeight = height.dp.toPx()
        val stroke = Stroke(
            width = strokeWidth,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round
        )

        // Coordinates are relative to the canvas origin. With a 14 dp width and a shift of 3 dp,
        // the first chevron's tip sits at x = 3 dp and its arms start at x = -4 dp.
        val firstXOffset = shift.dp.toPx()
        val firstPath = Path().apply {
            moveTo(-chevronWidth / 2 + firstXOffset, -chevronHeight / 2)
            lineTo(firstXOffset, 0f)
            lineTo(-chevronWidth / 2 + firstXOffset, chevronHeight / 2)
        }

        drawPath(
            path = firstPath,
            color = color,
            alpha = alpha1,
            style = stroke
        )

        // The second chevron stays put, with its tip half a chevron width to the right of the
        // origin.
        val secondPath = Path().apply {
            moveTo(0f, -chevronHeight / 2)
            lineTo(chevronWidth / 2, 0f)
            lineTo(0f, chevronHeight / 2)
        }

        drawPath(
            path = secondPath,
            color = color,
            alpha = alpha2,
            style = stroke
        )
    }
}

/**
 * enabled only decides whether a drag handler is installed. onComplete runs after the completion
 * animations and delays have finished.
 */
@Composable
fun SlidingStartButton(
    onComplete: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    typography: Typography = MaterialTheme.typography
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Travel of the knob in pixels beyond its left padding. The drag code clamps it to
    // 0..maxOffset, and every animation targets one of those two ends.
    val offsetX = remember { Animatable(0f) }
    // Once set, this swaps the label and the icon, and because it is a pointerInput key it also
    // removes the drag handling.
    val isCompleted = remember { mutableStateOf(false) }
    val showSwipe = remember { mutableStateOf(false) }
    // Shared alpha for the label, the knob icon and the chevrons. It is snapped while dragging and
    // animated back to 1 after completion.
    val labelAlpha = remember { Animatable(1f) }

    // Sizes are plain floats in dp and are converted with density wherever pixels are needed.
    val containerHeight = 60f
    val knobSize = 42f
    val padding = 9f

    // Remembered across recompositions and reset at the start of each drag, so each velocity
    // reading covers only the current gesture.
    var velocityTracker = remember { VelocityTracker() }

    val brandColor = LevelBrand.brandColor

    val containerBackground = modifier
        .fillMaxWidth()
        .height(containerHeight.dp)
        .clip(RoundedCornerShape(30))
        .background(brandColor, RectangleShape)

    BoxWithConstraints(
        modifier = containerBackground,
        contentAlignment = Alignment.CenterStart
    ) {
        // Track width in pixels, taken from the incoming constraints.
        val maxWidth = constraints.maxWidth.toFloat()
        // Free travel is the width minus the knob and both side paddings. At density 1 and 360 px
        // wide, that gives 360 - (42 + 18) = 300.
        val maxOffset = maxWidth - with(density) { (knobSize + padding * 2).dp.toPx() }
        // The knob is drawn at padding plus offsetX, so at rest it sits 9 dp in from the left
        // edge.
        val knobOffsetPx = (offsetX.value + with(density) { padding.dp.toPx() }).roundToInt()

        // Fade the label out as the knob moves towards the end
        LaunchedEffect(offsetX.value) {
            // The effect restarts whenever offsetX changes. Alpha is 1 - offset/maxWidth, so with
            // offset 150 and width 360 it is about 0.58; the zero-width guard prevents dividing by
            // zero.
            if (maxWidth > 0f) {
                val progress = 1f - (offsetX.value / maxWidth).coerceIn(0f, 1f)
                labelAlpha.snapTo(progress)
            }
        }

        // Before completion the label scrolls via SweepRightToLeft; afterwards fixed text takes
        // its place, under the same alpha.
        if (!isCompleted.value) {
            SweepRightToLeft(
                color = Color.White,
                modifier = Modifier.alpha(labelAlpha.value),
                typography = typography,
                safeThemeId = LevelTheme.emerald,
                text = "Опустите до начала мыслительной деятельности",
                speedFactor = 25f
            )
        } else {
            Text(
                modifier = Modifier.alpha(labelAlpha.value),
                text = "Поехали",
                style = typography.bodyLarge,
                color = Color.White
            )
        }

        // The knob is the only drag target; the rest of the track takes no gestures.
        Box(
            modifier = Modifier
                .offset { IntOffset(knobOffsetPx, 0) }
                .size(knobSize.dp)
                .clip(CircleShape)
                .background(LevelTheme.emerald)
                .pointerInput(enabled, isCompleted.value, maxOffset) {
                    // pointerInput restarts whenever enabled, isCompleted or maxOffset changes.
                    // This check then decides whether to install a new detector, so disabling or
                    // completing the control drops any gesture in progress.
                    if (enabled && !isCompleted.value) {
                        detectDragGestures(
                            onDragStart = {
                                velocityTracker.resetTracking()
                            },
                            onDragEnd = {
                                val progress = if (maxOffset > 0) offsetX.value / maxOffset else 0f
                                val velocity = velocityTracker.calculateVelocity().x

                                scope.launch {
                                    // Completes past 70% of travel or on a rightward fling above
                                    // 500 px/s. With maxOffset 300, a slow release at 200 (0.67)
                                    // springs back, while one at 220 (0.73) completes.
                                    if (progress > 0.7f || velocity > 500f) {
                                        // The steps run in a fixed order: reach the end in 200 ms,
                                        // flip to completed (check icon, no more dragging), pause,
                                        // fade the label in over 300 ms, pause again, then notify.
                                        // That comes to about 900 ms before onComplete.
                                        offsetX.animateTo(maxOffset, tween(200))
                                        isCompleted.value = true
                                        kotlinx.coroutines.delay(100)
                                        showSwipe.value = true
                                        labelAlpha.animateTo(1f, tween(300))
                                        kotlinx.coroutines.delay(300)
                                        onComplete()
                                    } else {
                                        // A bouncy, low-stiffness spring lets the knob overshoot a
                                        // little as it returns to 0.
                                        offsetX.animateTo(
                                            0f,
                                            animationSpec = spring(
                                                dampingRatio = Spring.DampingRatioMediumBouncy,
                                                stiffness = Spring.StiffnessLow
                                            )
                                        )
                                    }
                                }
                            },
                            onDragCancel = {
                                scope.launch {
                                    // A cancelled gesture always sends the knob back to the start,
                                    // whatever its progress.
                                    offsetX.animateTo(
                                        0f,
                                        animationSpec = spring(
                                            dampingRatio = Spring.DampingRatioMediumBouncy,
                                            stiffness = Spring.StiffnessLow
                                        )
                                    )
                                }
                            },
                            onDrag = { change: PointerInputChange, dragAmount ->
                                velocityTracker.addPosition(
                                    change.uptimeMillis,
                                    change.position.copy(x = change.position.x + offsetX.value)
                                )
                                scope.launch {
                                    // Each drag delta is applied in its own coroutine, and snapTo
                                    // cuts short any running animation. The clamp keeps the knob
                                    // on the track, so dragging left while at 0 leaves it at 0.
                                    val newOffset = (offsetX.value + dragAmount.x).coerceIn(0f, maxOffset)
                                    offsetX.snapTo(newOffset)
                                }
                            }
                        )
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The icon shows an arrow while sliding and a check once completed. Its alpha follows
            // labelAlpha, so it dims as the knob travels.
            Icon(
                imageVector = if (isCompleted.value) Icons.Filled.Check else Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "Slide to start",
                tint = Color.White,
                modifier = Modifier
                    .size(if (isCompleted.value) 28.dp else 28.dp)
                    .graphicsLayer { alpha = labelAlpha.value }
            )

            // The chevron hint appears only until completion.
            if (!isCompleted.value) {
                ChevronHint(
                    color = brandColor,
                    modifier = Modifier
                        .alpha(labelAlpha.value)
                        .size(15.dp)
                )
            }
        }
    }
}
