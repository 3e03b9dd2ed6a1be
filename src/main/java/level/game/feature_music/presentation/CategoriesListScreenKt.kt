/*
 * Builds a music category screen as a lazy list topped by a header whose circular arrow button
 * starts the category's first activity, then one ActivityCard per activity in
 * state.categoryActivities, with a continue-playing bar laid over the bottom. Every action a card
 * raises (open, download, delete, favourite, share) goes to a callback from the caller. Download
 * results come back as a DownloadAvailabilityOptions value, and each value picks which dialog
 * state on the level context gets set and shown. Favourite marks and download progress are looked
 * up by activity id in state.favouriteMap and downloadMap.
 */
@file:JvmName("CategoriesListScreenKt")

package level.game.feature_music.presentation

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.R
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.HeaderImage
import level.game.level_core.components.LevelLazyScaffold
import level.game.level_core.components.SmallSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.BackgroundColor
import unnamed.LocalLevelContext

/**
 * Renders the category list and the playback bar together. Card size comes from the screen size
 * held on the level context, not from headerHeight.
 */
@Composable
@JvmName("CategoriesListContent")
fun CategoriesListContent(
    headerHeight: Dp,
    thumbnailUrl: String,
    category: String,
    state: MusicScreenState,
    onActivityClicked: (activity: ActivityResponse, category: String, item: String) -> Unit,
    onBack: () -> Unit,
    navigateToPlayerFromCategory: (Context, ActivityResponse?, Any?) -> Unit,
    navigateToContinuePlaying: (Context, ActivityResponse?, Any?) -> Unit,
    onClose: () -> Unit,
    onReverse: () -> Unit,
    onForward: () -> Unit,
    onPlayPause: () -> Unit,
    eventHelper: EventHelper,
    startDownload: (Context, (DownloadAvailabilityOptions) -> Unit, ActivityResponse) -> Unit,
    downloadMap: Map<Int, DownloadProgress>,
    deleteActivity: (Context, ActivityResponse) -> Unit,
    onFavouriteToggled: (ActivityResponse) -> Unit,
    onShareActivity: (Context, ActivityResponse) -> Unit,
    checkFavourite: (ActivityResponse) -> Boolean,
    navigateToPremium: () -> Unit
) {
    val lvCxt = LocalLevelContext.current
    val cxt = LocalContext.current
    // The header height is derived from screen height and later passed to the header as its shadow
    // elevation.
    val headerHeightContent = getHeaderHeight(lvCxt.screenHeight)
    // Card height and width are computed once per composition and shared by every card in the
    // list.
    val cardHeight = getHeightFor(lvCxt.screenHeight, ActivityCardType.RECTANGLE_CARD)
    val cardWidth = getWidthFor(lvCxt.screenWidth, ActivityCardType.RECTANGLE_CARD)
    val type = MaterialTheme.typography
    val lazyItems = rememberLazyListState()

    // The outer Box stacks its children, so the continue-playing bar declared second is drawn on
    // top of the list.
    Box(modifier = Modifier.fillMaxSize()) {
    LevelLazyScaffold(
        backgroundColor = BackgroundColor,
        headerTitle = {
            Text(text = category)
        },
        headerTitleColor = Color.White,
        headerBackgroundColor = BackgroundColor,
        onBack = onBack,
        content = {
            val activities = state.categoryActivities.orEmpty()
            val onDelete: (ActivityResponse) -> Unit = { deleteActivity(cxt, it) }

            item {
                // The header button opens the player with the first activity, or with null when
                // the category has no activities. The category name goes as the third argument.
                BackButtonWithBorder(
                    headerHeightContent,
                    type,
                    { navigateToPlayerFromCategory(cxt, activities.firstOrNull(), category) },
                    thumbnailUrl
                )
            }

            items(activities) { response ->
                val cxt = LocalContext.current
                // The card callbacks below capture this item-level context pair, so dialogs and
                // strings resolve against the composition that placed the card.
                val lvCxt = LocalLevelContext.current
                Column {
                    // A missing favouriteMap entry counts as not favourite. Opening a card always
                    // reports the category "Music" and the activity name, or an empty string when
                    // the name is null. A null categoryId becomes 0, and an id with no downloadMap
                    // entry shows NotDownloaded.
                    ActivityCard(
                        isFavourite = state.favouriteMap[response.id] == true,
                        onClick = { onActivityClicked(it, "Music", it.name ?: "") },
                        cardHeight = cardHeight,
                        cardWidth = cardWidth,
                        activity = response,
                        typography = type,
                        categoryId = response.categoryId ?: 0,
                        showOptions = true,
                        eventHelper = eventHelper,
                        screenName = "Music",
                        categoryName = category,
                        onDownloadClicked = { activity ->
                            startDownload(cxt, { downloadStatus ->
                                if (downloadStatus == DownloadAvailabilityOptions.NotAPremiumUser) {
                                    // For a non-premium user the message is set before the dialog
                                    // is shown. Confirming navigates to premium and dismissing
                                    // hides the dialog.
                                    lvCxt.premiumDialogMessage.value = cxt.getString(2132018797)
                                    lvCxt.showPremiumDialog(
                                        { navigateToPremium() },
                                        true,
                                        { lvCxt.hidePremiumDialog() }
                                    )
                                } else if (downloadStatus is DownloadAvailabilityOptions.MonthlyUserFirstDownload) {
                                    // Ask for confirmation, then start the download without a status callback
                                    lvCxt.showDownloadConfirmation(true, { startDownload(cxt, {}, activity) })
                                    // After the confirmation is requested, its title and message
                                    // are filled from the remaining count. With count 3 the title
                                    // reads "3 Activities Left". The confirmed retry passes an
                                    // empty callback, so its status cannot open another dialog.
                                    // Statuses other than the three handled here show nothing.
                                    lvCxt.downloadDialogTitle.value = "${downloadStatus.count} Activities Left"
                                    lvCxt.downloadDialogMessage.value =
                                        cxt.getString(2132017323) + " " + downloadStatus.count + " " + cxt.getString(2132017183)
                                } else if (downloadStatus is DownloadAvailabilityOptions.LimitExhausted) {
                                    // With count 5 the message begins "You have downloaded all 5 "
                                    // and ends with a string resource.
                                    val message = "You have downloaded all " + downloadStatus.count + " " +
                                        cxt.getString(2132017533)
                                    // Dismissing closes the same dialog by calling it again with
                                    // false, null callbacks and an empty message.
                                    lvCxt.showLimitExhaustedDialog(
                                        true,
                                        { navigateToPremium() },
                                        { lvCxt.showLimitExhaustedDialog(false, null, null, "") },
                                        message
                                    )
                                }
                            }, activity)
                        },
                        onDeleteClicked = { activity ->
                            lvCxt.showDeleteConfirmation(true, { onDelete(activity) })
                        },
                        onFavouriteClicked = { activity ->
                            if (state.favouriteMap[activity.id] == true) {
                                // The toast is picked from the favourite state before
                                // onFavouriteToggled runs, so its text describes the change being
                                // made rather than the resulting state.
                                Toast.makeText(cxt, "Music removed from favorites", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(cxt, "Music added to favorites", Toast.LENGTH_SHORT).show()
                            }
                            onFavouriteToggled(activity)
                        },
                        onShareClicked = { onShareActivity(cxt, it) },
                        downloadProgress = downloadMap[response.id] ?: DownloadProgress.NotDownloaded,
                        onCheckFavourite = { checkFavourite(response) }
                    )
                    // Adds fixed spacing below each card.
                    SmallSpacer()
                }
            }
        },
        listState = lazyItems,
        showBackButton = true
    )
    // The continue-playing bar sits over the list's bottom edge.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The bar receives the whole screen state plus every playback callback, and is aligned to
        // the bottom center of the full-size Box.
        ContinuePlayingBar(
            state,
            type,
            navigateToContinuePlaying,
            onReverse,
            onForward,
            onPlayPause,
            onClose
        )
    }
    }
}

/**
 * Draws the header image with a title and overlays a circular bordered arrow at its bottom-end
 * corner that invokes onBack.
 */
@Composable
fun BackButtonWithBorder(
    elevation: Dp,
    type: Typography,
    onBack: () -> Unit,
    category: String
) {
    // The plain Box overlays the arrow on the header image, and the arrow is positioned by its
    // align modifier.
    Box {
        HeaderImage(
            logoImg = R.drawable.white_header,
            backgroundColor = BackgroundColor,
            shadowElevation = elevation,
            title = category
        )
        // Padding comes first, so the circle is inset 20dp from the right edge instead of leaving
        // space inside the border. Background is applied inside the border, with the same
        // CircleShape so both share one outline.
        Box(
            modifier = Modifier
                .padding(end = 20.dp)
                .align(Alignment.BottomEnd)
                .border(1.5.dp, Color.White, CircleShape) // Border around the icon
                .background(BackgroundColor, CircleShape)
        ) {
            // The icon is 50dp with 13dp padding, leaving a 24dp glyph (50 − 2 × 13). Because
            // clickable follows the padding, only that inner 24dp area responds to taps.
            Icon(
                painter = painterResource(id = R.drawable.black_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(50.dp)
                    .padding(13.dp)
                    .clickable { onBack() },
                tint = Color.White
            )
        }
    }
}
