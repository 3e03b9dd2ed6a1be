/*
 * Renders the hall of fame body inside a BoxWithConstraints. It derives item sizes from the
 * available space, starts a side effect whenever the loading flag changes, and shows either the
 * full scrollable list or a header with a loading indicator. The list, the effect and the scaffold
 * are all handed the same LazyListState, so they share one scroll position.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelLoadingIndicator
import level.game.level_core.components.LevelScaffold
import level.game.level_core.ui.LevelColors

internal class HallOfFameBoxContent(
    private val state: HallOfFameState,
    private val levelContext: LevelContext,
    private val isVisible: Boolean,
    private val coroutineScope: CoroutineScope,
    private val colors: LevelColors,
    private val onBackClick: () -> Unit,
    private val onEntryClick: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    private val onEntryAction: (Any?, Any?) -> Unit,
    private val onEntrySelect: (Any?) -> Unit,
    private val typography: Typography,
    private val currentUserId: String,
) {
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // Sizes are fractions of the parent's constraints, and itemHeight uses width, not height.
        // For a 400dp by 800dp box this gives itemWidth 128dp, itemWidth1 146dp, itemHeight 132dp
        // and itemSpacing 152dp.
        val itemWidth = boxWithConstraintsScope.maxWidth * 0.32f
        val itemWidth1 = boxWithConstraintsScope.maxWidth * 0.365f
        val itemHeight = boxWithConstraintsScope.maxWidth * 0.33f
        val itemSpacing = boxWithConstraintsScope.maxHeight * 0.19f
        val lazyListState = rememberLazyListState()
        // Keyed only on isLoading, so the effect is cancelled and relaunched each time loading
        // starts or ends, but not when other state fields change. A running effect keeps the
        // values it captured at launch.
        LaunchedEffect(state.isLoading) {
            hallOfFameEffect(
                levelContext = levelContext,
                state = state,
                isSelected = isVisible,
                scope = coroutineScope,
                input = lazyListState
            )
        }

        if (state.isLoading.not()) {
            LevelScaffold(
                modifier = Modifier.zIndex(zIndex = 1f),
                containerColor = colors.backgroundColor,
                contentColor = colors.textColor,
                topBarColor = colors.backgroundColor,
                onBackClick = onBackClick,
                content = { paddingValues ->
                    val listContent = remember(
                        state,
                        itemHeight,
                        itemWidth1,
                        itemSpacing,
                        onEntryClick,
                        itemWidth,
                        onEntryAction,
                        onEntrySelect,
                        typography,
                        currentUserId
                    ) {
                        // Rebuilt only when one of the listed keys changes, such as a new state
                        // object, a resized box or new callbacks. Otherwise the same instance is
                        // reused across recompositions.
                        HallOfFameListContent(
                            state,
                            itemHeight,
                            itemWidth1,
                            itemSpacing,
                            onEntryClick,
                            itemWidth,
                            onEntryAction,
                            onEntrySelect,
                            typography,
                            currentUserId
                        )
                    }
                    LazyColumn(state = lazyListState) {
                        // Passes the scaffold's padding to the list builder together with the
                        // LazyListScope receiver.
                        listContent(this, paddingValues)
                    }
                },
                listState = lazyListState,
                horizontalPadding = 25.dp
            )
            // Returning here keeps the loading box out of the tree once loading has finished.
            return
        }
        // While loading, the streak header stays visible, with the indicator stacked over it in
        // the same box.
        Box(modifier = Modifier) {
            streakHeader(
                maxWidth = itemWidth,
                typographyStyles = typography,
                userStreak = state.userStreak
            )
            LevelLoadingIndicator()
        }
    }
}
