/*
 * Builds the profile detail screen in Compose. From top to bottom it shows a user header, an
 * optional update banner, streak and league cards, an appearance setting, and a two-tab area that
 * switches between a library of favourites and navigation items and an insights view. Data arrives
 * from the caller as ProfileState and ProfileAnalyticsResponse. User actions leave through onEvent
 * and the navigation callbacks, so nothing here changes that state directly. The only local state
 * is an update flag and day count, which the InAppUpdateHelper callback fills in.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.BiasAlignment
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.constants.Screens
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getActivityNameFromType
import level.game.level_core.components.BottomSpacer
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.EndSpacer
import level.game.level_core.components.NavigationItemRow
import level.game.level_core.components.TitleSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.InsightData
import level.game.level_core.domain.NavigationItem
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.PrimaryTextColor
import level.game.level_core.ui.SecondaryTextColor
import level.game.level_resources.R
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.TitleTextStyle
import level.game.utils.InAppUpdateHelper
import unnamed.LocalLevelContext

/**
 * Everything is laid out in one Column. currentSection drives the header mode and whether the
 * tooltip shows, while currentStatsSection picks both the selected tab and which body is rendered
 * below it.
 */
@Composable
fun ProfileDetailContent(
    eventHelper: EventHelper,
    currentSection: Int,
    onClose: () -> Unit,
    onSectionChange: () -> Unit,
    state: ProfileState,
    startWidth: Float,
    endWidth: Float,
    analyticsResponse: ProfileAnalyticsResponse,
    typo: Typography,
    onEvent: (ProfileEvents) -> Unit,
    onNavigate: (Screens) -> Unit,
    currentStatsSection: Int,
    onNavigateToColorFill: (NavigationItem) -> Unit,
    isUpdateAvailable: Boolean,
    tabIndex: Int,
    onOpenNavItemSheet: (ActivityResponse) -> Unit,
) {
    val windowSizeClass = (LocalLevelContext.current).windowSizeClass

    // When the size class is null the comparison is false, so the device counts as non-compact.
    val isCompactDevice =
        windowSizeClass?.widthSizeClass == WindowWidthSizeClass.Compact
    // The header size is 60 on compact widths and 80 otherwise, including when no size class is
    // known.
    val topHeader = if (isCompactDevice) 60f else 80f

    // If userData is null, the header and its spacer are skipped and the screen starts at the
    // banner or the cards.
    val userData = analyticsResponse.userData
    val context = LocalContext.current

    // Both values are remembered so they survive recomposition. The helper's callback writes them,
    // and that write recomposes the screen, which can show the banner even when isUpdateAvailable
    // is false.
    val useFallback = remember { mutableStateOf(false) }
    var updateDays by remember { mutableIntStateOf(0) }
    // remember has no keys here, so the helper is built once with the first eventHelper and
    // context. Later changes to those arguments do not reach it.
    val updateHelper = remember {
        InAppUpdateHelper(eventHelper, context) { days ->
            useFallback.value = true
            updateDays = days as Int
        }
    }
    // This launcher receives the intent sender that the update flow starts, and its result
    // callback does nothing.
    val updateLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}

    // Status bar padding is applied first and the extra 40dp is added below it, so the content
    // sits under both.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .padding(top = 40.dp)
    ) {
        Column(
            modifier = Modifier.displayCutoutPadding()
        ) {
            userData?.let { user ->
                UserProfileHeader(
                    mode = currentSection,
                    onEdit = onSectionChange,
                    typography = typo,
                    size = topHeader,
                    user = user,
                    onProfileClick = { onNavigate(Screens.ProfileEditScreen) },
                    onBack = onClose,
                )
                VerticalSpacer()
            }
            // The banner appears when the caller reports an update or the helper has reported a
            // positive day count. With a count of 0 and no flag it stays hidden.
            if (isUpdateAvailable || updateDays > 0) {
                // Update banner

                Box(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .navigationBarsPadding()
                        .systemBarsPadding()
                        .background(
                            color = LevelTheme.colors.background,
                            shape = RoundedCornerShape(15.dp)
                        )
                        .border(1.dp, LevelBrand.dividerColor, RoundedCornerShape(15.dp))
                ) {

                    // A tap starts the update flow with the launcher first and then also hands the
                    // same item to onNavigateToColorFill.
                    NavigationItemRow(
                        navigationItem = NavigationItem(
                            title = "Update the App",
                            iconId = R.drawable.line_arrow
                        ),
                        typography = typo,
                        navigateToOption = {
                            updateHelper.startUpdateFlow(updateLauncher)
                            onNavigateToColorFill(it)
                        },
                    )

                }

            }
            VerticalSpacer()

            Box {
                // A StreakButton click opens the streak and league screen with isStreakScreen
                // true. Every other click type opens it with false.
                StreakAndLeagueCards(
                    state = state,
                    profileData = analyticsResponse,
                    typography = typo,
                    navigateToLeaderBoard = {
                        onNavigate(Screens.StreakAndLeagueScreen(isStreakScreen = it == ClickType.StreakButton))
                    }
                )
            }
            VerticalSpacer()

            // Opens the theme sheet.
            AppearanceSetting(state.pendingAppTheme, typo) {
                onEvent(ProfileEvents.ToggleThemeSheet)
            }
            VerticalSpacer()

            // The tab order matters: index 0 is the library and index 1 is insights, matching the
            // currentStatsSection check further down.
            val superTabs = listOf(
                "My Library",
                "Insights"
            )

            // The tooltip is visible only when currentSection is 2, and dismissing it calls
            // onClose, the same action as the header's back button.
            CustomTooltip(
                visible = currentSection == 2,
                text = "Access your saved content, history and more in My Library.",
                content = {
                    TabRow(selectedTabIndex = currentStatsSection) {
                        // A tab click only sends ProfileTabChange with its index. The highlighted
                        // tab moves once the caller passes back a new currentStatsSection.
                        superTabs.forEachIndexed { index, tabTitle ->
                            Tab(
                                selected = currentStatsSection == index,
                                onClick = { onEvent(ProfileEvents.ProfileTabChange(index)) },
                                text = { Text(text = tabTitle) }
                            )
                        }
                    }
                },
                onDismiss = {
                    onClose()
                },
                contentAlignment = Alignment.Center as BiasAlignment,
            )

            VerticalSpacer()
            // Any value other than 0 falls through to the insights view.
            if (currentStatsSection == 0) {

                val FavouritesList = state.favourites
                val NavItemsList = state.navItems
                // A null selection from onFavouriteSelected is ignored, and a non-null activity
                // sends RemoveFromFavourites for it.
                FavouritesAndNavItems(
                    eventHelper = eventHelper,
                    favourites = FavouritesList,
                    navItems = NavItemsList,
                    typography = typo,
                    navigateToOption = onNavigateToColorFill,
                    navigateTo = onNavigate,
                    onActivityClicked = onOpenNavItemSheet,
                    onFavouriteSelected = { it?.let { activity -> onEvent(ProfileEvents.RemoveFromFavourites(activity)) } },
                )
            } else {
                // Missing insights fall back to a default InsightData so statsScreen always
                // receives one, while activity history may still be null.
                val insightData = state.insightsData ?: InsightData()
                val activityHistory = state.userDetails?.activityHistory

                // The history callback turns an activity name back into a type by checking types 1
                // through 26 in order and taking the first whose getActivityNameFromType matches.
                // For example, if type 3 is the first match, HistoryScreen gets 3. If nothing
                // matches, activityType is null.
                statsScreen(
                    currentSection,
                    onClose,
                    insightData,
                    activityHistory,
                    startWidth,
                    endWidth,
                    { onEvent(ProfileEvents.ToggleShareSheet) },
                    { name -> onNavigate(Screens.HistoryScreen(activityType = (1..26).firstOrNull { getActivityNameFromType(it) == name })) },
                    eventHelper,
                    state.superSoulProduct,
                    { },
                )
            }
            // The end and bottom spacers keep the last section clear of the screen's bottom edge.
            EndSpacer()
            BottomSpacer()
        }
    }
}

/**
 * The subtitle is drawn first in the title style and primary color. The title goes below it,
 * separated by TitleSpacer, as centered 11sp secondary body text with a 15sp line height.
 */
@Composable
fun ProfileDetailHeaderText(
    modifier: Modifier,
    title: String,
    subtitle: String,
    typo: Typography,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = subtitle,
            color = PrimaryTextColor,
            style = TitleTextStyle
        )
        TitleSpacer()
        Text(
            text = title,
            style = BodyTextStyle.copy(
                fontSize = 11.sp
            ),
            color = SecondaryTextColor,
            lineHeight = 15.sp,
            textAlign = TextAlign.Center
        )

    }

}
