/*
 * Fills the workout-series screen's lazy list from a LazyListScope. It adds items in a fixed
 * order: a header image, an item built from the screen state, two fixed items, one row per series
 * entry, another item built from the screen state, and a closing fixed item. All inputs are
 * captured at construction, so one instance reflects one snapshot of the screen state, download
 * states and liked states. Row keys and content types come from the same series list as the rows,
 * so each entry keeps its own identity across recompositions.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Dp
import level.game.feature_body.presentation.states.WorkoutSeriesScreenState
import level.game.level_core.data.EventHelper

class WorkoutSeriesContentBuilder(
    private val headerImageUrl: String,
    private val eventHelper: EventHelper,
    private val seriesScreenState: WorkoutSeriesScreenState,
    private val onEvent: (WorkoutWorkoutSeriesEvents) -> Unit,
    private val typography: Typography,
    private val imageHeight: Dp,
    private val onSeriesItemClicked: (WorkoutSeriesItem) -> Unit,
    private val itemSpacing: Dp,
    private val sectionSpacing: Dp,
    private val downloadStatMap: Map<Int, DownloadState?>,
    private val seriesItemsLikedState: Map<Int, Boolean?>,
    private val navigateToPayments: () -> Unit,
    private val navigateToLSM: (Any?) -> Unit
) : (LazyListScope, PaddingValues) -> Unit {

    /**
     * The order of these calls is the order on screen. Inserting a call shifts every item after
     * it.
     */
    override fun invoke(scope: LazyListScope, paddingValues: PaddingValues) {
        // The header depends only on imageHeight and headerImageUrl.
        scope.item(
            content = ComposableLambdaImpl(
                WorkoutItemContent(
                    imageHeight,
                    headerImageUrl
                ),
                -1569964150,
                true
            )
        )
        scope.item(
            content = ComposableLambdaImpl(
                androidx.compose.foundation.contextmenu.b(
                    4,
                    seriesScreenState,
                    onEvent,
                    eventHelper,
                    typography
                ),
                -1990478989,
                true
            )
        )
        scope.item(content = `ComposableSingletons$WorkoutSeriesScreenKt`.a)
        scope.item(content = `ComposableSingletons$WorkoutSeriesScreenKt`.b)
        // The list is read once, so count, key, contentType and row content all see the same list.
        // Separate reads could disagree if the state changed between them.
        val rawSeries = seriesScreenState.seriesItems
        // Each row gets the download-state and liked-state maps, which are keyed by Int, plus the
        // click and payment callbacks. This lets each row show its own status and route its own
        // actions.
        scope.items(
            count = rawSeries.size,
            key = SeriesItemKey(ScreenContentLambda(3), rawSeries),
            contentType = SeriesContentType(rawSeries),
            itemContent = ComposableLambdaImpl(
                SeriesItemBody(
                    rawSeries,
                    eventHelper,
                    seriesItemsLikedState,
                    sectionSpacing,
                    itemSpacing, onSeriesItemClicked, typography, downloadStatMap, onEvent,
                    navigateToPayments,
                    seriesScreenState
                ), 2039820996, true
            )
        )
        // This item always comes after the series rows, whatever their number, including zero.
        scope.item(
            content = ComposableLambdaImpl(
                WorkoutLazyItemContent(
                    4,
                    seriesScreenState,
                    eventHelper
                ), 1523147024, true
            )
        )
        // The final fixed item closes the list.
        scope.item(content = `ComposableSingletons$WorkoutSeriesScreenKt`.c)
    }
}
