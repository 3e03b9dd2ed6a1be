/*
 * Builds the meditation home screen in Jetpack Compose. MeditationMainScreen sizes its cards from
 * the screen size in LocalLevelContext, keeps the scroll, menu and tooltip state, and starts the
 * scroll, load and discount effects and a resume observer. It then hands all of this to
 * MeditationMainContent inside a collapsing top bar scaffold. Data flows down from
 * MeditationMainScreenStates, and user actions go back up through onEvent and the navigation
 * lambdas. A shared tooltipStep counter orders the guide: step 1 shows the previous sessions
 * tooltip and step 2 the explore tooltip, while a set state.selectedTechnique slides a technique
 * sheet over the page.
 */
package level.game.feature_mind.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.components.CollapsingTopBarScaffold
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.SectionShimmer
import level.game.level_core.components.PrimaryBadge
import level.game.level_core.components.SecondaryBadge
import level.game.level_core.components.SmallVerticalSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.PageSections
import level.game.level_core.extensions.getFeaturedHeaderHeight
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.CoachGradientEnd
import level.game.level_core.ui.CoachGradientStart
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyTextStyle
import unnamed.LocalLevelContext

/**
 * Hosts the meditation home page: a collapsing top bar over the section list, plus the technique
 * sheet. The first composition both loads the meditations and refreshes the previous sessions' favourites.
 */
@Composable
@JvmName("MeditationMainScreen")
fun MeditationMainScreen(
    showTooltips: Boolean,
    eventHelper: EventHelper,
    navigateToDetails: (ActivityResponse, String, String) -> Unit,
    navigateToCoachDetails: (String, String) -> Unit,
    navigateToSearch: (EventHelper) -> Unit,
    navigateToCategoryDetails: (String, String, String) -> Unit,
    navigateToLanguageDetails: (String, String) -> Unit,
    previousSectionFavoritesMap: Map<String, Boolean>,
    state: MeditationMainScreenStates,
    onEvent: (MeditationScreenEvents) -> Unit,
    navigateToBlogs: (String, String) -> Unit,
    sectionsLoadingMap: Map<PageSections, Boolean>,
    bottomPadding: Dp,
    navigateToSeriesDetailsFromPreviousSessions: (ActivityResponse, Int, String) -> Unit,
    shareBlog: (String) -> Unit,
    navigateTo: (String) -> Unit,
    navigateToSeeAll: (String, List<ActivityResponse>) -> Unit,
    navigateToMeditationSeeAll: (String, String, String, String) -> Unit,
    discountedProductData: DiscountedProductData?,
    appreciationViewed: (String) -> Unit,
    sectionLoadingMap: Map<PageSections, Boolean>,
    onBack: () -> Unit,
    scrollToSection: String?
) {

    // Supplies the screen width and height that every card size below is derived from, and the
    // user type read for the load effect.
    val levelContext = LocalLevelContext.current
    val scope = rememberCoroutineScope()
    val typography = MaterialTheme.typography
    val featuredHeaderHeight = getFeaturedHeaderHeight(levelContext.screenHeight)
    val verticalCardHeight = getHeightFor(levelContext.screenHeight, ActivityCardType.VERTICAL_CARD)
    // Slightly under half the screen width so two cards and their gaps fit in one row, e.g. a 400
    // dp wide screen gives 400 / 2.05 ≈ 195.1 dp.
    val halfScreenWidth = LocalLevelContext.current.screenWidth / 2.05f
    val categoryCardHeight = getHeightFor(levelContext.screenHeight, ActivityCardType.CATEGORY_CARD)
    val categoryCardWidth = getWidthFor(levelContext.screenWidth, ActivityCardType.CATEGORY_CARD)
    // Widens the vertical card by 5 percent over its table size, e.g. a 150 dp width becomes 157.5
    // dp.
    val verticalCardWidth = getWidthFor(levelContext.screenWidth, ActivityCardType.VERTICAL_CARD) * 1.05f
    // Computed with the same arguments as verticalCardHeight, so both values are equal; they are
    // passed separately to MeditationMainContent.
    val sessionCardHeight = getHeightFor(levelContext.screenHeight, ActivityCardType.VERTICAL_CARD)

    // Saveable, so an open menu survives a configuration change; it also gates the BackHandler
    // below.
    val isMenuExpanded = rememberSaveable { mutableStateOf(false) }
    // Plain remember, so unlike the saveable flags it resets to false when the screen is
    // recreated.
    val isExpanded = remember { mutableStateOf(false) }
    val showAppreciation = rememberSaveable { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // change. The header counts as collapsed as soon as the first list item is scrolled past.
    val isHeaderCollapsed by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // The top bar content turns from white to the theme's text colour once the header scrolls away
    val topBarContentColor = if (isHeaderCollapsed) {
        LevelTheme.colors.textColor
    } else {
        Color.White
    }

    // scrollToSection is the route's initial tag (Screens.MindMainScreen.initialTag). A non-empty
    // tag scrolls to the tag's list (item 2, the sticky filter header) once, 300 ms after opening.
    val hasScrolledToSection = rememberSaveable(scrollToSection) { mutableStateOf(false) }
    LaunchedEffect(scrollToSection) {
        MeditationMainScreenSearchDelayEffect(scrollToSection ?: "", listState, hasScrolledToSection).run()
    }

    // Captured at composition time. Because the load effect is keyed only on scrollToSection, a
    // later change of user type alone does not restart the load.
    val isFreeUser = levelContext.userType.value == LevelUserType.FREE
    // Also keyed on scrollToSection: the first run loads all meditations (filters and the tag's
    // list), a later tag only selects it. isFreeUser is read when the effect runs.
    val hasFetchedData = rememberSaveable(scrollToSection) { mutableStateOf(false) }
    LaunchedEffect(scrollToSection) {
        MeditationMainScreenLoadEffect(state, onEvent, isFreeUser, scrollToSection ?: "", hasFetchedData).run()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // A newly added observer is brought up to the current state, so when this is added while
    // already resumed, the refresh is sent right away. Keyed on lifecycleOwner
    // so a new owner gets a fresh observer; onDispose removes it so the old lifecycle holds no
    // reference.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Favourites may have changed on a player screen: re-read them for the previous sessions.
                onEvent(MeditationScreenEvents.RefreshPreviousSessionsFavorites)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Enabled only while the menu is open, so the first back press closes the menu. When it is
    // disabled, back falls through to the next handler and leaves the screen.
    BackHandler(enabled = isMenuExpanded.value) {
        isMenuExpanded.value = false
    }

    // Keyed on the state copy but logs the parameter copy's title, once each time the state value
    // changes.
    LaunchedEffect(state.discountedProductData) {
        MeditationMainScreenDiscountEffect(state, eventHelper, discountedProductData).run()
    }

    // Stacks the scaffold and the technique sheet; the sheet is the later child, so it draws on
    // top.
    Box {
        // Saveable step of the tooltip guide: 0 shows no tooltip, 1 the previous sessions tooltip,
        // 2 the explore tooltip. It is passed to MeditationMainContent as the state holder itself,
        // so the content can move the step on.
        val tooltipStep = rememberSaveable { mutableIntStateOf(0) }
        // Keyed on showTooltips, so turning it on restarts the guide at step 1. Turning it off
        // does not reset the step.
        LaunchedEffect(showTooltips) {
            if (showTooltips) {
                tooltipStep.intValue = 1
            }
        }

        // The bar starts transparent over the featured header and takes collapsedTopBarColor once
        // collapsed, which matches the colour switch of topBarContentColor above.
        CollapsingTopBarScaffold(
            showTopBar = true,
            backgroundColor = LevelTheme.colors.background,
            navigationIcon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = topBarContentColor,
                    modifier = Modifier.clickable { onBack() }
                )
            },
            title = {
                Text(text = "Meditation", color = topBarContentColor)
            },
            topBarColor = Color.Transparent,
            collapsedTopBarColor = LevelTheme.colors.background,
            onNavigationClick = {
                onBack()
            },
            actions = {
                IconButton(onClick = { navigateToSearch(eventHelper) }) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                }
            },
            content = {
                MeditationMainContent(
                    state, onEvent, typography, featuredHeaderHeight, verticalCardWidth, sessionCardHeight,
                    categoryCardWidth, categoryCardHeight, halfScreenWidth, verticalCardHeight,
                    previousSectionFavoritesMap, navigateToDetails, navigateToCoachDetails,
                    navigateToCategoryDetails, navigateToSearch, navigateToLanguageDetails, navigateToBlogs,
                    sectionsLoadingMap, navigateToSeriesDetailsFromPreviousSessions, eventHelper, shareBlog,
                    navigateTo, navigateToSeeAll, navigateToMeditationSeeAll, discountedProductData,
                    sectionLoadingMap, onBack, listState, tooltipStep, scope, appreciationViewed, isExpanded,
                    showAppreciation
                )
            },
            listState = listState,
            bottomPadding = bottomPadding,
            showBottomBar = false
        )

        // Keeps the sheet clear of the bottom inset given by the caller.
        Box(modifier = Modifier.padding(bottom = bottomPadding)) {
            // The sheet exists only while a technique is selected; it leaves composition once
            // selectedTechnique becomes null.
            state.selectedTechnique?.let { technique ->
                TechniqueDetailsBottomSheet(
                    technique.name,
                    technique.description,
                    technique.thumbnailUrl,
                    {
                        // Both sheet actions send TechniqueInfoPageToggled. Start then also opens
                        // the category details with the numeric id as a string, the name and the
                        // thumbnail URL.
                        onEvent(MeditationScreenEvents.TechniqueInfoPageToggled())
                        navigateToCategoryDetails(technique.id.toString(), technique.name, technique.thumbnailUrl)
                    },
                    {
                        onEvent(MeditationScreenEvents.TechniqueInfoPageToggled())
                    }
                )
            }
        }
    }

    // The view model holds no appreciation items and no appreciation events, so the appreciation
    // sheet of this screen is not shown; showAppreciation stays false.
}

/**
 * Draws the explore section wrapped in a tooltip that is visible only at tooltip step 2. When
 * exploreData.message is empty, nothing is drawn, and that includes the explore content in the
 * bottom slot, not just the tooltip.
 */
@Composable
fun ExploreTooltip(
    tooltipStep: Int,
    onTooltipDismissed: () -> Unit,
    navigateTo: (String) -> Unit,
    state: MeditationMainScreenStates,
) {
    val screenWidth = LocalLevelContext.current.screenWidth
    if (state.exploreData.message.isNotEmpty()) {
        CustomTooltip(
            showTooltip = tooltipStep == 2,
            message = buildString {
                // Falls back to "Explore" when there is no title. For example, the title Discover
                // gives the message "Discover" makes it easy to browse New, Popular, and all
                // expert based meditations.
                val s = state.exploreData.title.ifEmpty { "Explore" }
                append("\"")
                append(s)
                append("\" makes it easy to browse New, Popular, and all expert based meditations")
            },
            bottom = {
                ExploreSectionContent(
                    screenWidth,
                    navigateTo,
                    state
                )
            },
            back = {
                onTooltipDismissed()
            },
            offset = 20.dp,
            alignment = Alignment.TopStart
        )
    }
}

/**
 * Draws a coach tile: a gradient square with the coach image at its bottom, an optional badge at
 * the top end, and the name below. For example, coachImageHeight 80 dp gives a 90 dp square, a 70
 * dp image and a 70 dp wide name.
 */
@Composable
@JvmName("CoachCard")
fun CoachCard(
    coachImageHeight: Dp,
    coachImageUrl: String,
    coachName: String,
    onClick: () -> Unit,
    showSecondaryBadge: Boolean,
    showPrimaryBadge: Boolean,
) {
    // 20 dp smaller than the 10 dp enlarged outer square. With bottom centre alignment this leaves
    // 10 dp of gradient on each side and 20 dp above the image.
    val innerHeight = coachImageHeight - 10.dp
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Box {
            Box(
                modifier = Modifier
                    .size(coachImageHeight + 10.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                CoachGradientStart,
                                CoachGradientEnd
                            )
                        ),
                        shape = RoundedCornerShape(15.dp)
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Only the image reacts to clicks; the gradient border and the name do not call
                // onClick.
                loadImageForThisUrl(
                    coachImageUrl, Modifier, width = innerHeight, height = innerHeight, onImageClicked = {
                        onClick()
                    },
                )
                // Fades the bottom of the image into the card's gradient
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                0f to Color.Transparent,
                                0.9f to CoachGradientEnd
                            ),
                            shape = RoundedCornerShape(bottomEnd = 15.dp, bottomStart = 15.dp)
                        )
                )
            }

            // Overlays the badge on a box exactly as wide as the card. The box shift and the
            // badge's own offset together put the badge 10 dp in from the right edge and 5 dp
            // down.
            Box(
                modifier = Modifier
                    .width(coachImageHeight + 10.dp)
                    .offset(x = (-5).dp),
                contentAlignment = Alignment.TopEnd
            ) {
                // The primary badge wins when both flags are set; with neither flag set, no badge
                // is drawn.
                if (showPrimaryBadge) {
                    PrimaryBadge(
                        modifier = Modifier
                            .offset(x = (-5).dp, y = 5.dp)
                            .clip(CircleShape)
                    )
                } else if (showSecondaryBadge) {
                    SecondaryBadge(
                        modifier = Modifier
                            .offset(x = (-5).dp, y = 5.dp)
                            .clip(CircleShape)
                            .shadow(15.dp, CircleShape)
                    )
                }
            }
        }

        SmallVerticalSpacer()

        // Limited to the image width and two lines, so long names end in an ellipsis instead of
        // widening the card.
        Text(
            text = coachName,
            modifier = Modifier.width(innerHeight).padding(horizontal = 5.dp),
            color = LevelTheme.colors.textColor.copy(alpha = 0.9f),
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = bodyTextStyle.copy(fontSize = 14.sp)
        )
    }
}

/**
 * Full-screen dimmed overlay whose sheet slides up from below the screen over 500 ms. Tapping the
 * overlay calls onDismiss.
 */
@Composable
fun TechniqueDetailsBottomSheet(
    name: String,
    description: String,
    thumbnailUrl: String,
    onStart: () -> Unit,
    onDismiss: () -> Unit
) {
    var isVisible by remember { mutableStateOf(false) }
    // isVisible starts false and is set true after the first composition. AnimatedVisibility
    // therefore sees a false to true change and plays the enter slide; a sheet that started
    // visible would appear without animating.
    LaunchedEffect(Unit) { isVisible = true }

    val localContext = LocalLevelContext.current
    val density = LocalDensity.current
    val textColor = LevelTheme.colors.textColor
    val interactionSource = remember { MutableInteractionSource() }

    // Tapping the dim layer dismisses the sheet. indication null removes the ripple, and the
    // remembered interaction source keeps it stable across recompositions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) {
                onDismiss()
            }
            .background(Color.Black.copy(alpha = 0.4f), RectangleShape)
    ) {
        // initialOffsetY is the full screen height in pixels, so the sheet starts entirely below
        // the visible area wherever it is aligned.
        AnimatedVisibility(
            visible = isVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
                initialOffsetY = { with(density) { localContext.screenHeight.roundToPx() } }
            ),
            exit = slideOutVertically()
        ) {
            // TechniqueContent returns a function of the AnimatedVisibility scope, which is
            // invoked here with this. The text colour travels as a packed ARGB Int widened to
            // Long, e.g. opaque white is the Int -1 and becomes -1L.
            TechniqueContent(onStart, name, description, textColor.toArgb().toLong(), thumbnailUrl, onDismiss)(this)
        }
    }
}

/**
 * Lays out the previous sessions block and then the explore section. The previous sessions box has
 * zIndex 5 and an opaque background, so it draws over overlapping siblings, including their
 * tooltips.
 */
@Composable
@JvmName("MeditationSections")
fun MeditationSections(
    onTooltipDismissed: () -> Unit,
    tooltipStep: Int,
    typography: Typography,
    previousSessionsCardWidth: Dp,
    previousSessionsCardHeight: Dp,
    categoryCardWidth: Dp,
    categoryCardHeight: Dp,
    exploreCardWidth: Dp,
    exploreCardHeight: Dp,
    state: MeditationMainScreenStates,
    navigateToDetails: (ActivityResponse, String, String) -> Unit,
    navigateToCoachDetails: (String, String) -> Unit,
    navigateToCategoryDetails: (String, String, String) -> Unit,
    previousSectionFavoritesMap: Map<String, Boolean>,
    favouriteToggleAdapter: FavouriteToggleAdapter,
    navigateToLanguageDetails: (String, String) -> Unit,
    navigateToBlogs: (String, String) -> Unit,
    sectionsLoadingMap: Map<PageSections, Boolean>,
    navigateToSeriesDetailsFromPreviousSessions: (ActivityResponse, Int, String) -> Unit,
    eventHelper: EventHelper,
    shareBlog: (String) -> Unit,
    navigateTo: (String) -> Unit,
    discountedProductData: DiscountedProductData?,
    navigateToSeeAll: (String, List<ActivityResponse>) -> Unit,
    navigateToMeditationSeeAll: (String, String, String, String) -> Unit,
    sectionLoadingMap: Map<PageSections, Boolean>,
    onJourneyClick: () -> Unit,
    onMantraMeditationClick: () -> Unit,
    onAudioPlayerClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .zIndex(5f)
            .background(LevelTheme.colors.background, RectangleShape)
    ) {
        // A key missing from the map gives null, and null == true is false, so an unknown loading
        // state counts as loaded. A loaded but empty list draws nothing.
        if (sectionsLoadingMap[PageSections.PreviousSessions] == true) {
            SectionShimmer()
        } else {
            if (state.previousActivities.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .zIndex(1f)
                        .background(LevelTheme.colors.background, RectangleShape)
                        .padding(top = 40.dp)
                ) {
                    // state.previousSessionsCurrentPage fills the parameter named
                    // previousSessionsCount, and state.previousSessionsTotalPages fills
                    // previousSessionsTotal.
                    PreviousSessionsTooltip(
                        tooltipStep,
                        onTooltipDismissed,
                        state.previousTitle,
                        navigateTo,
                        navigateToMeditationSeeAll,
                        Modifier.zIndex(1f),
                        state.previousActivities,
                        previousSessionsCardWidth,
                        previousSessionsCardHeight,
                        navigateToDetails,
                        navigateToSeriesDetailsFromPreviousSessions,
                        previousSectionFavoritesMap,
                        favouriteToggleAdapter,
                        state.previousSessionsCurrentPage,
                        state.previousSessionsTotalPages
                    )
                }
            }
        }
    }

    // Placed after the previous sessions box, so in the caller's layout it follows that box and is
    // drawn beneath it.
    ExploreSection(
        tooltipStep,
        onTooltipDismissed,
        state,
        typography,
        exploreCardWidth,
        exploreCardHeight,
        categoryCardHeight,
        categoryCardWidth,
        navigateToCoachDetails,
        navigateToCategoryDetails,
        navigateToLanguageDetails,
        navigateToDetails,
        navigateToBlogs,
        sectionsLoadingMap,
        eventHelper,
        shareBlog,
        navigateTo,
        navigateToSeeAll,
        discountedProductData,
        sectionLoadingMap,
        onJourneyClick,
        onMantraMeditationClick,
        onAudioPlayerClick
    )
}

@Composable
@JvmName("ExploreSection")
fun ExploreSection(
    tooltipStep: Int,
    onTooltipDismissed: () -> Unit,
    state: MeditationMainScreenStates,
    typography: Typography,
    exploreCardWidth: Dp,
    exploreCardHeight: Dp,
    categoryCardHeight: Dp,
    categoryCardWidth: Dp,
    navigateToCoachDetails: (String, String) -> Unit,
    navigateToCategoryDetails: (String, String, String) -> Unit,
    navigateToLanguageDetails: (String, String) -> Unit,
    navigateToDetails: (ActivityResponse, String, String) -> Unit,
    navigateToBlogs: (String, String) -> Unit,
    sectionsLoadingMap: Map<PageSections, Boolean>,
    eventHelper: EventHelper,
    shareBlog: (String) -> Unit,
    navigateTo: (String) -> Unit,
    navigateToSeeAll: (String, List<ActivityResponse>) -> Unit,
    discountedProductData: DiscountedProductData?,
    sectionLoadingMap: Map<PageSections, Boolean>,
    onJourneyClick: () -> Unit,
    onMantraMeditationClick: () -> Unit,
    onAudioPlayerClick: () -> Unit
) {

    getHeightFor(LocalLevelContext.current.screenHeight, ActivityCardType.BLOG_CARD)

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {

            // Shows a shimmer while the explore section loads; a missing map entry counts as
            // loaded.
            if (sectionsLoadingMap[PageSections.ExploreSection] == true) {
                SectionShimmer()
            } else {
                ExploreTooltip(tooltipStep, onTooltipDismissed, navigateTo, state)
            }
        }
    }
}

/**
 * Wraps the previous sessions list in a tooltip shown only at step 1; the list is drawn in the
 * bottom slot whether the tooltip shows or not.
 */
@Composable
@JvmName("PreviousSessionsTooltip")
fun PreviousSessionsTooltip(
    tooltipStep: Int,
    onTooltipDismissed: () -> Unit,
    title: String,
    navigateTo: (String) -> Unit,
    navigateToMeditationSeeAll: (String, String, String, String) -> Unit,
    modifier: Modifier,
    previousSessions: List<ActivityResponse>,
    cardWidth: Dp,
    cardHeight: Dp,
    navigateToDetails: (ActivityResponse, String, String) -> Unit,
    navigateToSeriesDetailsFromPreviousSessions: (ActivityResponse, Int, String) -> Unit,
    previousSectionFavoritesMap: Map<String, Boolean>,
    favouriteToggleAdapter: FavouriteToggleAdapter,
    previousSessionsCount: Int,
    previousSessionsTotal: Int,
) {
    CustomTooltip(
        showTooltip = tooltipStep == 1,
        message = "Find recent Digi Mala and Meditation timer sessions in Previous Sessions",
        bottom = {
            PreviousSessionsContent(
                modifier,
                previousSessions,
                previousSectionFavoritesMap,
                navigateToSeriesDetailsFromPreviousSessions,
                navigateToDetails,
                cardHeight,
                cardWidth,
                favouriteToggleAdapter,
                title,
                navigateToMeditationSeeAll,
                previousSessionsCount,
                previousSessionsTotal
            )
        },
        back = {
            onTooltipDismissed()
        },
        offset = 20.dp,
        alignment = Alignment.TopStart
    )
}
