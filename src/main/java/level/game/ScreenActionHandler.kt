/*
 * Runs one of nine click or startup actions from a single object, which callers build from a mode
 * and up to seven captured values. The constructors only store their arguments into untyped slots,
 * and two of them fix the mode at 7 and 3. invoke then casts each slot to the type its branch
 * expects and does the work: resetting view models, logging analytics through EventHelper,
 * updating Compose state, sending view-model events or navigating. The last branch routes app
 * start by deeplink kind, login state and shortcut intent action.
 */
package level.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.event.HomeScreenState
import level.game.feature_astro.presentation.EditType
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel
import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_payments.presentation.setEnabledState
import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.ActivityBottomSheetActions
import level.game.level_core.components.ContactFieldType
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.constants.Screens
import level.game.level_core.data.Deeplink
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.deeplinkNavigation
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.ui.HomeViewModel
import level.game.utils.ActionCallback2
import level.game.utils.ClearSemanticsHandler
import level.game.utils.LevelNavGraphCallback
import level.game.utils.NavOptionsAction
import level.game.utils.NavigationCallback
import level.game.utils.NavigationLambda2
import level.game.utils.StatusMessageAction

// One click action shared by several screens; the mode picks which action runs on the captured values
class ScreenActionHandler : Function0<Unit> {
    /**
     * Values 0 through 7 each select their own branch in invoke. Any other value falls to the
     * startup routing branch, so an unexpected mode navigates instead of failing.
     */
    @JvmField val mode: Int
    /**
     * The slots carry no types. Each branch casts them when invoke runs, so a wrong-typed value,
     * or null in a slot cast to a non-null type, throws only when the action runs, not at
     * construction. Slot names match what the branches read, not argument positions.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val seventh: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?

    constructor(
        context: Context,
        activityForActionBottom: MutableState<*>,
        controller: NavHostController,
        selectedAudio2: AudioViewModel,
        sleepViewModel: SleepViewModel,
        levelContext: LevelContext,
        eventHelper: EventHelper
    ) {
        // The mode is fixed to 7, and every argument lands in the slot that the sleep download
        // branch reads.
        mode = 7
        first = eventHelper
        second = sleepViewModel
        third = context
        seventh = activityForActionBottom
        fourth = levelContext
        fifth = selectedAudio2
        sixth = controller
    }

    /**
     * Here the sixth argument must be a MutableState and is stored as seventh, and the seventh
     * argument is stored as sixth. Kotlin prefers this overload over the all-Any? one when the
     * sixth argument is statically a MutableState, so argument order alone does not show which
     * slot a value ends up in.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        state: MutableState<*>,
        sixth: Any?,
        mode: Int
    ) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.seventh = state
        this.sixth = sixth
    }

    /**
     * This is the plain positional form: each argument goes to the slot of the same name.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        mode: Int
    ) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Here the fifth argument must be a MutableState and is stored as seventh, while the sixth and
     * seventh arguments shift into fifth and sixth. The second argument takes only an EventHelper
     * or null.
     */
    constructor(
        first: Any?,
        eventHelper: EventHelper?,
        third: Any?,
        fourth: Any?,
        state: MutableState<*>,
        fifth: Any?,
        sixth: Any?,
        mode: Int
    ) {
        this.mode = mode
        this.first = first
        this.second = eventHelper
        this.third = third
        this.fourth = fourth
        this.seventh = state
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * The mode is fixed to 3. The slots line up with the Digi Mala purchase branch, with
     * showPaywall stored as seventh.
     */
    constructor(
        action: Function1<*, *>,
        context: Activity,
        showPaywall: MutableState<*>,
        showAddDigimala: MutableState<*>,
        digimalaName: MutableState<*>,
        showError: MutableState<*>,
        isContinueEnabled: MutableState<*>
    ) {
        mode = 3
        first = action
        second = context
        seventh = showPaywall
        third = showAddDigimala
        fourth = digimalaName
        fifth = showError
        sixth = isContinueEnabled
    }

    /**
     * Casts to generic types such as MutableState<Boolean> are unchecked: only the outer class is
     * verified. A state holding another value type fails later, when its value is read or written
     * as that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            // Clears per-user state across the wrap, user, performance, home, today, body and
            // meditation view models, then closes the sheet. The sheet flag turns false only if
            // every reset call before it returns without throwing.
            0 -> {
                val yearlyWrapViewModel = first as YearlyWrapViewModel
                val activity = second as MainActivity
                val performanceViewModel = third as PerformanceViewModel
                val todayViewModel = fourth as TodayViewModel
                val bodySectionViewModel = fifth as BodySectionViewModel
                val meditationViewModel = sixth as MeditationViewModel
                val showSheet = seventh as MutableState<Boolean>
                yearlyWrapViewModel.resetWrapState()
                activity.homeViewModel.resetUserState(activity)
                performanceViewModel.onEvent(PerformanceEvents.ResetState)
                activity.homeViewModel.resetHomeState()
                todayViewModel.resetTodayState()
                bodySectionViewModel.onEvent(BodySectionEvents.ResetState)
                meditationViewModel.onEvent(MeditationScreenEvents.ResetState)
                showSheet.value = false
            }
            1 -> {
                val periodType = first as EditType
                val localContext = second as EventHelper?
                val onEditSaveClick = third as (String, Float, Float) -> Unit
                val onEditDismiss = fourth as () -> Unit
                val config = seventh as State<*>
                val startDate = fifth as State<*>
                val endDate = sixth as State<*>
                // The analytics label comes from the edit type's ordinal: 0 is Birth Date, 1 is
                // Birth Time and 2 is Birth Place. A null EventHelper skips logging but the save
                // still runs. An ordinal above 2 throws before anything is saved.
                when (periodType.ordinal) {
                    0 -> localContext?.buttonClickedEvent("Save", "Astro Edit Profile", "Birth Date")
                    1 -> localContext?.buttonClickedEvent("Save", "Astro Edit Profile", "Birth Time")
                    2 -> localContext?.buttonClickedEvent("Save", "Astro Edit Profile", "Birth Place")
                    else -> throw NoWhenBranchMatchedException()
                }
                // The config value must be a String and both date values may be any Number, which
                // are narrowed to Float. For example, an Int 1990 becomes 1990.0f and a Double 5.5
                // becomes 5.5f.
                onEditSaveClick.invoke(
                    config.value as String,
                    (startDate.value as Number).toFloat(),
                    (endDate.value as Number).toFloat()
                )
                // Dismiss runs only after the save callback has returned.
                onEditDismiss.invoke()
            }
            2 -> {
                val context = first as LevelContext
                val eventHelper = second as EventHelper
                val personalInfo = third as String?
                val showAddDigimala = fourth as () -> Unit
                val showPaywall = fifth as () -> Unit
                val currentPageAIChat = sixth as MutableIntState
                val showEditDialog = seventh as MutableState<Boolean>
                // Any user type other than FREE goes straight to the add flow. Events are logged,
                // the AI chat page index is set to 1, the edit dialog is closed and the add
                // callback runs. FREE users get premium events and the paywall instead, and the
                // page index and dialog stay as they are. A null personalInfo is passed to the
                // events unchanged.
                if (context.userType.value != LevelUserType.FREE) {
                    eventHelper.buttonClickedEvent("Continue", "Digi Mala Add Intro", personalInfo)
                    eventHelper.pageVisitEvent("Add Digi Mala", "Digi Mala Add Intro", personalInfo)
                    currentPageAIChat.intValue = 1
                    showEditDialog.value = false
                    showAddDigimala.invoke()
                } else {
                    eventHelper.buttonClickedEvent("Continue", "Digi Mala Premium", personalInfo)
                    eventHelper.pageVisitEvent("Payment", "Digi Mala Premium", personalInfo)
                    showPaywall.invoke()
                }
            }
            3 -> {
                val action = first as (PaymentPageEvents) -> Unit
                val context = second as Activity
                val showPaywall = seventh as MutableState<Boolean>
                val showAddDigimala = third as MutableState<Boolean>
                val digimalaName = fourth as State<String>
                val showError = fifth as MutableState<ContactFieldType?>
                val isContinueEnabled = sixth as MutableState<Boolean>
                // Both flags change before the name check, so the paywall is hidden and the add
                // dialog is shown whether or not a purchase starts.
                showPaywall.value = false
                showAddDigimala.value = true
                // An empty name stops the purchase: the error slot is set to EMAIL and true is
                // passed to setEnabledState on the continue state.
                if (digimalaName.value.isEmpty()) {
                    showError.value = ContactFieldType.EMAIL
                    isContinueEnabled.setEnabledState(true)
                } else {
                    // A non-empty name is sent as an OnBuyClicked event with the activity, false,
                    // true and the name. The check is isEmpty, not a blank check, so a name of a
                    // single space goes through.
                    action.invoke(
                        PaymentPageEvents.OnBuyClicked(
                            context,
                            false,
                            true,
                            digimalaName.value
                        )
                    )
                }
            }
            4 -> {
                val isFavorite = first as Boolean?
                val eventHelper = second as EventHelper?
                val activityResponse = third as ActivityResponse
                val onFavoriteClick = fourth as (ActivityResponse) -> Unit
                val source = fifth as String?
                val favoriteState = seventh as MutableState<Boolean>
                val showBottomSheet = sixth as MutableState<Boolean>
                // The shown favorite state is toggled before the label is chosen. With isFavorite
                // null, a state going from false to true logs Add Favorite. With isFavorite true,
                // Remove Favorite is logged whatever the toggle did.
                favoriteState.value = !favoriteState.value
                // Without a known favorite flag the toggled state tells whether it was removed
                val removing = isFavorite ?: !favoriteState.value
                // Each map value is built with a string template, so a null id or name is sent as
                // the text "null".
                eventHelper?.buttonClickedEvent(
                    if (removing) "Remove Favorite" else "Add Favorite",
                    "Activity Options Bottom Sheet",
                    null,
                    mapOf(
                        "id" to "${activityResponse.id}",
                        "name" to "${activityResponse.name}",
                        "category" to "${activityResponse.category}",
                        "technique" to "${activityResponse.techniqueName}"
                    )
                )
                onFavoriteClick.invoke(activityResponse)
                // The source must equal "My Favorite" exactly. A null or any other source leaves
                // the bottom sheet open after the favorite callback.
                if (source == "My Favorite") {
                    showBottomSheet.value = false
                }
            }
            5 -> {
                val actionCallback = first as ActivityBottomSheetActions
                val onPlay = second as () -> Unit
                val onViewDetails = third as () -> Unit
                val onFavorite = fourth as () -> Unit
                val onShare = fifth as () -> Unit
                val onDownload = sixth as () -> Unit
                val onProgress = seventh as () -> Unit
                // The bottom sheet action is mapped by ordinal: 0 and 1 play, 2 and 3 view
                // details, 4 favorites, 5 shares, 6 and 7 download, and 8 shows progress. Any
                // higher ordinal does nothing, unlike the edit branch, which throws.
                when (actionCallback.ordinal) {
                    0, 1 -> onPlay.invoke()
                    2, 3 -> onViewDetails.invoke()
                    4 -> onFavorite.invoke()
                    5 -> onShare.invoke()
                    6, 7 -> onDownload.invoke()
                    8 -> onProgress.invoke()
                    else -> Unit
                }
            }
            6 -> {
                val selectedAudio2 = first as AudioViewModel
                val eventHelper = second as EventHelper
                val musicViewModel = third as MusicViewModel
                val context = fourth as Context
                val musicState = seventh as State<MusicScreenState>
                val levelContext = fifth as LevelContext
                val controller = sixth as NavHostController
                // The selected track id is a string that is parsed to an Int. For example, "42"
                // looks up activity 42 in the category list. When nothing matches, or the list is
                // null, the currently played music is used.
                val currentMusicId = selectedAudio2.currentSelectedAudio2.trackId.toIntOrNull()
                val musicResponse = (musicState.value.categoryActivities?.firstOrNull { it.id == currentMusicId } ?:
                            (musicState.value).currentPlayedMusic) ?: return
                // The log label follows the current download state: Remove when the track is
                // already DownloadFinished in the download map, and Add for any other progress.
                // The same OnDownloadMusic event is sent in both cases.
                if (musicResponse.getResponseValue((musicState.value).downloadMap) == DownloadProgress.DownloadFinished) {
                    eventHelper.buttonClickedEvent("Download", "Music Player", "Remove")
                } else {
                    eventHelper.buttonClickedEvent("Download", "Music Player", "Add")
                }
                // The two status actions and the navigation lambda are built fresh on each click
                // and handed to the view model with the track and context.
                musicViewModel.onEvent(
                    MusicScreenEvents.OnDownloadMusic(
                        musicResponse,
                        context,
                        StatusMessageAction(11),
                        StatusMessageAction(12),
                        NavigationLambda2(0, context, controller, selectedAudio2, levelContext, eventHelper)
                    )
                )
            }
            7 -> {
                val eventHelper = first as EventHelper
                val sleepViewModel = second as SleepViewModel
                val context = third as Context
                val activityForActionBottom = seventh as MutableState<ActivityResponse?>
                val levelContext = fourth as LevelContext
                val selectedAudio2 = fifth as AudioViewModel
                val controller = sixth as NavHostController
                // Always logs Add. Its fields are built by string templates, so a null selected
                // activity gives "null" for id, name and category. The download event is then sent
                // to the sleep view model with the context.
                eventHelper.buttonClickedEvent("Download", "Sleep Player", "Add",
                    mapOf("id" to "${activityForActionBottom.value?.id}",
                        "name" to "${activityForActionBottom.value?.name}",
                        "category" to "${activityForActionBottom.value?.category}",
                        "purpose" to "Sleep Player")
                )
                sleepViewModel.onEvent(
                    SleepEvents.StartSingleSleepActivityDownload(
                        context,
                        androidx.navigation.compose.g(context, activityForActionBottom, controller, selectedAudio2, sleepViewModel, levelContext, eventHelper)
                    )
                )
            }
            else -> {
                val context = first as LevelContext
                val homeViewModel = second as HomeViewModel
                val firebaseHelper = third as EventHelper
                val navController = fourth as NavHostController
                val intent = fifth as Intent
                val currentActivityScreen = seventh as MutableState<Any?>
                val safeClick1 = sixth as HomeScreenState

                val deeplink = context.deeplink
                // Conditions are tested in order: None, then Deferred, then login. Only other
                // deeplink kinds reach the login test.
                when {
                    deeplink.value is Deeplink.None -> {
                        // A user who is not logged in gets welcome events sent to both analytics
                        // targets, then onboarding. A logged-in user with a non-empty intent
                        // action goes through the shortcut check. A logged-in user with no action
                        // opens home without options.
                        if (!homeViewModel.refreshLoggedInState()) {
                            firebaseHelper.logFirebaseEvent("lvlana_android_welcome_page")
                            firebaseHelper.logFacebookEvent("lvlmt_android_welcome_page")
                            navController.safeNavigate(
                                Screens.OnboardingParent,
                                NavOptionsAction(24)
                            )
                        } else if (!intent.action.isNullOrEmpty()) {
                            // Each known shortcut navigates and then returns out of invoke, which
                            // skips the home navigation below. For example, ShortcutSleep opens
                            // the sleep parent and stops there, while any other action string
                            // falls through to home.
                            when (intent.action) {
                                "ShortcutMind" -> {
                                    navController.safeNavigate(
                                        Screens.MindMainScreen(),
                                        NavOptionsAction(26)
                                    )
                                    return
                                }
                                "ShortcutBody" -> {
                                    navController.safeNavigate(
                                        Screens.BodyParent,
                                        NavOptionsAction(27)
                                    )
                                    return
                                }
                                "ShortcutSleep" -> {
                                    navController.safeNavigate(
                                        Screens.SleepParent,
                                        NavOptionsAction(28)
                                    )
                                    return
                                }
                                "ShortcutDiary" -> {
                                    navController.safeNavigate(
                                        Screens.HomeScreen(),
                                        ClearSemanticsHandler(29)
                                    )
                                    return
                                }
                                "ShortcutBreathwork" -> {
                                    // Breathwork opens the player with fixed arguments, including
                                    // the text Shortcut Menu.
                                    val breathworkScreen: Screens.BreathworkPlayer =
                                        Screens.BreathworkPlayer(
                                            3748,
                                            "1566",
                                            "Shortcut Menu",
                                            null,
                                            "",
                                            null,
                                            "",
                                            null,
                                            null,
                                            false,
                                            false,
                                            false
                                        )
                                    navController.safeNavigate(
                                        breathworkScreen,
                                        NavOptionsAction(0)
                                    )
                                    return
                                }
                            }
                            // Unknown actions still reach home, with the intent, the current
                            // activity screen state and EventHelper passed to the navigation
                            // callback.
                            navController.safeNavigate(
                                Screens.HomeScreen(),
                                LevelNavGraphCallback(
                                    9,
                                    intent,
                                    currentActivityScreen,
                                    firebaseHelper
                                )
                            )
                        } else {
                            navController.safeNavigate(
                                Screens.HomeScreen()
                            )
                        }
                    }

                    deeplink.value is Deeplink.Deferred -> {
                        // Onboarding is forced only when the deferred link needs it and the user
                        // is not logged in. Because && short-circuits, the login state is
                        // refreshed only for links that need onboarding. Otherwise referralEnabled
                        // chooses home when true and onboarding when false, and its value must be
                        // a Boolean or the cast throws.
                        if ((deeplink.value as Deeplink.Deferred).requiresOnboarding && !homeViewModel.refreshLoggedInState()) {
                            navController.safeNavigate(
                                Screens.OnboardingParent,
                                NavOptionsAction(1)
                            )
                        } else if (context.referralEnabled.value as Boolean) {
                            navController.safeNavigate(
                                Screens.HomeScreen(),
                                NavOptionsAction(2)
                            )
                        } else {
                            navController.safeNavigate(
                                Screens.OnboardingParent,
                                NavOptionsAction(3)
                            )
                        }
                    }

                    // This is reached only for deeplinks that are neither None nor Deferred, and
                    // the login refresh runs here as the condition itself.
                    homeViewModel.refreshLoggedInState() -> {
                        // tryClaim gates the deeplink. When it returns false the branch does
                        // nothing and no screen is opened.
                        if (context.tryClaim()) {
                            val dp = context.dataPreferences
                            val onFinish = NavigationCallback(10, safeClick1, navController)
                            val onFailure = ActionCallback2(14, homeViewModel, navController)
                            // The deeplink is passed to deeplinkNavigation with EventHelper, the
                            // finish and failure callbacks, null, false and the data preferences.
                            // Where the link leads is left to that function.
                            navController.deeplinkNavigation(
                                deeplink.value as Deeplink,
                                firebaseHelper,
                                onFinish,
                                onFailure,
                                null,
                                false,
                                dp
                            )
                        }
                    }

                    else -> {
                        // Other deeplink kinds with the user logged out go to onboarding, and the
                        // deeplink value is not read here.
                        navController.safeNavigate(
                            Screens.OnboardingParent,
                            NavOptionsAction(25)
                        )
                    }
                }
            }
        }
    }
}
