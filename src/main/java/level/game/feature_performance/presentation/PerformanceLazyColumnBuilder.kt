/*
 * Fills a lazy list for the performance screen with three items, in order: a header built from the
 * item spacing, an insights item built from every other constructor value, and a fixed composable
 * from the screen's singletons. The builder holds no state of its own and adds the same three
 * items each time it is invoked on a scope.
 */
package level.game.feature_performance.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import coil.RealImageLoader
import level.game.feature_create_playlist.presentation.PlaylistItemsLambda
import level.game.feature_performance.events.PerformanceState

class PerformanceLazyColumnBuilder(
    val itemSpacing: Float,
    val onItemClick: Function1<*, *>,
    val bottomPadding: Float,
    val listState: LazyListState,
    val xpTooltipState: TooltipState,
    val levelTooltipState: TooltipState,
    val performanceState: PerformanceState,
    val percentTooltipState: TooltipState,
    val streakTooltipState: TooltipState,
    val rankTooltipState: TooltipState,
    val title: String,
    val selectedTab: MutableState<Int>,
    val onShareClick: Function0<*>,
    val context: Context,
    val imageLoader: RealImageLoader,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        // The header only takes itemSpacing; variant 6 selects which PlaylistItemsLambda body it
        // renders.
        val header = PlaylistItemsLambda(this.itemSpacing, 6)
        scope.item(content = ComposableLambdaImpl(header, 1197965578, true))
        // The two callbacks are narrowed here to typed function types. At run time the cast checks
        // only the function arity, so a callback with wrong parameter types fails only when it is
        // called.
        val insights = PerformanceInsightsItem(
            onItemClick as (Int) -> Unit,
            bottomPadding,
            listState,
            this.xpTooltipState,
            levelTooltipState,
            performanceState,
            percentTooltipState,
            streakTooltipState,
            this.rankTooltipState,
            title,
            selectedTab,
            onShareClick as () -> Unit,
            context,
            imageLoader,
        )
        // Adding the items in this order fixes their order on screen, and so the indexes that
        // listState reports for them.
        scope.item(content = ComposableLambdaImpl(insights, -1750604927, true))
        scope.item(content = `ComposableSingletons$PerformanceScreenKt`.lambda_10)
    }
}
