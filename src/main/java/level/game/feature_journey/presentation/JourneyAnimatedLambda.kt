/*
 * Composes the explore-journeys sheet while logging a journey-view event, and separately copies
 * three floats into shared holders before forwarding them to a callback.
 */
package level.game.feature_journey.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.JourneyResponse

class JourneyAnimatedLambda(private val context: EventHelper, private val response: JourneyResponse, private val onRetry: () -> Unit, private val showErrorDialog: MutableState<Boolean>) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedVisibilityScope) {
        // Keyed on Unit, so the view event fires once when this content enters composition, not on
        // each recomposition, and fires again only after the content leaves and re-enters.
        LaunchedEffect(Unit) {
            context.journeyViewedEvent(response)
        }
        val typography = MaterialTheme.typography
        // Both callbacks are remembered against onRetry, so they keep their identity across
        // recompositions until a different retry lambda arrives; confirm only retries, while
        // dismiss also hides the error dialog.
        val onConfirm: () -> Unit = remember(onRetry) {
            { onRetry() }
        }
        val onDismiss: () -> Unit = remember(onRetry) {
            {
                onRetry()
                showErrorDialog.value = false
            }
        }
        ExploreJourneysSheet(typography, onConfirm, onDismiss)

    }
}

// Stores the three received values in the shared holders, then forwards them.
class FloatRefsUpdater(private val first: Ref.FloatRef, private val second: Ref.FloatRef, private val third: Ref.FloatRef, private val onUpdate: (Float, Float, Float) -> Unit) :
    (Float, Float, Float) -> Unit {
    override fun invoke(firstValue: Float, secondValue: Float, thirdValue: Float) {
        first.element = firstValue
        second.element = secondValue
        third.element = thirdValue
        // The holders are written before onUpdate runs, so anything the callback reads from them
        // already sees the new values.
        onUpdate(firstValue, secondValue, thirdValue)
    }
}
