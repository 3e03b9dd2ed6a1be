package level.game.feature_body.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import level.game.level_core.extensions.applyBounceScale

/**
 * Applies [progress] in one of several ways chosen by [kind]:
 * 0 gives a horizontal offset, 1 fades and scales a graphics layer,
 * anything else applies the bounce scale to a graphics layer.
 */
class SlidingOffsetLambda(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val kind: Int,
) : (Any) -> Any {
    /**
     * Kind 0 never reads the receiver. It rounds to whole pixels, so 12.6 becomes 13, and y is
     * always 0.
     */
    override fun invoke(receiver: Any): Any =
        when (kind) {
            0 ->
                IntOffset(
                    progress.value
                        .roundToInt(),
                    0,
                )
            // One value drives alpha and both scales. At 0 the layer is invisible and collapsed,
            // and at 1 it is fully shown. The receiver must be a GraphicsLayerScope here, or the
            // cast throws.
            1 -> {
                val layerScope = receiver as GraphicsLayerScope
                layerScope.alpha = progress.value
                layerScope.scaleX = progress.value
                layerScope.scaleY = progress.value
                Unit
            }
            else -> applyBounceScale(progress, receiver as GraphicsLayerScope)
        }
}
