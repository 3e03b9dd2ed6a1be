/*
 * Packs several click handlers and pass-through calls into one function object. The primary
 * constructor stores a case index and four untyped slots, and invoke casts the slots back by
 * position for the chosen case. The secondary constructors fix the index and reorder their
 * arguments into the slot order that case reads. For example, the first takes (navController,
 * model, context, state) and stores it as case 2's (model, context, navController, state). Cases
 * log analytics through EventHelper, navigate, update Compose state, show toasts or start an
 * activity. Cases 6, 11, 12 and else return a helper's result, and every other case returns Unit.
 * A wrong type or null in a slot throws only when invoke runs.
 */
package level.game.feature_my_subscription

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.moengage.trigger.evaluator.internal.Evaluator
import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.feature_onboarding.presentation.SafeNavLambda
import level.game.feature_payments.PaymentFailureTracker
import level.game.feature_payments.domain.ProductCardDetails
import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_payments.presentation.PaymentPageState
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.feature_reminder.presentation.ReminderButtonClickAction
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.InAppConstants
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.AppreciationData
import level.game.level_core.extensions.TextToSpeechManager
import level.game.level_core.extensions.findActivity
import level.game.level_core.extensions.getPriceInINR
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.ui.CallbackInvoker
import level.game.ui.HomeViewModel
import level.game.ui.LevelContextCallback
import org.json.JSONObject

/**
 * Runs one of several captured actions, chosen by [caseIndex], with up to four captured values.
 */
class SubscriptionActionLambda(
    val caseIndex: Int,
    val first: Any?, val second: Any?, val third: Any?, val fourth: Any?
) : () -> Any? {
    /**
     * Fixes case 2. The model moves to the first slot and the NavHostController to the third.
     */
    constructor(navController: NavHostController, model: PaymentsViewModel, mainContext: Context, paymentPageState: MutableState<PaymentPageState>) : this(
        2, model, mainContext, navController, paymentPageState
    )
    /**
     * Fixes case 5 with slots ordered (eventHelper, permissions, context, dialog flag).
     */
    constructor(permissionNeeded: List<String>, mainContext: Context, eventHelper: EventHelper, showNoInternetDialog: MutableState<Boolean>) : this(
        5, eventHelper, permissionNeeded, mainContext, showNoInternetDialog
    )
    /**
     * Fixes case 3. EventHelper goes first and the PaymentsViewModel moves to the fourth slot.
     */
    constructor(paymentsViewModel: PaymentsViewModel, levelCon: LevelContext, eventHelper: EventHelper, navController: NavHostController) : this(
        3, eventHelper, levelCon, navController, paymentsViewModel
    )
    /**
     * Fixes case 4. The reason string takes the second slot and is later handed to the
     * PaymentFailureTracker.
     */
    constructor(eventHelper: EventHelper, navController: NavHostController, statsUiState: MutableState<PaymentPageState>, reason: String) : this(
        4, eventHelper, reason, navController, statsUiState
    )

    /**
     * The when is used as a statement, so branches without their own return fall through to the
     * final Unit.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val eventHelper = first as EventHelper
                @Suppress("UNCHECKED_CAST")
                val levelCon = second as LevelContext
                @Suppress("UNCHECKED_CAST")
                val navController = third as NavHostController
                @Suppress("UNCHECKED_CAST")
                val statsUiState = fourth as MutableState<UserStatsUiState>
                // isTrail is true only when the user type is FREE_TRIAL_SUBSCRIBED. The same flag
                // goes with both events, and both are logged before navigating to
                // CancelTrailOfferScreen.
                eventHelper.buttonClickedEvent(
                    "Cancel Membership",
                    "Cancel Trail",
                    bottomSheetDataJson = mapOf("isTrail" to (levelCon.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED))
                )
                eventHelper.pageVisitEvent(
                    "Cancel Trail Offer",
                    "Cancel Trail",
                    bottomSheetDataJson = mapOf("isTrail" to (levelCon.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED))
                )
                navController.safeNavigate(Screens.CancelTrailOfferScreen)
                statsUiState.value.profileAnalytics?.userData?.premium_till
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val selectedReason = first as String
                @Suppress("UNCHECKED_CAST")
                val detailedReason = second as String
                @Suppress("UNCHECKED_CAST")
                val proceedWithCancel = third as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val mainContext = fourth as Context

                // Either field alone is enough to proceed. For example, an empty selection with
                // detailed text "too expensive" still cancels. Only two empty strings show the
                // toast.
                if (selectedReason.isNotEmpty() ||
                    detailedReason.isNotEmpty()
                ) {
                    proceedWithCancel.invoke()
                } else {
                    Toast.makeText(
                        mainContext,
                        "Select an option",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val model = first as PaymentsViewModel
                @Suppress("UNCHECKED_CAST")
                val mainContext = second as Context
                @Suppress("UNCHECKED_CAST")
                val navController = third as NavHostController
                @Suppress("UNCHECKED_CAST")
                val paymentPageState = fourth as MutableState<PaymentPageState>

                // Only an exact, case-sensitive match of "Stripe" sets useStripe. The gateway is
                // read before the pop and resetPaymentFlow run.
                val useStripe =
                    paymentPageState.value.paymentGateway == "Stripe"
                navController.safePopBackStack()
                model.resetPaymentFlow()
                val activity = mainContext.findActivity()
                // When no activity is found, the buy event is skipped silently, even though the
                // pop and reset have already happened.
                if (activity != null) {
                    model.onEvent(PaymentPageEvents.OnBuyClicked(activity, useStripe = useStripe))
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val eventHelper = first as EventHelper
                @Suppress("UNCHECKED_CAST")
                val levelCon = second as level.game.level_core.components.LevelContext
                @Suppress("UNCHECKED_CAST")
                val navController = third as NavHostController
                @Suppress("UNCHECKED_CAST")
                val paymentsViewModel = fourth as PaymentsViewModel

                // Order of steps: reset the payment flow, force a wrap-up count increment, log two
                // events, drop the current screen, then navigate to HomeScreen with
                // SafeNavLambda(5) options.
                paymentsViewModel.resetPaymentFlow()
                levelCon.incrementWrapUpCount(shouldForceWrap = true)
                eventHelper.pageVisitEvent("Today", "Payment Success")
                eventHelper.buttonClickedEvent("Continue", "Payment Success")
                navController.safePopBackStack()
                navController.safeNavigate(Screens.HomeScreen(), SafeNavLambda(5))
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val eventHelper = first as EventHelper
                @Suppress("UNCHECKED_CAST")
                val reason = second as String
                @Suppress("UNCHECKED_CAST")
                val navController = third as NavHostController
                @Suppress("UNCHECKED_CAST")
                val paymentPageState = fourth as MutableState<PaymentPageState>

                val selectedProduct: ProductCardDetails? =
                    paymentPageState.value.productCardDetails.find { it.productId == paymentPageState.value.selectedProductId }

                // Maps the selected product id to a plan label. For example, "level.game.monthly"
                // gives "Monthly", and any unlisted id gives an empty label.
                val planType = when (paymentPageState.value.selectedProductId) {
                    "level.game.annual" -> "Annually"
                    "level.game.monthly" -> "Monthly"
                    "level.game.halfyear" -> "Six Months"
                    else -> ""
                }
                // When no product card matches selectedProductId, selectedProduct is null, the
                // currency passed is an empty string, and the tracker receives the null product.
                getPriceInINR(selectedProduct?.currency ?: "", PaymentFailureTracker(selectedProduct, eventHelper, planType, reason, paymentPageState, 1))
                eventHelper.pageVisitEvent("Payment Pending", "Payment")
                eventHelper.buttonClickedEvent("Continue", "Payment")
                // Both events are logged before moving to PaymentPendingScreen with
                // SafeNavLambda(6) options.
                navController.safeNavigate(Screens.PaymentPendingScreen, SafeNavLambda(6))
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val eventHelper = first as EventHelper
                @Suppress("UNCHECKED_CAST")
                val permissionNeeded = second as List<String>
                @Suppress("UNCHECKED_CAST")
                val mainContext = third as Context
                @Suppress("UNCHECKED_CAST")
                val showNoInternetDialog = fourth as MutableState<Boolean>

                // The channel call runs once per granted permission. With two granted permissions
                // it runs twice, and with none it never runs. The dialog flag is cleared in every
                // case.
                permissionNeeded.forEach { permission ->
                    if (ContextCompat.checkSelfPermission(
                            mainContext, permission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        eventHelper.createClevertapNotificationChannel()
                    }
                }
                showNoInternetDialog.value = false
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val onComplete = third as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onResult = fourth as (Any?) -> Unit
                // Returns the helper's result unchanged. The onComplete and onResult callbacks
                // come from the third and fourth slots.
                return TextToSpeechManager.applyLanguage(
                    first as TextToSpeechManager,
                    second as TextToSpeechManager.SupportedLanguage,
                    onComplete,
                    onResult
                )
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val clipboardManager = first as ClipboardManager
                @Suppress("UNCHECKED_CAST")
                val referralCode = second as String
                @Suppress("UNCHECKED_CAST")
                val mainContext = third as Context
                @Suppress("UNCHECKED_CAST")
                val onCopied = fourth as ReminderButtonClickAction

                // Copies the code as an AnnotatedString, confirms with a toast, and only then
                // fires the callback.
                clipboardManager.setText(AnnotatedString(referralCode))
                Toast.makeText(
                    mainContext,
                    "Referral code copied!",
                    Toast.LENGTH_SHORT
                ).show()
                onCopied.invoke()
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val eventHelper = first as EventHelper
                @Suppress("UNCHECKED_CAST")
                val focusManager = second as FocusManager
                @Suppress("UNCHECKED_CAST")
                val onProceed = third as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onComplete = fourth as () -> Unit

                // Logs the tap before clearing focus. clearFocus(false) asks for a non-forced
                // clear, and onProceed then receives the value built from index 5 and onComplete.
                eventHelper.buttonClickedEvent("Proceed", "Bank Details", "UPI")
                focusManager.clearFocus(false)
                onProceed.invoke(kotlin.sequences.a_2(5, onComplete))
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val eventHelper = first as EventHelper
                @Suppress("UNCHECKED_CAST")
                val levelCon = second as LevelContext
                @Suppress("UNCHECKED_CAST")
                val mainContext = third as Context
                @Suppress("UNCHECKED_CAST")
                val onJoin = fourth as () -> Unit

                eventHelper.buttonClickedEvent("Join Whatsapp Community", "Whatsapp Community", "Today")
                // Any user type other than PREMIUM gets the premium prompt, with onJoin wrapped
                // for it. Only premium users reach the WhatsApp intent.
                if (levelCon.userType.value != LevelUserType.PREMIUM) {
                    levelCon.showPremiumPrompt(CallbackInvoker(0, onJoin), true, LevelContextCallback(levelCon, 0))
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://chat.example/invite/community")
                    intent.setPackage("com.whatsapp")
                    // When WhatsApp is installed but no activity resolves the intent, nothing
                    // happens and no toast is shown.
                    try {
                        // Throws NameNotFoundException when WhatsApp is not installed
                        mainContext.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                        if (intent.resolveActivity(mainContext.packageManager) != null) {
                            mainContext.startActivity(intent)
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        Toast.makeText(
                            mainContext,
                            "Please install WhatsApp",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val homeViewModel = first as HomeViewModel
                @Suppress("UNCHECKED_CAST")
                val appreciationData = second as AppreciationData
                @Suppress("UNCHECKED_CAST")
                val inAppData = third as InAppConstants.InAppData
                @Suppress("UNCHECKED_CAST")
                val mainContext = fourth as Context

                // The appreciation is marked false before any link is opened. An empty link skips
                // only the opening step.
                homeViewModel.updateAppreciationStatus(appreciationData.appreciationId, false)
                val link = inAppData.link
                if (link.isNotEmpty()) {
                    homeViewModel.openInAppLink(mainContext, link)
                }
            }

            // Returns the call's result as-is. The slots must hold, in order, the instance, an
            // EnrichedEvent, a String and a JSONObject.
            11 -> return Evaluator.h(
                first as Evaluator,
                second as EnrichedEvent,
                third as String,
                fourth as JSONObject
            )

            // Returns the call's result as-is. The slots must hold the instance, a CampaignModule,
            // a String and an EvaluationTriggerPoint.
            12 -> return ModuleCacheManager.l(
                first as ModuleCacheManager,
                second as CampaignModule,
                third as String,
                fourth as EvaluationTriggerPoint
            )

            else -> {
                // Any index outside 0–12 lands here, so the fourth slot must hold a Set<String>
                // and the third a CampaignFailureReason.
                @Suppress("UNCHECKED_CAST")
                val campaignIds = fourth as Set<String>
                return ModuleCacheManager.o(
                    first as ModuleCacheManager,
                    second as CampaignModule,
                    third as CampaignFailureReason,
                    campaignIds
                )
            }
        }
        return Unit
    }
}
