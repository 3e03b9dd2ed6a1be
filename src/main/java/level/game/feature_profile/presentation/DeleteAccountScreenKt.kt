/*
 * Renders the account-deletion screen, which offers either deleting or pausing the account, and
 * wires it into the profile navigation graph. ProfileRouteContent resolves a ProfileViewModel,
 * collects its ProfileState and passes it to DeleteAccountScreen. DeleteAccountScreen reacts to
 * logout and hands the state's fields down to DeleteAccountContent. DeleteAccountContent stays
 * stateless: each tap is sent out as a ProfileEvents callback or a Screens navigation request. The
 * two cards expand only when the new state comes back with its deleteDialogVisible or
 * pauseDialogVisible flag set.
 */
package level.game.feature_profile.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_profile.R
import level.game.feature_profile.presentation.ProfileContextClickAction
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.presentation.ProfileMenuClickAction
import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.BlockSpacer
import level.game.level_core.components.BottomSpacer
import level.game.level_core.components.InlineSpacer
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelTemplate
import level.game.level_core.components.LineSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.constants.Screens
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.cardBackground
import level.game.level_core.ui.screenBackground
import level.game.level_resources.theme.baseTextStyle
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.cardTitleTextStyle
import level.game.level_resources.theme.primaryButtonTextStyle
import level.game.level_resources.theme.secondaryButtonTextStyle
import level.game.level_resources.theme.statTitleTextStyle
import unnamed.LocalLevelContext
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.safePopBackStack

@Composable
fun DeleteAccountScreen(onBack: () -> Unit, onEvent: (ProfileEvents) -> Unit, state: ProfileState, onNavigate: (Screens) -> Unit) {
    val context = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val localContext = LocalContext.current

    // Keyed on loggedOut, so the effect restarts only when that flag changes, not on every
    // recomposition. It navigates to OnboardingParent once per change to true, and does nothing
    // when the flag changes back to false.
    LaunchedEffect(state.loggedOut) { if (state.loggedOut) { onNavigate(Screens.OnboardingParent) } }

    // profileData falls back to an empty ProfileAnalyticsResponse, so the content can render
    // before userDetails loads. The two expansion flags map straight from pauseDialogVisible and
    // deleteDialogVisible.
    LevelTemplate(
        backgroundColor = screenBackground,
        floatingActionButton = { },
        titleColor = Color.White,
        topBarColor = screenBackground,
        onBackClicked = onBack,
        topBarActions = { },
        content = {
            DeleteAccountContent(context = localContext, onEvent = onEvent, profileData = state.userDetails ?: ProfileAnalyticsResponse(), typography = typography, onNavigate = onNavigate, userName = state.userDetails?.userData?.name, isPaused = state.pauseDialogVisible, isDeleteExpanded = state.deleteDialogVisible, )
        })
}


/**
 * Stateless body of the screen. A scrolling column holds the header, the greeting and the two
 * expandable cards, and a fixed button column is overlaid at the bottom of the same Box.
 */
@Composable
fun DeleteAccountContent(context: Context, onEvent: (ProfileEvents) -> Unit, profileData: ProfileAnalyticsResponse, typography: Typography, onNavigate: (Screens) -> Unit, userName: String?, isPaused: Boolean, isDeleteExpanded: Boolean) {

    // Both arrows rest at 90 degrees and turn to 270 when their card is expanded.
    val initialTargetAngle = 90f
    val expandedTargetAngle = 270f
    // When isPaused flips to true, the pause arrow animates from 90 to 270, a half turn; flipping
    // back reverses it.
    val animatedPauseAngle by animateFloatAsState(targetValue = if (isPaused) expandedTargetAngle else initialTargetAngle, label = "Animation for pause arrow")
    // The header height scales with the banner height from LocalLevelContext. For example, a
    // 400.dp maximum gives a 140.dp header.
    val headerHeight = LocalLevelContext.current.getMaxBannerHeight() * 0.35f
    val animatedDeleteUserAngle by animateFloatAsState(targetValue = if (isDeleteExpanded) expandedTargetAngle else initialTargetAngle, label = "Animation for delete arrow")
    // The scroll column and the button column are siblings in this Box, so the buttons, declared
    // later, draw over the scroll content.
    Box(modifier = Modifier
        .fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Padding comes before clip here, so the 10.dp rounding applies to the area inside the
            // 20.dp inset.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight)
                .padding(20.dp)
                .clip(RoundedCornerShape(10.dp)), contentAlignment = Alignment.TopStart) {
                Image(modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(20.dp)), painter = painterResource(R.drawable.account_delete_header), contentDescription = "Account Delete header", contentScale = ContentScale.Crop)
                val imageUrl = profileData.userData?.image_url
                // A null or empty URL shows the bundled 60.dp placeholder on a white circle. Any
                // other URL is loaded remotely at 70.dp.
                if (imageUrl.isNullOrEmpty()) {
                    Image(painterResource(R.drawable.profile_icon), contentDescription = "", modifier = Modifier
                        .padding(bottom = 20.dp)
                        .size(60.dp)
                        .background(Color.White, CircleShape)
                        .clip(CircleShape)
                        .align(Alignment.BottomCenter))
                } else {
                    profileData.userData?.image_url?.let { url ->
                        loadImageForThisUrl(url, modifier = Modifier
                            .padding(20.dp)
                            .clip(CircleShape)
                            .align(Alignment.BottomCenter), width = 70.dp, height = 70.dp)
                    }
                }
                // The two outer cards get 70 of top padding and the middle one 30, so the middle
                // card sits 40.dp higher, forming an arc.
                Row(modifier = Modifier
                    .align(Alignment.TopCenter), horizontalArrangement = Arrangement.spacedBy(40.dp), verticalAlignment = Alignment.Top) {
                    StatCard(iconRes = R.drawable.longest_streak, title = "Longest Streak", topPadding = 70f, value = profileData.userData?.user_highest_streak.toString(), typography = typography)
                    StatCard(iconRes = R.drawable.total_xp, title = "Total XP", value = profileData.userData?.xpoints.toString(), topPadding = 30f, typography = typography)
                    StatCard(iconRes = R.drawable.total_activities, title = "Total Activities", value = profileData.totalActivities.toString(), topPadding = 70f, typography = typography)
                }
            }
            SectionSpacer()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                // Falls back to "Buddy" when no name is known, for example while userDetails is
                // still null.
                Text(text = "Hey ${userName ?: "Buddy"},\nYou have been doing great!\nWe are sad to see you go", color = Color.White, fontSize = 18.sp, style = bodyTextStyle)
                InlineSpacer()
                Text("☹️", style = baseTextStyle.copy(fontSize = 35.sp))
            }
            SectionSpacer()
            BlockSpacer()
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(20.dp)), contentAlignment = Alignment.TopStart) {
                Column(modifier = Modifier
                    .background(cardBackground, RectangleShape)
                    .padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                    Row(modifier = Modifier
                        .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        Text(text = "Are you sure you want to\ndelete your account?", color = Color.White, style = cardTitleTextStyle)
                        // Tapping the arrow only builds and invokes ProfileMenuClickAction with 0.
                        // The card opens only if that event leads to a state whose
                        // deleteDialogVisible flag is true.
                        Icon(painter = painterResource(R.drawable.drop_down), contentDescription = "Drop down arrow", modifier = Modifier
                            .size(40.dp)
                            .rotate(animatedDeleteUserAngle)
                            .clickable(onClick = { ProfileMenuClickAction(0, onEvent).invoke() }), tint = Color.White)
                    }
                    // Visibility follows isDeleteExpanded alone, so the explanation text animates
                    // in and out in step with the arrow's rotation.
                    AnimatedVisibility(visible = isDeleteExpanded) {
                        Column(verticalArrangement = Arrangement.spacedBy(0.dp), modifier = Modifier.fillMaxSize()) {
                            Text("We wish you were still with us.\nYour streaks, xpoints, awards, grade and all other data will be deleted forever", modifier = Modifier
                                .padding(top = 10.dp)
                                .padding(10.dp)
                                .fillMaxSize(), color = Color.White, style = bodyTextStyle)
                            LineSpacer()
                        }
                    }
                }
            }
            SectionSpacer()
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(20.dp)), contentAlignment = Alignment.TopStart) {
                Column(modifier = Modifier
                    .background(cardBackground, RectangleShape)
                    .padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                    Row(modifier = Modifier
                        .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        Text(text = "Or, You can Pause your\nAccount", color = Color.White, style = cardTitleTextStyle)
                        // Same pattern as the delete card, but with 1, and its visibility is bound
                        // to isPaused.
                        Icon(painter = painterResource(R.drawable.drop_down), contentDescription = "Drop down arrow", modifier = Modifier
                            .size(40.dp)
                            .rotate(animatedPauseAngle)
                            .clickable(onClick = { ProfileMenuClickAction(1, onEvent).invoke() }), tint = Color.White)
                    }
                    AnimatedVisibility(visible = isPaused) {
                        Column(verticalArrangement = Arrangement.spacedBy(0.dp), modifier = Modifier.fillMaxSize()) {
                            Text("You wouldn't see any notifications, and it's) not possible to come back at the exact same state where you are avoiding losing your streak. However, your streaks, xpoints, awards, grade and all other data will be retained for future!!!", modifier = Modifier
                                .padding(top = 10.dp)
                                .padding(10.dp), color = Color.White, style = typography.bodyLarge)
                            LineSpacer()
                        }
                    }
                }
            }
            // These trailing spacers lengthen the scroll content, so the pause card can scroll up
            // above the overlaid buttons.
            LineSpacer()
            LineSpacer()
            LineSpacer()
            BottomSpacer()
        }
        // Pinned to the bottom of the Box; safeDrawingPadding keeps the buttons clear of the
        // system bars and other insets.
        Column(modifier = Modifier
            .align(Alignment.BottomCenter)
            .safeDrawingPadding()
            .padding(bottom = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Goes through ProfileContextClickAction with kind 0 and the Android context from
            // LocalContext. It is independent of whether the pause card is expanded.
            LevelButton(text = "Pause my account", textStyle = primaryButtonTextStyle, onClick = {
                ProfileContextClickAction(0, context, onEvent).invoke()
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp), containerColor = accentColor, cornerRadius = 10.dp, borderStroke = BorderStroke(width = 0.dp, color = Color.Transparent))
            // Spacing between the pause and delete buttons.
            SectionSpacer()
            // This button only navigates to the reason screen. No deletion event is sent from here.
            LevelButton(text = "Delete my account", textStyle = secondaryButtonTextStyle, onClick = {
                onNavigate(Screens.DeleteAccountReason)
            }, modifier = Modifier
                .fillMaxWidth()
                .safeDrawingPadding()
                .padding(horizontal = 20.dp), containerColor = screenBackground, cornerRadius = 10.dp, borderStroke = BorderStroke(width = 1.dp, color = accentColor))
        }
    }
}


/**
 * One staggered statistic in the header: an icon, a title and a value stacked vertically and
 * centred.
 */
@Composable
fun StatCard(topPadding: Float, iconRes: Int, title: String, value: String, typography: Typography) {
    // topPadding is a plain Float turned into dp, so 70f becomes 70.dp of offset from the top of
    // the row.
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(top = topPadding.dp)) {
        // Modifier order matters here: size, then clip, then background, then padding. This draws
        // a 50.dp circular badge and leaves the icon itself 30.dp (50 minus 2 × 10).
        Image(painter = painterResource(iconRes), contentDescription = "", modifier = Modifier
            .size(50.dp)
            .clip(CircleShape)
            .background(screenBackground, RectangleShape)
            .padding(10.dp))
        ItemSpacer()
        Text(text = title, color = Color.White, style = statTitleTextStyle)
        ItemSpacer()
        Text(text = value, color = Color.White, style = baseTextStyle.copy(fontSize = 14.sp))
    }
}

/**
 * Route content of the delete-account screen: the profile view model shared with the profile
 * graph's entry (else this entry's own), its state, and DeleteAccountScreen. Routes the screen
 * asks for go through ProfileNavigationHandler (kind 0, which logs the delete-reason visit).
 */
@Composable
fun ProfileRouteContent(navController: NavHostController, eventHelper: EventHelper) {
    val entry by navController.currentBackStackEntryAsState()
    // Null when there is no current entry or its destination has no parent graph route. In that
    // case the view model below is scoped to the current entry.
    val graphRoute = entry?.destination?.parent?.route
    val viewModel: ProfileViewModel = if (graphRoute == null) {
        hiltViewModel()
    } else {
        // Keyed on entry, so the parent lookup runs again whenever the current back-stack entry
        // changes. If the lookup yields null, the next line falls back to an entry-scoped view
        // model.
        val parentEntry = remember(entry) { navController.getSafeBackStackEntry(graphRoute) }
        parentEntry?.let { hiltViewModel<ProfileViewModel>(it) } ?: hiltViewModel()
    }
    // Each new ProfileState emission recomposes the screen below.
    val state by viewModel.readOnlyState.collectAsState()
    // Opened from Settings, the shared view model has no profile yet.
    LaunchedEffect(viewModel) { if (state.userDetails == null) viewModel.onEvent(ProfileEvents.LoadProfileData) }
    DeleteAccountScreen(
        onBack = remember(navController) { { navController.safePopBackStack(); Unit } },
        onEvent = viewModel::onEvent,
        state = state,
        onNavigate = remember(eventHelper, navController) { ProfileNavigationHandler(eventHelper, navController, 0) }
    )
}
