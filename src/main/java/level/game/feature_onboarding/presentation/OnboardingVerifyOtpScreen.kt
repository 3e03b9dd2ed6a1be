/*
 * Runs the one-time-code step of onboarding: on entry it asks for a code, listens for the incoming
 * SMS and can fill the code in from it, then lets the user type, resend and submit it. All data
 * comes down from OnboardingState and every action goes up as an OnboardingEvents through onEvent,
 * so these composables hold only local UI state (the invalid-code flag and the resend countdown).
 * OnboardingVerifyOtpScreen wires effects and navigation, OnboardingVerifyOtpContent lays out the
 * page, OnboardingInputOTPScreen owns the code field and submit button, and
 * OnboardingResendOTPScreen with ContactMethodsRow handles resending. Navigation happens only when
 * the completion status in state changes.
 */
package level.game.feature_onboarding.presentation

import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.Locale
import kotlinx.coroutines.delay
import level.game.feature_onboarding.R
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.feature_onboarding.events.OnboardingState
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LevelContext
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.MediumSpacer2
import level.game.level_core.components.OtpInputField
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.constants.Screens
import level.game.level_core.data.MySMSBroadcastReceiver
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.PrimaryButtonColor
import level.game.level_core.ui.PrimaryTextColor
import level.game.level_core.ui.ScreenBackgroundColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.TitleTextStyle
import unnamed.LocalLevelContext

@Composable
fun OnboardingVerifyOtpScreen(
    onBack:()->Unit,
    callback: (Screens) -> Unit,
    onEvent: (OnboardingEvents) -> Unit,
    state: OnboardingState
) {
    val levelContext: LevelContext = LocalLevelContext.current
    val context = LocalContext.current
    val typography = MaterialTheme.typography
    // Remembered so the same receiver instance survives recomposition and is the one registered in
    // the entry effect below.
    val smsOtpRetriever = remember {MySMSBroadcastReceiver()}
    val onResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()) { result ->
        // The consent result carries the whole SMS; the code is read out of it
        if (result.resultCode == Activity.RESULT_OK) {
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Takes the first run of six digits in the message, e.g. "Your code is 123456." gives
            // "123456"; a message with no such run leaves the code untouched.
            val otp = message?.let { Regex("\\d{6}").find(it)?.value }
            if (otp != null) {
                onEvent(OnboardingEvents.OnOTPChange(otp))
            }
        }
    }
    // Clears the typed code before leaving so it does not reappear if the user comes back to this
    // step.
    BackHandler {
        onEvent(OnboardingEvents.OnOTPChange(""))
        onBack()
    }
    // Keyed on Unit, so it runs once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // Requests a code on entry with type 0, the same value the SMS button sends as its index.
        onEvent(OnboardingEvents.OnResendOTPClicked(resendOtpType = 0))
        smsOtpRetriever.smsOtpRetriever(context)
        // The launcher is handed to the receiver; whatever it starts reports back through the
        // onResult handler above.
        smsOtpRetriever.registerBroadcastReceiver(context,smsOtpRetriever,
            onResult
        )

    }

    // Keyed on the completion status, so navigation happens once per change. ONB_NOT_STARTED keeps the user
    // here.
    LaunchedEffect(state.onboardingCompletionStatus) {
        // The when covers all three statuses, so adding one to OnbCompletionStatus requires a
        // branch here.
        when(state.onboardingCompletionStatus){
            OnbCompletionStatus.ONB_COMPLETE -> {
                callback(Screens.HomeScreen())
            }
            OnbCompletionStatus.ONB_INCOMPLETE -> {
                callback(Screens.OnbUserDetailsScreen)
            }
            OnbCompletionStatus.ONB_NOT_STARTED -> {}
        }
    }
    // Loading is passed separately from state, though it is read from the same object.
    OnboardingVerifyOtpContent(state.loading,typography,state, onEvent, callback,onBack)


}



@Composable
fun OnboardingVerifyOtpContent(
    loading: Boolean,
    typography: Typography,
    state: OnboardingState,
    onEvent: (OnboardingEvents) -> Unit,
    callback: (Screens) -> Unit,onBackClick: () -> Unit
) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(ScreenBackgroundColor)
    ) {
        AsyncImage(
            model = R.drawable.panwallpaper,
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize().padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.2f))
                        .clickable {
                            // The back button is ignored while a request is loading, matching the
                            // back-press blocker further down.
                            if (!loading) {
                                onEvent(OnboardingEvents.OnOTPChange(""))
                                onBackClick()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                Icon(
                    painter = painterResource(R.drawable.backicon),
                    contentDescription = "Back Arrow",
                    modifier = Modifier.size(18.dp),
                    tint = Color.Unspecified
                )
                }
            }
            // Weighted spacer takes the free height, pushing the title, code field and buttons to
            // the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Color.Unspecified, fontSize = 24.sp, fontFamily = FontFamily(Font(2131296272)))) {
                        append("Enter OTP sent to\n")
                    }
                    withStyle(style = SpanStyle(color =  Color.Unspecified ,fontSize = 24.sp, fontFamily = FontFamily(Font(2131296272)))) {
                        // Phone logins show the country dialling code and number separated by a
                        // space; any other login type shows the email address.
                        append(
                            if (state.loginType == "phone"){
                                "${state.selectedCountryData.countryPhoneCode} ${state.phoneNumber}"
                            } else {
                                state.emailId
                            }
                        )
                    }
                },
                lineHeight = 32.sp,
                style = TitleTextStyle.copy(color = Color.Unspecified, fontSize = 45.sp)
            )
            // The countdown flag from state decides whether a resend wait is running; the back
            // callback is also used as the resend row's callback.
            OnboardingInputOTPScreen(
                typography,
                onEvent,
                otP = state.otp,
                state = state.loginType,
                isComeFromOnboarding = state.startCountDown,
                onChange = callback,
                onBackClick , isAccountCreated = state.userExists)
        }
        }
        // Drawn last in the Box, so the loader sits on top of the page while a request runs.
        if(loading){
            // Composed after the screen's own BackHandler, so while loading it takes precedence
            // and back presses do nothing.
            BackHandler(true) { /* do nothing */ }
            AsyncImage(
                R.drawable.loader,
                contentDescription = null,
            )
        }

    }
}

@Composable
fun OnboardingInputOTPScreen(
    typography: Typography,
    onEvent: (OnboardingEvents) -> Unit, otP: String, state: String,
    isComeFromOnboarding: Boolean, onChange: (Screens) -> Unit,
    onBackClick: () -> Unit,isAccountCreated: Boolean
) {
    // Local to this composable and not in OnboardingState, so it resets whenever this screen
    // leaves composition.
    val showInvalidOtpError = remember { mutableStateOf(false) }
    // Restarts only when the typed code changes: an error raised by tapping submit stays until the
    // next edit, then hides 3 seconds later unless another edit restarts the wait.
    LaunchedEffect(otP) {
        if (showInvalidOtpError.value) {
            delay(3000)
            showInvalidOtpError.value = false
        }
    }
    Column(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .fillMaxWidth()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        SmallSpacer2()
        // Each keystroke goes straight to state via OnOTPChange; the field shows state.otp, so the
        // displayed value is whatever state holds.
        OtpInputField(otP, onValueChange = {
            onEvent(OnboardingEvents.OnOTPChange(it))
        }, onComplete = {
        })
        if (showInvalidOtpError.value) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                SmallSpacer2()
                Text(
                    text = "That code doesn't match. Please try again.",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFFFF5252),
                    style = BodyTextStyle.copy(fontSize = 14.sp)
                )
            }
        }
        MediumSpacer()
        OnboardingResendOTPScreen(
            typography,
            onEvent,
            state, isComeFromOnboarding,
            onBackClick, Modifier.fillMaxWidth()
        )
        MediumSpacer()
        // The button is never disabled; with fewer or more than six characters it is only dimmed
        // and a tap shows the error text instead of verifying.
        BorderedButton(modifier = Modifier.fillMaxWidth(), onClick = {
            if (otP.length == 6) {
                // The code is sent as an Int, so a code such as "012345" becomes 12345, and six
                // characters that are not all digits become 0.
                onEvent(OnboardingEvents.OnVerifyOTPClicked(otP.toIntOrNull() ?: 0))
            } else {
                showInvalidOtpError.value = true
            }
        },
            backgroundColor = PrimaryButtonColor.copy(alpha = if (otP.length != 6) 0.5f else 1f),
            text = if (!isAccountCreated) "Create account" else "Log In",
            textColor = if (otP.length != 6) PrimaryTextColor.copy(alpha = 0.5f) else PrimaryTextColor,
            textStyle = ButtonTextStyle,
            border = BorderStroke(0.dp, Color.Transparent))

    }
}




@Composable
fun OnboardingResendOTPScreen(
    typography: Typography,
    onEvent: (OnboardingEvents) -> Unit,
    state: String,
    isComeFromOnboarding: Boolean,
    onResendOtp: () -> Unit, modifier: Modifier
) {
    // Re-created whenever the countdown flag flips: true starts a 30 000 ms wait, false means no
    // wait and the resend options show at once.
    val counter = remember(isComeFromOnboarding) {
        mutableLongStateOf(if(isComeFromOnboarding) 30000L else 0)
    }
    // Keyed on the value itself, so each decrement relaunches the effect; the ticks continue one
    // second apart until the value reaches zero.
    LaunchedEffect(counter.longValue) {
        while (counter.longValue > 0) {
            delay(1000L)
            counter.longValue -= 1000
            // Fires exactly when the count drops to zero or below, e.g. 1000 → 0 after the
            // thirtieth tick, letting the parent update its countdown flag.
            if(counter.longValue <= 0)
            onEvent(OnboardingEvents.OnCountDownStatusChange())
        }
    }

    Column {

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = PrimaryTextColor.copy(alpha = 0.6f))) {
                        append("Didn't receive OTP? ")
                    }
                    withStyle(style = SpanStyle(color = PrimaryTextColor)) {
                        append(
                           if( counter.longValue > 0){
                               "Retry in 00:${String.format(Locale.US, "%02d", counter.longValue / 1000)} secs"
                            }
                           else{
                               // Phone logins see "Retry via" followed by the SMS and Call
                               // buttons; other logins see "Resend code", which is itself the tap
                               // target.
                               if (state == "phone") "Retry via" else "Resend code"

                            }
                        )

                    }
                },
                modifier = Modifier.clickable {
                    // Tapping resends only for non-phone logins with no wait running; phone logins
                    // resend through the contact buttons instead, and during a wait the tap does
                    // nothing.
                    if (!isComeFromOnboarding && state != "phone") {
                        onEvent(OnboardingEvents.OnResendOTPClicked(resendOtpType = 0))
                    }
                },
                style = BodyTextStyle.copy(fontSize = 14.sp)
            )
        }
        SmallSpacer()
        // Same condition as the text's click handler with the login type reversed, so only one
        // resend route is offered at a time.
        if (!isComeFromOnboarding && state == "phone") {
            ContactMethodsRow(
                typography = typography,
                onEvent = onEvent,
                onBack = onResendOtp
            )
        }

    }
}


@Composable
fun ContactMethodsRow(typography: Typography, onEvent: (OnboardingEvents) -> Unit, onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally)
    ) {
        // The index is sent as the resend type: 0 here for SMS, 1 below for a call.
        ContactMethodButton(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.textmessagefill),
            label = "SMS",
            index = 0,
            typography = typography,
            onEvent = onEvent,
            state = "SMS Sent"
        )
        ContactMethodButton(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.calling),
            label = "Call",
            index = 1,
            typography = typography,
            onEvent = onEvent,
            state = "Call Initiated"
        )
    }
}

@Composable
fun ContactMethodButton(
    modifier: Modifier, painter: Painter, label: String, index: Int,
    typography: Typography, onEvent: (OnboardingEvents) -> Unit, state: String
) {
    val context = LocalContext.current
    Box(
        modifier = modifier.bounceClick { onEvent(OnboardingEvents.OnResendOTPClicked(index, PlaylistToastHandler(context, 5), true)) },
        contentAlignment = Alignment.Center
    ) {

        // The bordered row fills the weighted Box, so both contact buttons share the width
        // equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .border(
                    width = 1.dp,
                    color = PrimaryTextColor.copy(alpha = 0.2f),
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(horizontal = 25.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painter,
                contentDescription = "drawable icons",
                modifier = Modifier.size(20.dp),
                tint = PrimaryTextColor.copy(alpha = 0.8f)
            )
            MediumSpacer2()
            Text(
                text = label, color = PrimaryTextColor.copy(alpha = 0.8f), style = LabelTextStyle,
                textAlign = TextAlign.Center
            )
        }

    }
}
