/*
 * Puts the home screen's modal sheets on top of the main screens. MainBottomBanner composes the
 * two streak sheets on every pass, and each one returns at once unless its HomeScreenState flag is
 * set. The appreciation shows only while its flag is set and an appreciation is present. Closing
 * goes back through HomeViewModel: the auto-freeze sheet clears its flag in screenStateFlow, and
 * the others call the view model's dismiss and skip methods. When more than one flag is set,
 * several sheets are in the composition at the same time.
 */
package level.game.ui.bottom_sheet

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import level.game.level_core.constants.InAppConstants
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.flow.update
import level.game.event.HomeScreenState
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.DayState
import level.game.level_core.components.StreakFreezeContent
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.titleLarge
import level.game.ui.HomeViewModel

/**
 * The bottom banners and sheets over the main screens: the auto-freeze sheet and the streak
 * recovery sheet (MainBottomBannerContent composes them one by one), and the hall of fame
 * appreciation while the home state holds one.
 */
@Composable
fun MainBottomBanner(
    homeScreenState: HomeScreenState,
    navController: NavHostController,
    eventHelper: EventHelper,
    context: Context,
    homeViewModel: HomeViewModel,
    todayScreenState: TodayScreenState
) {
    // These are called without a check because each sheet tests its own flag first.
    autoFreezeSheet(homeScreenState, navController, eventHelper, homeViewModel)
    streakRecoverySheet(homeScreenState, navController, eventHelper, homeViewModel)
    // The value is copied to a local so the null check below lets it pass as non-null.
    val appreciation = homeScreenState.hallOfFameAppreciation
    if (homeScreenState.showAppreciation && appreciation != null) {
        // The primary action dismisses before navigating, with refresh = false, while the close
        // action only dismisses.
        hallOfFameBanner(
            label = "See the Hall of Fame",
            onPrimary = {
                homeViewModel.dismissAppreciationDialog()
                navController.safeNavigate(Screens.HallOfFameMainScreen(refresh = false))
            },
            onSecondary = { homeViewModel.dismissAppreciationDialog() },
            appreciation = appreciation,
            eventHelper = eventHelper
        )
    }
}

/**
 * The hall of fame appreciation for a streak milestone: the milestone's picture over its colours,
 * its title and the streak; the button (label) runs onPrimary, closing runs onSecondary.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun hallOfFameBanner(
    label: String,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    appreciation: InAppConstants.HallOfFameAppreciation,
    eventHelper: EventHelper
) {
    // The effect is keyed on the id, so the page visit is logged once per appreciation shown, not
    // on every recomposition. A new id logs again.
    LaunchedEffect(appreciation.id) {
        eventHelper.pageVisitEvent("Hall Of Fame Appreciation", "Home", appreciation.streak.toString())
    }
    val colors = appreciation.colorList
    // A linear gradient needs at least two colours, so with none or one a flat gradient of two
    // surface colours is used. Example: a colorList of red and blue fades from red at the top to
    // blue at the bottom.
    val background = if (colors.size >= 2) Brush.verticalGradient(colors) else Brush.verticalGradient(listOf(LevelTheme.colors.surface, LevelTheme.colors.surface))
    // Swiping the sheet away, tapping outside it or pressing back runs onSecondary.
    ModalBottomSheet(onDismissRequest = onSecondary, containerColor = LevelTheme.colors.surface) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(background)
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // image is a drawable resource id, and the title doubles as its content description.
            Image(
                painter = painterResource(appreciation.image),
                contentDescription = appreciation.title,
                modifier = Modifier.size(160.dp)
            )
            Spacer(modifier = Modifier.height(12.dp))
            // An empty title drops both the text and its spacer.
            if (appreciation.title.isNotEmpty()) {
                Text(text = appreciation.title, color = LevelTheme.colors.onSurface, style = titleLarge, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(6.dp))
            }
            Text(
                text = "${appreciation.streak} day streak",
                color = LevelTheme.colors.onSurface.copy(alpha = 0.8f),
                style = bodyLarge
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The click is logged under the label before onPrimary runs.
            BorderedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    eventHelper.buttonClickedEvent(label, "Hall Of Fame Appreciation")
                    onPrimary()
                },
                text = label
            )
        }
    }
}

/**
 * Shown while the home state asks for it (showAutoFreeze): a streak freeze was used for the user.
 * The sheet tells how many freezes are left, with the week (days frozen last week marked) and the
 * snowflake animation; its button or a dismissal closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun autoFreezeSheet(
    homeScreenState: HomeScreenState,
    navController: NavHostController,
    eventHelper: EventHelper,
    homeViewModel: HomeViewModel
) {
    // Returning before the Lottie state is remembered means that state is dropped when the flag
    // clears and is loaded again the next time the sheet shows.
    if (!homeScreenState.showAutoFreeze) return
    // Closing only clears the flag, and update applies the copy atomically against the current
    // state.
    val close = {
        homeViewModel.screenStateFlow.update { it.copy(showAutoFreeze = false) }
    }
    // The snowflake animation is read from the app's assets by file name.
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("streak_snowflake.json"))
    // The animation plays once after the composition has loaded; until then composition.value is
    // null.
    val animationState = animateLottieCompositionAsState(composition.value)
    val weekLabels = listOf("M", "T", "W", "T", "F", "S", "S")
    // Only the number of freeze dates counts, not which weekdays they fall on, so the first that
    // many labels are marked. Example: two dates mark M and T as FREEZE and leave the other five
    // EMPTY, while seven or more mark all seven.
    val frozen = homeScreenState.lastWeekFreezeDates.size
    val weekStates = weekLabels.indices.map { if (it < frozen) DayState.FREEZE else DayState.EMPTY }
    // Dismissing the sheet closes it just as the buttons do.
    ModalBottomSheet(onDismissRequest = { close() }, containerColor = LevelTheme.colors.surface) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(420.dp)
                .navigationBarsPadding()
        ) {
            // freezeCount fills currentStreak and totalFreezeCount fills totalStreak, and the week
            // is expanded only when at least one day was frozen. Both buttons log their own event
            // and then close the sheet the same way.
            StreakFreezeContent(
                currentStreak = homeScreenState.freezeCount,
                totalStreak = homeScreenState.totalFreezeCount,
                isExpanded = frozen > 0,
                weekLabels = weekLabels,
                weekStates = weekStates,
                onPrimaryClick = {
                    eventHelper.buttonClickedEvent("Got It", "Auto Freeze Sheet")
                    close()
                },
                onViewCalendarClick = {
                    eventHelper.buttonClickedEvent("View Calendar", "Auto Freeze Sheet")
                    close()
                },
                animationState = animationState,
                compositionResult = composition
            )
        }
    }
}

/**
 * Shown while the home state holds a recovery offer (showStreakRecovery): the offer's message and
 * how many of its activities are done. "Recover streak" opens the streak recovery screen; "Skip
 * for today" stores today as skipped; dismissing just hides it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun streakRecoverySheet(
    homeScreenState: HomeScreenState,
    navController: NavHostController,
    eventHelper: EventHelper,
    homeViewModel: HomeViewModel
) {
    // Returns before any sheet is built while the flag is off.
    if (!homeScreenState.showStreakRecovery) return
    val recovery = homeScreenState.recoveryResponse
    // Dismissing calls skipRecovery(false), the same call the recover button makes, not the skip
    // that stores today.
    ModalBottomSheet(onDismissRequest = { homeViewModel.skipRecovery(false) }, containerColor = LevelTheme.colors.surface) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Recover your streak",
                color = LevelTheme.colors.onSurface,
                style = titleLarge,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = recovery.message,
                color = LevelTheme.colors.onSurface.copy(alpha = 0.8f),
                style = bodyLarge,
                textAlign = TextAlign.Center
            )
            // This guards the division below, so with no activities the progress bar and the count
            // are left out. Example: 2 of 5 activities done gives a progress of 0.4 and the text
            // 2/5 activities done.
            if (recovery.totalActivities > 0) {
                Spacer(modifier = Modifier.height(16.dp))
                LinearProgressIndicator(
                    progress = { recovery.completedActivities.toFloat() / recovery.totalActivities },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .background(LevelTheme.colors.surface, RoundedCornerShape(3.dp)),
                    color = LevelBrand.primary
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = "${recovery.completedActivities}/${recovery.totalActivities} activities done",
                    color = LevelTheme.colors.onSurface.copy(alpha = 0.7f),
                    style = bodyLarge
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Logs the click, hides the offer through skipRecovery(false), then opens the recovery
            // screen with Home as its source.
            BorderedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    eventHelper.buttonClickedEvent("Recover Streak", "Home")
                    homeViewModel.skipRecovery(false)
                    navController.safeNavigate(Screens.StreakRecoveryScreen("Home"))
                },
                text = "Recover streak"
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Only this button passes true to skipRecovery.
            BorderedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    eventHelper.buttonClickedEvent("Skip Recovery", "Home")
                    homeViewModel.skipRecovery(true)
                },
                color = LevelTheme.colors.surface,
                textColor = LevelTheme.colors.onSurface,
                text = "Skip for today"
            )
        }
    }
}
