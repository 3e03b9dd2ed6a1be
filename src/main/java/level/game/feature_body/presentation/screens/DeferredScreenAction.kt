/*
 * Wraps six different screen click actions as one no-argument function object, usable wherever a
 * () -> Unit callback is taken. Each constructor stores its arguments in the same six untyped
 * fields plus flag, and fixes actionType. invoke switches on that number and casts the fields back
 * to the types that constructor took. The branches cover the workout-planner upgrade or free-trial
 * start, leaving a playlist screen, a permission-gated continue, opening a playlist list from a
 * bottom sheet, submitting a contact field, and leaving the audio player. Nothing runs until
 * invoke is called, and each call repeats the chosen action.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.ccp.data.CountryData
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_create_playlist.presentation.CreatePlaylistEvents
import level.game.feature_create_playlist.presentation.PlaylistCreationViewModel
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.ContactFieldType
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.firebase.MiscActionLambda
import level.game.navigateToPayment
import level.game.utils.stopMantraPlayer

// Click handler shared by several screens; actionType selects which one runs
class DeferredScreenAction : Function0<Unit> {
    /**
     * Selects the branch in invoke and so decides how every other field is cast. Only the
     * constructors assign it, with values 0 through 5, so the when in invoke never needs a
     * fallback case.
     */
    val actionType: Int
    /**
     * The field names do not describe their contents, because each constructor puts different
     * types in them. For example, navController holds a lambda for action 2 and a MutableState for
     * actions 3 and 4, and context holds a view model, a map or a lambda in actions 1, 3 and 4. A
     * cast in invoke that does not match its constructor throws ClassCastException.
     */
    val helper: Any?
    val argument: Any?
    val context: Any?
    val flag: Boolean
    val navController: Any?
    val extra: Any?
    
    constructor(
        argument: LevelContext,
        flag: Boolean,
        context: Context,
        navController: NavHostController,
        helper: EventHelper,
        extra: BodySectionViewModel
    ) {
        this.actionType = 0
        this.helper = helper
        this.argument = argument
        this.context = context
        this.flag = flag
        this.navController = navController
        this.extra = extra
    }
    
    /**
     * Action 1: argument is the activity type id and extra is the playlist id. flag chooses
     * between popping with a "playlist_altered" marker and popping then pushing the user playlist
     * screen.
     */
    constructor(
        helper: EventHelper,
        argument: String,
        flag: Boolean,
        navController: NavHostController,
        context: PlaylistCreationViewModel,
        extra: String
    ) {
        this.actionType = 1
        this.helper = helper
        this.argument = argument
        this.context = context
        this.flag = flag
        this.navController = navController
        this.extra = extra
    }
    
    /**
     * Action 2: navController is an optional callback that runs only when flag is true and
     * permissions are granted. helper is then called with true, and extra is the state set to true
     * on success.
     */
    constructor(
        context: Context,
        extra: MutableState<Boolean>,
        navController: () -> Unit,
        helper: (Boolean) -> Unit,
        argument: RuntimePermissionHelper,
        flag: Boolean
    ) {
        this.actionType = 2
        this.helper = helper
        this.argument = argument
        this.context = context
        this.flag = flag
        this.navController = navController
        this.extra = extra
    }
    
    /**
     * Action 3: navController and extra are the two visibility states that invoke hides and shows.
     * context is the event payload attached to both logged events.
     */
    constructor(
        helper: EventHelper,
        argument: String,
        context: Map<String, Any>,
        flag: Boolean,
        navController: MutableState<Boolean>,
        extra: MutableState<Boolean>
    ) {
        this.actionType = 3
        this.helper = helper
        this.argument = argument
        this.context = context
        this.flag = flag
        this.navController = navController
        this.extra = extra
    }
    
    /**
     * Action 4: flag picks between submitting the field (true) and marking the error state
     * (false). context receives the field text and a country code, while helper, navController and
     * extra hold the text, the selected country and the error state.
     */
    constructor(
        flag: Boolean,
        argument: ContactFieldType,
        context: (String, String) -> Unit,
        navController: MutableState<CountryData>,
        helper: MutableState<String>,
        extra: MutableState<Boolean>
    ) {
        this.actionType = 4
        this.helper = helper
        this.argument = argument
        this.context = context
        this.flag = flag
        this.navController = navController
        this.extra = extra
    }
    
    /**
     * Action 5: extra names the screen the player was opened from, and only the value "DFAD"
     * changes behaviour. flag selects going to the home screen.
     */
    constructor(
        argument: AudioViewModel,
        flag: Boolean,
        navController: NavHostController,
        extra: String,
        helper: EventHelper,
        context: Context
    ) {
        this.actionType = 5
        this.helper = helper
        this.argument = argument
        this.context = context
        this.flag = flag
        this.navController = navController
        this.extra = extra
    }

    override fun invoke() {
        when (actionType) {
            0 -> {
                val levelContext = argument as LevelContext
                val navController = navController as NavHostController
                val eventHelper = helper as EventHelper
                val viewModel = extra as BodySectionViewModel
                
                // Trial users with flag set see a toast and go to payment. Trial users without it
                // log a click and start the free trial. Every non-trial user goes straight to
                // payment, so flag matters only for trial users.
                val isTrial = levelContext.userType.value == LevelUserType.TRIAL
                if (isTrial && flag) {
                    Toast.makeText(
                        context as Context,
                        "Your 3-day free trial has ended. Upgrade to premium to continue!",
                        Toast.LENGTH_LONG
                    ).show()
                    navigateToPayment("WorkoutPlanner", navController = navController)
                } else if (isTrial) {
                    eventHelper.buttonClickedEvent(
                        profileButtons = "Try for free",
                        profilePage = "Workout Premium"
                    )
                    viewModel.onEvent(BodySectionEvents.WorkoutPlannerStartFreeTrial)
                } else {
                    navigateToPayment("WorkoutPlanner", navController = navController)
                }
            }
            1 -> {
                val eventHelper = helper as EventHelper
                val activityTypeId = argument as String
                val navController = navController as NavHostController
                val playlistCreationViewModel = context as PlaylistCreationViewModel
                val playlistId = extra as String
                
                // Activity type id "3" is reported as "Music" in both events, and every other id,
                // including an empty one, as "Sleep".
                eventHelper.buttonClickedEvent(
                    profileButtons = "Go To Playlist",
                    profilePage = "Create Playlist Screen",
                    selectedValue = if (activityTypeId == "3") "Music" else "Sleep"
                )
                eventHelper.pageVisitEvent(
                    profilePage = "User Playlist Screen",
                    buttonPosition = "Create Playlist Screen",
                    buttonName = if (activityTypeId == "3") "Music" else "Sleep"
                )
                
                // With flag set, true under "playlist_altered" is passed through c() and a()
                // before popping. The safe calls skip that step when either returns null, but the
                // pop still happens.
                if (flag) {
                    val backStackEntry = navController.c()
                    backStackEntry?.a()?.c(true, "playlist_altered")
                    navController.safePopBackStack()
                } else {
                    // The view model is reset first. The current screen is then popped before the
                    // user playlist screen is pushed with the same playlist and activity type ids,
                    // so it replaces the current entry rather than stacking on it.
                    playlistCreationViewModel.onEvent(CreatePlaylistEvents.ResetState)
                    navController.safePopBackStack()
                    navController.safeNavigate(Screens.UserPlaylistScreen(playlistId, activityTypeId, true))
                }
            }
            2 -> {
                val runtimePermissionHelper = argument as RuntimePermissionHelper
                val permissionState = extra as MutableState<Boolean>
                
                // On grant, the state becomes true before either callback runs, and the optional
                // navController callback runs before helper(true). On denial, only
                // requestPermissions is called, and the state and both callbacks are left
                // untouched.
                if (runtimePermissionHelper.arePermissionsGranted(context as Context)) {
                    permissionState.value = true
                    if (flag) {
                        (navController as () -> Unit)()
                    }
                    (helper as (Boolean) -> Unit).invoke(true)
                } else {
                    runtimePermissionHelper.requestPermissions()
                }
            }
            3 -> {
                val eventHelper = helper as EventHelper
                val activityTypeId = argument as String
                val eventData = context as Map<String, Any>
                val showBottomSheet = navController as MutableState<Boolean>
                val showPlaylistsListState = extra as MutableState<Boolean>
                
                // Both events carry the same payload map. The page-visit name is "Playlist List
                // Screen" when flag is set and "Add To Playlist" otherwise.
                eventHelper.buttonClickedEvent(
                    profileButtons = "Add To Playlist",
                    profilePage = "Activity Options Bottom Sheet",
                    selectedValue = activityTypeId,
                    data = eventData
                )
                eventHelper.pageVisitEvent(
                    profilePage = if (flag) "Playlist List Screen" else "Add To Playlist",
                    buttonPosition = "Activity Options Bottom Sheet",
                    buttonName = activityTypeId,
                    data = eventData
                )
                
                // The bottom sheet is hidden before the playlist list is shown, so after this
                // handler only the list state is true.
                showBottomSheet.value = false
                showPlaylistsListState.value = true
            }
            4 -> {
                val contactFieldType = argument as ContactFieldType
                val selectedCountry = navController as MutableState<CountryData>
                val contactFieldText = helper as MutableState<String>
                val isError = extra as MutableState<Boolean>
                
                if (flag) {
                    // Only PHONE fields take the selected country's phone code. Any other field
                    // type calls the callback with the text and an empty code.
                    val countryCode = if (contactFieldType == ContactFieldType.PHONE) {
                        selectedCountry.value.countryPhoneCode
                    } else ""
                    (context as (String, String) -> Unit).invoke(contactFieldText.value, countryCode)
                } else {
                    // This handler only ever sets the error flag to true and never clears it on
                    // the submit path.
                    isError.value = true
                }
            }
            5 -> {
                val viewModel = argument as AudioViewModel
                val navController = navController as NavHostController
                val fromScreen = extra as String
                val eventHelper = helper as EventHelper
                
                // skipActivity(true) runs before any navigation, and the player cleanup at the end
                // runs after navigation on every path.
                viewModel.skipActivity(true)
                
                // With flag set, the player is popped and the home screen pushed. Otherwise "DFAD"
                // logs a payment page visit and pushes the home screen without popping, and any
                // other origin only pops.
                if (flag) {
                    navController.safePopBackStack()
                    navController.safeNavigate(Screens.HomeScreen(31), MiscActionLambda(19))
                } else {
                    if (fromScreen == "DFAD") {
                        eventHelper.pageVisitEvent(
                            profilePage = "Payment",
                            buttonPosition = "Breathwork Player",
                            buttonName = "DFAD"
                        )
                        navController.safeNavigate(Screens.HomeScreen(23), MiscActionLambda(20))
                    } else {
                        navController.safePopBackStack()
                    }
                }
                
                // stopMantraPlayer and stopAndReset run last on all three paths, after navigation
                // has been requested.
                stopMantraPlayer(context as Context)
                viewModel.stopAndReset()
            }
        }
    }
}
