/*
 * Shows a full-screen, tap-driven viewer for the bubbles of an astrology report, with a bottom
 * sheet of recommended activities and a lock overlay for free users. AstroStoriesScreen owns the
 * current page, the pause flag and the sheet flag, and asks through onEvent for the stories of the
 * given title. Once bubbles arrive, it jumps to the bubble with that title and hands the page
 * count to Stories. StoryContent draws the current bubble and reports taps, holds and upward
 * swipes back through callbacks that change that shared state. Reaching past the last bubble, or
 * asking for details, opens RecommendationsSection in a ModalBottomSheet. The JvmName annotation
 * fixes the Java class name that holds these top-level functions.
 */
@file:JvmName("AstroStoriesScreenKt")

package level.game.feature_astro.presentation

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import level.game.feature_astro.R
import level.game.feature_astro.domain.Bubble
import level.game.feature_astro.events.AstroState
import level.game.feature_astro.events.AstroStoriesEvents
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.BackgroundOverlay
import level.game.level_core.components.GlowingCard
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.SpacerExtraLarge
import level.game.level_core.components.SpacerLarge
import level.game.level_core.components.SpacerMedium
import level.game.level_core.components.SpacerRegular
import level.game.level_core.components.SpacerSmall
import level.game.level_core.components.stories.Stories
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.ForYouTextColor
import level.game.level_core.ui.GlowCardColor
import level.game.level_core.ui.HeadingTextColor
import level.game.level_core.ui.LockGlowColor
import level.game.level_core.ui.OverlayGradientColor
import level.game.level_core.ui.RecommendationsBackground
import level.game.level_core.ui.SeeMoreTextColor
import level.game.level_core.ui.SheetContainerColor
import level.game.level_core.ui.TextWhite
import level.game.level_core.ui.UnlockButtonColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.ForYouTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.QuoteTextStyle
import level.game.level_resources.theme.SubtitleTextStyle
import level.game.level_resources.theme.TagTextStyle
import level.game.level_resources.theme.TitleTextStyle
import unnamed.LocalLevelContext
import unnamed.currentLevelContext

/**
 * Every page change and every sheet or pause toggle comes back to this function, because
 * StoryContent and RecommendationsSection only get values and callbacks. When onEvent or
 * navigateToPremium is null, each call through it is skipped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AstroStoriesScreen(
    storyTitle: String,
    eventHelper: EventHelper,
    onEvent: ((AstroStoriesEvents) -> Unit)?,
    state: AstroState,
    navigateToPremium: (() -> Unit)?,
    onBack: () -> Unit,
    navigateToActivity: (
        category: String,
        screenName: String,
        baseActivity: ActivityResponse
    ) -> Unit,
    startDownload: (String?, String?, ActivityResponse) -> Unit,
    onFavouriteToggled: (ActivityResponse) -> Unit,
    checkFavorite: (ActivityResponse) -> Unit,
    deleteActivity: (ActivityResponse, Context) -> Unit,
    onShareActivity: (ActivityResponse, Context) -> Unit
) {
    // page is the one index of the current bubble. rememberSaveable keeps it across configuration
    // changes. Stories, StoryContent and the sheet read it; nextPage, prevPage, onPageChanged and
    // the title lookup write it.
    val page = rememberSaveable { mutableIntStateOf(0) }
    // pause is reset to false on each title lookup and each page change. The paused flag that
    // Stories actually receives is showRecommendations below.
    val pause = rememberSaveable { mutableStateOf(false) }
    val context = LocalLevelContext.current
    val astrologicalData = state.astroReportData
    // Keyed on the bubble count, so the state object is rebuilt when the report arrives or changes
    // size, for example from 0 while loading to 7 once loaded. That new count also restarts the
    // effect that picks the starting page.
    val bubblesSize = remember(astrologicalData?.bubbles?.size) {
        mutableIntStateOf(astrologicalData?.bubbles?.size ?: 0)
    }

    // Asks for the stories of storyTitle once on entry and again whenever the title changes. The
    // results come back later through state.astroReportData.
    LaunchedEffect(key1 = storyTitle) {
        onEvent?.invoke(AstroStoriesEvents.GetStories(storyTitle))
    }

    // Jumps to the story that matches the requested title once the stories are loaded
    LaunchedEffect(bubblesSize.intValue, storyTitle) {
        // indexOfFirst gives -1 when no bubble has exactly this title, and a missing report also
        // falls back to -1, so in both cases page keeps its value. With titles A, B, C and
        // storyTitle B, page becomes 1.
        val index = state.astroReportData?.bubbles?.indexOfFirst { it.title == storyTitle } ?: -1
        if (index >= 0) page.intValue = index
        pause.value = false
    }

    // showRecommendations doubles as the paused flag for Stories. It is true while either story
    // half is held and while the sheet is open.
    var showRecommendations by rememberSaveable { mutableStateOf(false) }
    var showSheet by rememberSaveable { mutableStateOf(false) }
    // Opening the sheet forces the pause on. Closing the sheet does not clear it here, so both
    // dismiss paths below reset showRecommendations themselves.
    LaunchedEffect(showSheet) {
        if (showSheet) showRecommendations = true
    }
    // Starts false and flips to true right after the first composition, so Stories sees started =
    // false on its first frame. Because it uses plain remember, it starts over at false if this
    // screen is recreated.
    var storyStarted by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        storyStarted = true
    }
    val scope = rememberCoroutineScope()

    // Back first closes an open sheet and leaves the story where it is. Only when no sheet is open
    // does it mark the story as not started and then call onBack, in that order.
    BackHandler {
        scope.launch {
            if (showSheet) {
                showSheet = false
            } else {
                storyStarted = false
                onBack()
            }
        }
    }
    // Layers paint in declaration order: background art, an overlay at 0.8 alpha, the stories, and
    // the sheet on top.
    Box {
        Image(
            painter = painterResource(id = R.drawable.astro_report_background),
            contentDescription = "Bubble Details",
            modifier = Modifier.fillMaxSize()
        )
        BackgroundOverlay(
            Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = 0.8f }
        )

        // Nothing story-related draws until the report is loaded. While astroReportData is null,
        // only the two background layers show.
        if (astrologicalData != null) {
            // Each page runs for 5 seconds. When Stories moves pages on its own, onPageChanged
            // syncs page, clears pause and asks for that bubble's details by index. onComplete
            // closes the screen only from the last page: with 5 bubbles, it closes at page 4 or
            // higher.
            Stories(
                numberOfPages = bubblesSize.intValue,
                durationInSeconds = 5L,
                onPageChanged = {
                    page.intValue = it
                    pause.value = false
                    onEvent?.invoke(AstroStoriesEvents.GetBubbleDetailsWithIndex(it))
                },
                onEveryStoryChange = {},
                content = {
                    StoryContent(
                        currentPage = page.intValue,
                        pageList = astrologicalData.bubbles ?: emptyList(),
                        eventHelper = eventHelper,
                        onEvent = { onEvent?.invoke(it) },
                        nextPage = {
                            // The recommendations sheet opens after the last story
                            if (page.intValue == bubblesSize.intValue - 1) {
                                // Moving past the last bubble opens the sheet instead of wrapping.
                                // With 5 bubbles, a tap on page 4 (4 == 5 - 1) sets showSheet and
                                // leaves page at 4.
                                showSheet = true
                            } else {
                                // Any other page below the count moves up by one, so page 2 of 5
                                // becomes 3; an index at or past the count resets to 0. prevPage
                                // below stops at 0 rather than going negative.
                                page.intValue =
                                    if (page.intValue < bubblesSize.intValue) page.intValue + 1 else 0
                            }
                        },
                        prevPage = {
                            page.intValue = if (page.intValue > 0) page.intValue - 1 else 0
                        },
                        togglePause = {
                            showRecommendations = it
                        },
                        onBack = {
                            onBack()
                        },
                        showDetails = {
                            showSheet = true
                        },
                        navigateToActivity = navigateToActivity,
                        state = state,
                        navigateToPremium = { navigateToPremium?.invoke() }
                    )
                },
                paused = showRecommendations,
                modifier = Modifier,
                currentPage = page.intValue,
                onComplete = {
                    if (page.intValue >= bubblesSize.intValue - 1) onBack()
                },
                started = storyStarted
            )
        }

        // The sheet is in composition only while showSheet is true. It opens fully expanded with
        // no drag handle, and dismissing it by swipe or scrim clears both the sheet flag and the
        // pause flag.
        if (showSheet) {
            ModalBottomSheet(
                onDismissRequest = {
                    showRecommendations = false
                    showSheet = false
                },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = SheetContainerColor,
                dragHandle = null
            ) {
                // Shows the recommendations of the bubble at the current page. getOrNull gives
                // null for an index outside the list, and the section then shows its headings with
                // no cards. The empty download and favourite maps make every card show as not
                // downloaded and not favourited.
                RecommendationsSection(
                    bubble = state.astroReportData?.bubbles?.getOrNull(page.intValue),
                    onClose = {},
                    onBack = {
                        showRecommendations = false
                        showSheet = false
                    },
                    eventHelper = eventHelper,
                    navigateToActivity = { category, screen, activityResponse ->
                        navigateToActivity(
                            category,
                            screen,
                            activityResponse
                        )
                    },
                    downloadMap = emptyMap(),
                    startDownload = startDownload,
                    navigateToPremium = {
                        if (navigateToPremium != null) {
                            // Skipped when the screen was given no premium callback.
                            navigateToPremium()
                        }
                    },
                    favouriteMap = emptyMap(),
                    onFavouriteToggled = onFavouriteToggled,
                    checkFavorite = checkFavorite,
                    deleteActivity = deleteActivity,
                    onShareActivity = onShareActivity,
                )
            }
        }
    }
}

/**
 * Lays out two heading lines, then one ActivityCard for each recommendation of the given bubble,
 * each followed by its short description when it has one. Clicks, downloads, deletes, shares and
 * favourites all go out through the callbacks; nothing here keeps state between compositions.
 */
@Composable
fun RecommendationsSection(
    bubble: Bubble?,
    onClose: () -> Unit,
    onBack: () -> Unit,
    eventHelper: EventHelper,
    navigateToActivity: (
        category: String,
        screenName: String,
        baseActivity: ActivityResponse
    ) -> Unit,
    downloadMap: Map<Int, DownloadProgress>,
    startDownload: (String?, String?, ActivityResponse) -> Unit,
    navigateToPremium: () -> Unit,
    favouriteMap: Map<Int, Boolean>,
    onFavouriteToggled: (ActivityResponse) -> Unit,
    checkFavorite: (ActivityResponse) -> Unit,
    deleteActivity: (ActivityResponse, Context) -> Unit,
    onShareActivity: (ActivityResponse, Context) -> Unit
) {
    // Two contexts are needed: the Android Context goes to the delete and share callbacks, and the
    // level context gives the screen width and height used to size the cards.
    val context = LocalContext.current
    val context1 = LocalLevelContext.current
    // All cards share one width and height, taken from the screen size for the rectangle card
    // type, so every recommendation is drawn at the same size.
    val cardWidth = getWidthFor(
        context1.screenWidth,
        ActivityCardType.RECTANGLE_CARD
    )
    val cardHeight = getHeightFor(
        context1.screenHeight,
        ActivityCardType.RECTANGLE_CARD
    )
    rememberLazyListState()
    // Null when there is no bubble, no result or no recommendation list. The forEachIndexed below
    // is then skipped and only the headings show.
    val activities = bubble?.result?.recommendations
    Box {
        Column(
            modifier = Modifier
                .background(RecommendationsBackground, shape = RectangleShape)
                .padding(vertical = 30.dp)
        ) {
            // The headings use the same 20 dp side padding as the short descriptions, so their
            // left edges line up.
            Text(
                text = "For You",
                modifier = Modifier.padding(horizontal = 20.dp),
                color = ForYouTextColor,
                style = ForYouTextStyle
            )
            SpacerSmall()
            Text(
                text = "Overcome Today's Challenges",
                modifier = Modifier.padding(horizontal = 20.dp),
                color = HeadingTextColor,
                lineHeight = 22.sp,
                style = HeadingTextStyle
            )
            SpacerMedium()

            // Each card navigates with the bubble title as its category (an empty string when the
            // bubble is null) and the fixed screen name Astro Story. Favourite taps are ignored
            // for activity type 6.
            activities?.forEachIndexed { index, activity ->
                ActivityCard(
                    onClick = {
                        navigateToActivity(
                            bubble?.title ?: "",
                            "Astro Story",
                            it
                        )
                    },
                    cardWidth = cardWidth,
                    cardHeight = cardHeight,
                    activity = activity,
                    screenName = "Astro Story",
                    isFavourite = favouriteMap[activity.id] == true,
                    typography = MaterialTheme.typography,
                    categoryId = activity.categoryId ?: 0,
                    showOptions = true,
                    eventHelper = eventHelper,
                    onDownloadClicked = {
                        if (!(activity.activityType == 4 || activity.activityType == 24 || activity.activityType == 26)) {
                            // Download taps are dropped for activity types 4, 24 and 26. Every
                            // other type forwards the activity with both string arguments null.
                            startDownload(null, null, it)
                        }
                    },
                    onDeleteClicked = { deleteActivity(it, context) },
                    onFavouriteClicked = { if (activity.activityType != 6) onFavouriteToggled(it) },
                    onShareClicked = { onShareActivity(it, context) },
                    downloadProgress = downloadMap[activity.id]
                        ?: DownloadProgress.NotDownloaded,
                    onCheckFavourite = {
                        checkFavorite(activity)
                        favouriteMap[activity.id] == true
                    }
                )

                // The description line appears only when shortDescription is non-null and
                // non-empty, with a small spacer above it.
                activity.shortDescription?.takeIf { it.isNotEmpty() }?.let { shortDescription ->
                    SpacerSmall()
                    Text(
                        shortDescription,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = Color.White.copy(alpha = 0.56f),
                        lineHeight = 16.sp,
                        style = ForYouTextStyle.copy(fontSize = 14.sp)
                    )
                }
                // Adds a gap only between entries. With 3 recommendations the limit is 2, so
                // spacers follow indexes 0 and 1 but not the last card; a null list gives a limit
                // of 0 and no spacer.
                if (index < (bubble?.result?.recommendations?.size?.minus(1) ?: 0)) {
                    SpacerMedium()
                }
            }
        }
    }
}

/**
 * Draws one bubble as a story page and turns touches into paging and pause callbacks. It keeps no
 * page index of its own and takes currentPage from the caller. Premium users get the full report
 * and a See More control that opens the details sheet; free users get a blurred report under an
 * unlock overlay.
 */
@Composable
fun StoryContent(
    currentPage: Int,
    pageList: List<Bubble>,
    eventHelper: EventHelper,
    onEvent: (AstroStoriesEvents) -> Unit,
    nextPage: () -> Unit,
    prevPage: () -> Unit,
    togglePause: (Boolean) -> Unit,
    onBack: () -> Unit,
    showDetails: () -> Unit,
    navigateToActivity: (category: String, screenName: String, baseActivity: ActivityResponse) -> Unit,
    state: AstroState,
    navigateToPremium: () -> Unit
) {

    // Any user type other than FREE counts as premium. This one flag picks between the See More
    // control and the lock overlay, and it switches the blur.
    val isPremiumUser = currentLevelContext().userType.value != LevelUserType.FREE

    // The drag state ignores every movement delta. Only the release velocity handled in
    // onDragStopped below has an effect.
    val loggedTime = rememberDraggableState(
        onDelta = { }
    )
    val coroutineScope = rememberCoroutineScope()

    val lifecycleOwner = LocalLifecycleOwner.current

    val showContent = remember { mutableStateOf(true) }
    // Wall-clock time of the last ON_PAUSE event, in milliseconds.
    val pausedAt = remember { mutableStateOf(0L) }

    // Hides the content while the screen is paused and shows it again on resume
    DisposableEffect(lifecycleOwner) {
        // ON_PAUSE records the time and clears showContent at once. ON_RESUME sets showContent
        // back to true from a coroutine in the composition scope. Other events are ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    coroutineScope.launch {
                        showContent.value = true
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    pausedAt.value = System.currentTimeMillis()
                    showContent.value = false
                }

                else -> Unit
            }
        }
        // The observer is added for each new lifecycle owner and removed in onDispose, so an owner
        // swap or leaving composition never leaves an old observer attached.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The bubble for the current page
    val localBubble by remember(currentPage) {
        // Keyed only on currentPage, so the bubble is looked up again each time the page changes.
        // An empty list or an index past the end gives null, and then nothing below is drawn.
        mutableStateOf(if (pageList.isEmpty()) null else pageList.getOrNull(currentPage))
    }
    // True while a finger is held on either tap half. It is cleared on release, on a page change,
    // and before navigating or opening details.
    var isPressed by rememberSaveable { mutableStateOf(false) }
    // Timestamp that is refreshed when a new bubble appears while no finger is held.
    val showDragUpdate = remember { mutableStateOf(System.currentTimeMillis()) }

    val bubble1 = localBubble

    if (bubble1 != null) {
        // Sends PauseToggle with the current press state each time the bubble or the press flag
        // changes. The view model thus sees every hold and release, and a new bubble reports its
        // state too.
        LaunchedEffect(bubble1, isPressed) {
            onEvent(AstroStoriesEvents.PauseToggle(isPressed))
        }
        LaunchedEffect(bubble1) {
            if (!isPressed) showDragUpdate.value = System.currentTimeMillis()
        }
        // A page change clears a hold that is still marked, so the next bubble reports
        // PauseToggle(false) instead of carrying the hold over.
        LaunchedEffect(currentPage) {
            isPressed = false
        }
        // Empty string when the bubble has no highlighted activity. The same string labels the
        // suggested card and is passed as the category when navigating.
        val formattedCategoryString =
            bubble1.highlightActivity?.let { getFormattedCategoryStringForThisActivity(it) } ?: ""
        val typeColor by remember(bubble1) {
            // bubble1.color must be a hex color without the leading # that parseColor accepts,
            // such as six hex digits; parseColor throws IllegalArgumentException for anything
            // else. The parsed color is cached for each bubble.
            derivedStateOf { Color(android.graphics.Color.parseColor("#" + bubble1.color)) }
        }

        // Left half goes back, right half goes forward; holding pauses the story
        Row(modifier = Modifier.fillMaxSize()) {
            // Each half takes half the width. onPress marks the hold and pauses through
            // togglePause(true), then waits in tryAwaitRelease until the finger lifts or the
            // gesture is cancelled, and only then clears both. A short tap also runs onTap, which
            // pages back on this half.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onPress = {
                                isPressed = true
                                togglePause(true)
                                tryAwaitRelease()
                                isPressed = false
                                togglePause(false)
                            },
                            onTap = { prevPage() }
                        )
                    }
            )
            // Same as the left half, except that a tap moves forward through nextPage, which opens
            // the sheet when on the last bubble.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onPress = {
                                isPressed = true
                                togglePause(true)
                                tryAwaitRelease()
                                isPressed = false
                                togglePause(false)
                            },
                            onTap = { nextPage() }
                        )
                    }
            )
        }

        // Drawn after the tap row, so the header, the report and the overlay sit on top of the tap
        // areas.
        Box {
            Column(
                modifier = Modifier
                    .padding(top = 80.dp)
                    .fillMaxSize()
            ) {
                // Header row: the bubble icon at 45 by 45 dp, the title block, and a flexible
                // spacer that pushes the close icon to the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    loadImageForThisUrl(
                        bubble1.icon,
                        Modifier
                            .clip(CircleShape)
                            .border(1.dp, TextWhite.copy(alpha = 0.2f), CircleShape)
                            .padding(5.dp),
                        45.dp,
                        45.dp
                    )
                    HorizontalSpacer()
                    Column {
                        Text(
                            text = "Vedic Chart",
                            color = TextWhite.copy(alpha = 0.6f),
                            style = BodyTextStyle
                        )
                        SpacerSmall()
                        Text(
                            text = bubble1.title,
                            color = TextWhite,
                            style = TitleTextStyle
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // The close icon calls onBack directly instead of going through the screen's
                    // BackHandler logic, so it neither closes an open sheet first nor resets
                    // storyStarted.
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = "close",
                        modifier = Modifier
                            .bounceClick { onBack() }
                            .size(20.dp),
                        tint = Color.White
                    )
                }

                // Takes the height left between the header and the See More control, and centres
                // the tag, the quote and the report in it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 20.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    localBubble?.color
                    // The tag pill uses the bubble's own color only when tagText is exactly
                    // Challenge. Any other text, including null, uses the fixed hex color, and
                    // both are drawn at 20% alpha.
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .background(
                                (if (localBubble?.tagText == "Challenge") {
                                    Color(android.graphics.Color.parseColor("#" + localBubble?.color))
                                } else {
                                    Color(android.graphics.Color.parseColor("#FFC607"))
                                }).copy(alpha = 0.2f),
                                RoundedCornerShape(10.dp)
                            )
                            .padding(horizontal = 5.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The same exact Challenge test picks the icon: the challenge drawable
                            // on a match, the opportunity drawable for everything else.
                            Image(
                                painter = painterResource(
                                    if (localBubble?.tagText == "Challenge") R.drawable.ic_challenge else R.drawable.ic_opportunity
                                ),
                                contentDescription = if (localBubble?.tagText == "Challenge") "challange" else "opportunity",
                                modifier = Modifier
                                    .size(20.dp)
                                    .padding(start = 5.dp)
                            )
                            Text(
                                text = localBubble?.tagText ?: "",
                                modifier = Modifier.padding(10.dp),
                                color = TextWhite,
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                                style = TagTextStyle
                            )
                        }
                    }
                    SpacerSmall()
                    // An empty quote is skipped, leaving only the small spacer between the tag and
                    // the report.
                    if (bubble1.quote.isNotEmpty()) {
                        Text(
                            text = bubble1.quote,
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = TextWhite,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                            style = QuoteTextStyle
                        )
                    }

                    // Free users only see a blurred report
                    Column(
                        modifier = if (!isPremiumUser) Modifier.blur(5.dp) else Modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The blur covers only the description and the suggested card; the tag and
                        // the quote above stay sharp for free users.
                        SpacerSmall()
                        Text(
                            text = bubble1.result?.description ?: "",
                            modifier = Modifier,
                            color = TextWhite.copy(alpha = 0.8f),
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                            style = BodyTextStyle.copy(fontSize = 14.sp)
                        )
                        // The suggested block shows only when the highlight activity has a
                        // positive id. A null activity counts as id 0 and hides the block.
                        if ((bubble1.highlightActivity?.id ?: 0) > 0) {
                            SpacerExtraLarge()
                            Text(
                                text = "Suggested For Today",
                                modifier = Modifier.padding(horizontal = 10.dp),
                                color = TextWhite,
                                style = QuoteTextStyle
                            )
                            SpacerMedium()
                            // Alpha rises linearly from 0 to 1 over 1500 ms and then reverses, so
                            // one full glow pulse takes 3000 ms. It repeats for as long as the
                            // card is shown.
                            val glowAlpha by rememberInfiniteTransition(label = "glowTransition").animateFloat(
                                initialValue = 0f,
                                targetValue = 1f,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(1500, easing = LinearEasing),
                                    repeatMode = RepeatMode.Reverse
                                ),
                                label = "glowAlphaAnimation"
                            )
                            GlowingCard(
                                backgroundColor = GlowCardColor,
                                modifier = Modifier.fillMaxWidth(),
                                cornerRadius = 10.dp,
                                contentPadding = 10.dp,
                                content = {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                // Clears the hold flag before navigating, so the
                                                // next effect run reports PauseToggle(false). With
                                                // no highlight activity the click does nothing.
                                                isPressed = false
                                                bubble1.highlightActivity?.let {
                                                    navigateToActivity(formattedCategoryString, "Astro Story", it)
                                                }
                                            }
                                    ) {
                                        // The label is drawn in the bubble's parsed type color.
                                        Text(
                                            text = formattedCategoryString,
                                            color = typeColor,
                                            style = LabelTextStyle
                                        )
                                        Text(
                                            text = bubble1.highlightActivity?.shortDescription ?: "",
                                            color = TextWhite,
                                            style = BodyTextStyle
                                        )
                                    }
                                },
                                glowAlpha = glowAlpha
                            )
                        }
                    }
                }

                // Only premium users get the See More control; free users get the unlock overlay
                // in the sibling box below instead.
                if (isPremiumUser) {
                    // Tapping or swiping up opens the details sheet
                    Box(
                        modifier = Modifier
                            .clickable { showDetails() }
                            .draggable(
                                state = loggedTime,
                                orientation = Orientation.Vertical,
                                onDragStopped = { velocity ->
                                    if (velocity < 0f) {
                                        isPressed = false
                                        showDetails()
                                    }
                                }
                            ),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Loads the arrow animation from the app assets. composition stays null
                        // until loading finishes, and the animation loops forever.
                        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("astro_arrow.json"))
                        val progress by animateLottieCompositionAsState(
                            composition,
                            iterations = LottieConstants.IterateForever
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .navigationBarsPadding()
                                .padding(bottom = 40.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "See More",
                                color = SeeMoreTextColor,
                                textAlign = TextAlign.Center,
                                style = LabelTextStyle.copy(fontSize = 16.sp)
                            )
                            SpacerSmall()
                            LottieAnimation(
                                composition = composition,
                                progress = { progress },
                                modifier = Modifier.size(40.dp),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }

            // Full-size box, so the lock overlay can align to the bottom edge on top of the story.
            Box(modifier = Modifier.fillMaxSize()) {
                if (!isPremiumUser) {
                    val density = LocalDensity.current
                    var overlayHeight by remember { mutableStateOf(0.dp) }
                    // The gradient runs from transparent to the overlay color, so the blurred
                    // report fades into the lock panel. The empty clickable with no indication
                    // makes the panel take taps and do nothing with them, instead of paging the
                    // story beneath.
                    Box(
                        modifier = Modifier
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, OverlayGradientColor, OverlayGradientColor)
                                )
                            )
                            .align(Alignment.BottomCenter)
                            .wrapContentHeight()
                            .onGloballyPositioned {
                                // Converts the measured pixel height to dp with the current
                                // density; for example, 600 px at density 3.0 gives 200 dp.
                                overlayHeight = with(density) { it.size.height.toDp() }
                            }
                            .clickable(interactionSource = null, indication = null) { }
                            .navigationBarsPadding(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp)
                                .padding(top = 80.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(
                                modifier = Modifier.background(
                                    Brush.radialGradient(listOf(LockGlowColor, Color.Transparent))
                                )
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_lock),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(60.dp)
                                        .padding(10.dp)
                                )
                            }
                            SpacerMedium()
                            Text(
                                text = "Upgrade to Unlock Full Insights",
                                color = TextWhite,
                                textAlign = TextAlign.Center,
                                style = SubtitleTextStyle.copy(fontSize = 22.sp)
                            )
                            SpacerRegular()
                            Text(
                                text = "Get comprehensive aspect analysis and personalized activity recommendations based on your astrology",
                                color = TextWhite.copy(alpha = 0.8f),
                                textAlign = TextAlign.Center,
                                lineHeight = 18.sp,
                                style = BodyTextStyle
                            )
                            SpacerLarge()
                            // The only action on the overlay: it calls navigateToPremium, which
                            // the screen skips when it was given no premium callback.
                            LevelButton(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = { navigateToPremium() },
                                backgroundColor = UnlockButtonColor,
                                text = "Unlock Now",
                                textStyle = SubtitleTextStyle.copy(fontSize = 14.sp),
                                border = BorderStroke(0.dp, Color.Transparent)
                            )
                            SpacerLarge()
                        }
                    }
                }
            }
        }
    }
}

/** Setter of a remembered Boolean state (tap handlers call it from Java). */
fun setToggle(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    // Writes straight into the shared state, so every composable that reads it recomposes.
    state.value = value
}

/** Setter of a remembered Boolean state (dismiss actions call it from Java). */
fun setFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    // Same single write as setToggle. Assigning a value equal to the current one to a default
    // mutableStateOf does not trigger recomposition.
    state.value = value
}
