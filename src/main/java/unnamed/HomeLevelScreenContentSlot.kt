package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import level.game.R
import level.game.feature_today.presentation.components.TodayBannerCard
import level.game.level_core.components.VerticalSpacer2
import level.game.level_core.domain.LeagueStats
import level.game.level_core.extensions.loadImageForThisUrl
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.feature_today.presentation.components.TodayBannerComponents
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ExploreDynamicItemData
import level.game.level_core.data.HighlightedData
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.SectionHeaderStyle

/**
 * The Today tab: the drawer's menu and a greeting that opens the profile, beside the user's league standing (all left
 * out when a forced update removes the app bar), then the feed the server lays out (TodayScreenState.screenData: index -> sections), one
 * TodayFeedSectionRenderer per index (after the Today banners, when there are any, and the yearly wrap's card while Home's wrap
 * says to show it) in index order, which draws each section by its render name.
 * While the feed is loading and nothing is laid out yet, a progress indicator shows instead.
 * Taps come back as the activity with the name of the section it came from, the highlighted blog,
 * a struggling tile's (name, activity type), the explore item, a banner's (deep link, campaign name),
 * or the league chip.
 */
@Composable
fun HomeLevelScreenContentSlot(
    onProfileClick: () -> Unit,
    eventHelper: EventHelper,
    removeAppBar: Boolean,
    todayScreenState: TodayScreenState,
    bottomPadding: Float,
    onRefresh: () -> Unit,
    isLoading: Boolean,
    userName: String,
    onActivityClick: (ActivityResponse, String) -> Unit,
    onBlogClick: (HighlightedData) -> Unit,
    onStrugglingClick: (String, String) -> Unit,
    onExploreClick: (ExploreDynamicItemData) -> Unit,
    onBannerClick: (String, String) -> Unit,
    onLeagueClick: () -> Unit = {},
    showWrap: Boolean = false,
    onWrapClick: () -> Unit = {},
    onMenuClick: () -> Unit = {},
) {
    // Shared by every explore section: its toggle counts up here (TodayScreenSection's tabCount).
    val selectedIndex = remember { mutableIntStateOf(0) }
    val typography = MaterialTheme.typography
    if (isLoading && todayScreenState.screenData.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    val highlighted: HighlightedData? = todayScreenState.todayHighlightedSection?.data?.getOrNull(0)
    // The renderer hands on activity ids: look the activity up where the section took it from.
    val openContent: (String, String, String) -> Unit = { contentId, _, _ ->
        val recommended = (todayScreenState.recommendations.recommendations + todayScreenState.trendingActivities.trending.map { it.activity })
            .firstOrNull { it.id.toString() == contentId }
        if (recommended != null) {
            onActivityClick(recommended, "Recommended For You")
        } else {
            todayScreenState.todaySpecialsData?.data?.firstOrNull { it.id.toString() == contentId }
                ?.let { onActivityClick(it, "Featured") }
        }
    }
    val openExplore: (String) -> Unit = { itemId ->
        (todayScreenState.todayDynamicUserPrefExploreItems + todayScreenState.todayDynamicRemainingExploreItems)
            .firstOrNull { it.id.toString() == itemId }
            ?.let(onExploreClick)
    }
    // BannerClickAction calls the pager's handler with the banner's deep link and campaign name
    // (Strings), though BannerPagerItem types it (Int, Int) -> Unit.
    @Suppress("UNCHECKED_CAST")
    val bannerClicked = { deepLink: Any?, campaignName: Any? ->
        onBannerClick(deepLink as String, campaignName as String)
    } as (Int, Int) -> Unit
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = bottomPadding.dp),
    ) {
        if (!removeAppBar) {
            item(key = "today_header") {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Filled.Menu,
                        contentDescription = "Menu",
                        tint = LevelTheme.colors.primaryText,
                        modifier = Modifier.padding(start = 20.dp).clickable { onMenuClick() },
                    )
                    Text(
                        text = if (userName.isNotBlank()) "Hi, $userName" else "Today",
                        style = SectionHeaderStyle,
                        color = LevelTheme.colors.primaryText,
                        modifier = Modifier
                            .weight(1f)
                            .clickable { onProfileClick() }
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                    )
                    TodayLeagueChip(todayScreenState.currentUserLeagueData, onLeagueClick)
                }
            }
        }
        // The Today banners (todayBannerItemAd) head the feed, as in the list's header item.
        if (todayScreenState.todayBannerItemAd.isNotEmpty()) {
            item(key = "today_banners") {
                TodayBannerComponents(todayScreenState, bannerClicked, eventHelper)
            }
        }
        // The wrap's card comes before the feed.
        if (showWrap) {
            item(key = "yearly_wrap") { WrappedCard(100f, typography, onWrapClick) }
        }
        for (entry in todayScreenState.screenData.entries.sortedBy { it.key }) {
            item(key = entry.key) {
                TodayFeedSectionRenderer(
                    entry,
                    180f,
                    todayScreenState,
                    typography,
                    { _, _ -> highlighted?.let(onBlogClick) },
                    { _ -> highlighted?.let(onBlogClick) },
                    todayScreenState.recommendations.title,
                    entry.value,
                    openContent,
                    20f,
                    12f,
                    eventHelper,
                    { name, activityType, _ -> onStrugglingClick(name, activityType) },
                    openExplore,
                    openExplore,
                    onRefresh,
                    selectedIndex,
                    onRefresh,
                ).invoke(this, currentComposer, 0)
            }
        }
    }
}

/**
 * The user's league standing in the Today header, drawn as ScreenContentLambda8 (id 0) and
 * ComposeLambdaDispatcher2 (selector 1) draw it (both lambda groups stay out): the banner chip with
 * "Rank" and the rank, or "League" and nothing while the user has no rank, the league's image (the
 * bundled xp icon when the league has none) and the banner colour; a tap opens the league.
 */
@Composable
private fun TodayLeagueChip(leagueStats: LeagueStats, onLeagueClick: () -> Unit) {
    val rankLabel = if (leagueStats.currentRank > 0) "Rank" else "League"
    val rankValue = if (leagueStats.currentRank > 0) leagueStats.currentRank.toString() else ""
    TodayBannerCard(
        Modifier,
        rankLabel,
        rankValue,
        {
            Row {
                VerticalSpacer2()
                if (leagueStats.leagueImage.isEmpty()) {
                    Image(
                        painter = painterResource(R.drawable.xp_icon),
                        contentDescription = "xp_icon",
                        modifier = Modifier.size(25.dp).padding(3.dp),
                    )
                } else {
                    Box(modifier = Modifier.offset(y = (-2).dp)) {
                        loadImageForThisUrl(
                            leagueStats.leagueImage,
                            width = 25.dp,
                            height = 25.dp,
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
        },
        LevelTheme.colors.bannerColor,
        onLeagueClick,
    )
}
