/*
 * Draws one page of the post-activity pager by looking up the tab name at the given page index. It
 * then picks the list, card or section that belongs to that name. Each branch reads its slice of
 * the shared response and passes paddingDp down. Branch clicks are routed to the matching
 * constructor callback, with extra context added where the callback needs it.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import level.game.feature_post_activity.data.PostActivityResponse

class PostActivityPager(
    private val tabs: List<String>,
    private val response: PostActivityResponse,
    private val onAffirmationClick: (String) -> Unit,
    private val paddingDp: Float,
    private val onPageAction: (PostActivityResponse) -> Unit,
    private val onStatsClick: (String, PostActivityResponse, String) -> Unit,
    private val shareText: String,
    private val onRecommendationClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(pageScope: PagerScope, pager: Int) {
        // The page index must lie within tabs, or the lookup throws. A tab name other than the
        // three listed ones draws nothing for that page.
        when (tabs[pager]) {


            "recommendations" -> {
                RecommendationsList(
                    response.recommendations,
                    onRecommendationClick,
                    paddingDp
                )
            }

            "affirmations" -> AffirmationCard(
                response.affirmations,
                onAffirmationClick,
                paddingDp,
                onShare = { onPageAction(response) },
            )

            "stats" -> StatsSection(
                response.stats,
                {
                    // The stats callback receives the clicked value together with the whole
                    // response and shareText. This gives the handler everything it needs to build
                    // a share without reading other state.
                    onStatsClick(it, response, shareText)
                },
                paddingDp,
            )
        }
    }
}
