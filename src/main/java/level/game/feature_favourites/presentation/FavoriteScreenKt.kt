/*
 * Compose UI for the favourites screen. FavoriteScreenContent reads screen dimensions from
 * LocalLevelContext and turns them into card sizes. It also settles the category list and the
 * selected index, then hands all of this, with every callback, to FavoritesListContent, which
 * fills a LazyColumn inside a LevelScaffold. A loader is drawn over the screen while the UI state
 * reports loading. EmptyFavoritesState is a standalone full-screen message, and
 * FavoriteActivityRows lays activities out two per row as ActivityListCard items.
 */
@file:JvmName("FavoriteScreenKt")

package level.game.feature_favourites.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_resources.R
import level.game.level_core.components.ActivityListCard
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.LoaderAnimation
import level.game.level_core.components.TallSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import unnamed.LocalLevelContext

/**
 * Fills the whole screen with the theme background and centres a message, an image and a hint on
 * both axes, with TallSpacer gaps between them.
 */
@Composable
fun EmptyFavoritesState(typography: Typography) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Oops! It looks like there's nothing in your\nfavorites.",
            modifier = Modifier.padding(horizontal = 30.dp),

            color = LevelTheme.colors.textColor,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            style = bodyLarge
        )

        // Icon for empty state
        TallSpacer()
        // The image has a fixed 350.dp size and does not scale with screen dimensions.
        Image(
            painter = painterResource(R.drawable.img_send_lg),
            contentDescription = "",
            modifier = Modifier.size(350.dp)
        )
        TallSpacer()
        Text(
            text = "Click on the heart ♡ icon to add\nactivities to favorites!",
            modifier = Modifier.padding(horizontal = 30.dp),

            color = LevelTheme.colors.textColor,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            style = bodyLarge
        )

    }
}

/**
 * Builds only the frame, the sizing and the loading overlay; every callback and downloadMap is
 * passed through unchanged to FavoritesListContent.
 */
@Composable
fun FavoriteScreenContent(
    eventHelper: EventHelper,
    onBack: () -> Unit,
    onCategorySelected: (String) -> Unit,
    onActivityClicked: (ActivityResponse) -> Unit,
    favoriteScreenUiState: FavoriteScreenUiState,
    onRemovedFromFavs: (ActivityResponse) -> Unit,
    startDownload: (ActivityResponse, String, String) -> Unit,
    downloadMap: Map<Int, DownloadProgress>,
    deleteActivity: (ActivityResponse, String) -> Unit,
    onShareActivity: (ActivityResponse, String) -> Unit,
    navigateToPremium: () -> Unit,
) {

    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography

    levelContext.screenHeight
    // The .value calls turn Dp into plain Floats in dp units, and the vertical card width is
    // widened by 5%. For example, a getWidthFor result of 160.dp gives a width of 168f.
    val width = levelContext.screenWidth.getWidthFor(ActivityCardType.VERTICAL_CARD).value * 1.05f
    val height = levelContext.screenHeight.getHeightFor(ActivityCardType.VERTICAL_CARD).value

    // The rectangle-card sizes are also plain Floats; FavoriteActivityRows gives them to each
    // ActivityListCard as its width and height.
    val rectangleWidth = levelContext.screenWidth.getWidthFor(ActivityCardType.RECTANGLE_CARD).value
    val rectangleHeight = levelContext.screenHeight.getHeightFor(ActivityCardType.RECTANGLE_CARD).value


    val categories = favoriteScreenUiState.categories
    val selectedCategory = favoriteScreenUiState.selectedCategory

    // Keyed on categories, so a new categories value rebuilds this state and drops any value
    // written into it through defaultCategories. An empty list falls back to the five fixed names.
    val defaultCategories = remember(categories) {
        mutableStateOf(categories.ifEmpty {
            listOf("All", "Meditations", "Sleep", "Music", "Workouts")
        })
    }

    // indexOf returns -1 for a category not in the list, and that is clamped to 0, the first
    // entry. With the fallback list, "Sleep" gives 2 and "Podcasts" gives 0. The state is
    // recreated whenever the selected category or the list changes.
    val selectedIndex = remember(selectedCategory, defaultCategories.value) {
        val index = defaultCategories.value.indexOf(selectedCategory)
        mutableIntStateOf(if (index < 0) 0 else index)
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {

        val backgroundColor = LevelTheme.colors.background
        val textColor = LevelTheme.colors.textColor
        val topBarColor = LevelTheme.colors.background.copy(alpha = 0.9f)

        // The same remembered state goes to both the LazyColumn and LevelScaffold, so both work
        // from one scroll position across recompositions.
        val listState = rememberLazyListState()

        val onBackClicked = { onBack() }

        // The top bar, title and bottom bar are empty and the bottom bar is hidden. isScrollable
        // is false, and the inner LazyColumn is the scrolling container.
        LevelScaffold(
            backgroundColor = backgroundColor,
            topBar = {},
            contentColor = textColor,
            topBarColor = topBarColor,
            onBack = onBackClicked,
            title = {},
            content = { padding ->
                LazyColumn(state = listState) {
                // FavoritesListContent returns a function that is called here with this
                // LazyListScope as receiver and the scaffold's padding. Whatever it adds becomes
                // the items of this LazyColumn.
                FavoritesListContent(
                    favoriteScreenUiState,
                    selectedIndex,
                    defaultCategories,
                    eventHelper,
                    onCategorySelected,
                    levelContext,
                    typography,
                    width,
                    height,
                    rectangleWidth,
                    rectangleHeight,
                    onActivityClicked,
                    onRemovedFromFavs,
                    startDownload,
                    downloadMap,
                    deleteActivity,
                    onShareActivity,
                    navigateToPremium
                ).invoke(this, padding)
                }
            },
            listState = listState,
            contentPadding = 0.dp,
            bottomBar = {},
            showBottomBar = false,
            isScrollable = false,
        )

        // Declared after the scaffold inside the Box, so the loader draws on top while the list
        // stays composed underneath it.
        if (favoriteScreenUiState.isLoading) {
            LoaderAnimation()
        }

    }

}


/**
 * Shows activities in rows of two. Every card shows the rectangle-card size, the fixed title "My
 * Favorite" and the category as its subtitle; clicks go to onActivityClicked.
 */
@Composable
fun FavoriteActivityRows(
    activities: List<ActivityResponse>,
    rectangleWidth: Float,
    rectangleHeight: Float,
    width: Float,
    height: Float,
    typography: Typography,
    onActivityClicked: (ActivityResponse) -> Unit,
    category: String,
    onRemovedFromFavs: (ActivityResponse) -> Unit,
    eventHelper: EventHelper,
    startDownload: (ActivityResponse, String, String) -> Unit,
    downloadMap: Map<Int, DownloadProgress>,
    deleteActivity: (ActivityResponse, String) -> Unit,
    onShareActivity: (ActivityResponse, String) -> Unit,
    navigateToPremium: () -> Unit,
) {


    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // chunked(2) splits 5 activities into rows of 2, 2 and 1. An empty list yields no rows, so
        // only an empty Column is drawn.
        activities.chunked(2).forEach { rowActivities ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each card is the kit's list card; its menu opens the shared activity sheet with
                // "My Favorite" and the category. The kit card has no heart action, so
                // onRemovedFromFavs is not wired to it.
                rowActivities.forEach { activity ->

                    ActivityListCard(
                        onActivityClicked = onActivityClicked,
                        height = rectangleHeight,
                        width = rectangleWidth,
                        activity = activity,
                        title = "My Favorite",
                        subtitle = category,
                    )
                }

                // Add spacer for single item in last row
                if (rowActivities.size < 2) {
                    // With one card left in the row, this weighted spacer takes the remaining
                    // width. The lone card therefore stays at the start instead of being moved by
                    // SpaceBetween.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
