package level.game.feature_performance.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.o
import androidx.compose.animation.s
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import level.game.feature_performance.events.PerformanceEvents
import level.game.level_core.components.LevelScaffold
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.extensions.getShareActivityName
import level.game.level_core.ui.LevelBackground
import unnamed.LocalLevelContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PerformanceScreen(
    userId : String,
    onBack: (() -> Unit)?,
    onSelect: ((String) -> Unit)?,
    viewModel: PerformanceViewModel,
    headerHeight : Float,
    alreadyFrozen : List<String>,
    activityCompletedDates : List<String>,
    streakDays : Int,
    frozenCount : Int,
    canUseFreeze : List<String>,
    reloadStreakData : () -> Unit,
    navigateToProfileScreen : (String) -> Unit,
    eventHelper: EventHelper,
    response: LeagueResponse?,
    isLeagueOpen: Boolean,
    rankIndex: Int,
    rankCount: Int,
    onAppraiseClicked : (postId: Int, score: Int) -> Unit,
    ShouldShowLeagueDialog : (Boolean) -> Unit,
    currentStreak: String,
    closeShareSheet :() -> Unit,
    shouldShowInsights : Boolean,
    insightsIntroSeen : () -> Unit,
    createdAt : String,
    showLeagueDialog : Boolean,
    tabs : List<String>?,
    onTabChange : ((Int) -> Unit)?,
) {
    // LocalLevelContext supplies screenHeight. The Android LocalContext below is the one handed to
    // the share event.
    val context = LocalLevelContext.current
    val localContext = LocalContext.current

    val typography = MaterialTheme.typography
    val state = viewModel.state.collectAsState()
    val isProfileHighlighted = remember { mutableStateOf(false) }
    val isHowItWorksShown = remember { mutableStateOf(false) }
    val isInsightsShown = remember { mutableStateOf(false) }
    val periodicStreakSave = state.value.reloadTrigger
    // Load reruns whenever the view model changes reloadTrigger. state.value is the snapshot at
    // launch, not a live reference.
    LaunchedEffect(key1 = periodicStreakSave) {
        viewModel.onEvent(
            PerformanceEvents.Load(
                tabs,
                context,
                state.value,
                reloadStreakData
            )
        )
    }
    // The parameter is mirrored into local state so the insights overlay can be closed here. A
    // later change of the parameter resets it.
    LaunchedEffect(key1 = shouldShowInsights) {
        isInsightsShown.value = shouldShowInsights
    }
    val header = rememberLazyListState()
    val isBigLeagueBoxShown = remember {
        mutableStateOf(false)
    }
    val isStreakShareSheetVisible = remember { mutableStateOf(false) }
    // The caller's isLeagueOpen overwrites this on every recomposition, so a local dismiss holds
    // only if the caller's flag is also cleared. onDismissRequest therefore calls
    // ShouldShowLeagueDialog(false) as well.
    isBigLeagueBoxShown.value = isLeagueOpen
    // With partial expansion skipped, the league sheet opens straight to full height.
    val headerIntroSkipper = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val headerIntroScope = rememberCoroutineScope()
    val headerIntroHeight = getHeaderHeight(context.screenHeight())
    val density = LocalDensity.current
    // Remembered so the measured height survives recompositions. It starts at zero until
    // HowItWorksContent sets it.
    val howItWorksHeight = remember {
        mutableStateOf(0.dp)
    }

    // Only the initial showLeagueDialog is captured. Later changes to the parameter do not reach
    // this state, which only the overlay's outside tap clears.
    val showLeagueDialogNavigation = remember {
        mutableStateOf(showLeagueDialog)
    }
    // Runs once per entry into composition. frozenCount and state are taken from that first
    // composition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(
            PerformanceEvents.Refresh(
                frozenCount,
                state.value,
                reloadStreakData
            )
        )
    }

    Box {
        LevelScaffold(
            isFullScreen = false,
            backgroundColor = LevelBackground,
            header = {
                performanceContent(state)
            },
            colorTransitionStart = Color.f,
            colorTransitionEnd = LevelBackground.copy(alpha = 0.9f),
            onBack = onBack,
            backgroundImage = {},
            content = {
                PerformanceLazyContent(
                    headerIntroHeight = headerIntroHeight,
                    typography = typography,
                    performanceState = state,
                    viewModel = viewModel,
                    onSelect = onSelect,
                    response = response,
                    eventHelper = eventHelper,
                    userId = userId,
                    rankCount = rankCount,
                    navigateToProfileScreen = navigateToProfileScreen,
                    onAppraiseClicked = onAppraiseClicked,
                    scope = headerIntroScope,
                    listState = header,
                    context = context,
                    localContext = localContext,
                    canUseFreeze = canUseFreeze,
                    activityCompletedDates = activityCompletedDates,
                    streakDays = streakDays,
                    frozenCount = frozenCount,
                    alreadyFrozen = alreadyFrozen,
                    currentStreak = currentStreak,
                    createdAt = createdAt,
                    isStreakShareSheetVisible = isStreakShareSheetVisible,
                    isProfileHighlighted = isProfileHighlighted,
                    showLeagueDialogNavigation = showLeagueDialogNavigation
                )
            },
            scrollState = header,
            headerHeight = headerHeight,
            hasBackButton = true
        )

        // At most one overlay is shown, in priority order: profile highlight first. If neither the
        // how-it-works nor the streak share sheet is open, the order is league sheet, streak
        // calendar, insights, then share sheet. Otherwise HowItWorksContent is shown.
        if (isProfileHighlighted.value) {
            val modifier1 = Modifier
                .align(Alignment.BottomCenter)
            // The offset lambdas return 10% of the screen height, e.g. 2000 → 200.
            AnimatedVisibility(
                visible = isProfileHighlighted.value,
                modifier = modifier1,
                enter = o(tween(durationMillis = 500, easing = LinearEasing)) {
                    (context.screenHeight() * .1).toInt()
                },
                exit = s {
                    (context.screenHeight() * .1).toInt()
                }
            ) {
                ProfileHighlightContent(headerHeight, typography, isProfileHighlighted)
            }
        } else if (isHowItWorksShown.value.not() and isStreakShareSheetVisible.value.not()) {
            // The league sheet needs a response with at least one stats entry. A null response or
            // empty stats falls through to the next branch.
            if (isBigLeagueBoxShown.value && response != null && !response.stats.isNullOrEmpty()) {
                ModalBottomSheet(
                    onDismissRequest = {
                        ShouldShowLeagueDialog(false)
                        isBigLeagueBoxShown.value = false
                    },
                    sheetState = headerIntroSkipper,
                    containerColor = LevelBackground.copy(alpha = 0.5f),
                    scrimColor = LevelBackground.copy(alpha = 0.5f),
                    dragHandle = {}
                ) {
                    LeagueSheetContent(
                        response,
                        rankIndex,
                        headerIntroScope,
                        headerIntroSkipper,
                        ShouldShowLeagueDialog,
                        typography,
                        eventHelper,
                        state,
                        isBigLeagueBoxShown
                    )
                }
            } else if (showLeagueDialogNavigation.value) {
                // Dimmed full-screen overlay; tapping outside the calendar closes it
                Box(
                    modifier = Modifier
                        .e(1f)
                        .background(
                            LevelBackground.copy(alpha = 0.7f),
                            shape = RectangleShape
                        )
                        .clickable { showLeagueDialogNavigation.value = false },
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .padding(horizontal = 20.dp)
                    ) {
                        StreakCalendar(
                            alreadyFrozen,
                            viewModel::onEvent,
                            typography,
                            state.value,
                            activityCompletedDates,
                            onTabChange
                        )
                    }
                }
            } else if (isInsightsShown.value && shouldShowInsights) {
                showInsights(
                    state.value.insightsTimestamp,
                    null,
                    state.value,
                    currentStreak,
                    { index -> headerIntroScope.launch { header.animateScrollToItem(index) } },
                    {
                        // The local flag is cleared as well, so the overlay disappears now even if
                        // shouldShowInsights stays true until the caller recomposes.
                        insightsIntroSeen()
                        isInsightsShown.value = false
                    },
                    headerIntroHeight
                )
            } else if (state.value.isShareSheetVisible) {
                val mostlyDoneActivityType = state.value.shareData.mostlyDoneActivityType
                // A null or non-numeric mostlyDoneActivityType falls back to 2 before the name
                // lookup.
                val activityType = getShareActivityName(
                    mostlyDoneActivityType?.toIntOrNull() ?: 2,
                    state.value.shareData.mostlyDoneCount
                )
                val mostlyDoneCount = state.value.shareData.mostlyDoneCount
                // typography is passed as null here, unlike the other overlays, which receive the
                // theme typography.
                ShareSheet(
                    eventHelper = eventHelper,
                    activityType = activityType,
                    currentStreak = currentStreak,
                    activityCount = mostlyDoneCount,
                    headerHeight = headerHeight,
                    typography = null,
                    closeShareSheet = closeShareSheet,
                    performanceState = state.value,
                    onShare = { viewModel.onEvent(PerformanceEvents.Share(localContext, it)) }
                )
            }
        } else {
            // This branch is reached when either isHowItWorksShown or isStreakShareSheetVisible is
            // true. Both cases render HowItWorksContent, which receives both flags.
            AnimatedVisibility(
                visible = true,
                modifier = Modifier,
                enter = o(tween(durationMillis = 500, easing = LinearEasing)) {
                    (context.screenHeight() * .1).toInt()
                },
                exit = s {
                    (context.screenHeight() * .1).toInt()
                }
            ) {
                HowItWorksContent(
                    headerHeight,
                    density,
                    howItWorksHeight,
                    eventHelper,
                    typography,
                    isStreakShareSheetVisible,
                    isHowItWorksShown
                )
            }
        }

        // Declared last inside the Box so the loading overlay draws above the scaffold and any
        // sheet or overlay.
        if (state.value.isLoading) {
            LoadingOverlay()
        }
    }
}
