/*
 * Draws Today-screen visuals driven by a phase value and a scale, with the branch chosen by mode.
 * Mode 0 and any mode other than 0 or 1 fill a LazyListScope with shimmer placeholders built by
 * ShimmerPlaceholderFunction4, using variant 0 and variant 1 respectively. Mode 1 paints two
 * glowing orbs on a DrawScope. In mode 1 the orbs circle, breathe and change color as phase
 * advances. The argument passed to invoke must be the type its mode expects.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.lerp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import level.game.feature_personal_coach.ui.components.gradientColorPairs

class TodaySectionRenderer(
    private val phase: Float,
    private val scale: Float,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> {
                val rowScope = p1 as LazyListScope
                // Only the size of placeholderItems is used, as the item count; its elements are
                // never read.
                rowScope.items(
                    count = placeholderItems.size,
                    itemContent = composableLambdaInstance(798858181, true, ShimmerPlaceholderFunction4(this.phase, this.scale, 0)),
                )
            }
            1 -> {
                val drawScope = p1 as DrawScope
                val width = drawScope.size.width
                val centerX = width / 2f
                val centerY = drawScope.size.height * 0.4f // Vertical position: 40% of container height
                val minOrbSize = 0.05f * width // Minimum size: 5% of container width
                // phase wraps every 8 units into the range 0..1, so a phase of 10 gives 0.25.
                val normalizedTime = this.phase % 8f / 8f
                // Breathing between the minimum size and 30% of container width
                val breathingOffset = ((0.3f * width - minOrbSize) * ((sin(normalizedTime * 2.0f * PI.toFloat() * 2.0f) + 1.0f) / 2.0f) + minOrbSize) / 2.0f
                // Each 8-unit period is one full turn, so normalizedTime 0.25 is an angle of π/2.
                // The breathing above runs through two cycles in the same period.
                val angle = (normalizedTime * PI.toFloat() * 2.0f).toDouble()
                val cosAngle = cos(angle).toFloat()
                val sinAngle = sin(angle).toFloat()
                // With width 1000 the breathing offset ranges from 25 to 150, so this distance
                // ranges from 125 to 250. At normalizedTime 0 it is 100 + 87.5 = 187.5.
                val orbDistance = 0.1f * width + breathingOffset
                val offsetX = cosAngle * orbDistance * this.scale
                val firstOrbX = centerX + offsetX
                val offsetY = sinAngle * orbDistance * this.scale
                val firstOrbY = centerY + offsetY
                // The second orb mirrors the first around the center
                val secondOrbX = centerX - offsetX
                val secondOrbY = centerY - offsetY
                // scale multiplies both the orb radius and its distance from the center. With
                // width 1000 and scale 1 the radius is 500.
                val orbRadius = width * 1.0f / 2.0f * this.scale
                // Interpolate color based on time
                val colorPosition = normalizedTime * 4.0f
                val colorIndex = colorPosition.toInt() % 4
                val fraction = (colorPosition % 1.0f).coerceIn(0.0f, 1.0f)
                // This is a smoothstep curve. At normalizedTime 0.3: position 1.2, index 1,
                // fraction 0.2, eased value (3 − 0.4) × 0.04 = 0.104.
                val easedFraction = (3.0f - fraction * 2.0f) * (fraction * fraction)
                val currentPair = gradientColorPairs[colorIndex]
                val nextPair = gradientColorPairs[(colorIndex + 1) % 4]
                val firstColor = lerp(currentPair.first, nextPair.first, easedFraction)
                val secondColor = lerp(currentPair.second, nextPair.second, easedFraction)
                val firstColors = listOf(
                    firstColor.copy(alpha = 0.85f), // Brightest
                    firstColor.copy(alpha = 0.5f), // Slightly darker
                    firstColor.copy(alpha = 0.15f), // Darkest
                    Color.Transparent,
                )
                // The gradient shares its center and radius with the circle, so the color stops
                // are spread evenly out to the circle's edge and the last one is fully transparent
                // there.
                drawScope.drawCircle(
                    brush = Brush.radialGradient(
                        colors = firstColors,
                        center = Offset(firstOrbX, firstOrbY),
                        radius = orbRadius,
                    ),
                    radius = orbRadius,
                    center = Offset(firstOrbX, firstOrbY),
                )
                val secondColors = listOf(
                    secondColor.copy(alpha = 0.85f), // Brightest
                    secondColor.copy(alpha = 0.5f), // Slightly darker
                    secondColor.copy(alpha = 0.15f), // Darkest
                    Color.Transparent,
                )
                val secondBrush = Brush.radialGradient(
                    colors = secondColors,
                    center = Offset(secondOrbX, secondOrbY),
                    radius = orbRadius,
                )
                // The second orb is drawn after the first, so it paints over the first wherever
                // they overlap.
                drawScope.drawCircle(
                    brush = secondBrush,
                    radius = orbRadius,
                    center = Offset(secondOrbX, secondOrbY),
                )
            }
            else -> {
                // The count here is fixed at 10 instead of following placeholderItems, and the
                // placeholders use variant 1.
                val rowScope = p1 as LazyListScope
                rowScope.items(
                    count = 10,
                    itemContent = composableLambdaInstance(1130459570, true, ShimmerPlaceholderFunction4(this.phase, this.scale, 1)),
                )
            }
        }
    }
}
