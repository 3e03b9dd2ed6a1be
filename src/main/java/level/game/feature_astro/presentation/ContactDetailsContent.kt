/*
 * Holds the arguments for two unrelated callbacks in one class, chosen by kind; each public
 * constructor fills the shared slots in its own order. Kind 0 handles a submitted contact detail:
 * it stores the email or phone in form state and reports the details to the callback. It then
 * either asks for the detail that is still missing or starts a report purchase. Kind 1 is a
 * composable body that renders the app's WebView screen from the stored web-view arguments, using
 * p1 as the Composer and p2 as the changed flags. Each branch casts the slots back to the types
 * its constructor stored, so a slot read under the wrong kind fails with a ClassCastException.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.layout.fillMaxSize
import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.level_core.screens.WebView as LevelWebView
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import level.game.feature_astro.domain.Report
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.components.ContactFieldType
import level.game.level_core.constants.Screens
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.data.WebViewInterface
import level.game.level_core.firebase.FirebaseDynamicLinkNavigator

/**
 * Slots are typed Any? because their meaning depends on kind. Only loadingState and
 * contactTypeState hold states in both kinds, and in kind 1 the second one carries a Boolean
 * rather than a ContactFieldType.
 */
class ContactDetailsContent private constructor(
    val kind: Int,
    val callback: Any?,
    val subject: Any?,
    val context: Any?,
    val loadingState: androidx.compose.runtime.MutableState<*>,
    val contactTypeState: androidx.compose.runtime.MutableState<*>,
    val emailState: Any?,
    val phoneState: Any?,
    val countryCodeState: Any?,
    val canSubmitState: Any?,
    val onPurchase: Any?,
    val linkNavigator: Any?
) : kotlin.jvm.functions.Function2<Any?, Any?, Any> {

    /**
     * Builds kind 0, storing each form argument in the slot of the same name.
     */
    constructor(
        callback: (AstroEvents) -> Unit,
        subject: Report?,
        context: Context,
        loadingState: MutableState<Boolean>,
        contactTypeState: MutableState<ContactFieldType>,
        emailState: MutableState<String>,
        phoneState: MutableState<String>,
        countryCodeState: MutableState<String>,
        canSubmitState: MutableState<Boolean>,
        onPurchase: (Screens) -> Unit,
        linkNavigator: MutableState<Long>
    ) : this(
        0, callback, subject, context, loadingState, contactTypeState, emailState, phoneState,
        countryCodeState, canSubmitState, onPurchase, linkNavigator
    )

    /**
     * Builds kind 1 by reusing slots: callback holds the WebViewInterface, subject the WebView
     * ref, context the NavHostController, emailState the EventHelper and phoneState the screen
     * name. countryCodeState holds the LevelContext, canSubmitState the CoroutineScope, onPurchase
     * the URL and linkNavigator the dynamic-link navigator.
     */
    constructor(
        webViewInterface: WebViewInterface,
        url: String,
        webViewRef: Ref.ObjectRef<WebView>,
        loadingState: MutableState<*>,
        contactTypeState: MutableState<*>,
        navController: NavHostController,
        eventHelper: EventHelper,
        screenName: String,
        levelContext: LevelContext,
        coroutineScope: CoroutineScope,
        firebaseNavigator: FirebaseDynamicLinkNavigator
    ) : this(
        1, webViewInterface, webViewRef, navController, loadingState, contactTypeState, eventHelper, screenName,
        levelContext, coroutineScope, url, firebaseNavigator
    )

    /**
     * p1 and p2 mean different things per kind: the contact text and country code for kind 0, the
     * Composer and changed flags for kind 1. Both branches return Unit after their side effects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val callback = callback as (AstroEvents) -> Unit
                val subject = subject as Report?
                val context = context as Context
                val loadingState = loadingState as androidx.compose.runtime.MutableState<Boolean>
                val contactTypeState = contactTypeState as androidx.compose.runtime.MutableState<ContactFieldType>
                val emailState = emailState as androidx.compose.runtime.MutableState<String>
                val phoneState = phoneState as androidx.compose.runtime.MutableState<String>
                val countryCodeState = countryCodeState as androidx.compose.runtime.MutableState<String>
                val canSubmitState = canSubmitState as androidx.compose.runtime.State<Boolean>
                val onPurchase = onPurchase as (Any) -> Unit
                val linkNavigator = linkNavigator as androidx.compose.runtime.MutableState<Any?>
                
                // The country code is read for email entries too, but it is stored only for phone
                // entries.
                var contact = p1 as String
                var countryCode = p2 as String
                
                // loadingState is cleared first and set again below only when another detail still
                // has to be asked for.
                loadingState.value = false
                // Only the field type currently shown is written. Each update event carries all
                // three current values, so details entered earlier are sent again unchanged.
                when (contactTypeState.value) {
                    ContactFieldType.EMAIL -> {
                        emailState.value = contact
                        callback(
                            AstroEvents.UpdateUserContactDetails(
                                emailState.value,
                                phoneState.value,
                                countryCodeState.value
                            )
                        )
                    }
                    ContactFieldType.PHONE -> {
                        phoneState.value = contact
                        countryCodeState.value = countryCode
                        callback(
                            AstroEvents.UpdateUserContactDetails(
                                emailState.value,
                                phoneState.value,
                                countryCodeState.value
                            )
                        )
                    }
                }
                
                // Ask for whichever contact detail is still missing before starting the purchase
                val canSubmit = canSubmitState.value
                // canSubmitState picks the payment path: true buys through Stripe with
                // stripePriceId, false through BuyReport with productId. The missing-field checks
                // run first on both paths, email before phone. Example: a user enters an email
                // while the phone is still empty. The email is saved and sent, then the phone
                // check switches contactTypeState to PHONE and sets loadingState, so the form asks
                // for the phone before any purchase starts.
                if (canSubmit) {
                    if (emailState.value.isEmpty()) {
                        contactTypeState.value = ContactFieldType.EMAIL
                        loadingState.value = true
                    } else if (phoneState.value.isEmpty()) {
                        contactTypeState.value = ContactFieldType.PHONE
                        loadingState.value = true
                    } else {
                        // A null subject still produces a purchase event, with reportId 0, an
                        // empty title and price ID, and price 0.
                        val reportId = subject?.reportId ?: 0
                        val reportTitle = subject?.title ?: ""
                        val priceId = subject?.stripePriceId ?: ""
                        val priceVal = subject?.price ?: 0
                        // The completion callback runs ReportClickAction kind 3 with the same
                        // subject, navigation, callback and link state.
                        val cb = { ReportClickAction(subject, onPurchase, callback, linkNavigator, 3).invoke(); Unit }
                        callback(
                            AstroEvents.BuyReportWithStripe(
                                reportTitle,
                                priceId,
                                cb,
                                reportId,
                                priceVal
                            )
                        )
                    }
                } else {
                    if (emailState.value.isEmpty()) {
                        contactTypeState.value = ContactFieldType.EMAIL
                        loadingState.value = true
                    } else if (phoneState.value.isEmpty()) {
                        contactTypeState.value = ContactFieldType.PHONE
                        loadingState.value = true
                    } else {
                        // BuyReport receives context cast to Activity, so context must be an
                        // Activity on this path. A null subject gives an empty product ID,
                        // reportId 0 and price 0. The completion callback follows the Stripe
                        // pattern but uses ReportClickAction kind 4.
                        val productId = subject?.productId ?: ""
                        val reportId = subject?.reportId ?: 0
                        val reportTitle = subject?.title ?: ""
                        val priceVal = subject?.price ?: 0
                        val cb = { ReportClickAction(subject, onPurchase, callback, linkNavigator, 4).invoke(); Unit }
                        callback(
                            AstroEvents.BuyReport(
                                productId,
                                reportId,
                                context as Activity,
                                reportTitle,
                                priceVal,
                                false,
                                cb
                            )
                        )
                    }
                }
                return Unit
            }
            else -> {
                 // Slots are read back with their kind 1 meanings, following the mapping in the
                 // second constructor.
                 val webViewInterface = callback as WebViewInterface
                 val url = onPurchase as String
                 val webViewRef = subject as kotlin.jvm.internal.Ref.ObjectRef<WebView>
                 val navController = context as NavHostController
                 val eventHelper = emailState as EventHelper
                 val screenName = phoneState as String
                 val levelContext = countryCodeState as LevelContext
                 val coroutineScope = canSubmitState as kotlinx.coroutines.CoroutineScope
                 val firebaseNavigator = linkNavigator as FirebaseDynamicLinkNavigator
                 val loadingState = loadingState
                 val contactTypeState = contactTypeState
                 // Compose passes the Composer and the changed bitmask as untyped arguments, so
                 // they are cast here.
                 val composer = p1 as Composer
                 val changed = p2 as Int

                 // The web view screen's full-size WebView (factory and ref setter share webViewRef).
                 val body: @Composable () -> Unit = {
                     LevelWebView(
                         webViewInterface, url, webViewRef as Ref.ObjectRef<WebView?>,
                         loadingState as MutableState<Boolean>, contactTypeState as MutableState<Boolean>,
                         navController, eventHelper, screenName, levelContext, coroutineScope,
                         firebaseNavigator
                     )
                 }
                 // Wraps the body as a composable lambda with a fixed key and tracking enabled,
                 // then invokes it with the caller's composer and flags, so the WebView is emitted
                 // into the current composition.
                 composableLambdaInstance(-1270458091, true, body).invoke(composer, changed)
                 return Unit
            }
        }
    }
}
