/*
 * Draws one lazy-list item for a section of the Today feed. invoke passes the scope, composer and
 * change flags to a stored composable body, which walks the section's rendered-data entries in
 * order and draws one block for each entry according to its render key. Each block reads the
 * shared TodayScreenState and turns taps into calls on the constructor callbacks, often filling
 * unused arguments with empty strings. The explore block shares the mutable selectedIndex counter
 * with ExploreSectionContent, and the counter's parity decides whether that content is shown.
 * Recent and unknown keys draw nothing.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.BlogCard
import level.game.level_core.components.HeaderSpacing
import level.game.level_core.components.SectionEndSpacing
import level.game.level_core.components.SectionSpacing
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import level.game.level_dynamic_rendering.data.DynamicRenderedData
import level.game.level_resources.theme.SectionHeaderStyle

/**
 * The constructor values are read on every composition. Of the section entry, only its list of
 * entries is used, not its key.
 */
class TodayFeedSectionRenderer(
    val section: Map.Entry<Int, List<DynamicRenderedData>>,
    val imageHeight: Float,
    val screenState: TodayScreenState,
    val typography: Typography,
    val onBlogClick: (String, String) -> Unit,
    val onItemClick: (String) -> Unit,
    val sectionTitle: String,
    val items: List<DynamicRenderedData>,
    val featuredContent: (String, String, String) -> Unit,
    val itemSpacing: Float,
    val sectionSpacing: Float,
    val eventHelper: EventHelper,
    val strugglingContent: (String, String, EventHelper) -> Unit,
    val onRecentClick: (String) -> Unit,
    val onExploreClick: (String) -> Unit,
    val onRetry: () -> Unit,
    val selectedIndex: MutableIntState,
    val onRefresh: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Lets the renderer stand where the lazy list expects an item content function, passing its
     * scope, composer and change flags straight to body.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as ComposableLambda).invoke(scope, composer, changed)
    }

    /**
     * Wraps Content so that the receiver scope becomes Content's argument. body is set at
     * construction, before any call to invoke.
     */
    private val body: @Composable LazyItemScope.() -> Unit = { Content(this) }

    @Composable
    private fun Content(scope: LazyItemScope) {
        // Entries are drawn in list order, one after another inside the same item, so a render key
        // that appears twice draws its block twice.
        for (renderedData in section.value) {
            when(renderedData.render){
                "recommended_section" -> {
                    // Passes the tapped id to featuredContent as its first argument and leaves the
                    // other two empty.
                    val handler: (String) -> Unit = { contentId ->
                        featuredContent(contentId, "", "")
                    }
                    // The state's recommendations under their title; the view model clears them when
                    // the trending activities load, so the trending list stands in when they are
                    // empty. A tap hands on the activity id.
                    val recommended = screenState.recommendations
                    // Each ifEmpty falls back on its own. For example, if the recommendation title
                    // is empty but its list is not, the recommendations appear under the trending
                    // title.
                    RecommendedSection(
                        recommended.title.ifEmpty { screenState.trendingActivities.title },
                        recommended.recommendations.ifEmpty { screenState.trendingActivities.trending.map { it.activity } },
                        "", false, "", { activity -> handler(activity.id.toString()) }, itemSpacing, sectionSpacing
                    )
                    SectionSpacing()
                }
                "struggling_section" -> {
                    // The first callback adds the renderer's eventHelper as the third argument to
                    // strugglingContent. TodayContent's second argument is passed as null.
                    TodayContent(
                        { first: String, second: String ->
                            strugglingContent(first, second, eventHelper)
                        },
                        null,
                        screenState
                    )
                    SectionEndSpacing()
                }
                "blog_banner" -> {
                    // Header row with the fixed title Learn, inset 20 dp from the start by the
                    // text padding and 20 dp from the end by the row padding.
                    Row(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .padding(end = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        androidx.compose.material3.Text(
                            text = "Learn",
                            color = LevelTheme.colors.primaryText,
                            style = SectionHeaderStyle,
                            modifier = Modifier.Companion.padding(
                                start = 20.dp
                            )
                        )
                    }
                    HeaderSpacing()
                    // Takes the first highlighted entry. A null section, null data, an empty list
                    // or a null url each give an empty string.
                    val bannerThumbnailUrl =
                        screenState.todayHighlightedSection?.data?.getOrNull(0)?.blogThumbnailUrl
                            ?: ""
                    // Looks the entry up again when tapped, so it sends the title and url current
                    // at tap time, each empty when missing.
                    val handler: () -> Unit = {
                        val highlighted = screenState.todayHighlightedSection?.data?.getOrNull(0)
                        onBlogClick(highlighted?.blogTitle ?: "", highlighted?.blogThumbnailUrl ?: "")
                    }
                    // Title and background use the same first-entry lookup with empty strings as
                    // the fallback. The last lambda sends only the title to onItemClick.
                    BlogCard(
                        imageHeight,
                        bannerThumbnailUrl,
                        typography,
                        handler,
                        screenState.todayHighlightedSection?.data?.getOrNull(0)?.blogTitle
                            ?: "",
                        screenState.todayHighlightedSection?.data?.getOrNull(0)?.blogBackground
                            ?: "",
                        {
                            onItemClick(
                                screenState.todayHighlightedSection?.data?.getOrNull(0)?.blogTitle ?: ""
                            )
                        }
                    )
                    SectionEndSpacing()
                }
                "explore_section" -> {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Column(
                            modifier = Modifier.Companion.fillMaxSize()
                        ) {
                            // tabCount receives the current counter, and each onAction adds one to
                            // it, which flips the parity checked below.
                            TodayScreenSection(
                                state = screenState,
                                typography = typography,
                                onFolderClick = onRecentClick,
                                onArticleClick = onExploreClick,
                                onRetry = onRetry,
                                tabCount = selectedIndex.intValue,
                                onAction = { selectedIndex.intValue += 1 }
                            )
                            Spacer(modifier = Modifier.Companion.height(12.dp))
                            Box(
                                modifier = Modifier.Companion
                            ) {
                                Column(
                                    modifier = Modifier.Companion
                                ) {
                                    // Content is visible only while the counter is odd. Starting
                                    // from 0 it is hidden; after one onAction the counter is 1 and
                                    // the content fades in over 300 ms; after a second it is 2 and
                                    // the content fades out. ExploreSectionContent gets the same
                                    // state, so changes it makes also toggle this visibility.
                                    AnimatedVisibility(
                                        visible = selectedIndex.intValue % 2 == 1,
                                        enter = fadeIn(
                                            animationSpec = TweenSpec(
                                                300,
                                                0,
                                                LinearOutSlowInEasing
                                            )
                                        ),
                                        exit = fadeOut(
                                            animationSpec = TweenSpec(
                                                300,
                                                0,
                                                LinearOutSlowInEasing
                                            )
                                        )
                                    ) {
                                        ExploreSectionContent(
                                            eventHelper, screenState, typography,
                                            onRecentClick, onExploreClick, onRefresh,
                                            selectedIndex
                                        )
                                    }
                                }
                            }
                        }
                    }
                    SectionSpacing()
                }
                "featured_section" -> {
                    // Same shape as the recommended handler: the id first, then two empty strings.
                    val handler: (String) -> Unit = { contentId ->
                        featuredContent(contentId, "", "")
                    }
                    FeatureSection(screenState, handler, eventHelper)
                }
                // The recent section is not drawn in this item.
                "recent_section" -> {}
                else -> {}
            }
        }
    }
}
