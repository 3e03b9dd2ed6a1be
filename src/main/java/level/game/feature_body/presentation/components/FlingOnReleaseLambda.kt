/*
 * Runs when the drag ends: it reads the horizontal release velocity from the shared tracker,
 * converts the thumb offset into a fraction of the travel width, and launches flingAnimation with
 * that state. flingAnimation also receives the fade animation, both state flags and the completion
 * callback. Progress and velocity are computed before the launch, so they reflect the moment of
 * release.
 */
package level.game.feature_body.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlingOnReleaseLambda(
    private val velocityTracker: Ref.ObjectRef<Any?>,
    private val maxWidthPx: Float,
    private val thumbOffset: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val fadeAnimation: Animatable<Float, AnimationVector1D>,
    private val onCompleted: () -> Unit,
    private val started: MutableState<Boolean>,
    private val completed: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val vt = velocityTracker.element as VelocityTracker
        // Passing Float.MAX_VALUE as the maximum velocity leaves the measured velocity uncapped.
        val velocityX: Float =
            vt.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).x

        // The guard keeps a zero or negative travel width from dividing by zero; an offset of 90
        // over 180 gives 0.5, and no travel width gives 0.
        val progress = if (maxWidthPx > 0f) thumbOffset.value / maxWidthPx else 0f
        scope.launch {
            flingAnimation(
                progress,
                velocityX,
                thumbOffset,
                maxWidthPx,
                fadeAnimation,
                onCompleted,
                started,
                completed,
            )
        }
    }
}
