/*
 * Builds the Compose screen where the user picks a mantra and sets up a chanting session.
 * MantraMeditationSelectionScreen puts two items in a LazyColumn: ChooseMantraSection, a looping
 * pager of mantras, and BeadTimeSelector, a pair of collapsible bead-count and chant-mode panels.
 * MantraStartBar sits in the bottom bar. The page the pager settles on is reported as a real list
 * index through onMantraSelected into currentMantraIndex. Both the bead panel and the start bar
 * read that index. The single toolTipIndex value decides which tooltip is visible and which panel
 * opens, and each tooltip dismissal advances it through appreciationViewed(toolTipIndex + 1).
 */
@file:JvmName("MantraMeditationSelectionScreenKt")
package level.game.feature_mantra_meditation.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.feature_mantra_meditation.domain.MantraStats
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.PageIndicator
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.domain.ActivityResponse
import level.game.level_resources.R
import androidx.compose.foundation.lazy.LazyColumn
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.WidthSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.CaptionStyle
import level.game.level_resources.theme.HeadlineStyle
import level.game.level_resources.theme.LabelStyle
import level.game.level_resources.theme.SectionTitleStyle
import level.game.level_resources.theme.SubheadingStyle
import level.game.level_resources.theme.TitleStyle
import unnamed.LocalLevelContext

/**
 * Draws a 65dp round tile with the meditate icon, stretched across the full width so the whole row
 * can be tapped. When selected, it draws a checked overlay on top instead of a border. The caller
 * owns the selected state, and onClick only reports the tap.
 */
@Composable
fun MantraSelectionCircle(
    selected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(65.dp)
                .clip(CircleShape)
                .background(
                    color = LevelTheme.colors.surface,
                    shape = CircleShape
                )
                .let {
                    // Only the unselected tile gets the 1dp outline and 15dp inner padding. The
                    // padding is applied after the border, so it insets the icon inside the ring.
                    // A selected tile keeps neither, because the overlay drawn below takes the
                    // ring's place.
                    if (!selected) {
                        it.border(
                            BorderStroke(
                                width = 1.dp,
                                color = LevelTheme.colors.border
                            ),
                            shape = CircleShape
                        ).padding(15.dp)
                    } else it
                }
        ) {
            Icon(
                painter = painterResource(R.drawable.svg_meditate_black),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                tint = LevelTheme.colors.textPrimary
            )
        }
        // The overlay is scaled by 1.41 while its layout size stays 65dp, so it draws at about
        // 91.7dp (65 × 1.41) and spills past the tile's edge without moving any neighbour.
        if (selected) {
            Image(
                painterResource(R.drawable.svg_selected),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .scale(1.41f)
                    .size(65.dp)
                    .clip(CircleShape)
            )
        }
    }
}

/**
 * Shows two stacked cards, Bead Count and Chanting Mode, and lets at most one of them be expanded
 * at a time. The expanded card is tracked by selectingBeadCase. Despite their names, beadCount
 * receives the caller's tooltip index, beadSize and repeatCount receive the refresh triggers, and
 * beadIndex is the bead count shown in the collapsed header. enabled is what gates most taps and
 * picks the darker card colours.
 */
@Composable
fun BeadTimeSelector(
    eventHelper: EventHelper,
    enabled: Boolean,
    beadCount: Int,
    beadSize: Int,
    beadIndex: Int,
    onBeadsSelected: (Int) -> Unit,
    onRepeatSelected: (Int) -> Unit,
    navigateToPremium: () -> Unit,
    guided: Boolean,
    chantToggled: () -> Unit,
    nextToolTip: () -> Unit,
    repeatCount: Int,
    scrollBy: (Int) -> Unit,
    mantra: MantraData?,
) {

    // selectingBeadCase holds 0 when both cards are collapsed, 1 (beadCase) when the bead picker
    // is open, and 2 (selectingTimeCase) when the chant-mode options are open. Any other value
    // shows both cards collapsed.
    val beadCase = 1
    val selectingTimeCase = 2
    var selectingBeadCase by remember { mutableIntStateOf(0) }

    // Whenever the tooltip index or enabled changes, the open card is forced to match the tooltip
    // index. For example, index 1 opens the bead picker and index 2 opens the chant options. Index
    // 4, when the Chanting Mode tooltip shows, matches neither case, so both cards collapse. A tap
    // can still change the card afterwards, until one of the keys changes again.
    LaunchedEffect(beadCount, enabled) {
        if (beadCount != selectingBeadCase)
            selectingBeadCase = beadCount
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {

        //BEAD SIZE PART
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (enabled) LevelTheme.colors.border else LevelTheme.colors.surface,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(vertical = 20.dp)
        ) {

            // Tapping the header toggles the bead card between open and fully collapsed, which
            // also closes the time card. In self-paced mode (enabled false) the tap is ignored.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clickable {
                        if (enabled) {
                            selectingBeadCase = if (selectingBeadCase == beadCase) 0 else beadCase
                        }
                    },
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "Bead Count",
                    color = if (enabled) LevelTheme.colors.textSecondary else LevelTheme.colors.textPrimary,
                    letterSpacing = 0.sp,
                    style = BodyStyle
                )

                // The up arrow collapses the card without checking enabled, so an open card can
                // always be closed.
                if (selectingBeadCase == beadCase) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowUp,
                        contentDescription = "",
                        tint = LevelTheme.colors.textPrimary,
                        modifier = Modifier
                            .size(15.dp)
                            .scale(2f)
                            .bounceClick {
                                selectingBeadCase = 0
                            }
                    )
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = beadIndex.toString(),
                            color = if (enabled) LevelTheme.colors.textSecondary else LevelTheme.colors.textPrimary,
                            style = TitleStyle
                        )
                        SmallSpacer2()
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowDown,
                            contentDescription = "",
                            tint = if (enabled) LevelTheme.colors.textSecondary else LevelTheme.colors.textPrimary,
                            modifier = Modifier
                                .size(15.dp)
                                .scale(2f)
                                .bounceClick {
                                    // The down arrow only opens the bead card when enabled is
                                    // true, matching the header's own click rule.
                                    if (enabled) {
                                        selectingBeadCase = beadCase
                                    }
                                }
                        )
                    }
                }
            }

            AnimatedVisibility(
                visible = selectingBeadCase == beadCase,
                enter = fadeIn()
            ) {
                // The last argument lets the picker collapse this card itself by resetting
                // selectingBeadCase to 0. This is how a completed choice hides the picker.
                BeadCountPicker(
                    mantra,
                    beadCount,
                    beadSize,
                    beadIndex,
                    onBeadsSelected,
                    repeatCount,
                    onRepeatSelected,
                    nextToolTip,
                    navigateToPremium,
                    eventHelper,
                    scrollBy,
                    { selectingBeadCase = 0 }
                )
            }
        }

        MediumSpacer()

        //TIME PART
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (enabled) LevelTheme.colors.border else LevelTheme.colors.surface,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(vertical = 20.dp)
        ) {
            // Same toggle as the bead header, but for selectingTimeCase. Opening one card
            // implicitly closes the other, since both share one state value.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clickable {
                        if (enabled) {
                            selectingBeadCase =
                                if (selectingBeadCase == selectingTimeCase) 0 else selectingTimeCase
                        }
                    },
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The chant-mode tooltip appears only at tooltip step 4. Dismissing it advances
                // the step through nextToolTip. The offset places the arrow 20dp left of the
                // screen's horizontal centre.
                CustomTooltip(
                    visible = beadCount == 4,
                    text = "\tChoose between Guided mode with audio assistance or Practice mode to go at your own pace",
                    content = {
                        Text(
                            text = "Chanting Mode",
                            color = if (enabled) LevelTheme.colors.textSecondary else LevelTheme.colors.textPrimary,
                            letterSpacing = 0.sp,
                            style = BodyStyle
                        )
                    },
                    onDismiss = {
                        nextToolTip()
                    },
                    offset = LocalLevelContext.current.screenWidth / 2 - 20.dp,
                    arrowAlignment = Alignment.Bottom,
                    tooltipAlignment = Alignment.TopCenter
                )

                if (selectingBeadCase == selectingTimeCase) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowUp,
                        contentDescription = "",
                        tint = LevelTheme.colors.textPrimary,
                        modifier = Modifier
                            .size(15.dp)
                            .scale(2f)
                            .bounceClick {
                                selectingBeadCase = 0
                            }
                    )
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = if (guided) {
                                "Guided"
                            } else {
                                "Self Paced"
                            },
                            color = if (enabled) LevelTheme.colors.textSecondary else LevelTheme.colors.textPrimary,
                            letterSpacing = 0.sp,
                            style = TitleStyle
                        )
                        SmallSpacer2()
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowDown,
                            contentDescription = "",
                            tint = if (enabled) LevelTheme.colors.textSecondary else LevelTheme.colors.textPrimary,
                            modifier = Modifier
                                .size(15.dp)
                                .scale(2f)
                                .bounceClick {
                                    // Unlike the bead card's down arrow, this one opens the chant
                                    // options without checking enabled. That lets a self-paced
                                    // user reach the option that switches back to guided.
                                    selectingBeadCase = selectingTimeCase
                                }
                        )
                    }
                }
            }

            AnimatedVisibility(
                visible = selectingBeadCase == selectingTimeCase,
                enter = fadeIn()
            ) {
                // The tooltip index is passed on under the name toolTipIndex. The chosen mode
                // itself comes from guided, which the caller owns, and chantToggled asks the
                // caller to flip it.
                ChantModeOptions(
                    guided = guided,
                    chantToggled = chantToggled,
                    nextToolTip = nextToolTip,
                    toolTipIndex = beadCount
                )
            }
        }
    }

}

/**
 * Renders the mantra carousel with its heading, the optional sadhna stats card, the current
 * mantra's name and chant count, and a page indicator. It reports every settled page back as an
 * index into mantras through onMantraSelected. When mantras is null or empty, only the padded
 * column and a trailing spacer are drawn.
 */
@Composable
fun ChooseMantraSection(
    beadCount: Int,
    sadhnaCount: Int,
    nextInsightToolTip: () -> Unit,
    defaultIndex: Int,
    mantras: List<MantraData>?,
    stats: MantraStats?,
    navigateToMantraDetail: (MantraData, Int) -> Unit,
    onMantraSelected: (Int) -> Unit,
    nextToolTip: () -> Unit,
    navigateToSeeAll: () -> Unit,
    navigateToInsights: () -> Unit,
    navigateToAddMantra: (Int) -> Unit,
) {
    val levelContext = LocalLevelContext.current
    val coroutineScope = rememberCoroutineScope()
    // The pager imitates an endless loop. It creates loopCount copies of the list on each side of
    // the start, and page % mantras.size maps any page back to a real mantra.
    val loopCount = 1000
    val totalCount = (mantras?.size ?: 1) * loopCount
    totalCount.toString()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 60.dp),
    ) {
        if (!mantras.isNullOrEmpty()) {
            // With 3 mantras, totalCount is 3 × 1000 = 3000, so pageCount is 3 + 3000 + 3000 =
            // 6003. Starting at page 3000 leaves about 1000 laps of swiping in each direction
            // before an end is reached.
            val pageCount = mantras.size + totalCount + totalCount
            val pagerState = rememberPagerState(
                initialPage = totalCount,
                pageCount = { pageCount }
            )

            // Runs once on first composition and jumps to totalCount + defaultIndex. Since
            // totalCount is a multiple of the list size, that page maps back to defaultIndex. For
            // example, page 3002 % 3 = 2.
            LaunchedEffect(Unit) {
                pagerState.scrollToPage(totalCount + defaultIndex)
            }

            // Re-runs each time the current page changes and sends the wrapped index upward. This
            // is what keeps the screen's currentMantraIndex, the bead panel and the start bar on
            // the same mantra.
            LaunchedEffect(pagerState.currentPage) {
                onMantraSelected(pagerState.currentPage % mantras.size)
            }

            if (stats != null) {
                // The stats card is shown only after the user has at least one completed entry.
                // Its tooltip shows at insight step 1, and dismissing it advances that separate
                // counter.
                if (stats.userDone > 0) {
                    SectionSpacer()
                    CustomTooltip(
                        visible = sadhnaCount == 1,
                        text = "Click here to easily track your sadhna",
                        content = {
                            SadhnaStatsCard(stats, navigateToInsights)
                        },
                        onDismiss = {
                            nextInsightToolTip()
                        },
                        offset = levelContext.screenWidth / 2,
                        tooltipAlignment = Alignment.TopCenter
                    )
                }
            }

            SectionSpacer()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Choose a Mantra",
                    color = LevelTheme.colors.textPrimary,
                    style = SectionTitleStyle
                )
                Text(
                    text = "See All",
                    modifier = Modifier.clickable {
                        navigateToSeeAll()
                    },
                    color = LevelTheme.colors.textSecondary,
                    style = LabelStyle
                )
            }
            SectionSpacer()

            // Horizontal Pager for Mantra Cards
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = levelContext.screenWidth / 2 - 60.dp),
                pageSize = PageSize.Fixed(levelContext.screenWidth / 3),
                verticalAlignment = Alignment.CenterVertically
            ) { page ->
                MantraPagerContent(
                    pagerState = pagerState,
                    mantras = mantras,
                    toolTipIndex = beadCount,
                    nextToolTip = nextToolTip,
                    coroutineScope = coroutineScope,
                    navigateToAddMantra = navigateToAddMantra,
                    page = page
                )
            }
            LargeSpacer()

            // Mantra name and chant count
            val currentMantra: MantraData? = mantras.getOrNull(pagerState.currentPage % mantras.size)

            if (currentMantra != null && currentMantra.isAdd) {
                // Add Mantra button
                Text(
                    text = "Add Mantra",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Passes 0 to the add-mantra route for this entry point.
                            navigateToAddMantra(0)
                        },
                    color = LevelBrand.primary,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    style = HeadlineStyle.copy(fontSize = 14.sp)
                )
            } else {
                // Each text re-reads the current mantra from the page index. A missing data field
                // falls back to an empty name and a count of 0.
                Text(
                    text = mantras.getOrNull(pagerState.currentPage % mantras.size)?.data?.name ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = LevelTheme.colors.textPrimary,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = HeadlineStyle
                )
                SmallSpacer()
                // Chant count by user
                Text(
                    text = "Chants Done by you : ${mantras.getOrNull(pagerState.currentPage % mantras.size)?.data?.userDone ?: 0}",
                    modifier = Modifier.fillMaxWidth(),
                    color = LevelTheme.colors.textSecondary,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    style = BodyStyle.copy(fontSize = 12.sp)
                )
                SmallSpacer()
                if (mantras.isNotEmpty()) {
                    // The swipe hint shows at tooltip step 1. It wraps MantraActions, which
                    // receives the pager state so its actions can act on the current page.
                    CustomTooltip(
                        visible = beadCount == 1,
                        text = "Select your mantra by swiping between options",
                        content = {
                            MantraActions(mantras, pagerState, navigateToAddMantra, navigateToMantraDetail)
                        },
                        onDismiss = {
                            nextToolTip()
                        },
                        offset = levelContext.screenWidth / 2 - 20.dp,
                        tooltipAlignment = Alignment.Center
                    )
                }
            }
            MediumSpacer()
            // The indicator gets the real list size and the wrapped index, so it shows one dot per
            // mantra however many pages of the loop have been scrolled.
            PageIndicator(
                mantras.size,
                pagerState.currentPage % mantras.size,
                LevelTheme.colors.textPrimary
            )
        }
        MediumSpacer()
    }
}

/**
 * Shows two radio-style rows, Guided and Self Paced, whose filled dot follows guided. nextToolTip
 * and toolTipIndex are accepted but not read in this body.
 */
@Composable
fun ChantModeOptions(
    guided: Boolean,
    chantToggled: () -> Unit,
    nextToolTip: () -> Unit,
    toolTipIndex: Int,
) {

    Column {

        // Both rows call the same chantToggled callback, so a tap on either row flips the current
        // mode rather than setting a specific one.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = chantToggled)
                .padding(20.dp)
        ) {

            Column {
                Text(
                    text = "Guided",
                    color = LevelTheme.colors.textPrimary,
                    style = BodyStyle.copy(fontSize = 14.sp)
                )

                Spacer(modifier = Modifier.height(2.dp))

                Text(
                    text = "Chant with Mantra audio",
                    color = LevelTheme.colors.textSecondary,
                    letterSpacing = 0.sp,
                    style = LabelStyle
                )
            }

            // A 15dp ring with an 8dp accent dot inside marks the active row. The ring uses the
            // accent colour only on the active row.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(15.dp)
                    .border(
                        width = 1.dp,
                        color = if (guided) LevelBrand.accent else LevelTheme.colors.textPrimary,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (guided) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(LevelBrand.accent, CircleShape)
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = chantToggled)
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
        ) {

            Column {
                Text(
                    text = "Self Paced",
                    color = LevelTheme.colors.textPrimary,
                    style = BodyStyle.copy(fontSize = 14.sp)
                )

                Spacer(modifier = Modifier.height(2.dp))

                Text(
                    text = "Chant at your own pace",
                    color = LevelTheme.colors.textSecondary,
                    letterSpacing = 0.sp,
                    style = LabelStyle
                )
            }

            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(15.dp)
                    .border(
                        width = 1.dp,
                        color = if (!guided) LevelBrand.accent else LevelTheme.colors.textPrimary,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (!guided) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(LevelBrand.accent, CircleShape)
                    )
                }
            }
        }

    }

}

/**
 * Top-level screen that holds the state linking its parts. currentMantraIndex comes from the
 * pager. Two refresh counters are derived from refreshBeads and refreshMode, and the list's scroll
 * target is kept in scrollIndex. The same toolTipIndex feeds both sections, and each tooltip
 * dismissal reports toolTipIndex + 1 through appreciationViewed. The insight tooltip uses its own
 * insightToolTipIndex in the same way.
 */
@Composable
fun MantraMeditationSelectionScreen(
    eventHelper: EventHelper,
    toolTipIndex: Int,
    refreshBeads: Boolean,
    refreshMode: Boolean,
    insightToolTipIndex: Int,
    mantras: List<MantraData>?,
    onBack: () -> Unit,
    navigateToMantraGuide: (ActivityResponse?, String, String) -> Unit,
    navigateToMantraDetail: (MantraData, Int) -> Unit,
    defaultIndex: Int,
    beadsSelected: (Int) -> Unit,
    repeatSelected: (Int) -> Unit,
    guidedChant: Boolean,
    chantingToggled: () -> Unit,
    isLoading: Boolean,
    navigateToInsights: () -> Unit,
    navigateToSeeAll: () -> Unit,
    appreciationViewed: (Int) -> Unit,
    navigateToPremiumPage: () -> Unit,
    navigateToDigiIntro: () -> Unit,
    navigateToAddMantra: (Int) -> Unit,
    stats: MantraStats?,
    selectedBead: Int = 0,
) {
    val levelContext = LocalLevelContext.current

    // The mantra on the pager's current page (a real index into mantras); the start bar and the
    // bead panel use it. beadsSelected receives bead counts only.
    var currentMantraIndex by remember { mutableIntStateOf(defaultIndex) }
    // This reports defaultIndex once on entry. ChooseMantraSection's page effect reports the
    // current page afterwards.
    LaunchedEffect(Unit) {
        currentMantraIndex = defaultIndex
    }

    val context = LocalContext.current
    var beadScrollTrigger by remember { mutableIntStateOf(0) }
    var modeScrollTrigger by remember { mutableIntStateOf(0) }

    // Adds 1 to the counter each time refreshBeads becomes true. The bead picker receives it as
    // beadSize, so each refresh arrives as a new value even if the flag was true before.
    LaunchedEffect(refreshBeads) {
        if (refreshBeads) beadScrollTrigger += 1
    }

    // beadScrollTrigger is also a key, so a bead refresh re-runs this effect. If refreshMode is
    // true at that moment, modeScrollTrigger rises too. The result reaches the bead picker as
    // repeatCount.
    LaunchedEffect(refreshMode, beadScrollTrigger) {
        if (refreshMode) modeScrollTrigger += 1
    }

    // Records the last list item the bead panel asked to scroll to. MantraStartBar receives it.
    var scrollIndex by remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LevelScaffold(
            modifier = Modifier.navigationBarsPadding(),
            backgroundColor = LevelTheme.colors.background,
            actions = {
                DigiIntroButton(onClick = navigateToDigiIntro)
            },
            contentColor = LevelTheme.colors.textPrimary,
            topBarColor = LevelTheme.colors.background,
            onBack = { onBack() },
            title = {
                Text(
                    text = "Mantra Meditation",
                    color = LevelTheme.colors.textPrimary,
                    style = TitleStyle
                )
            },
            content = {
              LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                item {
                    // The tooltip-step and insight-step callbacks both go through
                    // appreciationViewed, each adding 1 to its own counter. onMantraSelected is
                    // the only path by which the pager updates currentMantraIndex.
                    ChooseMantraSection(
                        beadCount = toolTipIndex,
                        sadhnaCount = insightToolTipIndex,
                        nextInsightToolTip = { appreciationViewed(insightToolTipIndex + 1) },
                        defaultIndex = defaultIndex,
                        mantras = mantras,
                        stats = stats,
                        navigateToMantraDetail = navigateToMantraDetail,
                        onMantraSelected = { currentMantraIndex = it },
                        nextToolTip = { appreciationViewed(toolTipIndex + 1) },
                        navigateToSeeAll = navigateToSeeAll,
                        navigateToInsights = navigateToInsights,
                        navigateToAddMantra = navigateToAddMantra
                    )
                }
                item {
                    // guidedChant drives both enabled and guided. In self-paced mode the cards use
                    // the lighter surface colours and ignore most header taps.
                    BeadTimeSelector(
                        eventHelper = eventHelper,
                        enabled = guidedChant,
                        beadCount = toolTipIndex,
                        beadSize = beadScrollTrigger,
                        beadIndex = selectedBead,
                        onBeadsSelected = beadsSelected,
                        onRepeatSelected = repeatSelected,
                        navigateToPremium = navigateToPremiumPage,
                        guided = guidedChant,
                        chantToggled = chantingToggled,
                        nextToolTip = { appreciationViewed(toolTipIndex + 1) },
                        repeatCount = modeScrollTrigger,
                        scrollBy = { index ->
                            coroutineScope.launch {
                                // animateScrollToItem suspends until the animation ends, so
                                // scrollIndex is updated only after the list has finished moving.
                                // If the coroutine is cancelled first, it is not updated at all.
                                listState.animateScrollToItem(index)
                                scrollIndex = index
                            }
                        },
                        mantra = mantras?.getOrNull(currentMantraIndex)
                    )
                }
              }
            },
            listState = listState,
            contentPadding = 0.dp,
            bottomBar = {
                MantraStartBar(
                    mantras,
                    levelContext,
                    currentMantraIndex,
                    navigateToPremiumPage,
                    navigateToMantraGuide,
                    context,
                    scrollIndex
                )
            },
            showTopBar = true
        )

        // The full-screen loader is drawn after the scaffold in the same Box, so it covers the
        // content. It appears only while loading and while there are still no mantras to show.
        if (isLoading && mantras.isNullOrEmpty()) {
            FullScreenLoader()
        }
    }

}

/**
 * Draws a 65dp circular mantra picture that fills the width as a tap target, with the checked
 * overlay when selected. The click goes both to the box and to the image loader, so taps on the
 * picture itself are also reported.
 */
@Composable
fun MantraImage(
    selected: Boolean,
    imageUrl: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // An empty URL skips loading and shows the bundled launcher image at the same size and
        // shape, so the layout does not change.
        if (imageUrl.isNotEmpty()) {
            loadImageForThisUrl(
                imageUrl,
                Modifier
                    .align(Alignment.Center)
                    .clip(CircleShape),
                65.dp,
                65.dp,
                onClick
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_launcher),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(65.dp)
                    .clip(CircleShape),
            )
        }
        // This overlay is scaled by 1.3, drawing at about 84.5dp (65 × 1.3) within a 65dp layout
        // slot.
        if (selected) {
            Image(
                painterResource(R.drawable.svg_selected),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .scale(1.3f)
                    .size(65.dp)
                    .clip(CircleShape)
            )
        }
    }

}

/**
 * Lays out a 30dp icon beside a title and a value. All three arrive as resource ids and are
 * resolved with painterResource and stringResource, so each must name an existing resource of the
 * right type.
 */
@Composable
fun StatRow(
    titleRes: Int,
    valueRes: Int,
    iconRes: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
    ) {

        Box {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(30.dp)
            )
        }
        WidthSpacer()

        Column {
            Text(
                text = stringResource(titleRes),
                color = LevelTheme.colors.textPrimary,
                lineHeight = 18.sp,
                style = TitleStyle
            )
            SmallSpacer()
            Text(
                text = stringResource(valueRes),
                modifier = Modifier.padding(end = 10.dp),
                color = LevelTheme.colors.textSecondary,
                lineHeight = 19.sp,
                style = CaptionStyle
            )
        }
    }
}

/**
 * Draws one 40dp-high row of icon, title and one-line description. The caller's modifier comes
 * first, so its size or padding is applied before the fixed height.
 */
@Composable
fun InfoRow(
    modifier: Modifier,
    iconRes: Int,
    title: String,
    description: String
) {
    // spacedBy puts 15dp between every child, including between the leading SmallSpacer2 and the
    // icon. The icon's 3dp padding leaves 34dp of its 40dp box for the image.
    Row(
        modifier = modifier.height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        SmallSpacer2()
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .padding(3.dp)
        )
        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            Text(
                text = title,
                color = LevelTheme.colors.textPrimary,
                style = SubheadingStyle.copy(fontSize = 14.sp)
            )
            SmallSpacer()
            // The description is limited to one line. basicMarquee scrolls it sideways when it is
            // wider than the space, instead of cutting it off.
            Text(
                text = description,
                modifier = Modifier.basicMarquee(),
                color = LevelTheme.colors.textSecondary,
                maxLines = 1,
                style = BodyStyle.copy(fontSize = 12.sp)
            )
        }
    }
}
