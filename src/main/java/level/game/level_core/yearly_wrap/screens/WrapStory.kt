/*
 * Builds a story-style yearly recap in Compose. WrapStory keeps the page index, the current page,
 * its id, the page duration and the offer flag in remembered state, then hands these holders to
 * StoryBoxLambda. StoryBoxLambda draws the page through WrapStoryPageContent, along with progress
 * indicators and controls. The page is picked by index from the response's pages, and its id
 * selects a screen that is filled from the page's fields, with fixed defaults where fields are
 * null. Taps and finished indicators go to DragGestureHandler and PageAdvanceAction, which share
 * the index holder. The content is recorded into a graphics layer so the share button on pages
 * listed in specialPageIds can capture it.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import level.game.level_core.components.stories.LinearIndicator
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.level_core.ui.ControlButtonColor
import level.game.level_core.ui.ShareHighlightColor
import level.game.level_core.yearly_wrap.components.ShareButton
import level.game.level_core.yearly_wrap.dto.ActivityInfo
import level.game.level_core.yearly_wrap.dto.CoachMessage
import level.game.level_core.yearly_wrap.dto.ImageUrl
import level.game.level_core.yearly_wrap.dto.MonthlyInfo
import level.game.level_core.yearly_wrap.dto.MostPlayedActivity
import level.game.level_core.yearly_wrap.dto.Page
import level.game.level_core.yearly_wrap.dto.TopCoach
import level.game.level_core.yearly_wrap.dto.YearlyInfo
import level.game.level_core.yearly_wrap.dto.YearlyWrapResponse

// Page ids on which the share button is shown.
val specialPageIds = listOf(3, 4, 5, 14, 15)

/**
 * Chooses the screen for one page by its id and fills it from the page's fields. Every branch
 * reads currentPage with ?:, so a null page or a null field shows a fixed default text or number
 * instead of failing. Only id 21 uses toggleBgAudio and nextPage.
 */
@Composable
fun WrapStoryPageContent(
    pageId: Int,
    currentPage: Page?,
    isAudioOn: Boolean,
    toggleBgAudio: (Boolean) -> Unit,
    nextPage: () -> Unit,
) {
    val typography = MaterialTheme.typography

    // Keyed on pageId, so a new derived state is created whenever the id changes, and its value
    // equals the pageId of the current call.
    val currentPageId by remember(pageId) { derivedStateOf { pageId } }

    // Id 20 and any id outside 0 to 21 match no branch, so nothing is drawn for them.
    when (currentPageId) {
        0 -> {
            val title = currentPage?.title ?: "Recap 2024"
            val footer = currentPage?.footer ?: "A Year of Inner Growth"
            WrapUpIntroScreen(
                typography = typography,
                title = title,
                footer = footer
            )
        }

        1 -> {
            WrapUpJourneyStartContent(
                currentPage = currentPage,
                typography = typography)
        }

        2 -> {
            // Only the first data entry is read. getOrNull(0) gives null on an empty list, so 100
            // minutes and no activities are shown. The minutes are passed in as songAmount.
            val highestStreak = currentPage?.data?.getOrNull(0)?.minutes ?: 100
            val activities = currentPage?.data?.getOrNull(0)?.activities ?: emptyList()
            val title = currentPage?.title ?: "Total Mindful Minutes"
            val footer = currentPage?.footer ?: "That's A Lot! Keep it Up!"
            ActivityStatsScreen(
                typography = typography,
                activites = activities,
                songAmount = highestStreak,
                title = title,
                footer = footer
            )
        }

        3 -> {
            val title = currentPage?.title ?: "YOUR MOST\nMINDFUL MONTH"
            // Each data entry becomes one month, so the list keeps the size of data. An entry
            // without a month becomes MonthlyInfo("0", 0) and its count is dropped. Example:
            // [("Feb", 5), (null, 3)] gives [("Feb", 5), ("0", 0)].
            val monthlyData = currentPage?.data?.map {
                it.month?.let { month ->
                    MonthlyInfo(
                        month = month,
                        count = it.count
                    )
                } ?: MonthlyInfo(
                    month = "0",
                    count = 0
                )
            } ?: emptyList()
            val yearlyInfo = YearlyInfo(monthlyData)
            // The highlighted month is taken from the page, not from the largest count in
            // monthlyData.
            val mostPlayActivityMonth = currentPage?.month ?: "Jan"
            val year = currentPage?.year ?: "2024"
            YearlyGraphScreen(
                month = mostPlayActivityMonth,
                title = title,
                year = year,
                yearlyInfo = yearlyInfo,
                typography = typography,
                )
        }

        4 -> {
            // Read from the first data entry only; an empty list or a null field gives 10 days.
            val highestStreak = currentPage?.data?.getOrNull(0)?.highestStreak ?: 10
            val title = currentPage?.title ?: "Your Highest Streak"
            val footer = currentPage?.footer ?: "Keep up the consistency!"

            HighestStreakScreen(
                days = highestStreak,
                typography = typography,
                title = title,
                footer = footer,
                )
        }

        5 -> {
            val title = currentPage?.title ?: "You're an Elite"
            val footer = currentPage?.footer ?: "You're in the spotlight this month!"
            // The percentile of the first entry, or 10 when it is missing.
            val percentile = currentPage?.data?.getOrNull(0)?.percentile ?: 10

            SpotlightScreen(
                percentage = percentile,
                typography = typography,
                title = title,
                footer = footer,
            )
        }

        6 -> {
            val title = currentPage?.title ?: "Your Most Popular Activity"
            // Ids 6 and 7 build the same MostPlayedActivity from the page's first entry; id 7 adds
            // a footer.
            val mostPlayedActivity = buildMostPlayedActivity(currentPage)
            MostPlayedActivityScreen(
                title = title,
                mostPlayedActivity = mostPlayedActivity,
                typography = typography
            )
        }

        7 -> {
            val title = currentPage?.title ?: "Your Most Popular Activity"
            val mostPlayedActivity = buildMostPlayedActivity(currentPage)
            val footer = currentPage?.footer ?: "You're favorite activity also became\nthe most popular on the\nSerenio App!"

            MostPopularActivityScreen(
                title = title,
                mostPopularActivity = mostPlayedActivity,
                typography = typography,
                footer = footer
            )
        }

        8 -> {
            val topActivityStyle = currentPage?.title ?: "Your Top Activity Style"
            val topActivityTitle = currentPage?.data?.getOrNull(0)?.contentTechnique ?: "Meditation"
            val topActivityImage = currentPage?.data?.getOrNull(0)?.thumbnail ?: "https://cdn.example/activity.webp"
            TopActivityStyle(
                typography = typography,
                styleUrl = topActivityImage,
                title = topActivityStyle,
                activityType = topActivityTitle,
            )
        }

        // Id 9 builds the same TopActivityStyle screen from the same fields as id 8.
        9 -> {
            val topActivityStyle = currentPage?.title ?: "Your Top Activity Style"
            val topActivityTitle = currentPage?.data?.getOrNull(0)?.contentTechnique ?: "Meditation"
            val topActivityImage = currentPage?.data?.getOrNull(0)?.thumbnail ?: "https://cdn.example/activity.webp"
            TopActivityStyle(
                typography = typography,
                styleUrl = topActivityImage,
                title = topActivityStyle,
                activityType = topActivityTitle,
                )
        }

        10 -> {
            // Makes one TopCoach per data entry, in data order. A null coachName becomes "0" and
            // the other fields pass through as they are. No data gives an empty list.
            val topCoaches = currentPage?.data?.map {
                TopCoach(
                    coachName = it.coachName ?: "0",
                    imageUrl = it.thumbnail,
                    frequency = it.frequency,
                    gradientColors = it.gradientColors,
                    textColor = it.textColor,
                    textBg = it.textBg
                )
            } ?: emptyList()
            TopCoachesScreen(
                coaches = topCoaches,
                typography = typography,
            )
        }

        11 -> {
            // Unlike id 10, only the first entry is used, and every null field gets an empty or
            // zero default.
            val topCoach = currentPage?.data?.getOrNull(0)
            val topCoachData = TopCoach(
                coachName = topCoach?.coachName ?: "",
                imageUrl = topCoach?.thumbnail ?: "",
                frequency = topCoach?.frequency ?: 0,
                gradientColors = topCoach?.gradientColors ?: emptyList(),
                textColor = topCoach?.textColor ?: "",
                textBg = topCoach?.textBg ?: ""
            )
            val title = currentPage?.title ?: "Your Top Coach"
            TopCoachScreen(
                topCoach = topCoachData,
                typography = typography,
                title = title
            )
        }

        12 -> {
            val coachImageUrl = currentPage?.data?.getOrNull(0)?.imageUrl
                ?: "https://www.w3schools.com/w3images/avatar6.png"
            // Only the first entry's imageUrl is used, wrapped in a one-element list. The page
            // title becomes the message's name, and the id is fixed at 1.
            val coachImageUrls = listOf(ImageUrl(coachImageUrl))
            val title = currentPage?.title ?: ""
            val footer = currentPage?.footer ?: ""
            CoachMessageScreen(
                typography = typography,
                coachMessage = CoachMessage(
                    id = 1,
                    name = title,
                    data = coachImageUrls,
                    footer = footer
                ),
            )
        }

        13 -> {
            val title = currentPage?.title ?: "Your Identity"
            val footer = currentPage?.footer ?: " "
            IdentityScreen(
                typography = typography,
                title = title,
                description = footer
            )
        }

        14 -> {
            // Entry 0 holds the summary fields read below, so the stats come from the entries
            // after it, and a one-entry list yields no stats. Each count is the first positive
            // value among count, longestStreak, activityDone and meditationDone, else 0. Example:
            // count 0, longestStreak 12, activityDone 40 gives 12.
            val emotions = currentPage?.data?.drop(1)?.map {
                val count = when {
                    it.count > 0 -> it.count
                    it.longestStreak > 0 -> it.longestStreak
                    it.activityDone > 0 -> it.activityDone
                    it.meditationDone > 0 -> it.meditationDone
                    else -> 0
                }
                // The first ActivityInfo argument is always empty here, and a null text becomes an
                // empty string.
                ActivityInfo("", it.activityType, it.text ?: "", count)
            } ?: emptyList()
            // The top coach, its image and the identity text all come from entry 0.
            val data = currentPage?.data?.getOrNull(0)
            val topCoachUrl = data?.topCoachUrl ?: ""
            val topCoach = data?.topCoach ?: ""
            val title = currentPage?.title ?: ""
            val text = data?.text ?: ""

            AllStatsScreen(
                typography = typography,
                identity = text,
                coachName = topCoach,
                coachImage = topCoachUrl,
                activityInfo = emotions,
                coachTitle = title
            )
        }

        15 -> {
            WrapUpOutroContent(
                typography = typography
            )
        }

        16 -> {
            val styleImageUrl = currentPage?.data?.getOrNull(0)?.techniqueImageUrl ?: "https://cdn.example/activity.webp"
            val title = currentPage?.title ?: "Your Top Technique"
            // contains is case-sensitive. A title holding lowercase "meditation" gives style 2,
            // while "Meditation" or a null title gives 1.
            val styleType = if (currentPage?.title?.contains("meditation") == true) 2 else 1
            StyleDescriptionScreen(
                imageUrl = styleImageUrl,
                title = title,
                typography = typography,
                styleID = styleType
            )
        }

        17 -> {
            val styleImageUrl = currentPage?.data?.getOrNull(0)?.techniqueImageUrl ?: "https://cdn.example/activity.webp"
            val title = currentPage?.title ?: "Your Top Technique"
            // Id 17 repeats id 16 exactly.
            val styleType = if (currentPage?.title?.contains("meditation") == true) 2 else 1
            StyleDescriptionScreen(
                imageUrl = styleImageUrl,
                title = title,
                typography = typography,
                styleID = styleType
            )
        }

        18 -> {
            val title = currentPage?.title ?: "Your Coach Has To Say"
            CoachHasToSayScreen(
                typography = typography,
                title = title
            )
        }

        19 -> {
            val title = currentPage?.title ?: "TAP TO REVEAL YOUR VIBE"
            FlipScreen(
                typography = typography,
                title = title,
                )
        }

        21 -> {
            // An empty URL is passed when it is missing. The video screen's toggleBg runs
            // nextPage, which StoryBoxLambda wires to the same page advance that a finished
            // progress bar uses.
            val videoUrl = currentPage?.data?.getOrNull(0)?.videoUrl ?: ""
            CoachVideoScreen(
                videoUrl = videoUrl,
                toggleAudio = { toggleBgAudio(it) },
                toggleBg = { nextPage() }
                )
        }
    }
}



/**
 * Shows one of two icons depending on isAudioOn. The state lives with the caller, and a click only
 * calls toggleAudio.
 */
@Composable
fun AudioToggleButton(
    isAudioOn: Boolean,
    toggleAudio: () -> Unit
) {
    // The click area is the whole half-transparent circle, including the 10 dp padding around the
    // icon.
    Box(
        modifier = Modifier
            .background(ControlButtonColor.copy(alpha = 0.5f), CircleShape)
            .clickable { toggleAudio() }
    ) {
        // Drawable resource ids of the icons for the two audio states.
        val iconRes = if (!isAudioOn) 2131231607 else 2131231606
        Image(
            painter = painterResource(iconRes),
            contentDescription = "Play/Pause Icon",
            modifier = Modifier
                .padding(10.dp)
                .size(20.dp)
            )
    }
}

/**
 * Uses the same circular style as the other controls, with a white close icon.
 */
@Composable
fun CloseButton(
    onClose: () -> Unit
) {
    Box(
        modifier = Modifier
            .background(ControlButtonColor.copy(alpha = 0.5f), CircleShape)
            .clickable { onClose() }
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            modifier = Modifier
                .padding(10.dp)
                .size(20.dp),
            tint = Color.White
        )
    }
}

/**
 * Modifiers apply in order: the navigation bar inset and 20 dp margins come before background and
 * clickable, so neither the tinted shape nor the touch area covers them. The final screen gets the
 * highlight colour with 20 dp corners. Other pages get 17% white with corners at 40 percent of the
 * size.
 */
@Composable
fun ShareButtonRow(
    onShare: () -> Unit,
    modifier: Modifier,
    isFinalScreen: Boolean
) {
    ShareButton(
        typography = MaterialTheme.typography,
        modifier = modifier
            .navigationBarsPadding()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            .let {
                if (isFinalScreen) {
                    it.background(ShareHighlightColor, RoundedCornerShape(20.dp))
                } else {
                    it.background(Color.White.copy(alpha = 0.17f), RoundedCornerShape(40))
                }
            }
            .clickable {
                onShare()
            }
    )
}


/**
 * Mirrors AudioToggleButton: it picks one of two icons by isProgressOn and calls toggleProgress on
 * click.
 */
@Composable
fun ProgressToggleButton(isProgressOn: Boolean, toggleProgress: () -> Unit) {
    Box(
        modifier = Modifier
            .background(ControlButtonColor.copy(alpha = 0.5f), CircleShape)
            .clickable { toggleProgress() }
    ) {
        // Drawable resource ids of the icons for the two progress states.
        val iconRes = if (!isProgressOn) 2131231965 else 2131231966
        Image(
            painter = painterResource(iconRes),
            contentDescription = "Play/Pause Icon",
            modifier = Modifier
                .padding(10.dp)
                .size(20.dp)
        )
    }
}

/**
 * Lays out the progress, audio and close buttons left to right, 7 dp apart and 50 dp below the
 * status bar inset; the caller positions the row through modifier.
 */
@Composable
fun WrapControls(
    toggleAudio: () -> Unit,
    onClose: () -> Unit,
    isAudioOn: Boolean,
    isProgressOn: Boolean,
    modifier: Modifier,
    toggleProgress: () -> Unit
) {
    Row(
        modifier = modifier
            .statusBarsPadding()
            .padding(top = 50.dp, end = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProgressToggleButton(
            isProgressOn = isProgressOn,
            toggleProgress = toggleProgress
        )
        AudioToggleButton(
            isAudioOn = isAudioOn,
            toggleAudio = toggleAudio
        )
        CloseButton(
            onClose = onClose
        )
    }
}


/**
 * Owns the story's state holders and hands them to StoryBoxLambda, which drives navigation through
 * them.
 */
@Composable
fun WrapStory(
    wrapUpResponse: YearlyWrapResponse?,
    onShare: (ImageBitmap, Boolean) -> Unit,
    toggleAudio: () -> Unit,
    onClose: () -> Unit,
    isAudioOn: Boolean,
    navigateToOfferPage: () -> Unit,
    wrapCompleted: () -> Unit,
    wrapSkipped: () -> Unit,
    pageChange: (Int) -> Unit,
    toggleProgress: () -> Unit,
    isProgressOn: Boolean,
    toggleBgAudio: (Boolean) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Computed once, on first composition, with no remember key: a non-empty offerId means an
    // offer exists, and a later response does not change the flag. A null response or null offerId
    // counts as length 0, so the flag is false.
    val isOfferAvailable = remember {
        mutableStateOf((wrapUpResponse?.offerId?.length ?: 0) > 0)
    }
    // The index into wrapUpResponse.pages. It starts at the first page and is not written here; it
    // is passed on to PageAdvanceAction and DragGestureHandler.
    val pageIndexState = remember {
        mutableIntStateOf(0)
    }

    // Filled in drawWithContent below and read by PageVisibilityEffect when sharing.
    val graphicsLayer = rememberGraphicsLayer()

    // Rebuilt whenever the index changes. getOrNull gives null for an index past the end of pages
    // or for a null response.
    val currentPage = remember(pageIndexState.intValue) {
        mutableStateOf(wrapUpResponse?.pages?.getOrNull(pageIndexState.intValue))
    }

    // Runs each time the page value changes and reports its id; a null page is reported as 0.
    LaunchedEffect(currentPage.value) {
        val pageId = currentPage.value?.id ?: 0
        pageChange(pageId)
    }

    // A null page id matches none of specialPageIds, so no share button shows.
    val isSpecialPage = specialPageIds.contains(currentPage.value?.id)

    // Held separately for the screen switch. A null page gives 0, so an index past the end shows
    // the intro screen with its default texts.
    val currentPageId = remember(pageIndexState.intValue) {
        mutableIntStateOf(currentPage.value?.id ?: 0)
    }
    // When an offer exists, the last page is left out of the count.
    val lastPageIndex = remember(wrapUpResponse?.pages?.size) {
        // Example: 17 pages with an offer give 16, so 16 indicators are drawn; without an offer
        // the result is 17, and null or empty pages give 0. The value is keyed on the page count,
        // so isOfferAvailable is only read again when that count changes.
        mutableIntStateOf(
            if (wrapUpResponse?.pages?.isNotEmpty() == true) {
                if (isOfferAvailable.value) wrapUpResponse.pages.size - 1
                else wrapUpResponse.pages.size
            } else 0
        )
    }

    // The page duration in seconds, or 10 when unset; it is recreated for each new page.
    val progressValue = remember(currentPage.value) {
        mutableLongStateOf(
            (currentPage.value?.duration ?: 10).toLong()
        )
    }

    // A counter starting at 0, shared with PageAdvanceAction and DragGestureHandler.
    val refreshState = remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // BoxWithConstraints lets StoryBoxLambda read maxWidth for the tap handler.
        BoxWithConstraints(
            modifier = Modifier
                .drawWithContent {
                    // Records the story content so it can be captured for sharing.
                    graphicsLayer.record {
                        this@drawWithContent.drawContent()
                    }
                    // drawContent inside record only captures into the layer, so drawing the layer
                    // is what puts the story on screen; without this call the box would show
                    // nothing.
                    drawLayer(graphicsLayer)
                }
        ) {
            StoryBoxLambda(
                lastPageIndex = lastPageIndex,
                wrapCompleted = wrapCompleted,
                navigateToOfferPage = navigateToOfferPage,
                onClose = onClose,
                isProgressOn = isProgressOn,
                toggleAudio = toggleAudio,
                wrapSkipped = wrapSkipped,
                isAudioOn = isAudioOn,
                toggleProgress = toggleProgress,
                refreshState = refreshState,
                pageIndexState = pageIndexState,
                isOfferAvailable = isOfferAvailable,
                progressValue = progressValue,
                toggleBgAudio = toggleBgAudio,
                currentPageId = currentPageId,
                currentPage = currentPage
            )
        }

        // The share button is drawn outside the recorded box, so captured bitmaps do not include
        // it.
        if (isSpecialPage) {
            ShareButtonRow(
                onShare = {
                    coroutineScope.launch {
                        // Each tap launches its own coroutine because capturing the layer as a
                        // bitmap suspends.
                        PageVisibilityEffect(onShare, graphicsLayer, currentPage).run()
                    }
                },
                modifier = Modifier.align(Alignment.BottomCenter),
                isFinalScreen = currentPage.value?.id == 15
            )
        }
    }
}

/**
 * Shows the journey start screen with visible set to true for 14 seconds, then false. The effect
 * starts when this branch enters composition. Leaving the page cancels it, and coming back
 * restarts the 14 seconds.
 */
@Composable
fun WrapUpJourneyStartContent(
    currentPage: Page?,
    typography: Typography

) {
    // Starts false, so the first frame renders as not visible until the effect runs.
    val isDrawEnabled = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        isDrawEnabled.value = true
        delay(14000)
        isDrawEnabled.value = false
    }

    val title = currentPage?.title
        ?: "You've been on a journey with us for 3 months now. Let's see how you've been doing."
    val beginnerDate = currentPage?.data?.getOrNull(0)?.date ?: "1st Jan 2021"
    val isDrawing = isDrawEnabled.value
    val footer = currentPage?.footer
        ?: "and have come a long way..."
    // The trailing lambda is empty, so that callback does nothing here.
    JourneyStartContent(
        startDate = beginnerDate,
        title = title,
        typography = typography,
        visible = isDrawing,
        footer = footer,
    ) {}
}

/**
 * Reads only the first data entry, and each missing field takes a fixed default, such as 23 plays
 * and 1800 seconds. activityType is always "Meditation", whatever the data says.
 */
fun buildMostPlayedActivity(currentPage: Page?): MostPlayedActivity {
    val mostPlayedActivityData = currentPage?.data?.getOrNull(0)
    val id = mostPlayedActivityData?.activityId ?: 0
    val title = mostPlayedActivityData?.name ?: "Meditation"
    val coachName = mostPlayedActivityData?.coachName ?: "Alex"
    val imageUrl = mostPlayedActivityData?.thumbnail ?: "https://cdn.example/activity.webp"
    val coachThumbnail = mostPlayedActivityData?.coachThumbnail ?: "https://www.example.com/image.jpg"
    val numberOfTimes = mostPlayedActivityData?.frequency ?: 23
    val desc = "Meditation"
    val time = mostPlayedActivityData?.time ?: 1800
    return MostPlayedActivity(
        id = id,
        name = title,
        coachName = coachName,
        thumbnailUrl = imageUrl,
        coachThumbnail = coachThumbnail,
        frequency = numberOfTimes,
        activityType = desc,
        timeInSeconds = time
    )
}

/**
 * The story itself, filling the box: the current page, a progress segment per page along the top
 * (the current one fills over the page's duration, progressValue seconds, unless progress is
 * switched off; earlier ones are full), and the progress/audio/close controls. A tap on the left
 * half steps back and on the right half forward (DragGestureHandler); a finished segment advances
 * (PageAdvanceAction). Passing the last page (lastPageIndex) completes the wrap and opens the
 * offer when there is one, else closes. Closing early counts as skipping the wrap.
 */
@Composable
private fun BoxWithConstraintsScope.StoryBoxLambda(
    lastPageIndex: MutableIntState,
    wrapCompleted: () -> Unit,
    navigateToOfferPage: () -> Unit,
    onClose: () -> Unit,
    isProgressOn: Boolean,
    toggleAudio: () -> Unit,
    wrapSkipped: () -> Unit,
    isAudioOn: Boolean,
    toggleProgress: () -> Unit,
    refreshState: MutableIntState,
    pageIndexState: MutableIntState,
    isOfferAvailable: MutableState<Boolean>,
    progressValue: MutableLongState,
    toggleBgAudio: (Boolean) -> Unit,
    currentPageId: MutableIntState,
    currentPage: MutableState<Page?>,
) {
    // The box width converted from dp to whole pixels, the unit that tap offsets use.
    val widthPx = with(LocalDensity.current) { maxWidth.roundToPx() }
    // The keys are the state holder and callback objects, not their values, so an index change
    // does not rebuild this, and pageIndexState is not a key at all. Both objects below receive
    // the same holders, so they share one index.
    val advance = remember(lastPageIndex, wrapCompleted, navigateToOfferPage, onClose) {
        PageAdvanceAction(0, pageIndexState, lastPageIndex, refreshState, isOfferAvailable, wrapCompleted, navigateToOfferPage, onClose)
    }
    // Also keyed on the width, so a resize builds a new handler, and pointerInput(onTap) then
    // restarts tap detection with it.
    val onTap = remember(widthPx, lastPageIndex, wrapCompleted, navigateToOfferPage, onClose) {
        DragGestureHandler(widthPx, pageIndexState, lastPageIndex, refreshState, isOfferAvailable, wrapCompleted, navigateToOfferPage, onClose)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(onTap) { detectTapGestures(onTap = onTap) }
    ) {
        // nextPage lets a page, such as the video page, advance the story the same way a finished
        // indicator does.
        WrapStoryPageContent(
            pageId = currentPageId.intValue,
            currentPage = currentPage.value,
            isAudioOn = isAudioOn,
            toggleBgAudio = toggleBgAudio,
            nextPage = { advance.invoke() }
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Draws one indicator per counted page, so with an offer the last page has none. The
            // current index is active, and earlier indices get isPaused. A 15-second page passes
            // 150 as the step delay.
            repeat(lastPageIndex.intValue) { index ->
                LinearIndicator(
                    modifier = Modifier.weight(1f),
                    isActive = index == pageIndexState.intValue,
                    trackColor = Color.White.copy(alpha = 0.3f),
                    progressColor = Color.White,
                    // Delay per 1% of the bar: the page's seconds spread over 100 steps.
                    backgroundColor = progressValue.longValue * 10,
                    isVisible = !isProgressOn,
                    onAnimationEnd = { advance.invoke() },
                    isPaused = index < pageIndexState.intValue
                )
            }
        }
        // Closing from the controls calls wrapSkipped before onClose; the onClose given to the
        // advance and tap handlers does not call wrapSkipped.
        WrapControls(
            toggleAudio = toggleAudio,
            onClose = {
                wrapSkipped()
                onClose()
            },
            isAudioOn = isAudioOn,
            isProgressOn = isProgressOn,
            modifier = Modifier.align(Alignment.TopEnd),
            toggleProgress = toggleProgress
        )
    }
}
