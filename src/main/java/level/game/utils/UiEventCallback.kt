/*
 * Bundles many screen actions into one no-argument callback whose behaviour is chosen by an
 * integer type code. Each code reads its collaborators out of three untyped slots through
 * unchecked casts, so the caller must put each object in the slot its branch expects. A wrong
 * object, or a null in a slot cast to a non-null type, fails only when the callback is invoked.
 * The secondary constructors only reorder their parameters into the primary one. Branches log
 * analytics through EventHelper, drive view models and move through the navigation graph, often
 * logging before navigating.
 */
package level.game.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import java.util.concurrent.TimeUnit
import level.game.navigateToPayment
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraScreenState
import level.game.feature_mantra_meditation.presentation.MantraViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel
import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_personal_coach.ui.events.PersonalCoachUiState
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel
import level.game.feature_favourites.presentation.FavouritesViewModel
import level.game.level_core.components.ActivitySheetController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.yearly_wrap.YearlyWrapState
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.ui.HomeViewModel

/**
 * The slots carry no fixed meaning; for example, with code 0 firstArg must be an AudioViewModel,
 * secondArg a NavHostController and thirdArg a Context.
 */
class UiEventCallback private constructor(
    val type: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : () -> Unit {

    /**
     * The context is stored in thirdArg, so this form suits branches that cast thirdArg to
     * Context, such as 0, 2, 6, 10 to 13 and the fallback.
     */
    constructor(
        type: Int,
        context: Context,
        firstArg: Any?,
        secondArg: Any?,
    ) : this(type, firstArg, secondArg, context)

    // The trailing flag only keeps this constructor's signature apart from the others.
    constructor(
        type: Int,
        thirdArg: Any?,
        secondArg: Any?,
        firstArg: Any?,
        marker: Boolean,
    ) : this(type, firstArg, secondArg, thirdArg)

    /**
     * Takes thirdArg first and type second; the remaining two arguments keep their slot names.
     */
    constructor(
        thirdArg: Any?,
        type: Int,
        firstArg: Any?,
        secondArg: Any?,
    ) : this(type, firstArg, secondArg, thirdArg)

    // The trailing flag only keeps this constructor's signature apart from the others.
    constructor(
        firstArg: Any?,
        thirdArg: Any?,
        secondArg: Any?,
        type: Int,
        marker: Byte,
    ) : this(type, firstArg, secondArg, thirdArg)

    /**
     * Codes 0 to 15 each have their own branch; every other value, including negatives, runs the
     * fallback branch.
     */
    override fun invoke() {
        when(type){
            0 -> {
                val innerAudioViewModel = firstArg as AudioViewModel
                val context = thirdArg as Context
                val navHostController = secondArg as NavHostController
                // Stops the mantra player, then resets the audio player, and only then leaves the
                // screen.
                stopMantraPlayer(context)
                innerAudioViewModel.stopAndReset()
                navHostController.safePopBackStack()
            }
            1 -> {
                val audioViewModel = firstArg as AudioViewModel
                val currentStateMusic = thirdArg as State<MusicScreenState>
                val eventHelper = secondArg as EventHelper
                // Logs nothing when no track is current. Missing names, URLs and categories become
                // empty strings, and a missing length counts as 0 seconds. Minutes come from
                // TimeUnit.SECONDS.toMinutes, which truncates, so a 150-second track reports "2".
                // The listened value is progress times those whole minutes, and the last field
                // formats progress to two decimals with a percent sign.
                currentStateMusic.value.currentPlayedMusic?.let {
                    eventHelper.musicChangeEvent(
                        it.coachName ?: "",
                        "Music",
                        "My Download",
                        "Music",
                        it.id.toString(),
                        it.name ?: "",
                        it.activityUrl ?: "",
                        it.category ?: "",
                        TimeUnit.SECONDS.toMinutes(it.timeInSeconds?.toLong() ?: 0).toString(),
                        "${
                            audioViewModel.progress * TimeUnit.SECONDS.toMinutes(
                                it.timeInSeconds?.toLong() ?: 0
                            )
                        }",
                        "%.2f%%".format(
                            audioViewModel.progress
                        )
                    )
                }
            }
            2 -> {
                val launcher = firstArg as List<String>
                val personalCoachViewModel = secondArg as PersonalCoachViewModel
                val context = thirdArg as Context
                // Voice input starts once for each permission already granted, so two granted
                // entries start it twice and none granted leaves it off; no permission is
                // requested here.
                launcher.forEach { permission ->
                    if (
                        ContextCompat.checkSelfPermission(
                            context,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        personalCoachViewModel.startVoiceInput()
                    }
                }
            }
            3 -> {
                val personalCoachViewModel = firstArg as PersonalCoachViewModel
                val uiState = secondArg as State<PersonalCoachUiState>
                val eventHelper = thirdArg as EventHelper
                // The Send event is logged before the blank check, so it is recorded even for
                // empty text.
                eventHelper.buttonClickedEvent(
                    "Send", "Personal Coach", uiState.value.conversationId,
                    mapOf(
                        "title" to uiState.value.currentWrittenMessage
                    )
                )
                // The text sent is read again from the view model's own state flow, not from
                // uiState, and then trimmed; whitespace-only input sends nothing.
                val trimmedText = personalCoachViewModel.uiStateFlow.value.currentWrittenMessage.trim()
                if(trimmedText.isNotEmpty()){
                    personalCoachViewModel.sendChatMessage(trimmedText,false )
                }
            }
            4 -> {
                val eventHelper = firstArg as EventHelper
                val navController = secondArg as NavHostController
                val user = thirdArg as User
                // A null or empty community username routes to onboarding, and any other username
                // routes to the community homepage; both paths first log a page visit from Today.
                if (user.communityUsername.isNullOrEmpty()) {
                    eventHelper.pageVisitEvent("Community Onboarding", "Today")
                    navController.safeNavigate(Screens.CommunityIntroParent)
                } else {
                    eventHelper.pageVisitEvent(
                        "Community Post Homepage",
                        "Today"
                    )
                    navController.navigate(Screens.CommunityParent)
                }
            }
            5 -> {
                val navHostController = secondArg as NavHostController
                val yearlyWrapViewModel = thirdArg as YearlyWrapViewModel
                val state = firstArg as State<YearlyWrapState?>
                // Audio is stopped and the current screen popped before the offer screen is
                // pushed. The coach image is taken from the first data item of the first page, and
                // any null or empty list along that chain gives an empty string.
                yearlyWrapViewModel.stopAudio()
                navHostController.safePopBackStack()
                navHostController.safeNavigate(
                    Screens.CoachOfferScreen(
                        coachImage = state.value?.yearlyWrapResponse?.pages?.firstOrNull()?.data?.firstOrNull()?.imageUrl ?: ""
                    )
                )
            }
            6 -> {
                val navController = secondArg as NavHostController
                val context = thirdArg as Context
                val homeViewModel = firstArg as HomeViewModel
                // Logout runs before navigation. popUpTo the graph id with inclusive set clears
                // the whole back stack, so back cannot return to an earlier screen, and saveState
                // false keeps no state of the removed screens.
                homeViewModel.logout(context)
                navController.safePopBackStack()
                navController.safeNavigate(
                    route = Screens.OnboardingParent,
                    builder = {
                        this.popUpTo(navController.graph.id) {
                            saveState = false
                            inclusive = true
                        }
                    }
                )
            }
            7 -> {
                val mantraViewModel = firstArg as MantraViewModel
                val mantraScreenState = secondArg as State<MantraScreenState>
                val eventHelper = thirdArg as EventHelper
                // The event names the state the toggle moves to: if chanting is currently on, it
                // logs "Chanting Off".
                if(mantraScreenState.value.chantMeditation){
                    eventHelper.buttonClickedEvent("Chanting Off","Digi Mala")
                }else{
                    eventHelper.buttonClickedEvent("Chanting On","Digi Mala")
                }
                mantraViewModel.onEvents(MantraEvents.ToggleChanting)
            }
            8 -> {
                val journeyId = firstArg as String
                val navController = secondArg as NavHostController
                val eventHelper = thirdArg as EventHelper
                eventHelper.buttonClickedEvent(
                    "Start",
                    "Journey Intro"
                )
                eventHelper.pageVisitEvent(
                    "Journey",
                    "Journey Intro"
                )
                // The intro is popped before the journey opens, so back from the journey skips the
                // intro.
                navController.safePopBackStack()
                navController.safeNavigate(
                    route = Screens.JourneyScreen(journeyId = journeyId, imFrom = "Journey Intro")
                )
            }
            9 -> {
                val paymentsViewModel = firstArg as PaymentsViewModel
                val activity = secondArg as Activity
                val eventHelper = thirdArg as EventHelper
                // The deal click is logged before the purchase starts with the given activity.
                eventHelper.buttonClickedEvent("Get This Deal", "Wrap Offer Page")
                paymentsViewModel.onEvent(
                    PaymentPageEvents.OnBuyClicked(
                        activity
                    )
                )
            }
            10 -> {
                val playListPlayerViewModel = secondArg as PlaylistPlayerViewModel
                // Here the state is in firstArg and the view model in secondArg; no download
                // starts while the state holds null.
                val activityState = firstArg as State<ActivityResponse?>
                val context = thirdArg as Context
                activityState.value?.let {
                    playListPlayerViewModel.startDownloadImmediately(context, it)
                }
            }
            11 -> {
                val sleepViewModel = secondArg as SleepViewModel
                // Uses the same slot layout as code 10, but the download request goes through a
                // SleepEvents event.
                val activityState = firstArg as State<ActivityResponse?>
                val context = thirdArg as Context
                activityState.value?.let { sleepViewModel.onEvent(SleepEvents.StartDownloadImmediately(context, it)) }
            }
            12 -> {
                val favouritesViewModel = firstArg as FavouritesViewModel
                // Codes 12 and 13 take the ActivityResponse itself in secondArg, with no null
                // check, and their view model in firstArg.
                val activityResponse = secondArg as ActivityResponse
                val context = thirdArg as Context
                favouritesViewModel.StartDownloadImmediately(context, activityResponse)
            }
            13 -> {
                val playListPlayerViewModel = firstArg as PlaylistPlayerViewModel
                val activityResponse = secondArg as ActivityResponse
                val context = thirdArg as Context
                playListPlayerViewModel.startDownloadImmediately(context,activityResponse)
            }
            14 -> {
                val eventHelper = firstArg as EventHelper
                val navController = secondArg as NavHostController
                val activitySheetController = thirdArg as ActivitySheetController
                // The sheet's pending action is cleared before the payment page is logged and
                // opened from Today.
                activitySheetController.pendingAction.value = null
                eventHelper.pageVisitEvent("Payment", "Today")
                navigateToPayment(
                    "Today",
                    null,
                    13,
                    navController
                )
            }
            15 -> {
                val audioViewModel = firstArg as AudioViewModel
                val meditationViewModel = thirdArg as MeditationViewModel
                val levelContext = secondArg as LevelContext
                audioViewModel.onAudioUiEvents(UIEvents.PlayPause)
                // Playback is toggled first. The share-dialog flag is then read, before showDialog
                // clears the dialog, and handed on as the auto-DND dismissal value.
                val value = levelContext.showShareDialog.value
                meditationViewModel.onEvent(
                    MeditationScreenEvents.DismissAutoDndDialog(
                        value
                    )
                )
                levelContext.showDialog(null, false, null)
            }
            else -> {
                // Unlike code 0, the fallback hides the music bottom player and does not pop the
                // back stack.
                val innerAudioViewModel = firstArg as AudioViewModel
                val musicViewModel = secondArg as MusicViewModel
                val context = thirdArg as Context
                stopMantraPlayer(context)
                musicViewModel.onEvent(MusicScreenEvents.HideBottomPLayer)
                innerAudioViewModel.stopAndReset()
            }
        }
    }
}
