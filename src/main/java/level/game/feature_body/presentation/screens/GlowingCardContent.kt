package level.game.feature_body.presentation.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import level.game.level_core.domain.ActivityResponse

/**
 * Adapts ActivityCardContent to the BoxScope content shape and forwards every argument unchanged.
 */
class GlowingCardContent(
    private val response: ActivityResponse,
    private val index: Int,
    private val count: Int,
    private val expanded: Boolean,
    private val onClick: () -> Unit,
    private val typography: Typography,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val checkedState: MutableState<Boolean>,
) : Function3<BoxScope, Composer, Int, Unit> {

    /**
     * checkedState is read inside the composable, so a change to it recomposes the card rather
     * than freezing the value at construction.
     */
    private val content: @Composable BoxScope.() -> Unit = {
        ActivityCardContent(
            response,
            index,
            count,
            expanded,
            onClick,
            typography,
            selected,
            enabled,
            checkedState.value,
        )
    }

    // The composable content lambda compiles to a ComposableLambda; invoke forwards to it through that
    // interface (a cast to a Kotlin function type of arity 3 fails on it at run time).
    @Suppress("UNCHECKED_CAST")
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(boxScope, composer, changed)
    }
}
