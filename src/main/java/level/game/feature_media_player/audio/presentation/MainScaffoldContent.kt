/*
 * Wraps a back or close action as a plain () -> Unit, so it can be passed wherever a callback is
 * expected. Each public constructor fixes the mode and fills only the fields that mode reads;
 * every other field keeps its null, false or empty default. In mode 0 each call clears the first
 * open UI state it finds, in a fixed order, and navigates to the previous player only when none is
 * open. In mode 1 each call either calls hideSomething or, on the sleep player screen, navigates
 * to the post-activity flow. It then always stops the mantra player, resets audio and sleep state,
 * and counts a wrap-up.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlin.text.substringAfterLast
import kotlin.text.substringBefore
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateConditionallyToPostActivity
import level.game.utils.stopMantraPlayer

// mode 0 handles back presses on the player, mode 1 closes the player
class MainScaffoldContent private constructor(
    private val mode: Int,
    private val onBack: () -> Unit,
    private val levelContext: LevelContext,
    private val context: Context? = null,
    private val audioViewModel: AudioViewModel? = null,
    private val sleepViewModel: SleepViewModel? = null,
    private val event : EventHelper? = null,
    private val showNextPlayerState : MutableState<Boolean>? = null,
    private val activityState : MutableState<ActivityResponse?>? = null,
    private val sleep: Boolean = false,
    private val sleepTitle : String? = null,
    private val sleepSubtitle : String? = null,
    private val sleepSource: String? = null,
    private val activityTitle : String? = null,
    private val activitySubtitle : String? = null,
    private val activitySource : String? = null,
    private val navController: NavHostController? = null,
    private val autoPlay: Boolean = false,
    private val skipFromAudio: Boolean = false,
    private val sleepMiniFromAudio: Boolean = false,
    private val sleepStateArray: List<MutableState<Boolean>?> = emptyList(),
    private val onNavigateToPreviousPlayer: (() -> Unit)? = null,
    private val unregisterRcvr: (() -> Unit)? = null,
    private val handleUIEvents: ((UIEvents?) -> Unit)? = null,
    private val manageMediaButton: ((Int) -> Unit)? = null,
    private val audioService : MediaPlayerService? = null
) : () -> Unit {

    /**
     * The list order of activeApp, isExpandedState, androidXMediaState and shouldShowSnackbar is
     * the order in which invoke clears them. navController, context, sleepViewModel and event stay
     * null, and mode 0 never reads them.
     */
    constructor(
        onBack: () -> Unit,
        showNextPlayerState: MutableState<Boolean>,
        activeApp: MutableState<Boolean>,
        isExpandedState: MutableState<Boolean>,
        androidXMediaState: MutableState<Boolean>,
        shouldShowSnackbar: MutableState<Boolean>,
        navigateToPreviousPlayer: () -> Unit,
        autoPlay: Boolean,
        levelContext: LevelContext,
        unregisterRcvr: () -> Unit,
        skipFromAudio: Boolean,
        audioViewModel: AudioViewModel,
        handleUIEvents: (events: UIEvents?) -> Unit,
        sleepMiniFromAudio: Boolean,
        manageMediaButton: (keyCode: Int) -> Unit,
        audioService: MediaPlayerService
    ) : this(
        mode = 0,
        onBack = onBack,
        showNextPlayerState = showNextPlayerState,
        autoPlay = autoPlay,
        skipFromAudio = skipFromAudio,
        sleepMiniFromAudio = sleepMiniFromAudio,
        levelContext = levelContext,
        audioViewModel = audioViewModel,
        sleepStateArray = listOf(
            activeApp,
            isExpandedState,
            androidXMediaState,
            shouldShowSnackbar
        ),
        onNavigateToPreviousPlayer = navigateToPreviousPlayer,
        unregisterRcvr = unregisterRcvr,
        handleUIEvents = handleUIEvents,
        manageMediaButton = manageMediaButton,
        audioService = audioService
    )

    /**
     * onBack is a no-op here because mode 1 never calls it, and sleepStateArray stays empty
     * because mode 1 never indexes it.
     */
    constructor(
        navController: NavHostController,
        levelContext: LevelContext,
        context: Context,
        audioViewModel: AudioViewModel,
        sleepViewModel: SleepViewModel,
        activityState: MutableState<ActivityResponse?>,
        sleep: Boolean,
        sleepTitle: String?,
        sleepSubtitle: String?,
        sleepSource: String?,
        activityTitle: String?,
        activitySubtitle: String?,
        activitySource: String?,
        event: EventHelper,
        autoPlay: Boolean,
        skipFromAudio: Boolean
    ) : this(
        mode = 1,
        onBack = { },
        activityState = activityState,
        levelContext = levelContext,
        context = context,
        audioViewModel = audioViewModel,
        sleepViewModel = sleepViewModel,
        event = event,
        sleep = sleep,
        sleepTitle = sleepTitle,
        sleepSubtitle = sleepSubtitle,
        sleepSource = sleepSource,
        activityTitle = activityTitle,
        activitySubtitle = activitySubtitle,
        activitySource = activitySource,
        autoPlay = autoPlay,
        skipFromAudio = skipFromAudio,
        navController = navController
    )

    override fun invoke() {
        when(mode) {
            0 -> {
                // The next-player state is checked first, and it is the only branch that also
                // calls onBack.
                if (showNextPlayerState?.value == true) {
                    showNextPlayerState.value = false
                    onBack()
                } else if ( sleepStateArray[0]?.value == true) {
                    sleepStateArray[0]?.value = false
                } else if ( sleepStateArray[1]?.value == true) {
                    sleepStateArray[1]?.value = false
                } else if ( sleepStateArray[2]?.value == true) {
                    sleepStateArray[2]?.value = false
                } else if ( sleepStateArray[3]?.value == true) {
                    sleepStateArray[3]?.value = false
                } else {
                    // This is reached only when all five flags are false. The !! operators and the
                    // cast hold because the mode-0 constructor takes each of these values as
                    // non-null.
                    navigateToPreviousPlayer(
                        onNavigateToPreviousPlayer!!,
                        autoPlay,
                        levelContext,
                        unregisterRcvr!!,
                        skipFromAudio,
                        audioViewModel!!,
                        handleUIEvents!!,
                        sleepMiniFromAudio,
                        manageMediaButton!!,
                        audioService as MediaPlayerService
                    )
                }
            } else -> {
                // For a route "a.b.SleepPlayerScreen?x={x}", substringBefore('?') gives
                // "a.b.SleepPlayerScreen" and substringAfterLast('.') gives "SleepPlayerScreen".
                // With no current destination the result is null, so the hideSomething branch
                // runs.
                val currentRoute = navController!!.currentDestination?.route?.substringBefore('?')?.substringAfterLast('.')
                if (!(currentRoute == "SleepPlayerScreen")) {
                    levelContext.hideSomething()
                } else {
                    // A null activity skips navigation, but the cleanup below still runs. A
                    // missing activityType falls back to 5.
                    activityState?.value?.let {
                        navigateConditionallyToPostActivity(
                            activityID = it.id.toString(),
                            activityType = it.activityType ?: 5,
                            sleepMiniFromAudio = sleep,
                            sleepPlayerTitle = sleepTitle,
                            sleepPlayerSubtitle = sleepSubtitle,
                            sleepPlayerSource = sleepSource,
                            activityTitle = activityTitle,
                            activitySubtitle = activitySubtitle,
                            activitySource = activitySource,
                            navController = navController,
                            levelContext = levelContext,
                            event = event!!,
                            autoPlay = autoPlay,
                            skipFromAudio = skipFromAudio
                        )
                    }
                }
                // Cleanup runs on both branches after the navigation or hide step, in this order:
                // mantra player, audio reset, forced wrap-up count, then the sleep reset.
                stopMantraPlayer(context!!)
                audioViewModel!!.stopAndReset()
                levelContext.incrementWrapUpCount(shouldForceWrap = true)
                sleepViewModel!!.onEvent(SleepEvents.Reset)
            }
        }
    }
}
