/*
 * Renders a report's detail screen: AstroReportInfo lays out a Scaffold with the report body and a
 * bottom purchase bar, then conditionally layers an alternate-billing sheet, a checkout-method
 * sheet, a contact-details sheet and a Stripe checkout dialog on top. Each overlay is gated by its
 * own remembered Boolean flag. The flags, together with the remembered contact, phone, name,
 * loading, field-type and Long states, are handed to the bottom bar and to the action objects, so
 * those actions can open or close the overlays. InfoRowWithIcon and ReportSummaryCard are row and
 * card building blocks, and the trailing helpers read or write a MutableState.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.layout.ContentScale
import level.game.feature_astro.domain.Report
import level.game.feature_astro.events.AstroState
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.constants.Screens
import androidx.compose.runtime.currentComposer
import level.game.level_core.components.ContactDetailsBottomSheet
import level.game.level_core.components.ContactFieldType
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.payments.AlternateBillingSheet
import level.game.level_core.payments.CheckoutBottomSheet
import level.game.level_core.utils.CountryDetectionUtil
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.TitleTextStyle
import level.game.level_core.ui.CheckIconTint
import level.game.level_core.ui.PrimaryTextColor
import level.game.level_core.ui.ScreenBackground

@Composable
fun AstroReportInfo(report: Report?,state: AstroState,eventHelper: EventHelper,onEvent:(AstroEvents)->Unit,navigateTo:(String)->Unit,onPurchase:()->Unit,onSelectFilter:(Screens)->Unit){
    val context = LocalContext.current
    // Long state starting at 0 that is passed to the bottom bar and to every report action.
    // readLongState at the end of the file reads it.
    val reviews = remember{ mutableStateOf(0L) }
    // Starts as true, so until detection finishes, or when detection throws, the Razorpay option
    // is offered and the billing sheet's isLoading is true.
    val billingVariants = remember { mutableStateOf(true) }
    val showVariants = remember { mutableStateOf(false) }
    val showReport = remember{mutableStateOf(false)}
    val showContact = remember { mutableStateOf(false)}

    val fieldType = remember { mutableStateOf(ContactFieldType.EMAIL) }
    val isLoading = remember { mutableStateOf(false) }
    // Keyed on Unit, so detection runs once each time this composable enters composition and is
    // not repeated on recomposition.
    LaunchedEffect(Unit) {
        try {
            billingVariants.value = CountryDetectionUtil.isUserFromIndia()
        } catch (e: Exception) {
            billingVariants.value = true
        }
    }
    // Rebuilt on every recomposition; it stays empty unless the report type is exactly "paid".
    var reportPriceString = ""

    if(report?.type=="paid"){
        // Uses the formatted price from formattedPriceMap, keyed by productId, when present.
        // Otherwise it falls back to the rupee sign plus the raw price, so a price of 499 with no
        // map entry becomes "₹499".
        val tempPriceFetched = state.formattedPriceMap[report.productId]
        if(tempPriceFetched != null){
            reportPriceString = tempPriceFetched
        }
        else{
            reportPriceString = "\u20B9${report.price}"
        }
        report.reportId
    }
    // Keyed on the user's email, so the field resets when the email changes, and a null email
    // starts as an empty string.
    val contact = remember(state.currentUser.email) { mutableStateOf(state.currentUser.email?:"") }
    // Keyed on contact_number in the same way; a null number becomes an empty string.
    val phone = remember(state.currentUser.contact_number) { mutableStateOf(state.currentUser.contact_number?:"") }
    // Not keyed, so it survives recomposition and is the value sent in the country-code slot
    // below.
    val name = remember { mutableStateOf("") }
    // Only the exact type "free" gets the free label. A null report or any other type uses
    // reportPriceString, which is empty unless the type is "paid", giving "Get now for " with no
    // price.
    val reportGetBtnText = if(report?.type=="free"){
        "Get now for free"
    } else{
        "Get now for $reportPriceString"
    }
    // The content slot passes the Scaffold's inner padding and the report to BottomSheet, and
    // forwards its purchase callback to onPurchase.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = {
            BottomSheet(it, report) { onPurchase() }
        },
        bottomBar = {
            ReportButtonContent(
                eventHelper = eventHelper,
                report = report,
                onEvent = onEvent,
                onSelectFilter = onSelectFilter,
                contact = contact,
                phone = phone,
                context = context,
                reportGetBtnText = reportGetBtnText,
                reviews = reviews,
                billingVariants = billingVariants,
                isLoading = isLoading,
                fieldType = fieldType,
                showContact = showContact
            )
        },
        containerColor = ScreenBackground
        )
    // Cancel and dismiss both go through MarkBillingInfoShownAction, with 0 for cancel and 1 for
    // dismiss. Confirm opens the billing info via the context instead.
    if (showVariants.value) {
        AlternateBillingSheet(
            isVisible = showVariants.value,
            onCancel = { MarkBillingInfoShownAction(onEvent, showVariants, showReport, 0).invoke() },
            onConfirm = { openBillingInfo(context) },
            onDismiss = { MarkBillingInfoShownAction(onEvent, showVariants, showReport, 1).invoke() },
            isLoading = billingVariants.value
        )
    }

    // Each payment choice is built as its own action object from the shared states. Dismissing
    // only clears showReport.
    if (showReport.value) {
        CheckoutBottomSheet(
            onDismiss = { showReport.value = false },
            onDevvySelected = ReportBuyClick(report, onEvent, context, showReport, contact, fieldType, showContact, phone, onSelectFilter, reviews),
            onGooglePlaySelected = ReportCheckoutClick(onEvent = onEvent, report = report, context = context, showReport = showReport, onSelectFilter = onSelectFilter, reviews = reviews),
            onStripeSelected = ReportContinueClick(report = report, onEvent = onEvent, showReport = showReport, onSelectFilter = onSelectFilter, reviews = reviews),
            showRazorpay = billingVariants.value
        )
    }
    // The sheet edits the email when fieldType is EMAIL and the phone number otherwise. Dismissing
    // clears only its own flag and leaves both values unchanged.
    if (showContact.value) {
        // The sheet reports the entered value; the country code slot keeps what name holds.
        ContactDetailsBottomSheet(
            onDismiss = { showContact.value = false },
            onContinue = { value, _ ->
                ContactDetailsContent(onEvent, report, context, showContact, fieldType, contact, phone, name, isLoading, onSelectFilter, reviews).invoke(value, name.value)
            },
            fieldType = fieldType.value,
            value = if (fieldType.value == ContactFieldType.EMAIL) contact.value else phone.value
        )
    }

    // The Stripe checkout dialog needs the checkout URL and session id as well as the flag. If
    // either is null, nothing is shown even when showStripeWebView is true.
    if(state.showStripeWebView && state.stripeCheckoutUrl!=null && state.stripeSessionId!=null){
        // usePlatformDefaultWidth = false lets the dialog take the full width instead of the
        // platform's default dialog width. Dismissing sends ClearStripePaymentWebView rather than
        // changing any local flag.
        Dialog(
            onDismissRequest = { onEvent(AstroEvents.ClearStripePaymentWebView) },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ){
            // Invokes the composable lambda directly with the current composer and a changed mask
            // of 0, so the content is rendered from the current state inside the dialog.
            AstroComposableLambda(state, onEvent).invoke(currentComposer, 0)
        }
    }
}

@Composable
fun InfoRowWithIcon(icon:String,label:String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        // An empty icon URL falls back to a tinted Check icon of the same 20.dp size, so labels
        // stay aligned whether or not an icon is loaded.
        if(icon.isNotEmpty()){
            icon.loadImageForThisUrl(
                width = 20.dp,
                height = 20.dp,
                contentScale = ContentScale.Fit
            )
        }
        else{
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = CheckIconTint
            )
        }
        // The 12.dp start padding separates the label from the icon in both branches.
        Text(
            text = label,
            modifier = Modifier.padding(start = 12.dp),
            fontSize = 12.sp,
            lineHeight = 20.sp,
            style = BodyTextStyle.copy(color = PrimaryTextColor)
        )
    }
}

/**
 * Shows a 24.dp chart image next to a white title, then the word in dimmed bold text below.
 */
@Composable
fun ReportSummaryCard(chart:String,name:String,word:String,isLast:Boolean) {
    Column (
        modifier = Modifier.fillMaxWidth()
    ){
        Row (verticalAlignment = Alignment.CenterVertically){
            chart.loadImageForThisUrl(
                width = 24.dp,
                height = 24.dp,
                contentScale = ContentScale.Fit
            )
            Column (modifier = Modifier.padding(start = 16.dp)){
                Text(
                    text = name,
                    fontSize = 16.sp,
                    style = TitleTextStyle.copy(color = Color.White)
                )
            }
        }
        SmallSpacer()
        Text(
            text = word,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp,
            style = BodyTextStyle.copy(color = PrimaryTextColor.copy(alpha = 0.5f))
        )
        SmallSpacer2()

        // The divider is left out for the last card, so a stacked list has rules only between
        // items and none at the bottom.
        if(!isLast){
            Divider(
                thickness = 1.dp,
                color = PrimaryTextColor.copy(alpha = 0.2f),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/** Setter of a remembered Boolean state (billing-info actions call it from Java). */
fun setBooleanState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    // Writes straight to the state, so any composable reading it recomposes.
    state.value = value
}

/** Setter of a remembered Boolean state (the contact-details dialog flag). */
fun setFlagState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    // Same write as setBooleanState; the two are kept as separate entry points.
    state.value = value
}

/** Reads a remembered Long state (the last click time the report actions compare with). */
fun readLongState(state: androidx.compose.runtime.MutableState<Long>): Long = state.value
