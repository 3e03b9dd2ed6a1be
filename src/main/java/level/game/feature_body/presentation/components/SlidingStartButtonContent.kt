/*
 * Builds a slide-to-start control inside a BoxWithConstraints: a centered label and a round white
 * thumb that the user drags horizontally. The travel distance is worked out from the constraints,
 * and three gesture callbacks share one velocity-tracker reference. Drag start stores a fresh
 * tracker, each drag step records the position and moves the thumb, and drag end flings the thumb.
 * The started and completed states switch the label text and the thumb icon, and fadeAnimation
 * sets the label's alpha.
 */
package level.game.feature_body.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import level.game.level_resources.theme.titleMedium

class SlidingStartButtonContent(
    private val density: Density,
    private val thumbOffset: Animatable<Float, AnimationVector1D>,
    private val fadeAnimation: Animatable<Float, AnimationVector1D>,
    private val thumbSize: Float,
    private val edgePadding: Float,
    private val enabled: Boolean,
    private val started: MutableState<Boolean>,
    private val completed: MutableState<Boolean>,
    private val velocityTracker: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val onCompleted: () -> Unit,
    private val iconColor: Color,
) {
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        val maxWidth: Dp = boxWithConstraintsScope.maxWidth
        // Travel is the full width minus the thumb and padding on both sides; 300dp with a 56dp
        // thumb and 4dp padding gives 300 − 56 − 8 = 236dp, then converted to pixels.
        val maxWidthPx: Float =
            with(density) { (maxWidth - thumbSize.dp - (edgePadding * 2).dp).toPx() }

        // Keeps the label fade in step with the thumb position
        LaunchedEffect(thumbOffset.value, maxWidthPx) {
            // Because thumbOffset.value is a key, every change in the thumb position cancels the
            // running block and starts a new one with the latest offset.
            updateFade(maxWidthPx, thumbOffset, fadeAnimation)
        }

        // The horizontal padding equals the thumb plus twice the edge padding on both sides, so
        // the centered label stays clear of the thumb's starting spot.
        Text(
            text = if (started.value) "Let's Go!" else "Slide to start",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = (edgePadding * 2).dp + thumbSize.dp),
            color = Color.White.copy(alpha = fadeAnimation.value),
            textAlign = TextAlign.Center,
            style =
                titleMedium.copy(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                ),
        )
        // The thumb starts edgePadding from the leading edge; at full offset its trailing edge
        // lands edgePadding from the other side, since edgePadding + travel + thumbSize = maxWidth
        // − edgePadding.
        val thumbPadding: Modifier =
            Modifier.padding(start = edgePadding.dp)

        // On the JVM an extension lambda Density.() -> IntOffset is a one-argument function, so
        // the cast works; kind 0 ignores the Density and returns the rounded horizontal offset.
        @Suppress("UNCHECKED_CAST")
        val thumbOffsetLambda = SlidingOffsetLambda(thumbOffset, 0) as (Density.() -> IntOffset)

        // Offset comes before pointerInput, so the touch area moves with the thumb; clip comes
        // before background, so the white fill is drawn inside the round shape.
        Box(
            modifier =
                thumbPadding
                    .offset(thumbOffsetLambda)
                    .size(thumbSize.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color.White)
                    .pointerInput(enabled && !completed.value, maxWidthPx) {
                        // The keys restart this block when the enabled-and-not-completed flag or
                        // the travel width changes, and this guard then stops gesture detection
                        // while the control is disabled or already completed.
                        if (!enabled || completed.value) return@pointerInput
                        // A new tracker is created on every drag start, so each gesture's release
                        // velocity uses only its own movement.
                        detectHorizontalDragGestures(
                            onDragStart = RefSetterLambda(velocityTracker, 0),
                            onHorizontalDrag = DragTrackerLambda(velocityTracker, scope, thumbOffset, maxWidthPx),
                            onDragEnd =
                                FlingOnReleaseLambda(
                                    velocityTracker,
                                    maxWidthPx,
                                    thumbOffset,
                                    scope,
                                    fadeAnimation,
                                    onCompleted,
                                    started,
                                    completed,
                                ),
                        )
                    },
            contentAlignment = Alignment.Center,
        ) {
            // After completion the thumb shows a check mark; before that it shows the chevron
            // hint.
            if (completed.value) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Completed",
                    modifier = Modifier.size(24.dp),
                    tint = iconColor,
                )
            } else {
                ChevronHint(
                    color = iconColor,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
}
