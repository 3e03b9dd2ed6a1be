/*
 * Renders one activity card inside an animated pager page. It reads the activity list through a
 * shared Ref, so each composition sees whatever list the Ref holds at that moment, then passes the
 * item, its handlers and derived sizes to actualContent.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.ActivityResponse

internal class ActivityItemContent(
    private val activitiesRef: Ref.ObjectRef<List<ActivityResponse>>,
    private val screenState: TodayScreenState,
    private val levelContext: LevelContext,
    private val highlightValue: Int,
    private val index: Int,
    private val itemWidth: Float,
    private val onItemClick: (ActivityResponse) -> Unit,
    private val onSecondaryClick: (ActivityResponse) -> Unit,
    private val onLongClick: () -> Unit,
    private val onAction: () -> Unit,
    private val itemContent: (Any?, Any?, Any?, Any?) -> Unit,
) {
    @Composable
    fun renderPagerPage(
        animatedContentScope: AnimatedContentScope,
        targetState: Int,
    ) {
        // Direct indexing throws if index is outside the current list, so callers must keep index
        // below the list's size.
        val activity = activitiesRef.element[index]
        val starName = screenState.starName.orEmpty()
        // Card width is 95% of the screen width, e.g. 400 gives 380.
        val cardWidth = levelContext.screenWidth * 0.95f
        val firstActivity = activitiesRef.element.firstOrNull()
        // Only the first activity in the list carries the highlight value.
        val localHighlightValue = if (firstActivity?.id == activity.id) highlightValue else 0
        actualContent(starName, activity, onItemClick, itemWidth, cardWidth, onSecondaryClick, onLongClick, localHighlightValue, onAction, itemContent)
    }
}
