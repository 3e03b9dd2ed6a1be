/*
 * Packs several one-argument UI callbacks into one (Any?) -> Unit, with caseIndex choosing the
 * behaviour and value and value2 holding its fixed inputs. The argument passed to invoke is cast
 * per case to a Dp, LayoutCoordinates, Picture or LazyListScope, so callers must pair each index
 * with the right argument type. The cases scroll a list by a distance, record a measured height,
 * send a ShareImage event, or add four activity cards to a lazy list.
 */
package level.game.feature_performance.presentation

import android.graphics.Picture
import android.content.Context
import android.content.res.Resources

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import level.game.feature_performance.events.PerformanceEvents
import level.game.level_core.domain.ProfileAnalyticsResponse

class PerformanceCallbacks(
    private val caseIndex: Int,
    private val value: Any?,
    private val value2: Any?

) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when(caseIndex)
        {
            0 -> {
                val scope = value as CoroutineScope
                val listState = value2 as LazyListState
                val dp = argument as Dp
                scope.launch {
                    // The dp value is turned into pixels with the system display density rather
                    // than a composition Density; for example, 10.dp at density 2.75 scrolls by
                    // 27.5 px.
                    listState.animateScrollBy(dp.value * Resources.getSystem().displayMetrics.density)
                }
            }
            1 -> {
                val density = value as Density
                val headerHeight = value2 as MutableState<Dp>
                val coordinates = argument as LayoutCoordinates
                // Stores the measured height of the laid-out element.
                headerHeight.value = density.run { coordinates.size.height.toDp() }
            }
            2 -> {
                val viewModel = value as PerformanceViewModel
                val context = value2 as Context
                val picture = argument as Picture
                // The Context and Picture go to the view model in one event, so the view model
                // receives both inputs for the share together.
                viewModel.onEvent(PerformanceEvents.ShareImage(context, picture))
            }
            else -> {
                val typography = value as Typography
                val data = value2 as ProfileAnalyticsResponse
                val lazyListScope = argument as LazyListScope
                // Four items are added in the same order, with indexes 0 to 3, and each one
                // renders its own ActivityCardItem from the same typography and data.
                lazyListScope.item {
                    ActivityCardItem(typography, data, 0).Content()
                }
                lazyListScope.item {
                    ActivityCardItem(typography, data, 1).Content()
                }
                lazyListScope.item {
                    ActivityCardItem(typography, data, 2).Content()
                }
                lazyListScope.item {
                    ActivityCardItem(typography, data, 3).Content()
                }
            }

        }
    }
}
