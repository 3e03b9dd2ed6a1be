/*
 * Builds the self-guided meditation selection screen in Jetpack Compose: a fixed header with three
 * how-it-works steps, a looping music carousel, a scrolling timer picker and a Start button, each
 * placed as an item in one LevelListScreen list. The carousel reports the chosen track's list
 * index upward through onMusicSelected, and SelfMeditationSelectionScreen keeps it in remembered
 * state. The Start button later reads that index back to look up the track id it passes to
 * navigateToSelfGuide. The timer picker reports each newly centred value as text, and only values
 * that parse as integers reach timeSelected.
 */
@file:JvmName("SelfMeditationSelectionScreenKt")
package level.game.feature_self_meditation.presentation

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlinx.coroutines.launch
import level.game.R
import level.game.feature_self_meditation.domain.SelfMeditationData
import level.game.level_core.components.IconTextSpacer
import level.game.level_core.components.LineSpacer
import level.game.level_core.components.PageIndicator
import level.game.level_core.components.ShortSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.TitleSpacer
import level.game.level_core.components.ImageTextSpacer
import level.game.level_core.components.LevelListScreen
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.IndicatorColor
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.LevelBodyStyle
import level.game.level_resources.theme.LevelSectionTitleStyle
import level.game.level_resources.theme.LevelSubtitleStyle
import level.game.level_resources.theme.LevelTitleStyle
import unnamed.LocalLevelContext

/**
 * Each InfoObject's three numbers are read back as titleID, descriptionID and imageId by
 * SelfMeditationHeader, and StepRow resolves them with stringResource and painterResource, so list
 * order is the order the steps appear on screen.
 */
val howItWorksItems: List<InfoObject> = listOf(
    InfoObject(2132018574, 2132018571, 2131232079),
    InfoObject(2132018575, 2132018572, 2131232080),
    InfoObject(2132018576, 2132018573, 2131232081),
)

/**
 * Shows a looping carousel of track thumbnails with the centred track's name and a page indicator
 * below it, and calls onMusicSelected with the track's index in selfMeditationData whenever the
 * current page changes; an empty list renders an empty Column and never reports a selection.
 */
@Composable
fun ChooseMusicSection(
    selectedMusicId: Int,
    selfMeditationData: List<SelfMeditationData>,
    typography: Typography,
    onMusicSelected: (Int) -> Unit,
) {
    val levelContext = LocalLevelContext.current
    val coroutineScope = rememberCoroutineScope()
    val levelColorPalette = LevelTheme.colors
    // Start far into a long page range so the carousel can be swiped in both directions
    val startPage = selfMeditationData.size * 1000
    Column(modifier = Modifier.fillMaxWidth(1f)) {
        if (selfMeditationData.isNotEmpty()) {
            Text(
                text = "Choose your music",
                modifier = Modifier.padding(start = 20.dp),
                color = levelColorPalette.textPrimary,
                style = LevelSectionTitleStyle
            )
            TitleSpacer()
            // The range is size + 2 × startPage so pages exist on both sides of startPage; for
            // example 4 tracks give startPage 4000 and pageCount 8004, and page 4002 maps to track
            // 4002 % 4 = 2.
            val pageCount = selfMeditationData.size + startPage + startPage
            // startPage is a multiple of the list size, so the first page shown maps to track
            // index 0.
            val pagerState = rememberPagerState(initialPage = startPage) { pageCount }
            // Runs once when this section enters composition; with selectedMusicId 0 the pager
            // stays on startPage, so the first track is preselected.
            LaunchedEffect(Unit) {
                if (selectedMusicId != 0) {
                    val index = selfMeditationData.indexOfFirst { it.data.id == selectedMusicId }
                    // An id that matches no track gives indexOfFirst -1, which falls back to the
                    // first track instead of scrolling to a page before startPage.
                    val musicIndex = if (index < 0) 0 else index
                    pagerState.animateScrollToPage(startPage + musicIndex, animationSpec = tween(700))
                }
            }
            // Keyed on currentPage, so it fires on the initial page and again after every swipe,
            // tap or programmatic scroll, each time reducing the absolute page to a list index
            // with the modulo.
            LaunchedEffect(pagerState.currentPage) {
                onMusicSelected(pagerState.currentPage % selfMeditationData.size)
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(1f),
                contentPadding = PaddingValues(start = levelContext.screenWidth / 2 - 60.dp),
                pageSize = PageSize.Fixed(levelContext.screenWidth / 3),
                verticalAlignment = Alignment.CenterVertically
            ) { page ->
                MusicThumbnail(
                    shouldShowTick = pagerState.currentPage == page,
                    imageUrl = selfMeditationData[page % selfMeditationData.size].data.thumbnailSmUrl ?: "",
                    onThumbnailClick = {
                        coroutineScope.launch {
                            // Scrolls to the tapped absolute page, not the list index, so the
                            // carousel moves the short way within the long page range; the
                            // currentPage effect above then reports the new selection.
                            pagerState.animateScrollToPage(page, animationSpec = tween(700))
                        }
                    }
                )
            }
            TallSpacer()
            // The name is read from the same modulo mapping as the thumbnails and indicator, so
            // all three stay in step with currentPage.
            val name = selfMeditationData[pagerState.currentPage % selfMeditationData.size].data.name
            Text(
                text = name ?: "",
                modifier = Modifier.fillMaxWidth(1f),
                color = levelColorPalette.textPrimary,
                textAlign = TextAlign.Center,
                style = LevelBodyStyle
            )
            ShortSpacer()
            // The indicator gets the real track count and the reduced index, so it shows one dot
            // per track no matter how far the pager has scrolled through the repeated range.
            PageIndicator(
                selfMeditationData.size,
                pagerState.currentPage % selfMeditationData.size,
                IndicatorColor
            )
        }
    }
}

/**
 * Draws one round 65.dp track image, or a placeholder when the URL is empty, with an optional tick
 * image laid over it when this is the current page.
 */
@Composable
fun MusicThumbnail(
    shouldShowTick: Boolean,
    imageUrl: String,
    onThumbnailClick: () -> Unit,
) {

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable {
                onThumbnailClick()
            },
        contentAlignment = Alignment.Center
    ) {
        if (imageUrl.isNotEmpty()) {
            imageUrl.loadImageForThisUrl(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(CircleShape),
                height = 65.dp,
                width = 65.dp,
                onImageClicked = { onThumbnailClick() }
            )
        } else {
            // The placeholder uses the same size and circular clip as the loaded image, so the
            // carousel layout does not shift between the two cases.
            Image(
                painter = painterResource(id = R.drawable.banner_placeholder),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(65.dp)
                    .clip(CircleShape)
            )
        }

        // Drawn after the thumbnail so it sits on top; scale(1.41f) enlarges it past the 65.dp
        // circle to frame the image.
        if (shouldShowTick)
            Image(
                painter = painterResource(id = R.drawable.dash_nice_tick),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .scale(1.41f)
                    .size(65.dp)
                    .clip(CircleShape)
            )

    }
}

/**
 * Renders one how-it-works step: a 30.dp icon on the left and, beside it, a title over a
 * description, all three looked up from resource ids.
 */
@Composable
fun StepRow(titleRes: Int, descriptionRes: Int, imageRes: Int) {
    val levelColorPalette = LevelTheme.colors
    Row(modifier = Modifier
        .fillMaxWidth(1f)
        .padding(horizontal = 10.dp)) {
        Box {
            Image(
                painter = painterResource(imageRes),
                contentDescription = "",
                modifier = Modifier.size(30.dp)
            )
        }
        ImageTextSpacer()
        Column {
            Text(
                text = stringResource(id = titleRes),
                color = levelColorPalette.textPrimary,
                style = LevelSubtitleStyle,
                lineHeight = 18.sp
            )
            LineSpacer()
            Text(
                modifier = Modifier.padding(end = 10.dp),
                text = stringResource(id = descriptionRes),
                color = levelColorPalette.textSecondary,
                style = LevelBodyStyle,
                lineHeight = 19.sp
            )
        }
    }
}


/**
 * Static header: an illustration with the title, the three steps from howItWorksItems laid over a
 * rounded vertical bar, and a tip row with an image; it takes no parameters and holds no state.
 */
@Composable
fun SelfMeditationHeader() {
    val levelColorPalette = LevelTheme.colors
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(levelColorPalette.surface, RectangleShape)
            .padding(top = 50.dp)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(id = R.drawable.girl_with_phone),
                "",
                modifier = Modifier.size(90.dp)
            )

            Column {
                Text(
                    text = "Self guided meditation",
                    color = levelColorPalette.textPrimary,
                    style = LevelTitleStyle.copy(fontSize = 22.sp)
                )
                Text(
                    text = "in 3 easy steps",
                    color = levelColorPalette.textSecondary,
                    style = LevelBodyStyle
                )
            }
        }
        // The bar is the first child of this Box, so the step rows in the Column after it are
        // drawn on top of it; its fixed 230.dp height is set to match the three rows spaced 20.dp
        // apart.
        Box {
            // Vertical line running alongside the steps
            Box(
                modifier = Modifier
                    .padding(start = 40.dp, top = 10.dp)
                    .height(230.dp)
                    .width(10.dp)
                    .background(LevelBrand.secondary, RoundedCornerShape(20.dp))
                    .border(2.dp, LevelBrand.primary, RoundedCornerShape(20.dp))
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // StepRow receives the ids in title, description, image order, matching the
                // InfoObject field names.
                howItWorksItems.forEach { step ->
                    StepRow(step.titleID, step.descriptionID, step.imageId)
                }
            }
        }

        Row(
            modifier = Modifier
                .padding(end = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.happy_thumbs_up),
                contentDescription = "",
                Modifier
                    .padding(start = 10.dp)
                    .size(80.dp)
                    .scale(1.1f)
            )
            Text(
                modifier = Modifier,
                text = "Tip: Start with 2-3 minutes, then slowly advance your practice for longer periods.",
                color = LevelBrand.primary,
                style = LevelBodyStyle
            )
        }
        TallSpacer()
    }
}

/**
 * Top-level screen that places the header, the music section, the timer and the Start button as
 * items of one LevelListScreen list, with no loader, and forwards back presses and timer choices
 * to the caller.
 */
@Composable
fun SelfMeditationSelectionScreen(
    selectedMusicId: Int,
    selfMeditationData: List<SelfMeditationData>,
    onBack: () -> Unit,
    navigateToSelfGuide: (Int) -> Unit,
    timeSelected: (Int) -> Unit,
) {
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val levelColorPalette = LevelTheme.colors
    getHeaderHeight(levelContext.screenHeight)
    val buttonPadding = levelContext.screenWidth / 8
    // Holds the last index reported by ChooseMusicSection; it starts at 0, which matches the
    // carousel's initial page when no track is preselected.
    val selectedMusicIndex = remember { mutableIntStateOf(0) }
    val lazyListState = rememberLazyListState()
    LevelListScreen(
        showLoader = false,
        backgroundColor = levelColorPalette.background,
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(1.dp)
                    .background(levelColorPalette.divider)
            )
        },
        topBarColor = levelColorPalette.background,
        statusBarColor = levelColorPalette.background,
        onBack = { onBack() },
        content = { _, _ ->
            item { SelfMeditationHeader() }
            item {
                // Only the list index is stored here; the track id is looked up when Start is
                // tapped, not at selection time.
                ChooseMusicSection(selectedMusicId, selfMeditationData, typography) { index ->
                    selectedMusicIndex.intValue = index
                }
            }
            item {
                // The picker's empty padding rows give a null from toIntOrNull, so centring one of
                // them never calls timeSelected.
                TimerSection { _, minutes ->
                    minutes.toIntOrNull()?.let { timeSelected(it) }
                }
            }
            item {
                Box(
                    modifier = Modifier
                        .padding(horizontal = buttonPadding)
                        .fillMaxWidth(1f)
                        .background(LevelBrand.primary, RoundedCornerShape(20.dp))
                        .clickable {
                            // getOrNull makes a tap do nothing when the list is empty or the
                            // stored index is outside it, instead of throwing.
                            selfMeditationData.getOrNull(selectedMusicIndex.intValue)?.let {
                                navigateToSelfGuide(it.data.id)
                            }
                        }
                        .padding(vertical = 15.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Start",
                        color = levelColorPalette.textPrimary,
                        style = typography.titleMedium
                    )
                }
            }
        },
        lazyListState = lazyListState,
        horizontalPadding = 0.dp,
    )
}

/**
 * Lays a three-row snapping number list over the right side of a labelled "Set the timer" bar and
 * reports whichever row lands in the middle slot, passing both its index and its text.
 */
@Composable
private fun TimerSection(onTimeSelected: (Int, String) -> Unit) {
    val levelColorPalette = LevelTheme.colors
    val itemHeight = 45.dp
    val density = LocalDensity.current
    // Half a row's height in pixels; the centring test below measures all distances in these
    // units.
    val halfItemHeightPx = with(density) { itemHeight.toPx() } / 2f


    val lazyListState = rememberLazyListState()

    // The empty strings at both ends are padding rows, so that with three rows visible the first
    // and last real values ("5" and "60") can still scroll into the middle slot.
    val timerItems = listOf("", "5", "10", "15", "20", "25", "30", "60", "")
    // The list is captured once by remember, so items keeps the first composition's values even
    // though timerItems is rebuilt on every recomposition.
    val items by remember { mutableStateOf(timerItems) }

    // Starts at an index no row can have, so the first row that reaches the middle always counts
    // as a change and is reported.
    val centerIndex = remember { mutableIntStateOf(Int.MAX_VALUE / 2) }

    Box(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(1f)
                .background(levelColorPalette.surface, RectangleShape)
                .border(1.dp, levelColorPalette.divider, RectangleShape)
                .padding(horizontal = 40.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.simple_clock),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
            IconTextSpacer()
            Text(
                text = "Set the timer",
                color = levelColorPalette.textPrimary,
                style = LevelBodyStyle
            )
        }
        // The list is exactly three rows tall, so its middle row spans from one to two row heights
        // below the top, centred at 3 × halfItemHeightPx.
        LazyColumn(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 40.dp)
                .height(itemHeight * 3),
            state = lazyListState,
            flingBehavior = rememberSnapFlingBehavior(lazyListState)
        ) {
            items(timerItems.size) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(itemHeight)
                        .onGloballyPositioned { coordinates ->
                            // The middle of the three visible rows is the selected value
                            val itemCenterY = coordinates.positionInParent().y + halfItemHeightPx
                            // A row counts as centred when its centre lies less than half a row
                            // from the middle slot's centre; for example, with halfItemHeightPx 45
                            // the middle centre is 135, so a row at y 90 (centre 135) is chosen
                            // and one at y 40 (centre 85) is not.
                            if (abs(itemCenterY - 3 * halfItemHeightPx) < halfItemHeightPx &&
                                centerIndex.intValue != index
                            ) {
                                centerIndex.intValue = index
                                // Called only when the centred row changes, not on every layout
                                // pass, because of the centerIndex check above.
                                onTimeSelected(index, items[index])
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = items[index],
                        color = if (centerIndex.intValue == index) {
                            levelColorPalette.textPrimary
                        } else {
                            levelColorPalette.textSecondary
                        },
                        style = LevelBodyStyle
                    )
                }
            }
        }
    }
}
