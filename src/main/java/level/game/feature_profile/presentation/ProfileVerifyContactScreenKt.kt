/*
 * Runs the contact verification screen for the profile feature. It requests a code on entry, takes
 * the code typed by the user or read from an SMS through the consent flow, and sends it for
 * verification. ProfileVerifyContactScreen owns the side effects: the first resend with kind 0,
 * SMS retriever registration, unregistration on dispose, and calling onBack once state reports the
 * contact verified. It passes ProfileState to VerifyContactContent, which draws the header, the
 * destination sentence, ContactInputSection and the Verify button. Every user action leaves as a
 * ProfileEvents value through onEvent, and the only local state is the resend countdown.
 */
package level.game.feature_profile.presentation

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.delay
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.MySMSBroadcastReceiver
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.optionColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.labelTextStyle
import level.game.level_resources.theme.titleTextStyle
import unnamed.LocalLevelContext

/**
 * Lays out three resend buttons, each sending OnResendOTPClicked with its own kind: Call sends 1,
 * Whatsapp sends 2 and SMS sends 0, so the order on screen does not follow the kind numbers.
 */
@Composable
fun ContactOptions(typography: Typography, onEvent: (ProfileEvents) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        ContactOptionButton(
            painter = painterResource(id = R.drawable.ic_call),
            label = "Call",
            kind = 1,
            typography = typography,
            onEvent = onEvent,
            message = "Call Initiated"
        )
        ContactOptionButton(
            painter = painterResource(id = R.drawable.ic_whatsapp),
            label = "Whatsapp",
            kind = 2,
            typography = typography,
            onEvent = onEvent,
            message = "Whatsapp Message Sent"
        )
        // SMS is drawn last but sends kind 0, the same kind ProfileVerifyContactScreen sends on
        // its own when the screen opens.
        ContactOptionButton(
            painter = painterResource(id = R.drawable.ic_sms),
            label = "SMS",
            kind = 0,
            typography = typography,
            onEvent = onEvent,
            message = "SMS Sent"
        )
    }
}

/**
 * Sends a resend request for one channel. The callback given to OnResendOTPClicked ignores its
 * argument and toasts this button's fixed message, so any text the handler passes back is dropped.
 * The email "Resend code" link in ProfileResendOTPScreen shows the handler's text instead.
 */
@Composable
fun ContactOptionButton(
    painter: Painter,
    label: String,
    kind: Int,
    typography: Typography,
    onEvent: (ProfileEvents) -> Unit,
    message: String
) {
    val context = LocalContext.current
    val onClick = {
        onEvent(ProfileEvents.OnResendOTPClicked(kind) { _ ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        })
    }

    Box(
        modifier = Modifier
            .bounceClick {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Clip comes before background so the surface fill is a circle. Padding comes after
            // background, so it insets only the glyph: 50 dp minus 13 dp on each side leaves 24 dp
            // for the icon.
            Icon(
                painter = painter,
                contentDescription = "drawable icons",
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .background(color = LevelTheme.colors.surface)
                    .padding(13.dp),
                tint = optionColor
            )

            SmallSpacer()

            Text(
                text = label,
                color = optionColor,
                style = labelTextStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A controlled field: it shows the otp passed in, and each keystroke sends the whole new text as
 * OnOTPChange. The displayed text therefore changes only when the state's otp changes. The
 * keyboard type only chooses the input method layout; no length or character check happens here.
 */
@Composable
fun ContactInputField(typography: Typography, onEvent: (ProfileEvents) -> Unit, value: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(10.dp))
    ) {
        // All three indicator colors are transparent, which removes the Material underline so that
        // only the rounded surface fill marks the field.
        TextField(
            value = value,
            onValueChange = { onEvent(ProfileEvents.OnOTPChange(it)) },
            modifier = Modifier
                .fillMaxWidth()
                .background(LevelTheme.colors.surface, shape = RoundedCornerShape(8.dp))
                .clip(shape = RoundedCornerShape(10.dp)),
            placeholder = { Text(text = "Enter code") },
            colors = TextFieldDefaults.colors(
                focusedTextColor = LevelTheme.colors.textPrimary,
                unfocusedTextColor = LevelTheme.colors.textPrimary,
                focusedContainerColor = LevelTheme.colors.surface,
                unfocusedContainerColor = LevelTheme.colors.surface,
                cursorColor = LevelTheme.colors.textPrimary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            )
        )
    }
}

/**
 * Stacks the code field above the resend row with a 20 dp gap, passing otp, verifyType and
 * startCountDown straight from the caller.
 */
@Composable
fun ContactInputSection(
    typography: Typography,
    onEvent: (ProfileEvents) -> Unit,
    otp: String,
    verifyType: String,
    startCountDown: Boolean,
    onAction: (ProfileEvents) -> Unit,
    onBack: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ContactInputField(typography = typography, onEvent = onEvent, value = otp)
            ProfileResendOTPScreen(
                typography = typography,
                onEvent = onEvent,
                verifyType = verifyType,
                startCountDown = startCountDown
            )
        }
    }
}

/**
 * Shows either a countdown or the resend choices. The choices depend on startCountDown, not on the
 * remaining time. When the timer reaches zero it sends OnCountDownStatusChange and shows the
 * prompt text, but the link or buttons appear only once the caller passes startCountDown as false.
 */
@Composable
fun ProfileResendOTPScreen(
    typography: Typography,
    onEvent: (ProfileEvents) -> Unit,
    verifyType: String,
    startCountDown: Boolean
) {

    val context = LocalContext.current
    // Keyed on startCountDown, so each change of that flag replaces the state: true restarts at
    // 30000 ms and false sets 0, which stops the ticking effect below.
    var countdown by remember(startCountDown) {
        mutableLongStateOf(if (startCountDown) 30 * 1000L else 0L)
    }

    // Ticks once per second until the countdown runs out, then reports it.
    LaunchedEffect(countdown) {
        // The effect is keyed on countdown, so each decrement restarts it with the new value. The
        // result is still one tick per second: 30000 reaches 0 after 30 ticks, and the run that
        // takes it to 0 sends the event before the restart, which then finds nothing to do.
        while (countdown > 0) {
            delay(1000L)
            countdown -= 1000
            if (countdown <= 0) {
                onEvent(ProfileEvents.OnCountDownStatusChange())
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Integer division gives whole seconds: 30000 shows "00 : 30 secs" and 5000 shows "00
            // : 05 secs". At 0 the text switches to a prompt chosen by verifyType.
            Text(
                text = if (countdown > 0)
                    "00 : ${String.format("%02d", countdown / 1000)} secs"
                else
                    if (verifyType == "phone") "Select your preffered option to get the code:" else "Didn't receive the code?",
                color = LevelBrand.accent,
                style = labelTextStyle
            )

            // Email gets a single underlined link that resends with kind 1 and toasts whatever
            // text the handler passes back.
            if (!startCountDown && verifyType == "email") {

                Text(
                    text = "Resend code",
                    modifier = Modifier.clickable {
                        onEvent(ProfileEvents.OnResendOTPClicked(1) { text ->
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                        })
                    },
                    color = LevelBrand.accent,
                    style = labelTextStyle,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
        SmallSpacer()

        // Phone gets the three channel buttons below the row instead of the link. Any other
        // verifyType gets neither.
        if (!startCountDown && verifyType == "phone") {

            ContactOptions(typography, onEvent)
        }
    }
}

@Composable
fun ProfileVerifyContactScreen(
    onBack: () -> Unit,
    onAction: (ProfileEvents) -> Unit,
    onEvent: (ProfileEvents) -> Unit,
    state: ProfileState
) {
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography

    // remember keeps one receiver for the life of this composition. The same instance is
    // registered, used to parse the message and later unregistered, which unregisterReceiver
    // needs.
    val smsBroadcastReceiver = remember { MySMSBroadcastReceiver() }
    val context = LocalContext.current

    // Handles the result of the SMS consent activity. Only RESULT_OK is acted on, so a denied
    // consent leaves otp untouched.
    val smsConsentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult ->
            when (activityResult.resultCode) {
                Activity.RESULT_OK -> {
                    // A missing message extra becomes "", and a message with no code found also
                    // ends as "". So an OnOTPChange with an empty string is still sent rather than
                    // skipped.
                    val value =
                        activityResult.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    // The receiver reads the first six-digit code in the message, as the other
                    // code screens do: "Code 482913, valid 10 min" gives "482913".
                    onEvent(ProfileEvents.OnOTPChange(smsBroadcastReceiver.getOtpFromMessage(value) ?: ""))
                }
            }
        }
    )

    // Runs each time the screen enters composition. It first asks for a code with kind 0 and
    // toasts the handler's text, then starts the SMS retriever and registers the receiver with the
    // launcher so an incoming consent prompt can be started.
    LaunchedEffect(Unit) {
        onEvent(ProfileEvents.OnResendOTPClicked(0) { text ->
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        })
        smsBroadcastReceiver.smsOtpRetriever(context)
        smsBroadcastReceiver.registerBroadcastReceiver(
            context,
            smsBroadcastReceiver,
            smsConsentLauncher
        )
    }
    // Leaving the screen unregisters the receiver, so none outlives it; the effect above registers
    // it again when the screen comes back. It is not registered yet if the screen left before that
    // effect ran.
    DisposableEffect(smsBroadcastReceiver) {
        onDispose {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, and the empty catch absorbs that case.
            try { context.unregisterReceiver(smsBroadcastReceiver) } catch (e: IllegalArgumentException) {}
        }
    }

    // Keyed on onContactVerified, this also runs on first composition. If the state is already verified,
    // the screen closes immediately.
    LaunchedEffect(state.onContactVerified) {
        if (state.onContactVerified) {
            onBack()
        }
    }

    VerifyContactContent(
        typography = typography,
        state = state,
        onEvent = onEvent,
        onAction = onAction,
        onBack = onBack
    )
}

/**
 * Fills the screen with the background color. The header, text and input column sit at the top,
 * and the Verify button is pinned to the bottom above the navigation bar.
 */
@Composable
fun VerifyContactContent(
    typography: Typography,
    state: ProfileState,
    onEvent: (ProfileEvents) -> Unit,
    onAction: (ProfileEvents) -> Unit,
    onBack :() -> Unit,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background)
            .padding(top = 50.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top bar with back icon and "Verify" title
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_arrow),
                    contentDescription = "Back Arrow",
                    modifier = Modifier
                        .size(18.dp)
                        .clickable {
                            onBack()
                        },
                    tint = LevelTheme.colors.textPrimary
                )

                MediumSpacer()

                Text(
                    text = "Verify",
                    color = LevelTheme.colors.textPrimary,
                    style = titleTextStyle
                )
            }

            TallSpacer()

            // OTP description
            val text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = LevelTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.app_regular))
                    )
                ) {
                    append("We have sent a code to ")
                }
                withStyle(
                    style = SpanStyle(
                        color = LevelBrand.accent,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.app_regular)),
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    // Any verifyType other than "phone" is treated as email here.
                    val sendOn = when {
                        // The phone destination gets a leading space and joins country code and
                        // number with no separator: "+1" and "2025550123" give " +12025550123".
                        state.verifyType == "phone" ->
                            " ${state.userDetails?.userData?.country_code}${state.userDetails?.userData?.contact_number}"

                        // The email shows only when userDetails is present. A missing email
                        // gives an empty string, so the sentence ends after "to ".
                        state.userDetails != null -> state.userDetails?.userData?.email ?: ""
                        else -> ""
                    }
                    append(sendOn)
                }
            }
            Text(
                text = text,
                style = bodyTextStyle,
            )

            ContactInputSection(
                typography = typography,
                onEvent = onEvent,
                otp = state.otp,
                verifyType = state.verifyType,
                startCountDown = state.startCountDown,
                onAction = onAction,
                onBack = onBack
            )
        }
        // Sends the current otp as OnVerifyOTPClicked with no length or emptiness check here, and
        // toasts the text the handler passes back.
        LevelButton(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .align(Alignment.BottomCenter),
            shape = RoundedCornerShape(20.dp),
            onClick = {
                onEvent(
                    ProfileEvents.OnVerifyOTPClicked(otp = state.otp) { text ->
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                    }
                )
            },
            color = LevelBrand.primary,
            elevation = 10.dp,
            text = "Verify",
            textColor = Color.White,
            textStyle = buttonTextStyle,
            border = BorderStroke(1.dp, Color.Transparent)
        )
    }
}
