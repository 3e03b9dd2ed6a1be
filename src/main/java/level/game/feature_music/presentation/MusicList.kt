/*
 * Builds the playlist screen: a toolbar with search, favorites and downloads actions above a lazy
 * list filled by musicListItems, a floating button for a new playlist, and two overlays anchored
 * to the bottom. Screen size from LocalLevelContext is turned into card dimensions and a header
 * height before being passed to the list. One LazyListState is shared by LevelScreen, the list
 * items and the scroll check that colors the toolbar. User actions leave only through the
 * navigation callbacks and the MusicScreenEvents sent to onEvent. When the screen leaves
 * composition, MusicListOnDispose resets the bottom navigation height to zero.
 */
package level.game.feature_music.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.feature_music.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.EmptyH
import level.game.level_core.components.LevelScreen
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getFeaturedHeaderHeight
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.onSurfaceColor
import level.game.level_core.ui.primaryDefaultColor
import level.game.level_resources.theme.body_medium
import level.game.level_resources.theme.button_medium
import level.game.level_resources.theme.h_emphasized
import unnamed.LocalLevelContext

@Composable
@JvmName("MusicList")
fun MusicList(
    activities: List<Any>,
    bottomPadding: Dp,
    onEvent: (MusicScreenEvents) -> Unit,
    navigateToPlayer: (nodeId: String, title: String, thumb: String) -> Unit,
    musicScreenState: MusicScreenState,
    navigateToSearch: (String) -> Unit,
    onBack: () -> Unit,
    navigateToDownloads: () -> Unit,
    navigateToPayment: () -> Unit,
    navigateToFavorites: () -> Unit,
    onNewPlaylist: () -> Unit,
    onPlaylistClicked: (String) -> Unit,
    eventHelper: EventHelper
) {

    // Controls the upgrade banner overlay. It is held with plain remember, so unlike
    // freeCategoryNotified it is not restored after a configuration change.
    var showPaywall by remember { mutableStateOf(false) }

    // rememberSaveable keeps the one-time switch to the Free category across recreation, so
    // rotating the screen does not send the category event again.
    var freeCategoryNotified by rememberSaveable { mutableStateOf(false) }
    val level = LocalLevelContext.current
    val density = LocalDensity.current
    // Every user type other than FREE counts as paid. The value is read on each composition from
    // level.userType.value.
    val isPaidUser = level.userType.value != LevelUserType.FREE

    // Free users are switched to the free category once, as soon as the list has content
    LaunchedEffect(activities) {
        // The effect runs again whenever activities changes. An empty list is skipped, so the
        // switch waits for the first non-empty list.
        if (activities.isNotEmpty()) {
            if (!freeCategoryNotified && !isPaidUser) {
                // The flag is set before the event is sent, so a later non-empty list does not
                // trigger a second category change.
                freeCategoryNotified = true
                onEvent(MusicScreenEvents.OnMusicCategoryChanged("Free"))
            }
        }
    }

    val verticalHeight = getHeightFor(level.screenHeight, ActivityCardType.VERTICAL_CARD)
    val verticalWidth = getWidthFor(level.screenWidth, ActivityCardType.VERTICAL_CARD)
    // Only the width is scaled up; the height is used unchanged. For example, a 100.dp width
    // becomes a 105.dp card width.
    val verticalCardWidth = verticalWidth * 1.05f
    val featuredHeight = getFeaturedHeaderHeight(level.screenHeight)
    val typography = MaterialTheme.typography
    // The same state is passed to LevelScreen and to musicListItems, and it is read by isToolGone.
    // All three therefore see the same scroll position.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    var isScrollStatus = remember { mutableStateOf(false) }

    // DisposableEffect(Unit) runs once, when MusicList enters composition. Its returned
    // MusicListOnDispose sets bottomNavigationHeight back to 0.dp when MusicList leaves
    // composition.
    DisposableEffect(Unit) {
        MusicListOnDispose(level)
    }

    // derivedStateOf limits recomposition to changes in whether the list is scrolled away from the
    // top; the value stays true while the list remains scrolled.
    val isToolGone by remember {
        // At index 0 with offset 0 the value is false and the toolbar stays transparent. At index
        // 0 with offset 12, or at any index above 0, it is true.
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }

    // The toolbar only gets a visible color once the list is scrolled
    val toolbarColorOn = if (isToolGone) {
        LevelTheme.colors.onBackground
    } else {
        Color.Transparent
    }

    Box(Modifier.fillMaxSize()) {

        // The toolbar background is always the theme background, but the title and icon color
        // follow toolbarColorOn. The title is therefore transparent until the list is scrolled.
        LevelScreen(
            showToolbar = true,
            toolbarBg = LevelTheme.colors.background,
            toolbarCenterTitle = {
                Text(
                    text = "Playlists",
                    color = toolbarColorOn
                )
            },
            toolbarColorOn = toolbarColorOn,
            spacerToolbarBg = LevelTheme.colors.background,
            onBack = onBack,
            rightEndContent = {
                IconButton(onClick = { navigateToSearch("") }) {
                    // Search opens with an empty query string.
                    Icon(Icons.Default.Search, contentDescription = "Search")
                }
                FavoriteButton(navigateToFavorites) {}
                DownloadButton {
                    navigateToDownloads.invoke()
                }
            },
            largeContent = { _ ->
                musicListItems(
                    eventHelper = eventHelper,
                    level = level,
                    activities = activities,
                    featuredHeaderHeight = featuredHeight,
                    musicScreenState = musicScreenState,
                    typography = typography,
                    navigateToSearch = navigateToSearch,
                    cardHeight = verticalHeight,
                    cardWidth = verticalCardWidth,
                    onEvent = onEvent,
                    onPlaylistClicked = onPlaylistClicked,
                    listState = listState,
                    navigateToPlayer = navigateToPlayer,
                    navigateToPayment = navigateToPayment
                )
            },
            listState = listState,
            spacerHeight = 0.dp,
            contentPadding = PaddingValues(bottom = bottomPadding),
            floatingContent = {
                FloatingActionButton(
                    onClick = onNewPlaylist,
                    modifier = Modifier.padding(bottom = bottomPadding)
                ) {
                    // The button above is raised by bottomPadding, the same amount the list
                    // reserves through contentPadding, so both clear the bottom area by the same
                    // margin.
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            },
            isColored = true,
        )

        // The banner slides up over 500 ms. It starts below its final position by its own height
        // plus bottomNavigationHeight in pixels, so it begins fully under the navigation area. For
        // example, a 300px banner with a 56.dp nav height at density 2 starts 412px lower. The
        // exit animation uses the same offset with the default timing.
        AnimatedVisibility(
            visible = showPaywall,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing),
                initialOffsetY = { fullHeight -> fullHeight + with(density) { level.bottomNavigationHeight.value.roundToPx() } }
            ),
            exit = slideOutVertically(
                targetOffsetY = { fullHeight -> fullHeight + with(density) { level.bottomNavigationHeight.value.roundToPx() } }
            )
        ) {
            // Tapping upgrade hides the banner before navigating, so the banner is already closed
            // when the user returns.
            MusicUpgradeBanner(
                navigateToPayment = {
                    showPaywall = false
                    navigateToPayment()
                }
            )
        }

        // The intro button shows while musicScreenState.showPlaylistIntro is true. It slides up
        // from its own height over 1000 ms. No exit is given, so the default exit animation
        // applies when the flag turns false.
        AnimatedVisibility(
            visible = musicScreenState.showPlaylistIntro,
            modifier = Modifier
                .navigationBarsPadding()
                .align(Alignment.BottomCenter),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 1000),
                initialOffsetY = { it }
            )
        ) {
            IconButton(
                onClick = {
                    scope.launch {
                        onEvent(MusicScreenEvents.PlaylistIntroDone)
                        delay(700)
                        isScrollStatus.value = true
                        onNewPlaylist()
                    }
                }
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

/**
 * Shows a full-width offer image, a title, a short message and an upgrade button, stacked and
 * centered horizontally. The button is the banner's only action and calls navigateToPayment.
 */
@Composable
fun MusicUpgradeBanner(
    navigateToPayment: () -> Unit,
) {


        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // FillWidth scales the image to the column's width and keeps its aspect ratio, so its
            // height depends on the drawable's proportions.
            Image(
                painter = painterResource(R.drawable.img_music_offer),
                contentDescription = "Music Offer Image",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            Text(
                "Get in your zone",
                color = LevelTheme.colors.onBackground,
                style = h_emphasized,
            )


            VerticalSpacer()

            Text("Don’t let the music stop. Unlock all with Premium", color = LevelTheme.colors.onBackground, style = body_medium)

            VerticalSpacer()
            // The button spans the width minus 20.dp on each side. Its 1.5.dp border uses
            // onSurfaceColor at 70% alpha.
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                onClick = navigateToPayment,
                color = primaryDefaultColor,
                text = "Upgrade Now",
                textStyle = button_medium,
                border = BorderStroke(1.5.dp, onSurfaceColor.copy(alpha = 0.7f)),
            )
            EmptyH()
        }
}
