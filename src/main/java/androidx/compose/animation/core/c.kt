/*
 * Packs many unrelated deferred actions into one callable type. Each instance stores a branch
 * selector and four untyped captured values. Invoking it casts those values back to the types that
 * branch needs and runs it. Branch 0 rebuilds an infinite-transition animation when its endpoints
 * change. Branch 1 replays movable content into a given change list with composer fields swapped
 * and restored. Branch 2 hands foreground info to WorkManager's foreground service, and the rest
 * are UI callbacks that log through EventHelper, update Compose state, dispatch view-model events
 * or navigate; the slot order must match what the chosen branch casts.
 */
package androidx.compose.animation.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.ui.focus.FocusManager
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpecKt
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater

import com.moengage.core.internal.integrations.segment.SegmentIntegrationHelper
import com.moengage.inapp.internal.DeliveryLogger
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.meta.InAppCampaign

import java.util.UUID

import kotlinx.coroutines.CoroutineScope

import level.game.NavConfigLambda
import level.game.UiHelpers
import level.game.feature_affirmation.presentation.AffirmationEvents
import level.game.feature_affirmation.presentation.AffirmationScreenState
import level.game.feature_affirmation.presentation.AffirmationViewModel
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.feature_body.presentation.states.WorkoutSeriesScreenState
import level.game.feature_create_playlist.dto.UserPlaylistData
import level.game.feature_create_playlist.presentation.ClickAction
import level.game.feature_create_playlist.presentation.CreatePlaylistClickHandler
import level.game.feature_create_playlist.presentation.SnackbarMessageHandler
import level.game.feature_create_playlist.presentation.UserPlaylistDataViewModel
import level.game.feature_create_playlist.presentation.UserPlaylistScreenEvent
import level.game.feature_create_playlist.presentation.UserPlaylistScreenState
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.presentation.DiaryDeleteAction
import level.game.feature_diary.presentation.PermissionType
import level.game.feature_downloads.presentation.DownloadScreenEvents
import level.game.feature_free_trial.presentation.states.FreeTrialEvents
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.feature_media_player.audio.presentation.AudioPlayerStates
import level.game.feature_media_player.audio.presentation.PlayerStateFactory
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime
import level.game.level_core.extensions.BackgroundAudioPlayer
import level.game.level_core.extensions.linkNavigation
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

import org.json.JSONObject

/** Deferred action; [a] selects which branch runs with the captured values [b] to [e]. */
public class c(
    public val a: Int,
    public val b: Any?,
    public val c: Any?,
    public val d: Any?,
    public val e: Any?,
) : Function0<Any?> {

    /**
     * Builds a branch-0 action. Parameters arrive as first, state, second, spec but are stored as
     * b=first, c=second, d=state, e=spec, which is the slot order branch 0 reads. Passing the
     * state as b would fail the Number cast.
     */
    public constructor(
        first: Number,
        third: InfiniteTransition.TransitionAnimationState<*, *>,
        second: Number,
        fourth: InfiniteRepeatableSpec<*>,
    ) : this(
        a = 0,
        b = first,
        c = second,
        d = third,
        e = fourth,
    )

    /**
     * Dispatches on a and casts b to e in the order each branch expects. A value whose class does
     * not match a non-generic cast throws ClassCastException at that cast. Casts to function or
     * generic types are unchecked and only fail when the value is used.
     */
    override fun invoke(): Any? = when (a) {
        0 -> {
            val initialValue = b as Number
            val targetValue = c as Number
            val animationSpec = e as InfiniteRepeatableSpec<Any?>
            val transitionAnimationState = d as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
            // The animation is rebuilt only when either endpoint differs from the stored one.
            // Comparison uses equals on the boxed numbers, so Int 1 and Float 1f count as
            // different. Equal values leave the state untouched.
            if (initialValue != transitionAnimationState.a || targetValue != transitionAnimationState.b) {
                transitionAnimationState.a = initialValue
                transitionAnimationState.b = targetValue
                // The endpoints are stored first, so the new TargetBasedAnimation is built from
                // the same pair just recorded, together with the spec and the state's c value.
                transitionAnimationState.f = TargetBasedAnimation(animationSpec, transitionAnimationState.c, initialValue, targetValue, null)
                transitionAnimationState.`this$0`.b.value = true
                transitionAnimationState.g = false
                transitionAnimationState.i = true
            }
        }

        // Runs composer.h0 against a different slot reader and change list, then puts back every
        // composer and writer field it touched.
        1 -> {
            val composer = b as ComposerImpl
            val changes = c as ChangeList
            val slots = d as SlotReader
            val from = e as MovableContentStateReference
            // The writer's b, the composer's G, o and v are saved to locals before any is
            // replaced. o and v are cleared to null for the duration of the call.
            val writer = composer.M
            val changeListWriter = writer.b
            writer.b = changes
            val reader = composer.G
            val invalidationsRequested = composer.o
            val providersInvalidStack = composer.v
            composer.o = null
            composer.v = null
            // The nested try/finally blocks restore the saved values even if h0 throws. The inner
            // block restores writer.e. The outer block restores G, o, v and writer.b, leaving the
            // composer as it was found.
            try {
                composer.G = slots
                val effective = writer.e
                try {
                    writer.e = false
                    // h0 gets three fields of the movable content reference while writer.e is held
                    // at false.
                    composer.h0(from.a, from.g, from.b)
                } finally {
                    writer.e = effective
                }
            } finally {
                composer.G = reader
                composer.o = invalidationsRequested
                composer.v = providersInvalidStack
                writer.b = changeListWriter
            }
        }

        // Branch 2 checks the work spec and may start a foreground service for a waiting worker.
        // It then always sends an ACTION_NOTIFY intent carrying the foreground info, and returns
        // null.
        2 -> {
            val updater = b as WorkForegroundUpdater
            val id = c as UUID
            val foregroundInfo = d as ForegroundInfo
            val context = e as Context
            val spec = updater.c.getWorkSpec(id.toString())
            // Throws when no spec exists for the id or when the spec state's a() returns true. In
            // either case no intents are sent.
            if (spec == null || spec.state.a()) {
                throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
            }
            val processor = updater.b
            // The lookup, wake-lock handling and map move happen under processor.k's lock, so two
            // threads cannot both claim the same wrapper.
            synchronized(processor.k) {
                // Removing by id means only the first call for an id finds a wrapper. A later call
                // skips this block and only sends the notify intent below.
                val fgWorkerWrapper = processor.g.remove(id.toString())
                if (fgWorkerWrapper != null) {
                    // A wake lock is created and acquired only when processor.a is still null.
                    // Later wrappers reuse the existing one rather than acquiring another.
                    if (processor.a == null) {
                        processor.a = WakeLocks.b(processor.b, "ProcessorForegroundLck")
                        processor.a!!.acquire()
                    }
                    // The wrapper moves from the g map to the f map under the same id string
                    // before its service intent is built.
                    processor.f[id.toString()] = fgWorkerWrapper
                    val intent = SystemForegroundDispatcher.a(processor.b, WorkSpecKt.generationalId(fgWorkerWrapper.workSpec), foregroundInfo)
                    processor.b.startForegroundService(intent)
                }
            }
            // The notify intent is built from the spec read above, not from the wrapper. It is
            // sent even when no wrapper was found.
            val generation = WorkSpecKt.generationalId(spec)
            // The extras carry the three ForegroundInfo fields plus the work spec id and
            // generation from the generational id.
            val startIntent = Intent(context, SystemForegroundService::class.java)
            startIntent.action = "ACTION_NOTIFY"
            startIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
            startIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
            startIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
            startIntent.putExtra("KEY_WORKSPEC_ID", generation.workSpecId)
            startIntent.putExtra("KEY_GENERATION", generation.generation)
            context.startService(startIntent)
            null
        }

        // Forwards the four slots to the helper's static b. The call's result is returned from
        // invoke.
        3 -> SegmentIntegrationHelper.b(
            b as SegmentIntegrationHelper,
            c as String,
            d,
            e as String,
        )

        // Same as branch 3 but calls static a, and the d slot must be a JSONObject.
        4 -> SegmentIntegrationHelper.a(
            b as SegmentIntegrationHelper,
            c as String,
            d as JSONObject,
            e as String,
        )

        // Precondition: the captured context must be an Activity, since it is cast before the
        // event is built. The dialog state is cleared before the buy callback runs.
        5 -> {
            val onBuyClicked = b as (FreeTrialEvents.OnBuyClicked) -> Unit
            val context = c as Context
            val onNavigate = d as () -> Unit
            val showDialog = e as MutableState<Boolean>
            val ctx = context
            showDialog.value = false
            onBuyClicked(FreeTrialEvents.OnBuyClicked(ctx as Activity, onNavigate))
        }

        // Forwards campaign, string and list to the logger's static b. Its result is returned.
        6 -> DeliveryLogger.b(
            b as DeliveryLogger,
            c as InAppCampaign,
            d as String,
            e as List<*>,
        )

        // Passes the config meta first and the handler second to the static V, so the slot order
        // differs from branch 7's other forwards.
        7 -> ViewHandler.V(
            b as InAppConfigMeta,
            c as ViewHandler,
            d as Context,
            e as View,
        )

        // Branch 8 logs the Continue click and a page visit. Both use the selected categories
        // joined with commas. For example, Calm and Focus give "Calm,Focus", and an empty
        // selection gives "".
        8 -> {
            val helper = b as EventHelper
            val affirmationViewModel = c as AffirmationViewModel
            val navController = d as NavHostController
            val pageState = e as State<AffirmationScreenState>
            helper.buttonClickedEvent(
                buttonName = "Continue",
                pageName = "Affirmation Category",
                type = (pageState.value as AffirmationScreenState).selectedCategories.toList().joinToString(","),
            )
            helper.pageVisitEvent(
                pageId = "Affirmation",
                pageName = "Affirmation Category",
                type = (pageState.value as AffirmationScreenState).selectedCategories.toList().joinToString(","),
            )
            // The visited flag and the category save are both issued before leaving. Both happen
            // whether or not the navigation below succeeds.
            affirmationViewModel.dataPreferencesManager.setAffirmationVisited(true)
            affirmationViewModel.onEvent(AffirmationEvents.SaveCategoryPreferences)
            // The back stack is popped before navigating, so the category screen is replaced by
            // the scratch screen rather than kept beneath it.
            navController.safePopBackStack()
            // The scratch route is opened with every optional text field blank, successTurn 0 and
            // all flags false.
            val route = Screens.AffirmationScratchScreen(
                screenname = "Affirmation",
                forSharing = "",
                forRewards = "",
                showTimeTag = "",
                timeTag = "",
                imagePath = "",
                challengeId = "",
                successTurn = 0,
                showSubscribeButton = false,
                callRateUs = false,
                parentScreen = "",
                from = "",
                refreshedIntent = false,
            )
            navController.safeNavigate(route, NavConfigLambda(29))
            Unit
        }

        9 -> {
            val helper = b as EventHelper
            val bodyViewModel = c as BodySectionViewModel
            val preferredCuisine = d as String
            val navController = e as NavHostController
            // Branch 9 applies the planner edits, saves them and leaves edit mode, in that order.
            helper.buttonClickedEvent(
                buttonName = "Update",
                pageName = "Workout Plan Update Popup",
            )
            bodyViewModel.onEvent(BodySectionEvents.WorkoutPlannerApplyEdits)
            bodyViewModel.onEvent(BodySectionEvents.WorkoutPlannerSaveData)
            bodyViewModel.onEvent(BodySectionEvents.WorkoutPlannerSetEditMode(false))
            // Diet preferences are saved only when the captured cuisine is non-empty. For example,
            // "" skips the save and "Thai" triggers it.
            if (preferredCuisine.length > 0) {
                bodyViewModel.onEvent(BodySectionEvents.WorkoutPlannerSaveDietPreferences)
            }
            // Popping first means the done screen replaces the update popup's host screen.
            navController.safePopBackStack()
            val route = Screens.WorkoutPlannerProfileUpdateDone()
            navController.safeNavigate(route)
            Unit
        }

        // Branch 10 handles finishing a planner question page.
        10 -> {
            val config = b as Screens.WorkoutPlannerSetupQuestionWithPage
            val bodyViewModel = c as BodySectionViewModel
            val navController = d as NavHostController
            val uiState = e as State<WorkoutPlannerState>
            val isEditMode = config.isEditMode
            // Plain edit mode and goal edit mode take the same path: leave edit mode and pop back.
            // Neither reaches the all-done screen.
            if (isEditMode) {
                bodyViewModel.onEvent(BodySectionEvents.WorkoutPlannerSetEditMode(false))
                navController.safePopBackStack()
            } else if (config.isGoalEditMode) {
                bodyViewModel.onEvent(BodySectionEvents.WorkoutPlannerSetEditMode(false))
                navController.safePopBackStack()
            } else {
                // Outside both edit modes, the current answers feed the all-done route. A null
                // cuisine or diet name becomes "".
                val cuisine = (uiState.value as WorkoutPlannerState).answers.cuisineName ?: ""
                val diet = (uiState.value as WorkoutPlannerState).answers.dietTypeName ?: ""
                val route = Screens.WorkoutPlannerAllSetupDone(
                    prefCuisine = cuisine,
                    dietType = diet,
                )
                navController.safeNavigate(route)
            }
            Unit
        }

        // Branch 11 logs a Super Soul purchase click from the workout details page, then opens the
        // product URL.
        11 -> {
            val helper = b as EventHelper
            val workoutState = c as SingleWorkoutScreenState
            val product = d as SuperSoulProduct
            val context = e as Context
            val activityResponse: ActivityResponse? = workoutState.singleWorkoutData?.workout
            val activityId: Int? = activityResponse?.id
            val id = activityId
            // With no workout loaded, activityId is null and toString yields "null". A workout
            // with id 42 gives "42". A missing workout or product name is sent as "".
            val pair = Pair("activity_id", id.toString())
            val pair0 = Pair("activity_name", workoutState.singleWorkoutData?.workout?.name ?: "")
            val pair1 = Pair("product_name", product.name ?: "")
            val pair2 = Pair("product_id", product.id.toString())
            helper.buttonClickedEvent(
                buttonName = "Buy Super Soul",
                pageName = "Workout Details",
                data = mapOf(pair, pair0, pair1, pair2),
            )
            (context as Activity).linkNavigation(productUrl = product.productUrl)
            Unit
        }

        // Branch 12 logs the discard, closes the dialog, resets edit state and then dismisses, in
        // that order.
        12 -> {
            val helper = b as EventHelper
            val onUpdateResetEditModeState = c as () -> Unit
            val onDismiss = d as () -> Unit
            val showDialog = e as MutableState<Boolean>
            helper.buttonClickedEvent(
                buttonName = "Discard",
                pageName = "Unsaved Changes Popup",
            )
            showDialog.value = false
            onUpdateResetEditModeState()
            onDismiss()
        }

        13 -> {
            val helper = b as EventHelper
            val screenState = c as WorkoutSeriesScreenState
            val onEvents = d as (BodySectionEvents.OnUrlShared) -> Unit
            val link = e as String
            // Branch 13 always logs the share click with the current item's name, or "" when there
            // is none.
            val currentItem: ActivityResponse? = screenState.currentSeriesItem
            val name: String? = currentItem?.name
            helper.buttonClickedEvent(
                buttonName = "Share",
                pageName = "Workout Series List",
                type = name ?: "",
            )
            // The share event is sent only when the series has items. Category and name fall back
            // to "" when no current item is set, and the link is passed through unchanged.
            if (!screenState.seriesItems.isEmpty()) {
                val item: ActivityResponse? = screenState.currentSeriesItem
                val cat: String? = item?.category
                val cat0 = cat ?: ""
                val current: ActivityResponse? = screenState.currentSeriesItem
                val nm: String? = current?.name
                val nm0 = nm ?: ""
                onEvents(BodySectionEvents.OnUrlShared(cat0, link, true, nm0))
            }
        }

        // Branch 14 mirrors branch 11 for the series list. A missing current item again logs
        // activity_id as "null".
        14 -> {
            val helper = b as EventHelper
            val state = c as WorkoutSeriesScreenState
            val subscription = d as SuperSoulProduct
            val ctx = e as Context
            val item: ActivityResponse? = state.currentSeriesItem
            val id: Int? = item?.id
            val pair = Pair("activity_id", id.toString())
            val current: ActivityResponse? = state.currentSeriesItem
            val name: String? = current?.name
            val pair0 = Pair("activity_name", name ?: "")
            val pair1 = Pair("product_name", subscription.name ?: "")
            val pair2 = Pair("product_id", subscription.id.toString())
            helper.buttonClickedEvent(
                buttonName = "Buy Super Soul",
                pageName = "Workout Series List",
                data = mapOf(pair, pair0, pair1, pair2),
            )
            (ctx as Activity).linkNavigation(productUrl = subscription.productUrl)
            Unit
        }

        // Branch 15 builds both handlers on the captured scope and snackbar host. It passes them
        // inside the save event, so their callbacks run when the view model invokes them.
        15 -> {
            val onEvents = b as (UserPlaylistScreenEvent.SavePlaylist) -> Unit
            val scope = c as CoroutineScope
            val snackbarHostState = d as SnackbarHostState
            val navNavigateTo = e as () -> Unit
            val onPlaylistBroadcast = SnackbarMessageHandler(scope, snackbarHostState, 1)
            val onPlaylistAdded = CreatePlaylistClickHandler(scope, 0, navNavigateTo, snackbarHostState)
            onEvents(UserPlaylistScreenEvent.SavePlaylist(onPlaylistBroadcast = onPlaylistBroadcast, onPlaylistAdded = onPlaylistAdded))
        }

        16 -> {
            val navController = b as NavHostController
            val userPlaylistViewModel = c as UserPlaylistDataViewModel
            val activityId = d as String
            val playlistId = e as String
            // The flag true under "playlist_altered" goes to the handle only when both lookups
            // return non-null. Otherwise that step is skipped silently.
            val backStackEntry = navController.c()
            val savedStateHandle = backStackEntry?.a()
            savedStateHandle?.c(
                true,
                "playlist_altered",
            )
            // The delete event is sent before popping, and it is sent even when the handle lookup
            // was null.
            userPlaylistViewModel.onEvent(UserPlaylistScreenEvent.DeletePlaylist(activityId, playlistId))
            navController.safePopBackStack()
            Unit
        }

        // Branch 17 opens the add-playlist route with request code 16. It uses the current
        // playlist name, or "" when no playlist data is loaded.
        17 -> {
            val navController = b as NavHostController
            val activityId = c as String
            val activityName = d as String
            val path = e as MutableState<UserPlaylistScreenState>
            val playlistData: UserPlaylistData? = path.value.playlistData
            val playlistName: String? = playlistData?.playlistName
            val playlistName0 = playlistName ?: ""
            val route = Screens.AddPlaylistScreen(
                actId = activityId,
                actName = activityName,
                playlistName = playlistName0,
                requestCode = 16,
            )
            navController.safeNavigate(route)
            Unit
        }

        // Branch 18 sends the opposite of the current added flag along with the ids of all given
        // activities. For example, ids 4 and 9 with the flag false produce (activityId, true, [4,
        // 9]). The flag itself is not changed here.
        18 -> {
            val onAddToPlaylist = b as (String, Boolean, MutableList<Int>) -> Unit
            val activityId = c as String
            val activities = d as List<ActivityResponse>
            val isPlaylistAdded = e as MutableState<Boolean>
            val inList = !isPlaylistAdded.value
            // The list is pre-sized to the activity count. An empty list yields an empty id list.
            val list = activities.mapTo(ArrayList<Int>(activities.size)) { response: ActivityResponse ->
                response.id
            }
            onAddToPlaylist(activityId, inList, list)
        }

        // Branch 19 works like branch 18 but sends a fresh mutable copy of the current playlists.
        // Changes to the copy do not affect the state's value.
        19 -> {
            val onAddToPlaylist = b as (String, Boolean, MutableList<Any?>) -> Unit
            val activityId = c as String
            val isPlaylistAdded = d as MutableState<Boolean>
            val myPlaylists = e as MutableState<Collection<Any?>>
            onAddToPlaylist(activityId, !isPlaylistAdded.value, myPlaylists.value.toMutableList())
        }

        // Branch 20 does not delete directly. It logs the click and shows a confirmation dialog
        // that holds onDelete and the entry, so deletion depends on the dialog's action.
        20 -> {
            val helper = b as EventHelper
            val viewModel = c as LevelContext
            val onDelete = d as (Any?) -> Unit
            val editData = e as DiaryEditData
            helper.buttonClickedEvent(
                buttonName = "Delete",
                pageName = "Diary History",
            )
            viewModel.showR1Dialog(
                event = DiaryDeleteAction(onDelete, editData, 0),
                level1Dialog = true,
                clickAction = ClickAction(6),
            )
            Unit
        }

        // Branch 21 calls the focus manager's y(false) before the permission check.
        21 -> {
            val focusManager = b as FocusManager
            val permissionHelper = c as RuntimePermissionHelper
            val context = d as Context
            val onDiaryEvent = e as (DiaryEvents) -> Unit
            focusManager.y(false)
            // With permissions granted, recording starts for this context. Otherwise an
            // audio-permission request dialog is shown and no recording event is sent.
            if (permissionHelper.arePermissionsGranted(context)) {
                onDiaryEvent(DiaryEvents.DiaryRecording(context = context, start = true))
            } else {
                onDiaryEvent(
                    DiaryEvents.ShowRequestDialog(
                        isVisible = true,
                        permissionType = PermissionType.AUDIO,
                    ),
                )
            }
        }

        // The slot order here differs from most branches: b is the callback, c the edit data, d
        // the image and e the context. The entry's journal id identifies which image removal
        // applies to.
        22 -> (c as DiaryEditData).journalId.let { journalId: Long ->
            val context = e as Context
            val image = d as String
            val onDiaryEvent = b as (DiaryEvents) -> Unit
            onDiaryEvent(DiaryEvents.RemoveImage(context = context, journalId = journalId, image = image))
        }

        // Branch 23 logs the bulk delete and shows a toast before dispatching the delete event.
        23 -> {
            val helper = b as EventHelper
            val context = c as Context
            val selectedItems = d as List<*>
            val onEvent = e as (DownloadScreenEvents) -> Unit
            helper.buttonClickedEvent(
                buttonName = "Delete",
                pageName = "My Download",
            )
            // Exactly one selected item gives "Activity Deleted". Zero or two or more give
            // "Activities Deleted".
            Toast.makeText(context, if (selectedItems.size == 1) "Activity Deleted" else "Activities Deleted", Toast.LENGTH_SHORT).show()
            onEvent(DownloadScreenEvents.DeleteTheItems)
        }

        // Branch 24 deletes a single item, so the toast text is fixed singular.
        24 -> {
            val helper = b as EventHelper
            val context = c as Context
            val onEvent = d as (DownloadScreenEvents) -> Unit
            val item = e as ActivityResponse
            helper.buttonClickedEvent(
                buttonName = "Delete",
                pageName = "My Download",
            )
            Toast.makeText(context, "Activity Deleted", Toast.LENGTH_SHORT).show()
            onEvent(DownloadScreenEvents.DeleteItem(item = item))
        }

        25 -> {
            val permissions = b as List<String>
            val handlePermissionResult = c as (Boolean) -> Unit
            val context = d as Context
            val hasPermissions = e as MutableState<Boolean>
            // Each permission is checked; the state is set to granted only when every permission is granted.
            var granted = true
            // An empty permission list leaves granted true. Any result other than
            // PERMISSION_GRANTED counts as denied.
            for (permission in permissions) {
                if (ContextCompat.a(context, permission) != PackageManager.PERMISSION_GRANTED) granted = false
            }
            // The state is updated before the callback, so the callback already sees the new
            // value.
            hasPermissions.value = granted
            handlePermissionResult(granted)
        }

        // Branch 26 toggles the options flag. Logging and opening happen only when the toggle
        // turns it on.
        26 -> {
            val activity = b as ActivityResponse
            val helper = c as EventHelper
            val onOpenSeries = d as () -> Unit
            val showOptions = e as MutableState<Boolean>
            val composeEvents = showOptions.value
            showOptions.value = !composeEvents
            if (showOptions.value) {
                val activityType = activity.activityType
                val activityType0 = activityType
                // Activity type 2 maps to "Meditation Player" and 5 to "Sleep Player". Null or any
                // other value maps to "Music Player".
                val type = if (activityType0 == null || activityType0 != 2) {
                    val activityType1 = activity.activityType
                    val activityType2 = activityType1
                    if (activityType2 == null || activityType2 != 5) "Music Player" else "Sleep Player"
                } else "Meditation Player"
                helper.buttonClickedEvent(
                    buttonName = "More",
                    pageName = type,
                    type = "Series",
                )
                helper.pageVisitEvent(
                    pageId = "Activity Options Bottom Sheet",
                    pageName = type,
                    type = "Series",
                )
                onOpenSeries()
            }
        }

        // Branch 27 dismisses the dialog, then calls the c callback with no arguments and the d
        // callback with null, in that order.
        27 -> {
            val liveRoomViewModel = b as LevelContext
            val startTimerDialog = c as () -> Unit
            val onOptionItemClick = d as (Any?) -> Unit
            val mediaService = e as MediaPlayerService?
            val onTimerStarted = startTimerDialog
            val onTimerStopped = onOptionItemClick
            liveRoomViewModel.dismissDialog()
            onTimerStarted()
            onTimerStopped(null)
            // The twenty-minute stoppage is scheduled only when a service was captured. A null
            // service skips it without error.
            mediaService?.scheduleMediaStoppage(AudioStoppageTime.TWENTY_MINUTES, PlayerStateFactory(13), true)
            Unit
        }

        28 -> {
            val uiState = b as AudioPlayerStates
            val backgroundMusicPlayer = c as BackgroundAudioPlayer
            val onEventAction = d as (UIEvents) -> Unit
            val bottomSheetState = e as () -> Unit
            // Background audio is paused and a PlayPause event sent only while playing. This keeps
            // the event from starting playback when already paused.
            if (uiState.isPlaying) {
                backgroundMusicPlayer.pauseAudio()
                onEventAction(UIEvents.PlayPause)
            }
            // The e callback runs on every call, whether or not audio was playing.
            bottomSheetState()
        }

        else -> {
            // Any selector outside 0 to 28, including negatives, lands here.
            val helper = b as EventHelper
            val giveAwayViewModel = c as LevelContext
            val mySubscriptionViewModel = d as MySubscriptionViewModel
            val context = e as Context
            // isTrail is true only when the user type equals FREE_TRIAL_SUBSCRIBED. Any other
            // type, including a null value, logs false.
            val isFreeTrialSubscribed = giveAwayViewModel.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED
            helper.buttonClickedEvent(
                buttonName = "Get Cancellation Offer",
                pageName = "Cancel Trail Offer",
                data = UiHelpers.singleEntryMap("isTrail", isFreeTrialSubscribed),
            )
            // The offer is claimed after the click is logged, using the captured context.
            mySubscriptionViewModel.claimCancellationOffer(context)
            Unit
        }
    }
}
