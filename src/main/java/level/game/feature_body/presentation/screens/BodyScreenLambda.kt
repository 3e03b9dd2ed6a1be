/*
 * Builders that fill a LazyList: each class is invoked with a LazyListScope and adds single items
 * or whole sections. Each takes its data from screen state captured at construction and delegates
 * each row's type and content to separate index-based content classes. Data flows from the
 * captured state, sometimes through a filter or sort, into those factories. The item count and the
 * factories are given the same list, so the indices line up. Nothing is cached, so every
 * invocation rebuilds the items from the state as it is at that moment.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import level.game.feature_body.data.WorkoutCategoryItem
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_coaches.presentation.CoachScreenState
import level.game.feature_coaches.presentation.`ComposableSingletons$CoachListScreenKt`
import level.game.feature_create_playlist.presentation.PlaylistItemsLambda
import level.game.feature_diary.presentation.ActivityItemsContent
import level.game.feature_free_trial.presentation.FreeTrialScreenLambda
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseHistoryContent
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseHistoryKeys
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseHistorySortedByDescending
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseHistoryTypes
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.data.GiftHistoryResponse
import level.game.level_core.data.EventHelper

class BodyScreenLambda(
    private val data: BodyMainScreenState,
    private val handler: Function2<*, *, *>,
    private val spacing: Float,
    private val padding: Float,
    private val extra: EventHelper,
    private val onClick: Function1<*, *>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The row count comes from continuePlayingWorkouts, and the item-type and content classes
        // receive this same list, so index i refers to the same workout in both.
        val items = data.continuePlayingWorkouts
        scope.items(
            count = items.size,
            contentType = level.game.feature_body.presentation.screens.BodyMainItemTypes(items),
            itemContent = level.game.feature_body.presentation.screens.BodyMainItemContent(
                items = items,
                data = data,
                handler = handler,
                spacing = spacing,
                padding = padding,
                extra = extra,
                onClick = onClick
            )
        )
    }
}

class RemainingCategoriesLambda(
    private val spacing: Float,
    private val padding: Float,
    private val typography: Typography,
    private val currentCategory: String,
    private val onClick: Function1<*, *>,
    private val data: BodyMainScreenState,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Every category except the one currently shown
        val remaining = data.workoutCategories.filter { item: WorkoutCategoryItem ->
            item.category != currentCategory
        }
        // Example: with categories A, B and C and currentCategory B, two rows are emitted, for A
        // and C. If nothing matches currentCategory, every category is shown, and an empty
        // category list emits no rows.
        scope.items(
            count = remaining.size,
            contentType = RemainingCategoryItemTypes(remaining),
            itemContent = RemainingCategoryItemContent(remaining, onClick, spacing, padding, typography)
        )
    }
}

class CoachListLambda(
    private val state: CoachScreenState,
    private val filteredCoaches: MutableState<List<*>>,
    private val spacing: Float,
    private val padding: Float,
    private val typography: Typography,
    private val onCoachClick: Function2<*, *, *>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The header is always emitted first, whether or not any coaches follow.
        scope.item(content = `ComposableSingletons$CoachListScreenKt`.headerContent)
        // A non-empty filtered list replaces the per-category sections
        if (filteredCoaches.value.isNotEmpty()) {
            scope.item(content = CoachSectionContent(spacing, padding, typography, onCoachClick, filteredCoaches))
        } else {
            // Without a filter result, each category entry gets a spacer item followed by its own
            // section, in the map's iteration order.
            for (entry in state.categorizedCoaches.entries) {
                scope.item(content = `ComposableSingletons$CoachListScreenKt`.categorySpacerContent)
                // This overload takes the map entry rather than the filtered list state.
                scope.item(content = CoachSectionContent(entry, spacing, padding, typography, onCoachClick, 2))
            }
        }
    }
}

class ActivityRowLambda(
    private val activities: List<*>,
    private val spacing: Float,
    private val padding: Float,
    private val handler: Function2<*, *, *>,
    private val typography: Typography,
    private val onClick: Function1<*, *>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // No key or contentType is passed, so rows are identified only by their position.
        scope.items(
            count = activities.size,
            itemContent = ActivityItemsContent(activities, spacing, padding, handler, typography, onClick)
        )
    }
}

class GiftPurchaseHistoryLambda(
    private val history: GiftHistoryResponse?,
    private val spacing: Float,
    private val state: GiftASubscriptionState,
    private val padding: Float,
    private val onClick: Function1<*, *>,
    private val typography: Typography,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A spacing item is added first, even when there is no history to show.
        scope.item(content = PlaylistItemsLambda(spacing, 1))
        // A null response or a null gift list leaves only that first item, and an empty list adds
        // zero rows.
        if (history != null && history.purchasedGifts != null) {
            // The list is sorted once per invocation; keys, content types and content all index
            // into this sorted list, so each key stays tied to the gift shown at that position.
            val sortedGifts = history.purchasedGifts.sortedWith(GiftPurchaseHistorySortedByDescending())
            val keySelector = FreeTrialScreenLambda(14)
            scope.items(
                count = sortedGifts.size,
                key = GiftPurchaseHistoryKeys(keySelector, sortedGifts),
                contentType = GiftPurchaseHistoryTypes(sortedGifts),
                itemContent = GiftPurchaseHistoryContent(sortedGifts, state, padding, onClick, typography)
            )
        }
    }
}
