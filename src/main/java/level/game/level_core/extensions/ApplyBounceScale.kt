package level.game.level_core.extensions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Scales [layer] on both axes by [progress]'s current value; driven by a spring, the layer bounces
 * in with it.
 */
fun applyBounceScale(progress: Animatable<Float, AnimationVector1D>, layer: GraphicsLayerScope) {
    layer.scaleX = progress.value
    layer.scaleY = progress.value
}
