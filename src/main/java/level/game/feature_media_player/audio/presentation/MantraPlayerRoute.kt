package level.game.feature_media_player.audio.presentation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.actions.SwitchedAction
import kotlinx.coroutines.launch
import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_support.presentation.SupportNavigationAction
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safePopBackStack
import level.game.utils.MantraPlaybackLauncher
import level.game.utils.MantraPlaybackLauncherAlt
import level.game.utils.ScreenNavigator14
import unnamed.LocalLevelContext

/**
 * MantraPlayer graph's MantraGuide destination (the Digi Mala player): the mantra the chanting
 * screen started (the route's responseId and scripts) with the bead count, repeats and mode chosen
 * there, shown by MantraGuideScreen.
 *
 * Guided chanting plays the mantra on the shared AudioViewModel through MantraPlaybackLauncher
 * (chant target = beads x repeats; MantraGuideScreen turns repeat on, so every loop counts a bead
 * and the session ends at the target). Self-paced chanting loads the mantra without its audio
 * through MantraPlaybackLauncherAlt (no playback service) and, once the "swipe down" intro is
 * dismissed, counts each tap on the bead wheel through SwitchedAction kind 6
 * (AudioViewModel.finishNonChanting, which ends and reports the session at the target, and the
 * bead on MeditationViewModel).
 */
@Composable
fun MantraPlayerRoute(navController: NavHostController, eventHelper: EventHelper, entry: NavBackStackEntry) {
    val parentEntry = remember(entry) { navController.getBackStackEntry<Screens.MantraPlayer>() }
    val route = remember(parentEntry) { parentEntry.toRoute<Screens.MantraPlayer>() }
    // The chanting screen stays below the player; its view model holds the mantras and the bead
    // count, repeats and mode chosen there.
    val mantraEntry = remember(navController) {
        runCatching { navController.getBackStackEntry<Screens.MantraMeditation>() }.getOrNull()
    }
    val mantraViewModel = if (mantraEntry != null) hiltViewModel<MantraViewModel>(mantraEntry) else hiltViewModel()
    val mantraState by mantraViewModel.uiState.collectAsState()
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
    val states by audioViewModel.playerStatesFlow.collectAsState()
    val meditationViewModel = hiltViewModel<MeditationViewModel>()
    val beadState by meditationViewModel.detailsFlow.collectAsState()
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()

    val session = mantraState.mantraData?.firstNotNullOfOrNull { mantra ->
        mantra.data?.takeIf { it.id.toString() == route.responseId }
    }
    // MantraPlaybackLauncher reads the activity from a state holder; self-paced, it has no audio.
    val sessionState = remember { mutableStateOf<ActivityResponse?>(null) }
    val guided = mantraState.chantMeditation
    sessionState.value = if (guided) session else session?.copy(activityUrl = null)
    val beads = mantraState.selectedBead
    val repeats = mantraState.repeatCount
    var introDone by rememberSaveable { mutableStateOf(false) }

    // MantraGuideScreen turns repeat on for the chant; leaving the player turns it off again, so the
    // next activity on the shared player does not loop.
    DisposableEffect(audioViewModel) {
        onDispose { audioViewModel.onAudioUiEvents(UIEvents.ChangeRepeatMode(0)) }
    }

    MantraGuideScreen(
        hindiMantra = route.hindiMantra,
        englishMantra = route.englishMantra,
        showIntro = introDone,
        isPlaying = if (guided) states.isPlaying else introDone,
        nextBead = { if (!guided) SwitchedAction(6, audioViewModel, meditationViewModel, haptic, false)() },
        currentBead = if (guided) audioViewModel.chantCountState.intValue else beadState.currentBead,
        totalBeads = beads * repeats,
        startPlaying = {
            if (!guided) scope.launch {
                MantraPlaybackLauncherAlt(
                    context = context, activityState = sessionState, eventHelper = eventHelper, mode = "",
                    primaryTitle = "Digi Mala Player", fallbackTitle = "Digi Mala Player", index = beads,
                    sourceId = "Digi Mala", extraTag = "", extraData = "", extraInfo = "", isLooping = true,
                    levelContext = levelContext, repeatCount = repeats, audioViewModel = audioViewModel,
                    autoPlay = true, isOffline = false,
                ).launch(this)
            }
            if (guided && !audioViewModel.isPlayingActivity(route.responseId)) {
                scope.launch {
                    MantraPlaybackLauncher(
                        index = beads,
                        repeatCount = repeats,
                        context = context,
                        activityState = sessionState,
                        mode = "",
                        primaryTitle = "Digi Mala Player",
                        fallbackTitle = "Digi Mala Player",
                        sourceId = "Digi Mala",
                        extraTag = "",
                        extraData = "",
                        extraInfo = "",
                        audioViewModel = audioViewModel,
                        levelContext = levelContext,
                        eventHelper = eventHelper,
                        isLooping = true,
                        autoPlay = true,
                        isOffline = false,
                    ).launch(this)
                }
            }
        },
        state = states,
        onEvent = audioViewModel::onAudioUiEvents,
        skipMeditation = {
            // Leaving a guided session before its target counts as a skip and stops the chant.
            if (guided && !states.ended && audioViewModel.isPlayingActivity(route.responseId)) {
                audioViewModel.activitySkipped(false)
                stopMediaService(audioViewModel)
            }
            navController.safePopBackStack()
        },
        session = session,
        introClicked = { introDone = true },
        eventHelper = eventHelper,
        playBackSpeed = states.playbackSpeed.toString(),
        changeSpeed = { audioViewModel.onAudioUiEvents(UIEvents.ChangePlaybackSpeed(it)) },
        thumbnailUrl = session?.insideImage ?: session?.thumbnailLgUrl.orEmpty(),
        live = false,
        toggleFavourite = { session?.let { mantraViewModel.onEvents(MantraEvents.ToggleFavorite(it.id, it.name.orEmpty())) } },
        shareClicked = { mantraViewModel.onEvents(MantraEvents.ShareMantra(context, session)) },
        changeBead = { bead ->
            mantraViewModel.onEvents(MantraEvents.BeadSelected(bead))
            // A running session ends at the new count.
            audioViewModel.targetChantCount = bead * repeats
        },
        repeatCount = { count -> mantraViewModel.onEvents(MantraEvents.RepeatSelected(count)) },
        navigateToInfo = { session?.let { ScreenNavigator14(navController)(it, route.hindiMantra) } },
        beadCount = beads,
        navigateToPremium = { SupportNavigationAction(navController, 16).invoke() },
        showDivider = true,
    )
}
