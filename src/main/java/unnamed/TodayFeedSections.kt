package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ExploreDynamicItemData
import level.game.level_core.data.StrugglingWithSomethingItem
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.SectionHeaderStyle

// The Today feed's section bodies that TodayFeedSectionRenderer draws by render name, written from
// its calls and the TodayScreenState fields each section's loader fills.

// struggling_section: the server's title over a row of "struggling with something" tiles; a tap
// hands the tile's name and activity type on.
@Composable
fun TodayContent(onItemClick: (String, String) -> Unit, modifier: Modifier?, state: TodayScreenState) {
    if (state.strugglingWithSomethingList.isEmpty()) return
    Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        TodaySectionTitle(state.strugglingWithSomethingTitle)
        // The row's items come from TodayMultiBlockRenderer (kind 0): one tile per struggling item.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = remember(state, onItemClick) { TodayMultiBlockRenderer(state, 120f, 120f, onItemClick, 0) },
        )
    }
}

// One struggling tile: the image at width x height dp and the title under it; a tap hands the
// tile's name and activity type on.
@Composable
fun StrugglingWithSomethingItem(
    item: StrugglingWithSomethingItem,
    width: Float,
    height: Float,
    onItemClick: (String, String) -> Unit,
) {
    Column(
        modifier = Modifier
            .width(width.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onItemClick(item.title, item.activityType.toString()) },
    ) {
        AsyncImage(
            model = item.imageUrl,
            contentDescription = item.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(width.dp, height.dp).clip(RoundedCornerShape(12.dp)),
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = item.title, color = LevelTheme.colors.primaryText, maxLines = 2)
    }
}

// explore_section, first part: the explore title, the user's shortcut tiles and a toggle that
// shows or hides the other tiles (onAction; tabCount counts the toggles, an odd count = shown).
@Composable
fun TodayScreenSection(
    state: TodayScreenState,
    typography: Typography,
    onFolderClick: (String) -> Unit,
    onArticleClick: (String) -> Unit,
    onRetry: () -> Unit,
    tabCount: Int,
    onAction: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TodaySectionTitle(state.exploreData.title.ifEmpty { "Explore" })
            if (state.todayDynamicRemainingExploreItems.isNotEmpty()) {
                Text(
                    text = if (tabCount % 2 == 1) "Show less" else "See all",
                    style = typography.labelLarge,
                    color = LevelTheme.colors.primaryText,
                    modifier = Modifier.clickable { onAction() },
                )
            }
        }
        ExploreTiles(state.todayDynamicUserPrefExploreItems, typography, onFolderClick)
    }
}

// explore_section, second part: the explore tiles the user has not pinned.
@Composable
fun ExploreSectionContent(
    eventHelper: EventHelper,
    state: TodayScreenState,
    typography: Typography,
    onRecentClick: (String) -> Unit,
    onExploreClick: (String) -> Unit,
    onRefresh: () -> Unit,
    selectedIndex: MutableIntState,
) {
    ExploreTiles(state.todayDynamicRemainingExploreItems, typography, onExploreClick)
}

// featured_section: today's specials (TodayViewModel's loadTodaySpecials), drawn by
// RecommendedSection; a tap hands the activity id on.
@Composable
fun FeatureSection(state: TodayScreenState, onClick: (String) -> Unit, eventHelper: EventHelper) {
    val specials = state.todaySpecialsData ?: return
    if (specials.data.isEmpty()) return
    RecommendedSection(
        specials.title, specials.data, specials.asset, specials.isImage, specials.campaignName,
        { activity -> onClick(activity.id.toString()) }, 20f, 12f,
    )
}

@Composable
private fun TodaySectionTitle(title: String) {
    if (title.isBlank()) return
    Text(
        text = title,
        color = LevelTheme.colors.primaryText,
        style = SectionHeaderStyle,
        modifier = Modifier.padding(start = 20.dp, bottom = 12.dp),
    )
}

// One explore tile per item; a tap hands on the item id (ExploreNavigationAction maps ids to
// screens).
@Composable
private fun ExploreTiles(items: List<ExploreDynamicItemData>, typography: Typography, onClick: (String) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(items) { item ->
            Column(
                modifier = Modifier.width(72.dp).clickable { onClick(item.id.toString()) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = item.name,
                    modifier = Modifier.size(56.dp).clip(RoundedCornerShape(16.dp)),
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(text = item.name, style = typography.labelSmall, color = LevelTheme.colors.primaryText, maxLines = 1)
            }
        }
    }
}
