/*
 * Bundles several screen callbacks into one zero-argument function object. A constructor stores
 * its arguments in five untyped slots plus an EventHelper and fixes an integer kind. invoke later
 * casts the slots back to the types that kind expects and runs that action. Most actions log an
 * analytics event through eventHelper, then navigate, launch a coroutine, handle microphone
 * permission, or show a sheet or alert. Because the slots are Any?, a kind paired with slots of
 * the wrong types fails only when invoke runs, with a ClassCastException.
 */
package level.game.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.PaymentNavigation
import level.game.event.HomeScreenState
import level.game.feature_journey.presentation.JourneyState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_personal_coach.ui.events.PersonalCoachUiState
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.ActivitySheetController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.ui.LevelContextLambda

/**
 * Screen actions (downloads, music events, permissions, journey and sleep player navigation),
 * chosen by [kind].
 */
class NavigationActionLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val context: Any?,
    @JvmField val state: Any?,
    @JvmField val eventHelper: EventHelper,
    @JvmField val target: Any?
) : () -> Unit {

    /**
     * Fixes kind 6: the navigation controller goes to host, the category id string to state and
     * the audio view model to target, matching the casts in that branch.
     */
    constructor(
        context: Context,
        viewModel: AudioViewModel,
        navController: NavHostController,
        eventHelper: EventHelper,
        categoryId: String
    ) : this(6, navController, context, categoryId, eventHelper, viewModel)

    /**
     * Fixes kind 1, putting the event type in host, the purpose in context and the music screen
     * state in state; both strings are passed on unchanged to musicChangeEvent.
     */
    constructor(
        content: MutableState<*>,
        eventHelper: EventHelper,
        type: String,
        purpose: String,
        viewModel: AudioViewModel
    ) : this(1, type, purpose, content, eventHelper, viewModel)

    /**
     * Lets the caller choose kind. The arguments map one-to-one onto the slots, so they must carry
     * the types the chosen branch casts to, for example a RuntimePermissionHelper host and a
     * PersonalCoachViewModel target for kind 2.
     */
    constructor(
        host: Any?,
        context: Context,
        state: Any?,
        eventHelper: EventHelper,
        target: Any?,
        kind: Int
    ) : this(kind, host, context, state, eventHelper, target)

    /**
     * Fixes kind 3 with crossed slots: the home state goes to context and the journey state to
     * state, while the animated content scope lands in host, which the kind 3 branch never reads.
     */
    constructor(
        eventHelper: EventHelper,
        animatedContentScope: AnimatedContentScope,
        journeyState: MutableState<*>,
        homeState: MutableState<*>,
        navController: NavHostController
    ) : this(3, animatedContentScope, homeState, journeyState, eventHelper, navController)

    constructor(
        eventHelper: EventHelper,
        content: MutableState<*>,
        levelContext: LevelContext,
        viewModel: SleepViewModel,
        context: Context
    ) : this(4, levelContext, context, content, eventHelper, viewModel)

    /**
     * Uses the same slot mapping as the other caller-chosen constructor, but state must be a
     * MutableState, which suits kind 0; host, context and target stay untyped, so kind 5 can
     * receive plain strings there.
     */
    constructor(
        eventHelper: EventHelper,
        host: Any?,
        context: Any?,
        target: Any?,
        state: MutableState<*>,
        kind: Int
    ) : this(kind, host, context, state, eventHelper, target)

    /**
     * Dispatches on kind alone, and each branch reads only the slots its constructor filled; every
     * kind outside 0 to 6 reaches the alert branch at the end.
     */
    override fun invoke() {
        when (kind) {
            // Launches the download work in the caller's scope, so it runs and is cancelled with
            // that scope, and invoke returns without waiting for it.
            0 -> {
                val scope = host as CoroutineScope
                val appContext = context as Context
                val downloadState = state as MutableState<*>
                val viewModel = target as AudioViewModel
                scope.launch(
                    block = `DownloadsNavigationKt$downloadsNavigation$1$2$6$1$1`(
                        appContext,
                        downloadState,
                        null,
                        viewModel,
                        eventHelper
                    ) as suspend CoroutineScope.() -> Unit
                )
            }

            1 -> {
                val content = state as State<*>
                val type = host as String
                val purpose = context as String
                val viewModel = target as AudioViewModel
                // Nothing is logged when no track is currently playing; missing text fields become
                // empty strings instead.
                val activityResponse = (content.value as MusicScreenState).currentPlayedMusic
                activityResponse?.let {
                    val name = it.coachName.orEmpty()
                    val idString = it.id.toString()
                    val activityName = it.name.orEmpty()
                    val audioUrl = it.activityUrl.orEmpty()
                    val categoryName = it.category.orEmpty()
                    // Seconds convert to whole minutes by truncation, so 90 seconds gives "1" and
                    // a missing duration gives "0".
                    val durationInMin =
                        TimeUnit.SECONDS.toMinutes(it.timeInSeconds?.toLong() ?: 0L).toString()
                    // Points are progress2 times those whole minutes, so a progress2 of 50 on a
                    // 600-second track gives 50 × 10 = 500.
                    val pointsEarned = (viewModel.progress2 * TimeUnit.SECONDS.toMinutes(
                        it.timeInSeconds?.toLong() ?: 0L
                    )).toString()

                    // Uses two decimals plus a literal percent sign, so 42.5 becomes "42.50%"; the
                    // default locale decides the decimal separator.
                    val formattedProgress = "%.2f%%".format(viewModel.progress2)

                    eventHelper.musicChangeEvent(
                        name,
                        "Music",
                        type,
                        purpose,
                        idString,
                        activityName,
                        audioUrl,
                        categoryName,
                        durationInMin,
                        pointsEarned,
                        formattedProgress
                    )
                }
            }

            2 -> {
                val permissionHelper = host as RuntimePermissionHelper
                val appContext = context as Context
                val viewModel = target as PersonalCoachViewModel
                val coachName = ((state as State<*>).value as PersonalCoachUiState).coachName
                // The click is logged on every tap, before and regardless of the permission
                // outcome.
                eventHelper.buttonClickedEvent("Start Microphone", "Personal Coach", coachName)
                // There are three outcomes. Listening starts at once when permission is already
                // granted. With fewer than two earlier requests, the permission request runs
                // again. From two requests on, the user is sent to settings.
                if (permissionHelper.arePermissionsGranted(appContext)) {
                    viewModel.startListening()
                } else if (viewModel.permissionRequestCount >= 2) {
                    // Permission was refused repeatedly, so send the user to the app settings.
                    appContext.startActivity(
                        Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", appContext.packageName, null)
                        )
                    )
                } else {
                    permissionHelper.requestPermissions()
                }
            }

            3 -> {
                val journeyState = state as State<*>
                val homeState = context as State<*>
                val navController = target as NavHostController
                val journeyTitle = (journeyState.value as JourneyState).journeyTitle
                eventHelper.buttonClickedEvent("Continue", "Journey Completion", journeyTitle)
                // Picks the first entry in list order whose completed flag is false. A missing
                // response, missing data or a fully completed list all leave nextJourney null.
                val nextJourney = (homeState.value as HomeScreenState).myJourneyResponse
                    ?.data
                    ?.firstOrNull { !it.completed }
                // With nothing left to continue, the user is taken back one screen instead of to a
                // new journey.
                if (nextJourney != null) {
                    navController.safeNavigate(
                        Screens.JourneyScreen(
                            nextJourney.journeyId.toString(),
                            nextJourney.subGoal.toString(),
                            "journey_end_post"
                        )
                    )
                } else {
                    navController.safePopBackStack()
                }
            }

            4 -> {
                val content = state as State<*>
                val levelContext = host as LevelContext
                val viewModel = target as SleepViewModel
                val appContext = context as Context
                // A null current activity is not an error here: the safe call and toString yield
                // the text "null" for id, name and category, and the event is still sent.
                val id = (content.value as ActivityResponse?)?.id.toString()
                val name = (content.value as ActivityResponse?)?.name.toString()
                val category = (content.value as ActivityResponse?)?.category.toString()

                val properties = mapOf(
                    "id" to id,
                    "name" to name,
                    "category" to category,
                    "purpose" to "Sleep Player"
                )

                eventHelper.buttonClickedEvent(
                    "Download",
                    "Sleep Player",
                    "Remove",
                    properties
                )
                // The sheet only opens when an activity is present, so a tap with no activity just
                // logs.
                val activity = content.value as ActivityResponse?
                if (activity != null) {
                    levelContext.showDefaultSheet(
                        true,
                        SleepActionLambda(viewModel, appContext, activity, 1)
                    )
                }
            }

            5 -> {
                val navController = host as NavHostController
                val journeyId = context as String
                val subGoalId = target as String
                val journeyState = state as State<*>
                val subGoalTitle =
                    (journeyState.value as JourneyState).currentJourney.subGoalTitle.orEmpty()
                eventHelper.pageVisitEvent("Journey Completion", "Journey", subGoalTitle)
                if ((journeyState.value as JourneyState).currentJourney.isNewJourney) {
                    navController.safeNavigate(Screens.JourneyEndPostScreen(journeyId, subGoalId))
                } else {
                    navController.safeNavigate(Screens.JourneyMilestoneScreen(journeyId, true, false))
                }
            }

            6 -> {
                val appContext = context as Context
                val viewModel = target as AudioViewModel
                val navController = host as NavHostController
                val categoryId = state as String
                // Player teardown runs before the pop, and the pop before openPayment. The payment
                // flow therefore starts with the player closed, its audio stopped and its entry
                // gone from the back stack.
                closeMindPlayer(appContext)
                viewModel.stopAudio()
                navController.safePopBackStack()
                // Only the category id "5" is reported as Sleep; any other id is reported as
                // Music.
                val type = if (categoryId == "5") "Sleep" else "Music"
                eventHelper.pageVisitEvent("Payment", "Playlist Player", type)
                PaymentNavigation.openPayment("Playlist Player", null, 13, navController)
            }

            else -> {
                // Reached by every kind not matched above. The alert receives a
                // SheetNavigationLambda bound to the sheet controller and navigator, plus a
                // LevelContextLambda on the same context.
                val levelContext = host as LevelContext
                val appContext = context as Context
                val sheetController = state as ActivitySheetController
                val navController = target as NavHostController
                // The message is set before showAlert, so the text is already in place when the
                // alert is requested.
                levelContext.dialogMessage.value = appContext.getString(2132018797)
                levelContext.showAlert(
                    SheetNavigationLambda(sheetController, 14, eventHelper, navController),
                    true,
                    LevelContextLambda(levelContext, 17)
                )
            }
        }
    }
}
