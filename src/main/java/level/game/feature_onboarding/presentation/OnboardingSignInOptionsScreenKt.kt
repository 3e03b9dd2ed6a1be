/*
 * Builds the onboarding sign-in screen, where the user enters a phone number or email to request
 * an OTP, switches between those two modes, or goes to Google sign-in.
 * OnboardingSignInOptionsScreen reads OnboardingState, navigates when the completion status
 * changes, and passes state fields to OnboardingSignInOptionsScreenContent, which draws the layout
 * and picks the phone or email input from loginType. Input goes back up as OnboardingEvents
 * through onEvent, and moves go through onNavigate. Page-visit analytics are sent from the
 * composition body, and the top-level lastLoginType tells a first visit apart from a switch
 * between phone and email.
 */
package level.game.feature_onboarding.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import level.game.R
import level.game.ccp.data.CountryData
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.feature_onboarding.events.OnboardingState
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelTextField
import level.game.level_core.components.LoadingOverlay
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LightTextColor
import level.game.level_core.ui.OutlineColor
import level.game.level_core.ui.PrimaryButtonColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import unnamed.LocalLevelContext

/**
 * Process-wide record of the login type seen at the end of the last composition of
 * OnboardingSignInOptionsScreen. It outlives the screen, so the first pass of a later visit
 * clears it before comparing.
 */
var lastLoginType: String = ""

/**
 * Returns the country whose phone code is +91, searching all CountryData entries. With exactly one
 * match it returns that entry. With no match it returns null, which the phone box shows as an
 * empty prefix. With several matches it returns CountryData.India.
 */
fun findDefaultCountry(context: Context): CountryData? {
    val code = "+91"
    val defaultCountries = level.game.ccp.data.CountryData.entries
        .filter { it.countryPhoneCode == code }

    // The branch order matters: the size check comes before isEmpty, so only lists of two or more
    // entries reach the else branch.
    return when {
        defaultCountries.size == 1 -> defaultCountries.first()
        defaultCountries.isEmpty() -> null
        // Several countries share the code; India is preferred for +91
        else -> if (code == "+91") CountryData.India else defaultCountries.first()
    }
}

/**
 * Stateless layout for the sign-in screen that draws only from its parameters. It holds no form
 * state of its own. It sends every edit, the login type choice and link clicks back out through
 * onEvent, onNavigate and eventHelper.
 */
@Composable
fun OnboardingSignInOptionsScreenContent(
    onBack: () -> Unit,
    onNavigate: (Screens) -> Unit,
    typo: Typography,
    onEvent: (OnboardingEvents) -> Unit,
    phoneNumber: String,
    emailText: String,
    loginType: String,
    isValidPhone: Boolean,
    isValidEmail: Boolean,
    loading: Boolean,
    fromScreen: String,
    eventHelper: EventHelper

) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        // Coil loads the drawable resource id as its model. The image is drawn first, so every
        // later child of the Box paints over it.
        AsyncImage(
            model = R.drawable.onboarding_background,
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top
        ) {
            VerticalSpacer()
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Round back button. Tapping it calls the same onBack that the screen's
                // BackHandler uses, so both paths behave the same.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.2f), RectangleShape)
                        .clickable { onBack() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back_arrow),
                        contentDescription = "Back Arrow",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }
            }
            // The weighted spacer takes all free height, which pushes the heading, inputs and
            // buttons to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            VerticalSpacer()
            Text(
                text = "Welcome To Brightleaf",
                color = Color.White,
                style = HeadingTextStyle.copy(fontSize = 25.sp)
            )
            SectionSpacer()
            // Only the exact value "phone" shows the phone input. Every other loginType, including
            // "email", shows the email input.
            if (loginType == "phone") {
                OnboardingPhoneInputBox(typo, onEvent, phoneNumber, isValidPhone)
            } else {
                // The email box receives isValidEmail as its isLoading flag. Its error text shows
                // when that flag is false and the field is not empty.
                OnboardingEmailInputBox(
                    typography = typo,
                    onEvent = onEvent,
                    emailText = emailText,
                    isLoading = isValidEmail
                )
            }

            SectionSpacer()
            // && binds tighter than ||, so this reads (phone and valid phone) or (email and valid
            // email). For example, loginType "phone" with isValidPhone true gives true. Any
            // loginType other than "phone" or "email" gives false.
            val valid = loginType == "phone" && isValidPhone || loginType == "email" && isValidEmail
            LevelButton(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(30),
                onClick = {
                    if (valid) {
                        // The login type is reported before navigating to the OTP screen.
                        onEvent(OnboardingEvents.OnLoginTypeSelected(loginType))
                        // Navigation happens only when valid is true. A tap with invalid input
                        // does nothing and shows no message beyond the field's own error text.
                        onNavigate(Screens.OnbVerifyOtpScreen)
                    }
                },

                color = PrimaryButtonColor,
                text = "Get OTP",
                textStyle = ButtonTextStyle.copy(fontSize = 18.sp),
                border = BorderStroke(0.dp, Color.Transparent)
            )
            VerticalSpacer()
            // Privacy Policy and Terms of Service Text
            val link1 = "https://legal.example/terms-and-conditions?source=app"
            val link2 = "https://legal.example/privacy-policy?source=app"

            // The built text is 68 characters long. The Terms of Service link covers offsets 32 to
            // 48 and the Privacy Policy link covers offsets 53 to 67. Each span is recorded by
            // reading length before and after its styled append.
            val annotatedString = buildAnnotatedString {
                append("By continuing, you agree to our ")

                // termsStart is 32, the length of the leading sentence "By continuing, you agree
                // to our ".
                val termsStart = length
                withStyle(style = SpanStyle(color = LightTextColor.copy(alpha = 0.9f), textDecoration = TextDecoration.Underline)) {
                    append("Terms of Service")
                }
                val termsEnd = length
                // The annotation tag "URL" is the key the click handler below looks up. The two
                // must match, or link taps are ignored.
                addStringAnnotation(
                    tag = "URL",
                    annotation = link1,
                    start = termsStart,
                    end = termsEnd
                )

                append(" and ")

                val privacyStart = length
                withStyle(style = SpanStyle(color = LightTextColor.copy(alpha = 0.9f), textDecoration = TextDecoration.Underline)) {
                    append("Privacy Policy")
                }
                val privacyEnd = length
                addStringAnnotation(
                    tag = "URL",
                    annotation = link2,
                    start = privacyStart,
                    end = privacyEnd
                )

                append(".")
            }

            // The tapped character offset is matched against the URL annotations. A tap at offset
            // 40 falls inside Terms of Service and opens its link. A tap on " and " (offsets 48 to
            // 52) finds no annotation and does nothing.
            ClickableText(
                text = annotatedString,
                onClick = { offset ->
                    annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                        .firstOrNull()?.let { annotation ->
                            eventHelper.pageVisitEvent(
                                pageName = annotation.item,
                                imFrom = if (loginType == "phone") "SignIn With Phone" else "SignIn With Email"
                            )
                            // The page visit is logged before the browser intent starts. It
                            // records the link itself as the page name and the current mode as the
                            // origin.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item)))
                        }
                },
                style = BodyTextStyle.copy(
                    color = LightTextColor.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                    lineHeight = 18.sp
                )
            )

            SectionSpacer()

            // Divider with "OR CONTINUE WITH"
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Divider(
                    thickness = 0.5.dp,
                    color = LightTextColor.copy(alpha = 0.3f),
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = "OR CONTINUE WITH",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = Color.White,
                    style = BodyTextStyle.copy(fontSize = 12.sp)
                )
                Divider(
                    thickness = 0.5.dp,
                    color = LightTextColor.copy(alpha = 0.3f),
                    modifier = Modifier.weight(1f)
                )
            }

            // The alternative options row receives the current loginType, so its switch button can
            // flip to the other mode.
            VerticalSpacer()
            // Alternative Login Options
            LoginOptionButtons(loginType = loginType, onNavigate = onNavigate, onEvent = onEvent, eventHelper = eventHelper)
            SectionSpacer()
        }
        // The overlay is the last child of the Box, so while loading is true it covers the whole
        // form.
        if (loading) {
            LoadingOverlay()
        }
    }
}

/**
 * Email field whose every keystroke goes out as OnEmailIdChange. The field keeps no local copy, so
 * its text always comes from emailText. The typography parameter is not read here.
 */
@Composable
fun OnboardingEmailInputBox(
    typography: Typography,
    onEvent: (OnboardingEvents) -> Unit,
    emailText: String,
    isLoading: Boolean
) {
    val emailPlaceholder = "Email"
    // Email Input
    LevelTextField(
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        value = emailText,
        isError = !isLoading && emailText.isNotEmpty(),
        errorText = "Invalid Email, please try again",
        onValueChange = {
            onEvent(OnboardingEvents.OnEmailIdChange(it))
        },
        placeholder = { Text(emailPlaceholder) }
    )
}

/**
 * Phone field with a country-code prefix. It keeps its own copy of the number and reports each
 * edit along with the selected country's phone code.
 */
@Composable
fun OnboardingPhoneInputBox(
    typography: Typography,
    onEvent: (OnboardingEvents) -> Unit,
    phoneNumber: String,
    isLoading: Boolean
) {
    val context = LocalContext.current
    // The value is taken from phoneNumber only on first composition. Later changes to the
    // phoneNumber argument do not reset what the field shows, because remember has no key.
    var userNumber by remember { mutableStateOf(phoneNumber) }

    // The selected country is saved across recreation. It is keyed on the context and two constant
    // strings, so in practice it is recomputed only when the context changes. Nothing in this
    // function writes a new value to it.
    val defaultLangCode = rememberSaveable(context, "+91", "IN") {
        mutableStateOf(findDefaultCountry(context))
    }

    // Update the parent composable when the selected country changes
    LaunchedEffect(defaultLangCode.value) {
        // Runs once when the box first appears and again whenever the stored country changes. This
        // tells the parent which country is in use before any digit is typed.
        onEvent(OnboardingEvents.SelectedCountryChanged(defaultLangCode.value))
    }
    // Phone Number Input
    LevelTextField(
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        value = userNumber,
        isError = !isLoading && userNumber.isNotEmpty(),
        errorText = "Invalid Phone number, please try again",
        onValueChange = {
            userNumber = it
            onEvent(OnboardingEvents.OnPhoneNumberChange(it, defaultLangCode.value?.countryPhoneCode ?: ""))
        },
        placeholder = { Text("Phone Number") },
        descTextFontSize = 30.dp,
        leadingContent = {
            Text(
                text = defaultLangCode.value?.countryPhoneCode ?: "",
                style = typography.bodyLarge
            )
        },
        leadingIcon = painterResource(id = R.drawable.phone_input_icon)
    )
}

/**
 * Route-level screen. It reacts to the onboarding completion status, handles system back, renders
 * the content, and sends one page-visit event per entry or per switch between phone and email.
 */
@Composable
fun OnboardingSignInOptionsScreen(
    introPage: Int,
    eventHelper: EventHelper,
    onBack: () -> Unit,
    onEvent: (OnboardingEvents) -> Unit,
    onNavigate: (Screens) -> Unit,
    state: OnboardingState,
    fromScreen: String
) {

    val onboardingCompletionStatus = state.onboardingCompletionStatus
    val skipDfAd = state.isDfadSkipped
    val loginType = state.loginType

    // Keyed on the completion status, so navigation fires once per status change. ONB_NOT_STARTED
    // keeps the user on this screen.
    LaunchedEffect(onboardingCompletionStatus) {
        // ONB_COMPLETE goes to the home screen and ONB_INCOMPLETE goes to the user details screen.
        // Because the effect is keyed on the status, each move fires once per status change rather
        // than on every recomposition.
        state.onboardingCompletionStatus.toString().let {
            when (state.onboardingCompletionStatus) {
                OnbCompletionStatus.ONB_COMPLETE -> {
                    onNavigate(Screens.HomeScreen())
                }

                OnbCompletionStatus.ONB_INCOMPLETE -> {
                    onNavigate(Screens.OnbUserDetailsScreen)
                }

                OnbCompletionStatus.ONB_NOT_STARTED -> {}
            }
        }
    }
    // Intercepts the system back gesture so it takes the same route as the on-screen back button.
    BackHandler {
        onBack()
    }
    val levelContext = LocalLevelContext.current
    val context = LocalContext.current
    val typo = MaterialTheme.typography
    OnboardingSignInOptionsScreenContent(
        onBack = onBack,
        onNavigate = onNavigate,
        typo = typo,
        onEvent = onEvent,
        phoneNumber = state.phoneNumber,
        emailText = state.emailId,
        loginType = loginType,
        isValidPhone = state.isValidPhone,
        isValidEmail = state.isValidEmail,
        loading = state.loading,
        fromScreen = fromScreen,
        eventHelper = eventHelper
    )
    // Marks whether this screen instance has already sent its entry page-visit event. Being
    // saveable, it survives configuration changes, so a rotation does not resend the event.
    var firstTime by rememberSaveable {
        mutableStateOf(false)
    }
    // Logs when the screen is first entered, or when loginType differs from the value seen at the
    // end of the last composition. For example, after switching from phone to email, lastLoginType
    // is "phone" and loginType is "email", so one "SignIn With Email" visit is logged with origin
    // "SignIn With Phone".
    if (lastLoginType != loginType || !firstTime) {
        // On the first pass of a visit, a stale value left from an earlier visit is cleared.
        // Without this, the origin would be reported as the other sign-in mode instead of the
        // screen the user came from.
        if (!firstTime) lastLoginType = ""
        firstTime = true
        if (loginType == "email") {
            // The origin is the other mode after a switch. Otherwise it is derived from fromScreen
            // and introPage, as described below.
            val lastScreen = if (lastLoginType == "phone") {
                "SignIn With Phone"
            } else {
                if (fromScreen == "DFAD") {
                    // Arriving from "DFAD": if the API level is below 33, or notification
                    // permission is already granted, the origin depends on skipDfAd. Otherwise the
                    // origin is the notification onboarding screen.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Here skipDfAd true reports "DFAD" and false reports "DFAD Feedback".
                        if (skipDfAd) {
                            "DFAD"
                        } else {
                            "DFAD Feedback"

                        }
                    } else {
                        "Onb Notification"
                    }

                } else {
                    // introPage 1 to 5 maps to "Onb Intro N". Any other value gives an empty
                    // origin.
                    when (introPage) {
                        1 -> {
                            "Onb Intro 1"
                        }

                        2 -> {
                            "Onb Intro 2"
                        }

                        3 -> {
                            "Onb Intro 3"
                        }

                        4 -> {
                            "Onb Intro 4"
                        }

                        5 -> {
                            "Onb Intro 5"
                        }

                        else -> {
                            ""
                        }
                    }


                }
            }
            // The event is sent straight from the composition body. The firstTime and
            // lastLoginType checks are the only things that stop it repeating on each
            // recomposition.
            eventHelper.pageVisitEvent(
                pageName = "SignIn With Email",
                imFrom = lastScreen
            )
        } else if (loginType == "phone") {
            // Mirrors the email branch with the roles swapped: after a switch from email, the
            // origin is "SignIn With Email". Otherwise the origin comes from the same DFAD,
            // permission and intro page rules.
            val lastScreen = if (lastLoginType == "email") {
                "SignIn With Email"
            } else {
                if (fromScreen == "DFAD") {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (skipDfAd) {
                            "DFAD"
                        } else {
                            "DFAD Feedback"

                        }
                    } else {
                        "Onb Notification"
                    }
                } else {
                    when (introPage) {
                        1 -> {
                            "Onb Intro 1"
                        }

                        2 -> {
                            "Onb Intro 2"
                        }

                        3 -> {
                            "Onb Intro 3"
                        }

                        4 -> {
                            "Onb Intro 4"
                        }

                        5 -> {
                            "Onb Intro 5"
                        }

                        else -> {
                            ""
                        }
                    }
                }

            }
            // Logs the phone page visit with the origin chosen above.
            eventHelper.pageVisitEvent(
                pageName = "SignIn With Phone",
                imFrom = lastScreen
            )
        }
    }
    // Runs on every composition, after the checks above. This way the next composition compares
    // against the current mode, and a later visit to the screen starts with the last mode seen.
    lastLoginType = loginType
}


/**
 * Two equal-width buttons: one opens Google sign-in, the other toggles between the phone and email
 * modes.
 */
@Composable
fun LoginOptionButtons(
    loginType: String,
    onNavigate: (Screens) -> Unit,
    onEvent: (OnboardingEvents) -> Unit,
    eventHelper: EventHelper
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Google Icon
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(25.dp))
                .border(
                    width = 1.dp,
                    color = OutlineColor,
                    shape = RoundedCornerShape(25.dp)
                )
                .clickable { onNavigate(Screens.OnbGoogleSignIn) }
                .padding(vertical = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_google),
                contentDescription = "Google Icon",
                modifier = Modifier.size(22.dp)
            )
        }

        // Login type switch
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(25.dp))
                .border(
                    width = 1.dp,
                    color = OutlineColor,
                    shape = RoundedCornerShape(25.dp)
                )
                .clickable {
                    // Any value other than "phone" toggles to "phone", so an unknown loginType is
                    // treated like email.
                    val newLoginType = if (loginType == "phone") "email" else "phone"
                    // The click is logged with the target mode, for example "Switch To email" when
                    // leaving phone mode. The origin is the current mode's page name.
                    eventHelper.buttonClickedEvent(
                        buttonName = "Switch To $newLoginType",
                        imFrom = if (loginType == "phone") "SignIn With Phone" else "SignIn With Email"
                    )
                    // Only the event is sent here. The new mode shows after the state holder
                    // updates loginType, which then also triggers the switch page-visit event in
                    // the screen.
                    onEvent(OnboardingEvents.OnLoginTypeSelected(newLoginType))
                }
                .padding(vertical = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            // Shows the phone icon while in phone mode and the email icon in any other mode.
            Image(
                painter = painterResource(id = if (loginType != "phone") R.drawable.ic_email else R.drawable.ic_phone),
                contentDescription = "Login Type Icon",
                modifier = Modifier.size(22.dp)
            )
        }
    }
}
