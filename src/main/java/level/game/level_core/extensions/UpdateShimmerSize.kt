package level.game.level_core.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/**
 * Stores the measured size of the laid-out element in [state], for a shimmer drawn to that size
 * (unnamed/StateSetterLambda's measure callback), as ComposeLambdaDispatcher's size setters do.
 */
fun updateShimmerSize(state: MutableState<Any?>, coordinates: LayoutCoordinates) {
    state.value = coordinates.size.toSize()
}
