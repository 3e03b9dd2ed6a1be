/*
 * Collects a display name during onboarding. The typed text lives in a local state value that
 * starts from the name in state. Edits change only that local value. The trimmed text is handed to
 * onContinue when the user presses Continue. The system back gesture and the top-left icon both go
 * to onBack, so the caller decides what leaving the screen does.
 */
package level.game.feature_onboarding.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.feature_onboarding.events.OnboardingEvents
import level.game.feature_onboarding.events.OnboardingState
import level.game.level_core.components.LevelButton
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.ButtonColor
import level.game.level_core.ui.PrimaryTextColor
import level.game.level_core.ui.SecondaryColor
import level.game.level_resources.R
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.HeadingTextStyle

/**
 * Draws the name step and reports the result only through the callbacks. The name reaches the
 * caller only when Continue is pressed, not on each keystroke.
 */
@Composable
fun OnboardingUserNameScreen(
    state: OnboardingState,
    onEvent: (OnboardingEvents) -> Unit,
    eventHelper: EventHelper,
    onBack: () -> Unit,
    onContinue: (String) -> Unit,
) {

    // Holds the editable text across recompositions. It starts from state.userName and is then
    // changed by typing, so text in progress is never written back into state.
    var nameState by remember { mutableStateOf(state.userName) }

    // Runs again only when state.userName changes, and then overwrites the local text with the new
    // value. Any typed text is lost when that happens. Typing does not change the key, so it never
    // triggers a reset.
    LaunchedEffect(key1 = state.userName) {
        nameState = state.userName
    }

    // Always enabled, so the system back gesture does nothing by default and calls onBack instead,
    // the same as tapping the icon.
    BackHandler(enabled = true) {
        onBack()
    }

    // A vertical gradient spaces its four stops evenly at 0, 1/3, 2/3 and 1 of the height. Because
    // the last three colours are the same, purple shows only at the top, fades to the dark colour
    // by one third of the height, and stays solid below that.
    val gradient = listOf(
        Color(0xFF4A2B7C),
        Color(0xFF0D0824),
        Color(0xFF0D0824),
        Color(0xFF0D0824)
    )

    // The background comes before statusBarsPadding, so the gradient fills the area behind the
    // status bar while the children are laid out below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(gradient))
            .statusBarsPadding()
    ) {

        // A 45dp circle placed 20dp from the top-left corner. It is the first child of the Box, so
        // the children declared after it are drawn over it.
        Box(
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp)
                .size(45.dp)
                .background(
                    Color.Black.copy(alpha = 0.3f),
                    CircleShape
                )
                .border(
                    width = 1.dp,
                    color = SecondaryColor.copy(alpha = 0.1f),
                    shape = CircleShape
                )
                .clip(CircleShape)
                .shadow(
                    elevation = 30.dp,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The click handler is on the 18dp icon, not on the 45dp circle, so only the icon
            // itself responds to taps.
            Icon(
                painter = painterResource(R.drawable.back),
                contentDescription = "Back button",
                modifier = Modifier
                    .size(18.dp)
                    .bounceClick {
                        onBack()
                    },
                tint = Color.White
            )
        }

        // Heading text that starts 100dp below the status bar and is centered across the width,
        // with 30dp of space on each side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .padding(top = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = "WELCOME TO LEVEL",
                modifier = Modifier.fillMaxWidth(),
                color = SecondaryColor.copy(alpha = 0.4f),
                style = CaptionTextStyle.copy(
                    fontSize = 13.sp,
                    letterSpacing = 1.5.sp,
                ),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = "What should we call you?",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                style = HeadingTextStyle.copy(
                    fontSize = 30.sp,
                    lineHeight = 38.sp
                ),
                textAlign = TextAlign.Center
            )
        }

        // Fills the whole screen and centers its content, so the field sits in the vertical middle
        // whatever the heading column contains.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 30.dp),
            contentAlignment = Alignment.Center
        ) {
            // Kept to one line, with words capitalized. Each change replaces nameState, and the
            // new value goes through the LaunchedEffect above only if state.userName changes.
            TextField(
                value = nameState,
                onValueChange = {
                    nameState = it
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = HeadingTextStyle.copy(
                    fontSize = 28.sp,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = PrimaryTextColor,
                    unfocusedTextColor = PrimaryTextColor,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = PrimaryTextColor,
                    focusedIndicatorColor = SecondaryColor.copy(alpha = 0.3f),
                    unfocusedIndicatorColor = SecondaryColor.copy(alpha = 0.3f),
                )
            )
        }

        // Pinned to the bottom center. navigationBarsPadding keeps the button above the navigation
        // bar, and the 20dp padding is added inside that.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Worked out again on every recomposition. For example, "   " trims to an empty
            // string, so the button is disabled, while " Sam " trims to "Sam", so it is enabled.
            val btnEnabled = nameState.trim().isNotEmpty()

            // Passes the trimmed text, so " Sam " reaches onContinue as "Sam". The button is
            // disabled when the trimmed text is empty, so it never sends an empty name.
            LevelButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onContinue(nameState.trim())
                },
                backgroundColor = ButtonColor,
                text = "Continue",
                enabled = btnEnabled,
                textStyle = HeadingTextStyle.copy(
                    fontSize = 14.sp
                ),
                border = BorderStroke(0.dp, Color.Transparent)
            )


        }

    }

}
