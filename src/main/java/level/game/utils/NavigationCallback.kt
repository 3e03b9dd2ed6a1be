/*
 * Wraps one of fourteen numbered navigation or screen actions, plus a fallback, as a () -> Unit
 * click handler. The case number picks the branch, and the two untyped slots are cast to the types
 * that branch expects, so they must be filled in that branch's order or invoke throws
 * ClassCastException. Many branches pop the back stack or navigate with NavHostController. Several
 * choose between opening Home and popping, depending on whether the screen was reached by
 * deeplink. Others forward events to view models or call lambdas passed in.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import level.game.event.HomeScreenState
import level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel
import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.feature_media_player.audio.presentation.AudioPlayerStates
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_streak_recovery.presentation.RecoveryEvents
import level.game.feature_streak_recovery.presentation.RecoveryViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.NavigationItem
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.screens.referral.ReferralViewModel

class NavigationCallback constructor(
    val caseNumber: Int,
    val param1: Any?,
    val param2: Any?
) : () -> Unit {

    /**
     * Takes the controller before the other value and stores it in param2, where the navigation
     * cases read it. For example, (0, nav, vm) gives param1 = vm and param2 = nav.
     */
    constructor(caseNumber: Int, navController: NavHostController, param1: Any?)
            : this(caseNumber, param1, navController)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseNumber) {
            // Records the skipped recovery in the view model, then leaves the screen.
            0 -> {
                val recoveryViewModel = param1 as RecoveryViewModel
                val navController = param2 as NavHostController
                recoveryViewModel.onEvent(RecoveryEvents.SaveRecoverySkipped)
                navController.safePopBackStack()
            }

            // The caller's lambda runs before the home navigation starts.
            1 -> {
                val navigation = param1 as () -> Unit
                val navController = param2 as NavHostController
                navigation.invoke()
                navController.safeNavigate(
                    Screens.HomeScreen(),
                    onNavOptions = NavigationLambda2(18)
                )
            }
            // A screen opened from a deeplink goes to Home instead of popping; any other entry
            // pops back.
            2 -> {
                val selfMeditation = param1 as Screens.SelfMeditation
                val navController = param2 as NavHostController
                if (selfMeditation.isFromDeeplink) {
                    navController.safeNavigate(
                        Screens.HomeScreen(),
                        onNavOptions = NavigationLambda2(29)
                    )
                }else{
                    navController.safePopBackStack()
                }
            }
            // Submits the referral code, passing a PlaylistToastHandler built from context as the
            // argument.
            3 -> {
                val referralViewModel = param1 as ReferralViewModel
                val context = param2 as Context
                referralViewModel.submitReferralCode(PlaylistToastHandler(context,9))
            }
            // Always pops first, then also opens Home for deeplink entries only. Cases 2 and 5 do
            // one or the other, not both.
            4 -> {
                val referralScreen = param1 as Screens.ReferralScreen
                val navController = param2 as NavHostController
                navController.safePopBackStack()
                if (referralScreen.isFromDeeplink) {
                    navController.safeNavigate(Screens.HomeScreen(), onNavOptions = NavigationLambda2(28))
                }
            }
            // Applies the same rule as case 2, for the mantra meditation screen.
            5 -> {
                val mantraMeditation = param1 as Screens.MantraMeditation
                val navController = param2 as NavHostController
                if (mantraMeditation.isFromDeeplink) {
                    navController.safeNavigate(
                        Screens.HomeScreen(),
                        onNavOptions = NavigationLambda2(16)
                    )
                }else{
                    navController.safePopBackStack()
                }
            }
            // Sets the permission sheet visible before calling the launcher with 8.
            6 -> {
                val permissionLauncher = param1 as (Int) -> Unit
                val showPermissionSheet = param2 as MutableState<Boolean>

                showPermissionSheet.value = true
                permissionLauncher(8)
            }
            // Logs the share click, then sends OnUrlShared to the sleep view model.
            7 -> {
                val eventHelper = param1 as EventHelper
                val sleepViewModel = param2 as SleepViewModel

                eventHelper.buttonClickedEvent(
                    buttonName = "Share",
                    imFrom = "Sleep Player",
                    subSection = "Sleep Player"
                )
                sleepViewModel.onEvent(SleepEvents.OnUrlShared)
            }

            // Does nothing when no media is set.
            8 -> {
                val currentPlayingMedia = param1 as MutableState<ActivityResponse?>
                val playlistPlayerViewModel = param2 as PlaylistPlayerViewModel
                currentPlayingMedia.value?.let {
                    playlistPlayerViewModel.onActivityClick(it)
                }
            }

            // Replaces the reflection screen with the journey for its goal and sub-goal, the same
            // route that ButtonClickAction case 7 takes, but with no save call first.
            9 ->{
                val journeyYearEndReflectionScreenData = param1 as Screens.YearEndReflectionScreen
                val navController = param2 as NavHostController
                navController.safePopBackStack()
                navController.safeNavigate(
                    Screens.JourneyScreen(
                        goalId = journeyYearEndReflectionScreenData.goal.toString(),
                        subGoalId = journeyYearEndReflectionScreenData.subGoal.toString(),
                        fromScreen = journeyYearEndReflectionScreenData.imFrom
                    )
                )
            }

            // A null or empty community username leads to the intro screen; any other name goes
            // straight to the community parent screen. Each route gets its own NavOptionsAction.
            10 -> {
                val homeScreenState = param1 as HomeScreenState
                val navController = param2 as NavHostController
                if (homeScreenState.currentUser.communityUsername.isNullOrEmpty()){
                    navController.safeNavigate(Screens.CommunityIntroScreen,
                        onNavOptions = NavOptionsAction(13))
                }else{
                    navController.safeNavigate(Screens.CommunityParent,
                        onNavOptions = NavOptionsAction(12))
                }
            }

            // PlayPause is sent only while isPlaying is true. setEnded(true) runs in either case.
            11 -> {
                val audioViewModel = param1 as AudioViewModel
                val isPlaying = param2 as MutableState<AudioPlayerStates>
                if (isPlaying.value.isPlaying) {
                    audioViewModel.onAudioUiEvents(UIEvents.PlayPause)
                }
                audioViewModel.setEnded(true)
            }
            // Loads the single meditation whose id matches the track currently selected in the
            // audio player.
            12 -> {
                val meditationViewModel = param1 as MeditationViewModel
                val audioViewModel = param2 as AudioViewModel
                meditationViewModel.onEvent(
                    MeditationScreenEvents.LoadSingleMeditation(
                        audioViewModel.getCurrentSelectedAudio().trackId
                    )
                )
            }

            // Wraps the route string in a NavigationItem with 0 as its second value and passes it
            // to the callback.
            13 -> {
                val onNavigationRouteCallback = param1 as (NavigationItem) -> Unit
                val navigationItem = param2 as String
                onNavigationRouteCallback.invoke(NavigationItem(navigationItem, 0))
            }
            else -> {
                // Handles every case number not listed above. It reads both slots and queries each
                // permission.
                val permissions = param1 as List<String>
                val context = param2 as Context
                // The permission results are not used here.
                permissions.forEach { permission ->
                    ContextCompat.checkSelfPermission(context, permission)
                }
            }
        }
    }

}
