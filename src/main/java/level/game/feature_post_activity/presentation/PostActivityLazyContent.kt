/*
 * Builds the post-activity list body as four lazy items in a fixed order: stats, recommendations,
 * extras and footer. The constructor captures the response, labels, click handlers and Compose
 * state holders, and invoke passes them to the matching sections. onItemClick goes to both the
 * stats and the recommendations. selectedIndex goes to the stats, while count and expanded go to
 * the extras.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.Unit
import level.game.feature_post_activity.data.PostActivityResponse

class PostActivityLazyContent(
    private val response: PostActivityResponse,
    private val labels: Map<String, String>,
    private val onItemClick: (Boolean, Any, String) -> Unit,
    private val onItemSelect: (Int) -> Unit,
    private val selectedIndex: MutableIntState,
    private val onHeaderClick: (Int) -> Unit,
    private val onFooterClick: (Boolean, Any, String) -> Unit,
    private val onExtraClick: (Int) -> Unit,
    private val showExtras: Boolean,
    private val count: MutableIntState,
    private val expanded: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    /**
     * Each section is a separate item call, so the lazy list treats them as independent entries
     * that it composes as they scroll into view.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            PostActivityStats(
                response,
                labels,
                onItemClick,
                onItemSelect,
                selectedIndex
            )
        }
        scope.item {
            PostActivityRecommendations(
                response,
                onHeaderClick,
                onFooterClick,
                onItemClick,
                onExtraClick
            )
        }
        scope.item {
            PostActivityExtras(
                showExtras,
                count,
                expanded
            )
        }
        scope.item {
            PostActivityFooter(
                response
            )
        }
    }
}
