/*
 * Fills a lazy list scope for a workout category screen, adding items in a fixed order. First
 * comes a spacer, then one WorkoutCategoryListItem per entry of state.selectedCategoriesItems,
 * then a details block and a closing item. The share and open callbacks are wrapped in local
 * lambdas with named parameters and passed to every row together with the maps, typography and
 * padding held in the fields.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.level_core.data.EventHelper

class CategoryScreenContent(
    val state: BodyMainScreenState,
    val headerHeight: Float,
    val spacing: Float,
    val itemSpacing: Float,
    val typography: Typography,
    val startPadding: Float,
    val endPadding: Float,
    val onSelect: (Any?) -> Unit,
    val categoryName: String,
    val onMore: (Any?) -> Unit,
    val eventHelper: EventHelper,
    val itemContent: @Composable (Any?) -> Unit,
    val onAction: (Any?, Any?) -> Unit,
    val itemsMap: Map<*, *>,
    val labelsMap: Map<*, *>,
    val onBack: () -> Unit,
    val onShare: (String, String) -> Unit,
    val context: Context,
    val onOpen: (Any?, String?) -> Unit
) : (LazyListScope, PaddingValues) -> Unit {
    override fun invoke(
        listScope: LazyListScope,
        paddingValues: PaddingValues
    ) {
        // The list is read once per invoke. Because the row count and each row's itemsList come
        // from this same reference, every index passed to a row stays in range.
        val itemsList = state.selectedCategoriesItems
        // The id and collapsing label pass straight through to onShare in the same order.
        val onCardClick = { id: String, collapsingLabel: String ->
            onShare(id, collapsingLabel)
        }
        val onOpenContent = { type: Any?, workoutId: String? ->
            onOpen(type, workoutId)
        }

        listScope.item {
            SpacerHeight(itemSpacing = itemSpacing)
        }

        // With an empty list no rows are emitted, but the top spacer, the details item and the
        // closing item still appear.
        listScope.items(
            count = itemsList.size,
            itemContent = { index ->
                WorkoutCategoryListItem(
                    index = index,
                    endPadding = endPadding,
                    startPadding = startPadding,
                    labelsMap = labelsMap,
                    onSelect = onSelect,
                    onAction = onAction,
                    onOpen = onOpenContent,
                    itemsList = itemsList,
                    eventHelper = eventHelper,
                    onCardClick = onCardClick,
                    itemsMap = itemsMap,
                    typography = typography,
                    itemContent = itemContent,
                    onBack = onBack
                )
            }
        )

        listScope.item {
            // The details item uses the spacing field, while the top spacer uses itemSpacing.
            WorkoutCategoryDetailsItem(
                headerHeight = headerHeight,
                itemSpacing = spacing,
                state = state,
                typography = typography,
                categoryName = categoryName,
                onMore = onMore
            )
        }

        listScope.item {
            // Added last, so it always renders after the details block.
            WorkoutCategoryDetailsFinish()
        }
    }
}
