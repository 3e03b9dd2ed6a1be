/*
 * Holds five composable lambdas, each created once and stored in a static field so callers can
 * reuse the same instance. Two render DownloadedItemsList with an empty list and no-op callbacks.
 * Three take a LazyItemScope parameter, so they fit as lazy-list item content, and render
 * CategoryRow with "All" selected and handlers that do nothing. None of them reads or writes
 * shared state, so the order in which they are used does not matter.
 */
package level.game.feature_downloads.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

object ComposableSingletonsDownloadsScreenKt {
    @JvmField
    val downloadedItemsContent: ComposableLambda =
        composableLambdaInstance(
            key = 1517106049,
            tracked = false,
            block = @Composable {
                // Every callback is an empty lambda, so play, delete and selection actions from
                // this content change nothing.
                DownloadedItemsList(
                    items = emptyList(),
                    modifier = Modifier,
                    onPlayActivity = {},
                    onStartDelete = {},
                    onAddItemToDelete = {},
                    onDeleteClosed = {},
                    onRemoveItemFromList = {},
                )
            },
        )

    /**
     * The LazyItemScope argument is ignored; it only gives the lambda the shape needed for
     * lazy-list item content.
     */
    @JvmField
    val categoryHeader: ComposableLambda =
        composableLambdaInstance(
            key = 1608176977,
            tracked = false,
            block = @Composable { _: LazyItemScope ->
                CategoryRow(
                    selectedCategory = "All",
                    onSelectCategory = {},
                    onDeselectCategory = {
                    },
                )
            },
        )

    /**
     * Same content as downloadedItemsContent but under its own key, so the two are separate
     * instances.
     */
    @JvmField
    val secondDownloadedItemsContent: ComposableLambda =
        composableLambdaInstance(
            key = 1641797991,
            tracked = false,
            block = @Composable {
                DownloadedItemsList(
                    items = emptyList(),
                    modifier = Modifier,
                    onPlayActivity = {},
                    onStartDelete = {},
                    onAddItemToDelete = {},
                    onDeleteClosed = {},
                    onRemoveItemFromList = {},
                )
            },
        )

    @JvmField
    val secondCategoryHeader: ComposableLambda =
        composableLambdaInstance(
            key = 663067756,
            tracked = false,
            block = @Composable { _: LazyItemScope ->
                CategoryRow(
                    selectedCategory = "All",
                    onSelectCategory = {},
                    onDeselectCategory = {
                    },
                )
            },
        )

    /**
     * Third copy of the category header; with "All" fixed and empty handlers, choosing or clearing
     * a category here has no effect.
     */
    @JvmField
    val thirdCategoryHeader: ComposableLambda =
        composableLambdaInstance(
            key = -1039402883,
            tracked = false,
            block = @Composable { _: LazyItemScope ->
                CategoryRow(
                    selectedCategory = "All",
                    onSelectCategory = {},
                    onDeselectCategory = {
                    },
                )
            },
        )
}
