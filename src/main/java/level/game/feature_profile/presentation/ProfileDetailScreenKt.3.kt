/*
 * Builds a profile screen in Compose. ProfileDetailScreen puts MainScrollableColumn inside a
 * LevelScaffold, and that column hands ProfileState and the callbacks to ProfileDetailContent as
 * the only item of a LazyColumn. A share sheet and an appearance sheet are layered on top whenever
 * their flags in ProfileState are set. FavouritesAndNavItems shows favourite activity cards in a
 * horizontal row, adding a See All link when there are more than five, and then the navigation
 * rows. Data moves down from ProfileState, and user actions move back up as ProfileEvents through
 * onEvent or through navigation lambdas.
 */
package level.game.feature_profile.presentation

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.domain.ProfileAnalyticsResponse
import androidx.compose.ui.unit.dp
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.AppearanceBottomSheet
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.NavigationItemRow
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.constants.Screens
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.NavigationItem
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getShareActivityName
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * Favourites arrive untyped. The header, spacers and the over-five check count every entry in the
 * list, but favouriteItems renders only the ActivityResponse entries, so the number of visible
 * cards can be smaller than the count the header logic uses.
 */
@Composable
fun FavouritesAndNavItems(
    eventHelper: EventHelper,
    favourites: List<*>,
    navItems: List<NavigationItem>,
    typography: Typography,
    navigateToOption: (NavigationItem) -> Unit,
    navigateTo: (Screens) -> Unit,
    onActivityClicked: (ActivityResponse) -> Unit,
    onFavouriteSelected: (ActivityResponse?) -> Unit
) {
    val context = LocalLevelContext.current
    val colors = LevelTheme.colors
    val horizontalPadding = 20.dp
    // Card width is the minimum banner height divided by 2.05; for example, 410dp gives 200dp.
    val cardWidth = context.minBannerHeight / 2.05f
    val cardHeight = getHeightFor(context.maxBannerHeight, ActivityCardType.VERTICAL_CARD)
    val titleTextStyle = titleMedium
    val itemTextStyle = labelLarge

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // An empty favourites list skips the header, the row and both spacers, so only the
        // navigation rows are shown.
        if (favourites.isNotEmpty()) {
            SmallSpacer2()
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Favorites", color = colors.textPrimary, style = titleTextStyle)
                // The link needs at least six entries; with exactly five, only the title appears.
                if (favourites.size > 5) {
                    // The handler is remembered on eventHelper and navigateTo, so clickable gets
                    // the same lambda across recompositions until one of those changes. Each click
                    // logs the event before navigating.
                    val favoritesClick = remember(eventHelper, navigateTo) {
                        {
                            eventHelper.logFirebaseEvent("ProfileScreen__See_All_Favorites")
                            navigateTo(Screens.FavoritesScreen(1, "My Profile"))
                        }
                    }
                    Text(
                        text = "See All", modifier = Modifier.clickable(onClick = favoritesClick),
                        color = colors.textSecondary, style = itemTextStyle,
                    )
                }
            }
            // The horizontal padding value also serves as a vertical gap here, so the gap is 20dp.
            Spacer(modifier = Modifier.height(horizontalPadding))
            LazyRow(
                contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                content = remember(
                    favourites,
                    onActivityClicked,
                    cardHeight,
                    cardWidth,
                    onFavouriteSelected
                ) { { favouriteItems(favourites, onActivityClicked, cardHeight, cardWidth, onFavouriteSelected) } },
            )
            SmallSpacer2()
        }
        // When favourites are shown, the navigation column is pulled up by 20dp. offset moves only
        // where it is drawn, not its measured size, so the parent still reserves its unshifted
        // height.
        Column(
            modifier = Modifier.offset(y = if (favourites.isNotEmpty()) (-20).dp else 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

        ) {
            navItems.forEach { navigationItem ->
                if (navigationItem.title == "Join our Community") {
                    if (context.userType.value != LevelUserType.FREE) NavigationItemRow(
                        navigationItem = navigationItem,
                        horizontalPadding = horizontalPadding,
                        typography = typography,
                        navigateToOption = navigateToOption
                    )
                } else {
                    NavigationItemRow(
                        navigationItem = navigationItem,
                        horizontalPadding = horizontalPadding,
                        typography = typography,
                        navigateToOption = navigateToOption
                    )
                }
            }
        }
    }
}

/**
 * Hosts the profile scaffold and the two overlay sheets. It also owns the appreciation count and
 * the list scroll state that MainScrollableColumn uses.
 */
@Composable
fun ProfileDetailScreen(
    eventHelper: EventHelper,
    onBack: () -> Unit,
    state: ProfileState,
    onNavigate: (Screens) -> Unit,
    onEvent: (ProfileEvents) -> Unit,
    scale: Float,
    navigateToOption: (NavigationItem) -> Unit,
    enabled: Boolean,
    index: Int,
    onActivityClicked: (ActivityResponse) -> Unit,
    appreciationViewed: () -> Unit,
    shouldUpdate: Boolean,
) {
    // rememberSaveable keeps the count across configuration changes. It starts at 12.
    val appreciationMessagesToDisplay = rememberSaveable { mutableIntStateOf(12) }
    // Runs on first composition and again on each change of shouldUpdate. When true, the count
    // grows by 12 only while it is below 24, so 12 becomes 24 and then stops. When false, the
    // count goes back to 12, so a later true raises it to 24 again.
    LaunchedEffect(shouldUpdate) {
        if (shouldUpdate && appreciationMessagesToDisplay.intValue < 12 + 12) appreciationMessagesToDisplay.intValue += 12
        if (!shouldUpdate && appreciationMessagesToDisplay.intValue != 12) appreciationMessagesToDisplay.intValue = 12
    }
    val context = LocalLevelContext.current
    val typography = MaterialTheme.typography
    // The Unit key makes the load event fire once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { onEvent(ProfileEvents.LoadProfileData) }
    val bannerHeight = context.minBannerHeight
    // This Android Context goes into ShareImage events when the sheet shares a picture.
    val toastContext = LocalContext.current
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val colors = LevelTheme.colors
    Box {
        // The same listState goes to both the scaffold and the scrolling column, so they work on
        // one scroll position.
        LevelScaffold(
            containerColor = colors.background, contentColor = colors.textPrimary, topBarColor = colors.background,
            showTopBar = false,
            onBackClick = remember(onBack) { { onBack() } },
            content = {
                    MainScrollableColumn(
                        navBannerHeight = bannerHeight,
                        state = state,
                        eventHelper = eventHelper,
                        appreciationMessagesToDisplay,
                        onEvent = onEvent,
                        scope = scope,
                        listState = listState,
                        onNavigate = onNavigate,
                        appreciationViewed = appreciationViewed,
                        typography = typography,
                        navigateToOption = navigateToOption,
                        enabled = enabled,
                        index = index,
                        onClicked = onActivityClicked
                    )
            },
            listState = listState,
            showBottomBar = false
        )
        // Because the sheet is drawn after the scaffold inside the Box, it sits on top of the
        // profile content.
        if (state.showShareSheet) {
            val insight = state.insightsData
            // With no insights or a non-numeric activity type, the type falls back to 2 and the
            // count to 0.
            val activityName =
                getShareActivityName(insight?.mostlyDoneActivityType?.toIntOrNull() ?: 2, insight?.mostlyDoneCount ?: 0)
            // A missing user streak is passed as an empty string.
            ShareSheet(
                eventHelper, activityName, state.userDetails?.userData?.user_streak ?: "", insight?.mostlyDoneCount ?: 0, scale, typography = typography, closeSheet = remember(onEvent) {
                    {
                        // Closing the sheet toggles it off again.
                        onEvent(ProfileEvents.ToggleShareSheet)
                    }
                }, state = state, shareImage = remember(onEvent, toastContext) {
                    {
                        // The recorded picture is shared with the Android context.
                        onEvent(ProfileEvents.ShareImage(toastContext, it))
                    }
                })
        }
        // Drawn last, so if both flags are set this sheet lies above the share sheet. Picking a
        // theme sends SelectAppTheme, which is reflected back through pendingTheme. Save sends
        // SaveAppThemePreference, and dismiss toggles the sheet off.
        if (state.showThemeSheet) {
            AppearanceBottomSheet(
                savedTheme = state.savedAppTheme, pendingTheme = state.pendingAppTheme, typography = typography,
                onThemeSelected = remember(onEvent) { { onEvent(ProfileEvents.SelectAppTheme(it)) } }, onDismiss = remember(onEvent) {
                    { onEvent(ProfileEvents.ToggleThemeSheet) }
                },
                onSave = remember(onEvent) {
                    { onEvent(ProfileEvents.SaveAppThemePreference) }
                })
        }
    }
}

/** The favourites as vertical activity cards; a card's heart hands the activity to onFavouriteSelected. */
private fun LazyListScope.favouriteItems(
    favourites: List<*>,
    onActivityClicked: (ActivityResponse) -> Unit,
    cardHeight: Dp,
    cardWidth: Dp,
    onFavouriteSelected: (ActivityResponse?) -> Unit,
) {
    // filterIsInstance drops nulls and entries of other types, so they never reach ActivityCard.
    items(favourites.filterIsInstance<ActivityResponse>()) { activity ->
        ActivityCard(
            onClick = onActivityClicked,
            cardWidth = cardWidth,
            cardHeight = cardHeight,
            activity = activity,
            isFavourite = true,
            showOptions = true,
            onFavouriteClicked = { onFavouriteSelected(it) },
        )
    }
}

/**
 * The profile's scrolling body: one list item holding the header, streak cards, appearance,
 * the My Library / Insights tabs and their content.
 */
@Composable
fun MainScrollableColumn(
    navBannerHeight: Dp,
    state: ProfileState,
    eventHelper: EventHelper,
    appreciationMessagesToDisplay: MutableIntState,
    onEvent: (ProfileEvents) -> Unit,
    scope: CoroutineScope,
    listState: LazyListState,
    onNavigate: (Screens) -> Unit,
    appreciationViewed: () -> Unit,
    typography: Typography,
    navigateToOption: (NavigationItem) -> Unit,
    enabled: Boolean,
    index: Int,
    onClicked: (ActivityResponse) -> Unit,
) {
    // Two history cards a row, 20dp apart and from the edges.
    val cardWidth = (LocalConfiguration.current.screenWidthDp - 60) / 2f
    // This is a plain Float, not a Dp, and it is passed as endWidth. For example, a 300dp banner
    // gives 150f. On a 360dp-wide screen, cardWidth is (360 - 60) / 2 = 150f.
    val cardHeight = navBannerHeight.value / 2f
    // The tooltip tour starts at the step the graph gives and moves on as each tooltip is dismissed.
    val tooltipStep = rememberSaveable(index) { mutableIntStateOf(index) }
    // There is only one item, so scrolling moves the whole profile body as a single block.
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        item {
            // onSectionChange launches in the screen's coroutine scope to scroll back to that
            // single item at the top. A null userDetails is replaced by a default
            // ProfileAnalyticsResponse, so the content always gets a non-null value.
            ProfileDetailContent(
                eventHelper = eventHelper,
                currentSection = tooltipStep.intValue,
                onClose = { tooltipStep.intValue += 1 },
                onSectionChange = { scope.launch { listState.animateScrollToItem(0) } },
                state = state,
                startWidth = cardWidth,
                endWidth = cardHeight,
                analyticsResponse = state.userDetails ?: ProfileAnalyticsResponse(),
                typo = typography,
                onEvent = onEvent,
                onNavigate = onNavigate,
                currentStatsSection = state.selectedTab,
                onNavigateToColorFill = navigateToOption,
                isUpdateAvailable = enabled,
                tabIndex = index,
                onOpenNavItemSheet = onClicked,
            )
        }
    }
}
