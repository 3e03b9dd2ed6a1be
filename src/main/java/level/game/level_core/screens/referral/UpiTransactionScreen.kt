/*
 * Renders a payout-details screen with two collapsible cards, one for UPI and one for net banking,
 * inside a scrolling list under a top bar that has a history action. All field values and
 * verification flags are read from ReferralScreenState, and every edit, verify or save goes out
 * through callbacks, so the only state the screen owns is the two card-expansion flags. Each
 * section gets its flag and a setter lambda. A Box stacks the scaffold, then a "being processed"
 * overlay while unprocessed payouts exist, then a full-screen loader while the state is loading,
 * so each later layer draws over the earlier ones.
 */
package level.game.level_core.screens.referral

import level.game.level_core.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.components.LevelButton
import level.game.level_core.components.GeneralHorizontalSpacer1
import level.game.level_core.components.GeneralVerticalSpacer1
import level.game.level_core.components.LevelScaffold
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.ui.LIcon
import level.game.level_core.ui.LPrimaryContainer
import level.game.level_core.ui.TIconDark
import level.game.level_core.ui.TLRegular
import level.game.level_core.ui.TRegular
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import level.game.level_resources.theme.TitleTextStyle
import unnamed.LocalLevelContext

/**
 * The screen is stateless apart from UI toggles. The caller owns ReferralScreenState and must feed
 * the updated state back after each callback for the fields and flags to change on screen.
 */
@Composable
fun UpiTransactionScreen(
    eventHelper: EventHelper,
    onBack:()->Unit,
    state: ReferralScreenState,
    onUpiChange: (String) -> Unit,
    onAccountNumberChange: (String) -> Unit,
    onIFSCChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onVerifyUPIClicked: (String) -> Unit,
    verifyIFSC: () -> Unit,
    verifyName: () -> Unit,
    verifyAccountNumber: () -> Unit,
    savePaymentDetails: () -> Unit,
    toggleSaveSecurely: () -> Unit,
    navigateToReferralHistory: () -> Unit
) {
    // LocalLevelContext supplies the status-bar height used for the header spacer. The plain
    // Android Context on the next line is kept separately for the support action.
    val context = LocalLevelContext.current
    val fullContext = LocalContext.current
    val typography = MaterialTheme.typography
    val scope = rememberCoroutineScope()
    val placeholderHeight = getHeaderHeight(context.statusBarHeight)

    // Expansion flag for the UPI card, remembered across recompositions. It is independent of the
    // bank flag below, so both cards can be open at once.
    var upiClick by remember {
        mutableStateOf(false)
    }

    // Expansion flag for the net-banking card. Despite its name it only opens and closes the card,
    // while saving goes through savePaymentDetails.
    var proceedWithBank by remember {
        mutableStateOf(false)
    }

    // The user data is read here only so the Contact Support action can receive it.
    val user = state.userData
    // Payouts asked for and not processed yet: while there are any, the "being processed" overlay shows.
    val loader = state.unprocessedPayments
    // One list state is shared by the LazyColumn, the scaffold and the bank section's scroll
    // callback, so all three see and move the same scroll position.
    val listState = rememberLazyListState()

    // The effect is keyed on the pending count, so it runs on first composition and again whenever
    // the count changes. For example, 0→1 logs the processing page visit, 1→2 logs it again, and
    // 2→0 logs nothing because of the check below.
    LaunchedEffect(key1 = loader, block = {
        if (state.unprocessedPayments > 0) {
            eventHelper.pageVisitEvent("Cashback Processing","Bank Details")
        }
    })

    // Children of this Box are layered in declaration order: scaffold first, overlay second,
    // loader last.
    Box{
        LevelScaffold(
            containerColor = TRegular,
            title = { },
            titleColor = Color.White,
            topBarColor = TRegular.copy(alpha = 0.9f),
            onBack = onBack,
            actions = {
                Icon(
                    imageVector = Icons.Default.List,
                    contentDescription = "",
                    modifier = Modifier.clickable { navigateToReferralHistory() }
                )
            },
            content = { padding -> LazyColumn(state = listState, contentPadding = padding) {
                // The first list item is an empty spacer as tall as the header computed from the
                // status-bar height, so the cards start below it.
                item {
                    Spacer(modifier = Modifier.height(placeholderHeight))
                }
                item {
                    // Comparing with true turns a null (not yet checked) UPI result into false, so
                    // the section always gets a definite Boolean even though its parameter is
                    // nullable.
                    UpiDetailsSection(
                        upiText = state.upiId,
                        saveSecurely = state.saveSecurely,
                        isUpiVerified = state.validUPI == true,
                        typography = typography,
                        onUpiChange = onUpiChange,
                        onVerifyUPIClicked = onVerifyUPIClicked,
                        proceedWithUPI = savePaymentDetails,
                        isUpiExpanded = upiClick,
                        toggleUPIExpanded = { upiClick = it },
                        toggleSaveSecurely = toggleSaveSecurely,
                        eventHelper = eventHelper
                    )
                }
                // The bank section receives the same nullable-to-false mapping for its three
                // verification flags. It shares savePaymentDetails with the UPI card as its
                // proceed action.
                item {
                    BankDetailsSection(
                        saveSecurely = state.saveSecurely,
                        name = state.accountUserName,
                        onNameChange = onNameChange,
                        verifyName = verifyName,
                        accountNumber = state.accountNumber,
                        onAccountNumberChange = onAccountNumberChange,
                        verifyAccountNumber = verifyAccountNumber,
                        ifsc = state.ifsc,
                        onIFSCChange = onIFSCChange,
                        verifyIFSC = verifyIFSC,
                        typography = typography,
                        isAccountNumberVerified = state.isValidAccountNumber == true,
                        isNameVerified = state.isValidAccountName == true,
                        isIFSCVerified = state.isValidIFSC == true,
                        proceedWithBank = savePaymentDetails,
                        isBankExpanded = proceedWithBank,
                        toggleBankExpanded = { proceedWithBank = it },
                        toggleSaveSecurely = toggleSaveSecurely,
                        scrollToBottom = {
                            scope.launch { listState.scrollBy(250f) }
                        },
                        eventHelper = eventHelper
                    )
                }
            } },
            listState = listState,
            contentPadding = 0.dp,
            bottomBar = { }
        )

        // The overlay shows whenever at least one payout is pending. It covers the whole scaffold
        // with an opaque background and goes away only when the count drops to zero or the screen
        // is left.
        if(loader>0) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(TRegular)){
                // The background art is cropped to fill the full width behind the overlay content.
                Image(painter = painterResource(id = level.game.level_core.R.drawable.cashback_bg),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth()
                )
                // The empty click handler consumes taps landing on this column, so they are not
                // passed to the list drawn underneath.
                Column(
                    modifier = Modifier
                              .padding(top = 100.dp)
                        .clickable { },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The composition loads asynchronously from the app's assets. Until it is
                    // ready it is null, and the animation below draws nothing.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.Asset(("referral_gift_lottie.json"))
                    )
                    // IterateForever keeps the progress value looping for as long as the overlay
                    // stays composed.
                    val progress by animateLottieCompositionAsState(
                        composition,
                        iterations = LottieConstants.IterateForever
                    )

                    // Progress is handed over as a lambda, so the animation reads the current
                    // value each frame. The weight of 1 gives the animation and the
                    // text-and-buttons box equal shares of the column height.
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    Box(modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 40.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                "Your cash back is being processed",
                                color = LIcon,
                                style = HeadingTextStyle.copy(fontSize = 18.sp),
                                textAlign = TextAlign.Center
                            )
                            GeneralVerticalSpacer1()
                            // The explicit newline fixes where the message wraps instead of
                            // leaving it to the text width.
                            Text(
                                text = "It will reflect in your account within 2-14\nworking days.",
                                style = BodyTextStyle,
                                color = Color.White,
                                textAlign = TextAlign.Center
                            )
                        }

                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .navigationBarsPadding()
                                .padding(bottom = 20.dp)
                        ) {
                            // The Android Context, not the level context, is passed because the
                            // support action needs a platform Context. The action object is built
                            // and invoked immediately on each tap.
                            LevelButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, end = 20.dp),
                                shape = RoundedCornerShape(20.dp),
                                textStyle = ButtonTextStyle,
                                onClick = {
                                    SupportEmailAction(eventHelper, user, fullContext, 2).invoke()
                                },
                                containerColor = LPrimaryContainer,
                                elevation = 8.dp,
                                text = "Contact Support",
                                border = BorderStroke(width = 1.5.dp, color = TIconDark),
                            )
                            GeneralVerticalSpacer1()
                            // Okay and the close icon both just call onBack, so dismissing the
                            // overlay means leaving the screen.
                            LevelButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, end = 20.dp),
                                shape = RoundedCornerShape(20.dp),
                                textStyle = ButtonTextStyle,
                                onClick = {
                                    onBack()
                                },
                                containerColor = TIconDark,
                                elevation = 8.dp,
                                text = "Okay",
                                border = BorderStroke(width = 0.dp, color = Color.Transparent),
                            )
                        }
                    }
                }

            }

            // The close icon is declared after the overlay column inside the same Box, so it draws
            // above it, anchored to the top-right corner with a 50dp top inset.
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "close",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 50.dp, end = 20.dp)
                    .bounceClick {
                       onBack()
                    }
                    .size(40.dp),
                tint = Color.White
            )
        }

        // The loader is declared last, so it sits above both the list and the pending-payout
        // overlay whenever isLoading is true.
        if (state.isLoading) {
            FullScreenLoader()
        }
    }

}

@Composable
fun UpiDetailsSection(
    upiText:String,
    saveSecurely:Boolean,
    isUpiVerified: Boolean?,
    typography:Typography,
    onUpiChange:(String)->Unit,
    onVerifyUPIClicked:(String)->Unit,
    proceedWithUPI:()->Unit,
    isUpiExpanded:Boolean,
    toggleUPIExpanded:(Boolean)->Unit,
    toggleSaveSecurely:()->Unit,
    eventHelper: EventHelper
){
    // The elevation value animates over 100 ms between 0 when saveSecurely is false and 10 when it
    // is true, following each flip of the flag.
    var isFocused by remember { mutableStateOf(false) }
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    val animateElevation by animateFloatAsState(
        targetValue = if (saveSecurely) 10f else 0f,
        animationSpec = tween(100), label = ""
    )
    val focusManager = LocalFocusManager.current

    // Modifier order matters here. Padding comes first, so it acts as an outer margin, and clip
    // comes before background and clickable, so both the fill and the tap ripple follow the 20dp
    // rounded corners.
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(TLRegular)
            .fillMaxWidth()
            .clickable {
                // The tap sends the negated current value up to the caller, which owns the flag.
                // The card only appears toggled once the caller recomposes with the new value.
                toggleUPIExpanded(!isUpiExpanded)
            }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TLRegular)
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                ) {
                // Size is applied before padding, so the 26dp slot keeps its footprint while the
                // 7dp horizontal padding shrinks the drawn icon to 26 − 14 = 12dp wide.
                Image(
                    painter = painterResource(id = level.game.level_core.R.drawable.upi_icon_upi),
                    contentDescription = "",
                    modifier = Modifier
                        .size(26.dp)
                        .padding(horizontal = 7.dp),
                    alignment = Alignment.CenterStart,
                )
                GeneralHorizontalSpacer1()
                // In a Row, each unweighted child is measured against the width still free. The
                // label takes 75% of what remains after the icon and spacer, and the arrow box
                // fills the rest. For example, with 300px left, the label gets 225px and the arrow
                // box gets 75px.
                Text(
                    text = "UPI",
                    style = TitleTextStyle.copy(fontSize = 14.sp),
                    color = Color.White,
                    modifier = Modifier.fillMaxWidth(.75f),
                )
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The arrow points down while collapsed and up while expanded, so it always
                    // hints at the state a tap will produce.
                    Icon(
                        imageVector = if(!isUpiExpanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = "",
                        tint = Color.White,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding()
                            .size(30.dp)
                    )
                }
            }
            // Inside a Column this uses the column overload, whose default animations fade and
            // expand vertically on show, and fade and shrink vertically on hide.
            AnimatedVisibility(
                visible = isUpiExpanded
            ) {
                Text(text = "UPI details")
            }
        }
    }
}

@Composable
fun BankDetailsSection(
    saveSecurely:Boolean,
    name: String?,
    onNameChange:(String)->Unit,
    verifyName:()->Unit,
    accountNumber: String,
    onAccountNumberChange:(String)->Unit,
    verifyAccountNumber:()->Unit,
    ifsc: String,
    onIFSCChange:(String)->Unit,
    verifyIFSC:()->Unit,
    typography:Typography,
    isAccountNumberVerified:Boolean?,
    isNameVerified:Boolean?,
    isIFSCVerified:Boolean?,
    proceedWithBank:()->Unit,
    isBankExpanded:Boolean,
    toggleBankExpanded:(Boolean)->Unit,
    toggleSaveSecurely:()->Unit,
    scrollToBottom:()->Unit,
    eventHelper: EventHelper
){
    // As in the UPI card, the elevation animates between 0 and 10 over 100 ms whenever
    // saveSecurely changes.
    var isFocused by remember { mutableStateOf(false) }
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    val animateElevation by animateFloatAsState(
        targetValue = if (saveSecurely) 10f else 0f,
        animationSpec = tween(100), label = ""
    )
    val focusManager = LocalFocusManager.current
    // This card uses the same margin-then-clip-then-background order as the UPI card, so its
    // background and ripple are rounded at 20dp and it sits 20dp in from each side.
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(TLRegular)
            .fillMaxWidth()
            .clickable {
                // The flag is hoisted. This only asks the screen to flip it, and the arrow and
                // content follow on the next recomposition.
                toggleBankExpanded(!isBankExpanded)
            }
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TLRegular)
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike the UPI icon, this one has no inner padding, so it draws at the full
                // 25dp.
                Image(
                    painter = painterResource(level.game.level_core.R.drawable.fe_referral_netbanking),
                    contentDescription = "",
                    modifier = Modifier.size(25.dp),
                    alignment = Alignment.CenterStart,
                )
                GeneralHorizontalSpacer1()
                // The same 75% rule applies here: the label takes three quarters of the width left
                // after the icon and spacer, and the arrow box takes the remainder.
                Text(
                    text = "Net Banking",
                    style = TitleTextStyle.copy(fontSize = 14.sp),
                    color = Color.White,
                    modifier = Modifier.fillMaxWidth(.75f),
                )
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Icon(
                        imageVector = if(!isBankExpanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = "",
                        tint = Color.White,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding()
                            .size(30.dp)
                    )
                }

            }
            AnimatedVisibility(visible = isBankExpanded) {

            }
        }
    }
}
