/*
 * Fills the single-workout lazy list with a header item, an optional detail item and a footer, in
 * that order. The detail item exists only when the screen state holds workout data. It passes the
 * loading flag, state, analytics helper, callbacks and typography through to ScreenContentLambda7.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.level_core.data.EventHelper
import unnamed.ScreenContentLambda7

/**
 * Acts as a (LazyListScope, PaddingValues) content lambda, and the items are declared again from
 * these fields each time it is invoked.
 */
class SingleWorkoutLazyContent(
    private val scrollToTaskbar: String,
    private val eventHelper: EventHelper,
    private val screenState: SingleWorkoutScreenState,
    private val typography: Typography,
    private val elseBlock: Function1<Any?, Unit>,
    private val decrementValue: Float,
    private val saveFlash: Boolean,
    private val onApiCall: Function0<Unit>,
    private val initializeCategoryFlow: Function1<Any?, Unit>
) : (LazyListScope, PaddingValues) -> Unit {
    override operator fun invoke(lazyListScope: LazyListScope, paddingValues: PaddingValues) {
        lazyListScope.item {
            WorkoutItemContent(scrollToTaskbar, decrementValue)
        }
        // When singleWorkoutData is null, the list holds only the header and the footer.
        screenState.singleWorkoutData?.let { data ->
            lazyListScope.item {
                ScreenContentLambda7(
                    data = data,
                    isLoading = saveFlash,
                    screenState = screenState,
                    eventHelper = eventHelper,
                    elseBlock = elseBlock,
                    onApiCall = onApiCall,
                    typography = typography
                )
            }
        }
        lazyListScope.item {
            SingleWorkoutDetailFooter()
        }
    }
}
