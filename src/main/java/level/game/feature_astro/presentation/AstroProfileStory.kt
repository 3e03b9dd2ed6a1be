/*
 * Shows an astrology profile as a four-page story: sun, moon and rising sign pages, then a birth
 * chart page. AstroProfileStory holds the page index, turns the loaded AstroState stories into one
 * StoryItem for that index, and hosts it inside InstaStories. AstroProfileStoryContent draws that
 * item and turns taps on the left or right half into prevPage or nextPage calls, and long presses
 * into pause toggles. All exit routes share one hasExited flag so that onBack runs once even when
 * the timer, the close icon and a tap all end the story.
 */
package level.game.feature_astro.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.cancellation.CancellationException
import level.game.feature_astro.events.AstroEvent
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.InnerVerticalSpacer
import level.game.level_core.components.LoadingOverlay
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.components.stories.InstaStories
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.signCardColor
import level.game.level_core.ui.signNameColor
import level.game.level_core.ui.signTextColor
import level.game.level_core.ui.storyBackgroundColor
import level.game.level_core.ui.storyTextColor
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.storyBodyStyle
import level.game.level_resources.theme.storyTitleStyle
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * Takes a 1-based initialStoryPosition and maps it onto the 0-based currentStoryTitle once stories
 * arrive; indexes 0 to 3 are the only pages nextPage and prevPage move between.
 */
@Composable
fun AstroProfileStory(
    hasInstaStories: Boolean,
    initialStoryPosition: Int,
    eventHelper: EventHelper,
    onEvent: (AstroEvent) -> Unit,
    state: AstroState,
    navigateToHome: () -> Unit,
    onBack: () -> Unit,
) {
    // Zero-based page index: 0 sun sign, 1 moon sign, 2 rising sign, 3 or anything else birth
    // chart.
    var currentStoryTitle by remember { mutableIntStateOf(0) }

    // Set by whichever exit path fires first; every guarded path checks it so a second completion
    // or close does not call onBack again.
    var hasExited by remember { mutableStateOf(false) }

    // Stays 1, so InstaStories sees a single story; moving among the four pages happens through
    // currentStoryTitle inside the content lambda instead.
    val storyCount by remember { mutableIntStateOf(1) }

    // Ensures the initial jump happens only once, so a later reload of the stories does not reset
    // the page the user has moved to.
    var initialAction by remember { mutableStateOf(false) }

    val astroProfileData = state.astroProfileData

    // Jumps to the requested story once the stories are available
    LaunchedEffect(astroProfileData?.stories) {
        // Checks the state directly so the effect also does nothing on its first run while stories
        // are still null.
        if (!initialAction && state.astroProfileData?.stories != null) {
            initialAction = true
            // Converts 1-based to 0-based, e.g. initialStoryPosition 2 gives index 1, the moon
            // sign page, and 4 gives index 3, the birth chart.
            currentStoryTitle = initialStoryPosition - 1
        }
    }

    // Rebuilt whenever the page index or the stories object changes; before stories load the value
    // is null.
    val currentStory = remember(currentStoryTitle, astroProfileData?.stories) {
        mutableStateOf<StoryItem?>(
            astroProfileData?.stories?.let { stories ->
                when (currentStoryTitle) {
                    0 -> {
                        StoryItem.SignStoryItem(stories.sunSign)
                    }

                    1 -> {
                        StoryItem.SignStoryItem(stories.moonSign)
                    }

                    2 -> {
                        StoryItem.SignStoryItem(stories.risingSign)
                    }

                    else -> {
                        // Any index other than 0, 1 or 2 falls through to the birth chart.
                        StoryItem.BirthChartItem(stories.birthChart)
                    }
                }
            }
        )
    }

    // Empty while stories are null, which makes the content's firstOrNull casts yield null so no
    // page body is drawn.
    val currentStoryList = listOfNotNull(currentStory.value)

    //Tells us whether user has pressed the pause button on stories composable
    var pauseByLongTap by rememberSaveable {
        // Saveable, so a pause requested by a long press survives configuration changes.
        mutableStateOf(false)
    }

    BackHandler {
        // System back calls onBack directly and does not set hasExited.
        onBack()
    }

    // Box stacks later children above earlier ones, so the loading overlay below is drawn over the
    // stories.
    Box(
        modifier = Modifier
            .background(color = storyBackgroundColor)
    ) {
        // Stories are only hosted once profile data exists; until then only the loading overlay
        // can show.
        if (astroProfileData != null) {
            // Runs with one story of 5 seconds, starting at index 0 and without repeating; the
            // pause flag is fed back from the content's long-press handling.
            InstaStories(
                storyCount,
                storyDurationSeconds = 5L,
                onStoryChange = { },
                onComplete = {
                    if (!hasExited) {
                        // Flag is set before onBack so that any later onComplete or onClose does
                        // nothing.
                        hasExited = true
                        onBack()
                    }
                },
                content = {
                    AstroProfileStoryContent(
                        currentStoryTitle,
                        currentStoryList,
                        eventHelper = eventHelper,
                        onEvent = onEvent,
                        nextPage = {
                            if (currentStoryTitle < 3) {
                                // Advances through pages 0 to 3; a tap on page 3 instead leaves
                                // the story, e.g. index 3 goes to the exit branch rather than 4.
                                currentStoryTitle += 1
                            } else if (!hasExited) {
                                hasExited = true
                                onBack()
                            }
                        },
                        prevPage = {
                            if (currentStoryTitle > 0) {
                                // Going back stops at page 0; a left tap there does nothing.
                                currentStoryTitle -= 1
                            }
                        },
                        onBack = {
                            if (!hasExited) {
                                hasExited = true
                                onBack()
                            }
                        },
                        showDetails = { },
                        togglePause = { shouldPause ->
                            pauseByLongTap = shouldPause
                        }
                    )
                },
                pauseByLongTap = pauseByLongTap,
                modifier = Modifier,
                startIndex = 0,
                onClose = {
                    if (!hasExited) {
                        hasExited = true
                        onBack()
                    }
                },
                autoRepeat = false
            )
        }
        // Overlay depends only on isLoading, so it can show on top of a story that is already
        // displayed.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}


/**
 * Draws one page from pageList according to page and forwards taps to the supplied callbacks; it
 * keeps no page state of its own apart from tap bookkeeping.
 */
@Composable
fun AstroProfileStoryContent(
    page: Int,
    pageList: List<StoryItem>,
    eventHelper: EventHelper,
    onEvent: (AstroEvent) -> Unit,
    nextPage: () -> Unit,
    prevPage: () -> Unit,
    onBack: () -> Unit,
    showDetails: () -> Unit,
    togglePause: (Boolean) -> Unit
) {
    var isPressed by remember { mutableStateOf(false) }
    var isHeld by remember { mutableStateOf(0L) }

    // Card width for a vertical card based on the screen width from the local context.
    val width = getWidthFor(LocalLevelContext.current.screenWidth, ActivityCardType.VERTICAL_CARD)

    // Left half goes back, right half goes forward; a long press pauses until release
    Row(
        modifier = Modifier.fillMaxSize()
    ) {
        // Left half, weighted equally with the right half, so each takes half the row width.
        Box(modifier = Modifier
            .weight(1f)
            .fillMaxSize()
            .pointerInput(Unit) {
                // pointerInput keyed on Unit keeps this gesture block for the composable's
                // lifetime; the callbacks it calls read the current page state when invoked, so
                // stale captures do not freeze the index.
                detectTapGestures(
                    onLongPress = {
                        togglePause(true)
                    },
                    onPress = {
                        val released = try {
                            // Suspends until the finger lifts; returns false if the gesture was
                            // cancelled rather than released.
                            tryAwaitRelease()
                        } catch (e: CancellationException) {
                            // Cancellation is treated like a non-release, so the pause flag is
                            // left as it is.
                            false
                        }
                        if (released) {
                            // Runs after any release, including a plain tap, so it also sets the
                            // flag to false when nothing was paused.
                            togglePause(false)
                        }
                    },
                    onTap = {
                        isPressed = true
                        isHeld = System.currentTimeMillis()
                        prevPage()
                    }
                )
            })

        // Right half mirrors the left half, except that a tap moves forward via nextPage.
        Box(modifier = Modifier
            .weight(1f)
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(
                    onLongPress = {
                        togglePause.invoke(true)
                    },
                    onPress = {
                        val released = try {
                            tryAwaitRelease()
                        } catch (e: CancellationException) {
                            false
                        }
                        if (released) {
                            togglePause(false)
                        }
                    },
                    onTap = {
                        isPressed = true
                        isHeld = System.currentTimeMillis()
                        nextPage.invoke()
                    }
                )

            })
    }


    // Page 3 is drawn as the birth chart; every other index is drawn as a sign page.
    if (page == 3) {
        // Cast yields null when the list is empty or holds a sign item, and then nothing below is
        // drawn.
        val chart = (pageList.firstOrNull() as? StoryItem.BirthChartItem)?.chart

        chart?.let {
            Column(
                modifier = Modifier
                    .padding(top = 80.dp)
                    .fillMaxSize()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = 2131230874),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .border(1.dp, storyTextColor.copy(alpha = 0.2f), CircleShape)
                            .padding(5.dp)
                    )
                    HorizontalSpacer()
                    Column {
                        Text(
                            text = "Know Your Kundali",
                            color = storyTextColor,
                            style = bodyLarge
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = "close",
                        modifier = Modifier
                            .bounceClick {
                                // Logs the close with the chart title before leaving, so the log
                                // call happens even if onBack ends this screen.
                                eventHelper.logAstroStoryClose(chart.title)
                                onBack()
                            }
                            .size(20.dp),
                        tint = Color.Red
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 20.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Square image side equals the screen width less 40 dp, matching the 20 dp
                    // horizontal padding on each side.
                    val imageSize = LocalLevelContext.current.screenWidth - 40.dp
                    VerticalSpacer()
                    // Title text is skipped when empty so no blank padded line is shown.
                    if (chart.title.isNotEmpty()) {
                        Text(
                            text = chart.title,
                            modifier = Modifier.padding(10.dp),
                            color = storyTextColor,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                            style = displayLarge
                        )
                    }
                    VerticalSpacer()
                    Text(
                        text = chart.description,
                        modifier = Modifier.padding(10.dp),
                        color = storyTextColor,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                        style = bodySmall
                    )
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                            .padding(horizontal = 20.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Image is loaded from the chart URL into a square of imageSize and scaled
                        // to fill the width.
                        chart.chartImage.loadImageForThisUrl(
                            width = imageSize,
                            height = imageSize,
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }
        }


    } else {
        // Same lookup as the chart branch but for sign items; a birth chart item here yields null
        // and draws nothing.
        val astroStoryWithImage = (pageList.firstOrNull() as? StoryItem.SignStoryItem)?.story

        astroStoryWithImage?.let {
            Column(
                modifier = Modifier
                    .padding(top = 80.dp)
                    .fillMaxSize()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = 2131230874),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .border(1.dp, storyTextColor.copy(alpha = 0.2f), CircleShape)
                            .padding(5.dp)
                    )
                    HorizontalSpacer()
                    Column {
                        Text(
                            text = "Know Your Signs",
                            color = storyTextColor,
                            style = bodyLarge
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = "close",
                        modifier = Modifier
                            .bounceClick {
                                // Logs the close with the sign story title, then leaves through
                                // the shared guarded onBack.
                                eventHelper.logAstroStoryClose(astroStoryWithImage.title)
                                onBack()
                            }
                            .size(20.dp),
                        tint = Color.Red
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 20.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VerticalSpacer()
                    // Sign title is only shown when non-empty, like the chart title.
                    if (astroStoryWithImage.title.isNotEmpty()) {
                        Text(
                            text = astroStoryWithImage.title,
                            modifier = Modifier.padding(10.dp),
                            color = signTextColor,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                            style = storyTitleStyle
                        )
                    }
                    VerticalSpacer()
                    Text(
                        text = astroStoryWithImage.description,
                        modifier = Modifier.padding(10.dp),
                        color = signTextColor,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                        style = storyBodyStyle
                    )
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                            .padding(horizontal = 20.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Rounded card holding the sign label, the sign icon with its name, and
                        // the sign data text.
                        Column(
                            modifier = Modifier
                                .background(signCardColor, RoundedCornerShape(20.dp))
                                .padding(20.dp)
                        ) {
                            // Label follows the page index: 0 sun, 1 moon, 2 ascendant; any other
                            // index shows an empty label.
                            Text(
                                text = when (page) {
                                    0 -> "YOUR SUN SIGN"
                                    1 -> "YOUR MOON SIGN"
                                    2 -> "YOUR ASCENDANT SIGN"
                                    else -> ""
                                },
                                color = signTextColor,
                                style = storyBodyStyle.copy(fontSize = 8.sp)
                            )
                            InnerVerticalSpacer()
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Sign icon loaded from its URL at a fixed 15 dp square beside the
                                // sign name.
                                astroStoryWithImage.iconImage.loadImageForThisUrl(
                                    width = 15.dp,
                                    height = 15.dp
                                )
                                HorizontalSpacer()
                                Text(
                                    text = astroStoryWithImage.sign,
                                    color = signNameColor,
                                    style = titleMedium
                                )
                            }
                            InnerVerticalSpacer()
                            // Data text is drawn at 60 percent alpha and 12 sp, so it reads as
                            // secondary to the sign name above.
                            Text(
                                text = astroStoryWithImage.data,
                                color = signTextColor.copy(alpha = 0.6f),
                                lineHeight = 18.sp,
                                style = titleMedium.copy(fontSize = 12.sp)
                            )
                        }
                    }
                }
            }
        }
    }

}
