/*
 * Bundles the inputs of one of three click handlers into a single no-argument callable: reporting
 * speech permissions on the affirmation screen, validating contact fields before a purchase, or
 * logging a playlist download and starting it. Each constructor records a case number and stores
 * its arguments in the same eight untyped fields, whose meaning differs per case; invoke switches
 * on that number and casts the fields back. The casts in each branch must match the assignment
 * order of the matching constructor, because a mismatch shows up only as a ClassCastException when
 * the handler is called.
 */
package level.game.feature_affirmation.presentation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import level.game.feature_astro.presentation.MultiActionLambda
import level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_payments.presentation.premiumBenefits
import level.game.feature_payments.presentation.setEnabledState
import level.game.level_core.components.ContactFieldType
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.utils.ActivityActionHandler
import level.game.utils.NavigationActionLambda

class AffirmationActionInvoker : () -> Unit {
    /**
     * Set by the constructor to 0, 1 or 2; invoke treats any value other than 0 and 1 as the
     * download case.
     */
    val caseId: Int
    /**
     * The eight fields from here to callback are shared slots whose content depends on caseId; for
     * example context holds a Context in cases 0 and 2 but the first dialog flag in case 1.
     */
    val payload: Any
    val del: Any
    val state: Any
    val state2: Any
    val handler: Any
    val modifier: Any
    val context: Any
    val callback: Any

    /**
     * Case 0: the list becomes the permissions to check, and the five strings are forwarded
     * unchanged into each speech-recognition toggle event.
     */
    constructor(
        voiceStrings: List<String>,
        context: Context,
        onEvent: (AffirmationEvents) -> Unit,
        userInput: String,
        yourConcerns: String,
        pleasePayment: String,
        benefitsText: String,
        promptText: String,
    ) {
        caseId = 0
        payload = voiceStrings
        this.context = context
        callback = onEvent
        del = userInput
        state = yourConcerns
        state2 = pleasePayment
        handler = benefitsText
        modifier = promptText
    }

    /**
     * Case 1: the state holders themselves are kept rather than their values, so invoke reads the
     * email and phone entered at the moment of the click.
     */
    constructor(
        onEvent: (PaymentPageEvents) -> Unit,
        activity: Activity,
        dialogState: MutableState<Boolean>,
        secondDialogState: MutableState<Boolean>,
        emailState: MutableState<String>,
        fieldTypeState: MutableState<ContactFieldType>,
        fieldErrorState: MutableState<Boolean>,
        phoneState: MutableState<String>,
    ) {
        caseId = 1
        callback = onEvent
        payload = activity
        this.context = dialogState
        del = secondDialogState
        state = emailState
        state2 = fieldTypeState
        handler = fieldErrorState
        modifier = phoneState
    }

    /**
     * Case 2: callback holds the selected-activity state here; invoke reads it as a State, which
     * the MutableState satisfies.
     */
    constructor(
        eventHelper: EventHelper,
        screenName: String,
        selectedActivityState: MutableState<ActivityResponse?>,
        viewModel: PlaylistPlayerViewModel,
        context: Context,
        levelContext: LevelContext,
        audioViewModel: AudioViewModel,
        navController: NavHostController,
    ) {
        this.caseId = 2
        this.payload = eventHelper
        this.del = screenName

        callback = selectedActivityState

        state = viewModel
        this.context = context

        state2 = levelContext
        handler = audioViewModel
        modifier = navController
    }

    override fun invoke() {
        when (caseId) {
            0 -> {
                // The List<String> and function casts are unchecked, so a wrong element or
                // parameter type would only fail later, where the value is used.
                val permissions = payload as List<String>
                val context = this.context as Context
                val onEvent = callback as (AffirmationEvents) -> Unit
                val userInput = del as String
                val yourConcerns = state as String
                val pleasePayment = state2 as String
                val benefitsText = handler as String
                val promptText = modifier as String
                // One toggle event is sent for every permission that is already granted.
                for (permission in permissions) {
                    // An empty list, or one with no granted entry, sends nothing; a granted entry
                    // listed twice sends a second event.
                    if (ContextCompat.checkSelfPermission(context, permission) == 0) {
                        onEvent(
                            AffirmationEvents.ToggleSpeechRecognition(
                                userInput,
                                yourConcerns,
                                pleasePayment,
                                benefitsText,
                                promptText
                            )
                        )
                    }
                }
            }
            1 -> {
                val onEvent = callback as (PaymentPageEvents) -> Unit
                val activity = payload as Activity
                val dialogState = context as MutableState<Boolean>
                val secondDialogState = del as MutableState<Boolean>
                val emailState = state as State<String>
                val fieldTypeState = state2 as MutableState<ContactFieldType>
                val fieldErrorState = handler as MutableState<Boolean>
                val phoneState = modifier as State<String>
                val benefits = premiumBenefits

                // Both dialogs close before validation, so they stay closed even when a field is
                // flagged below.
                dialogState.value = false
                secondDialogState.value = false

                // The first empty contact field is flagged; with both filled the purchase starts.
                when {
                    // Email is checked before phone: with both empty only EMAIL is flagged, and
                    // the phone error can only appear on a later click once an email has been
                    // entered. OnBuyClicked is sent only when both are non-empty, carrying the
                    // current email and phone values.
                    emailState.value.isEmpty() -> {
                        fieldTypeState.value = ContactFieldType.EMAIL
                        setEnabledState(fieldErrorState, true)
                    }
                    phoneState.value.isEmpty() -> {
                        fieldTypeState.value = ContactFieldType.PHONE
                        setEnabledState(fieldErrorState, true)
                    }
                    else -> onEvent(
                        PaymentPageEvents.OnBuyClicked(
                            activity,
                            false,
                            false,
                            emailState.value,
                            phoneState.value,
                            30
                        )
                    )
                }
            }
            else -> {
                val eventHelper = payload as EventHelper
                val screenName = del as String
                val selectedActivityState = callback as State<ActivityResponse?>
                val viewModel = state as PlaylistPlayerViewModel
                val context = this.context as Context
                val levelContext = state2 as LevelContext
                val audioViewModel = handler as AudioViewModel
                val navController = modifier as NavHostController

                // The click is logged before the selection is checked, so it is recorded even when
                // nothing is selected; screenName "5" reports Sleep and any other value reports
                // Music.
                eventHelper.buttonClickedEvent(
                    "Download",
                    "Playlist Player",
                    if (screenName == "5") "Sleep" else "Music"
                )

                // With no selected activity the handler stops after the analytics event.
                selectedActivityState.value?.let { selectedActivity ->
                    val onNavigate = NavigationActionLambda(
                        1,
                        context,
                        navController,
                        audioViewModel,
                        levelContext,
                        eventHelper
                    )
                    // The navigation lambda, the action handler and the multi-action lambda are
                    // built anew on every click from the same context, view models and
                    // navController, and handed to downloadActivity together.
                    viewModel.downloadActivity(
                        selectedActivity,
                        context,
                        onNavigate,
                        ActivityActionHandler(levelContext, context, viewModel, selectedActivity, 12),
                        MultiActionLambda(
                            levelContext,
                            context,
                            audioViewModel,
                            navController,
                            eventHelper,
                            screenName,
                            13
                        )
                    )
                }
            }
        }
    }
}
