package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import level.game.feature_mind.presentation.screens.ActivityCategoryHandler
import level.game.feature_mind.presentation.screens.ActivitySelectHandler
import level.game.level_core.components.ActivityListCard
import level.game.level_core.domain.ActivityResponse

/**
 * One lazy-row item of a coach's "Popular by" highlights (TodayMultiBlockRenderer kind 2 adds one
 * per highlight entry): the activity's list card at the given width and height; a tap goes to the
 * highlight handler as the coach's popular content, as LazyItemContent's coach-details card does.
 */
class ActivityCardItem(
    val highlightHelper: ActivitySelectHandler,
    val width: Float,
    val height: Float,
    val response: ActivityResponse,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }

    private val body: @Composable LazyItemScope.() -> Unit = { Content() }

    @Composable
    private fun Content() {
        val onSelect = remember(highlightHelper) { ActivityCategoryHandler(highlightHelper, 2) }
        ActivityListCard(
            onClick = onSelect,
            horizontalPadding = width,
            verticalPadding = height,
            activity = response,
            screenName = "Coach Details",
            categoryTitle = "Popular By Coach",
        )
    }
}
