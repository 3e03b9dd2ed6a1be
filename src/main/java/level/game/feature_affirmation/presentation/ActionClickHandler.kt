/*
 * Provides one click callback that serves two screens: an affirmation recording retry and the
 * unlocking or purchase of an astro report. The private type code picks the mode, and each
 * secondary constructor fills only the fields its mode reads. invoke() branches on that code, so
 * the fields of the other mode stay uninitialised and are never touched. Results leave the handler
 * through event callbacks and through writes to the Compose state holders it was given.
 */
package level.game.feature_affirmation.presentation

import level.game.level_core.constants.Screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import level.game.feature_astro.domain.Report
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.presentation.AstroActionLambda
import level.game.feature_astro.presentation.ReportClickAction
import level.game.feature_astro.presentation.setFlagState
import level.game.level_core.components.ContactFieldType
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper

/**
 * Implements () -> Unit, so an instance can be passed anywhere a plain click lambda is expected.
 * The only values of type are 0 for affirmation and 1 for report, and only the secondary
 * constructors can set them.
 */
class ActionClickHandler private constructor(private val type: Int) : () -> Unit {

    /**
     * Each lateinit field below is assigned by just one of the two constructors, except context
     * and eventHelper, which both assign. Reading a field from the other mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventHelper: EventHelper
    private lateinit var onEvent: (AffirmationEvents) -> Unit
    private lateinit var affirmationState: AffirmationScreenState
    private lateinit var permissionHelper: RuntimePermissionHelper
    private lateinit var context: Context
    private lateinit var name: String
    private lateinit var image: String
    private lateinit var fcmToken: String
    private lateinit var greekName: String
    private lateinit var language: String
    private lateinit var elapsedTime: MutableLongState
    private lateinit var startTime: MutableState<Boolean>

    /**
     * This is the one nullable field, because a report may be absent. The report branch guards
     * every use with ?. or with the free-type check.
     */
    private var reportItem: Report? = null
    private lateinit var onAstroEvent: (AstroEvents) -> Unit
    private lateinit var onReportAction: (Screens) -> Unit
    private lateinit var purchaseState: MutableState<Long>
    private lateinit var showProgress: MutableState<Boolean>
    private lateinit var useStripe: MutableState<Boolean>
    private lateinit var actualEmail: MutableState<String>
    private lateinit var selectedField: MutableState<ContactFieldType>
    private lateinit var showContactDialog: MutableState<Boolean>
    private lateinit var actualPhone: MutableState<String>

    // Secondary constructor for Affirmation variant
    constructor(
        eventHelper: EventHelper,
        onEvent: (AffirmationEvents) -> Unit,
        affirmationState: AffirmationScreenState,
        permissionHelper: RuntimePermissionHelper,
        context: Context,
        name: String,
        image: String,
        fcmToken: String,
        greekName: String,
        language: String,
        elapsedTime: MutableLongState,
        startTime: MutableState<Boolean>
    ) : this(0) {
        // Type is already 0 here, so invoke() will take the affirmation branch and read only the
        // fields set in this block.
        this.eventHelper = eventHelper
        this.onEvent = onEvent
        this.affirmationState = affirmationState
        this.permissionHelper = permissionHelper
        this.context = context
        this.name = name
        this.image = image
        this.fcmToken = fcmToken
        this.greekName = greekName
        this.language = language
        this.elapsedTime = elapsedTime
        this.startTime = startTime
    }

    // Secondary constructor for Astro Report variant
    constructor(
        eventHelper: EventHelper,
        reportItem: Report?,
        onAstroEvent: (AstroEvents) -> Unit,
        context: Context,
        onReportAction: (Screens) -> Unit,
        purchaseState: MutableState<Long>,
        showProgress: MutableState<Boolean>,
        useStripe: MutableState<Boolean>,
        actualEmail: MutableState<String>,
        selectedField: MutableState<ContactFieldType>,
        showContactDialog: MutableState<Boolean>,
        actualPhone: MutableState<String>
    ) : this(1) {
        // Type is already 1 here, so any call lands in the else branch, which reads only these
        // fields.
        this.eventHelper = eventHelper
        this.reportItem = reportItem
        this.onAstroEvent = onAstroEvent
        this.context = context
        this.onReportAction = onReportAction
        this.purchaseState = purchaseState
        this.showProgress = showProgress
        this.useStripe = useStripe
        this.actualEmail = actualEmail
        this.selectedField = selectedField
        this.showContactDialog = showContactDialog
        this.actualPhone = actualPhone
    }

    override fun invoke() {
        // Only 0 is matched explicitly. Every other value, which in practice means 1, runs the
        // report logic.
        when (type) {
            0 -> {
                // Affirmation variant logic
                resetStartTime(elapsedTime, startTime)
                eventHelper.buttonClickedEvent("Record Retry", "Affirmation")

                // The retry event is sent before dictatingState is checked, so the check below
                // sees whatever state the handler holds after the retry.
                onEvent.invoke(AffirmationEvents.RetryAffirmation)
                // Recording is restarted only when dictation is muted. In any other state the
                // click just resets timing, logs the retry and sends the retry event.
                if (affirmationState.dictatingState == DictatingState.MUTE) {
                    // With permissions in hand, the toggle event carries the user and language
                    // data needed to start recognition. Without them, permissions are requested
                    // instead, and this click does not start recognition.
                    if (permissionHelper.arePermissionsGranted(context)) {
                        onEvent.invoke(
                            AffirmationEvents.ToggleSpeechRecognition(
                                name,
                                image,
                                fcmToken,
                                greekName,
                                language
                            )
                        )
                    }
                    else {
                        permissionHelper.requestPermissions()
                    }
                    // The start or stop analytics label is logged whether or not permission was
                    // granted. It depends only on isRecording.
                    if (affirmationState.isRecording.not()) {
                        eventHelper.buttonClickedEvent("Record Start", "Affirmation")
                    } else {
                        eventHelper.buttonClickedEvent("Record Stop", "Affirmation")
                    }
                }
            }
            else -> {
                // Astro Report Info variant logic
                val report = reportItem
                // The empty-string fallback keeps the analytics call below non-null when no report
                // is attached.
                val title = report?.title ?: ""

                eventHelper.buttonClickedEvent("Unlock Astro Report", "Astro Report Info", title)
                // isFree is false when report is null, because null == "free" is false. A null
                // report therefore always falls into the paid path.
                val isFree = report?.type == "free"
                if (isFree) {
                    // The !! cannot fail, because isFree being true implies report?.type was
                    // non-null.
                    val reportId = report!!.reportId
                    onAstroEvent.invoke(
                        AstroEvents.UnlockReport(
                            reportId,
                            { AstroActionLambda(report, onReportAction, purchaseState, 10).invoke(); Unit }
                        )
                    )
                } else {
                    // Missing contact details are asked for before any purchase
                    if (showProgress.value) {
                        // The flag set here records which payment path was chosen. showProgress
                        // true leads to BuyReport and a false useStripe. showProgress false leads
                        // to BuyReportWithStripe and a true useStripe.
                        useStripe.value = false
                        // Email is checked before phone. If both are empty, the dialog opens for
                        // EMAIL first, and the purchase is only sent once both values are
                        // non-empty.
                        if (actualEmail.value.isEmpty()) {
                            selectedField.value = ContactFieldType.EMAIL
                            setFlagState(showContactDialog, true)
                        } else if (actualPhone.value.isEmpty()) {
                            selectedField.value = ContactFieldType.PHONE
                            setFlagState(showContactDialog, true)
                        } else {
                            // The cast requires the context passed to this constructor to be an
                            // Activity, or it throws ClassCastException. Missing report values
                            // default to an empty string or 0.
                            onAstroEvent.invoke(
                                AstroEvents.BuyReport(
                                    report?.productId ?: "",
                                    report?.reportId ?: 0,
                                    context as Activity,
                                    report?.title ?: "",
                                    report?.price ?: 0,
                                    false,
                                    { ReportClickAction(
                                        report,
                                        onReportAction,
                                        onAstroEvent,
                                        purchaseState,
                                        5
                                    ).invoke(); Unit }
                                )
                            )
                        }
                    } else {
                        // This mirrors the branch above, with the same email-then-phone gate
                        // before any purchase event.
                        useStripe.value = true
                        if (actualEmail.value.isEmpty()) {
                            selectedField.value = ContactFieldType.EMAIL
                            setFlagState(showContactDialog, true)
                        } else if (actualPhone.value.isEmpty()) {
                            selectedField.value = ContactFieldType.PHONE
                            setFlagState(showContactDialog, true)
                        } else {
                            // The Stripe event takes its arguments in a different order from
                            // BuyReport: title, price id and callback come first, then report id
                            // and price. Its callback builds ReportClickAction with 6 where the
                            // other path uses 5.
                            onAstroEvent.invoke(
                                AstroEvents.BuyReportWithStripe(
                                    report?.title ?: "",
                                    report?.stripePriceId ?: "",
                                    { ReportClickAction(
                                        report,
                                        onReportAction,
                                        onAstroEvent,
                                        purchaseState,
                                        6
                                    ).invoke(); Unit },
                                    report?.reportId ?: 0,
                                    report?.price ?: 0
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
