/*
 * Shows the screen for a server failure: a looping clock animation over a gradient header, a
 * message and, for some users, an email field with a send button. ServerFailureScreen gets a Hilt
 * view model, collects its state flow and passes the state and the view model's onEvent to
 * ServerFailureContent. ServerFailureContent only reads ServerFailureState and reports typing and
 * button taps back as ServerFailureEvents. State changes flow back down through recomposition.
 */
package level.game.feature_server_failure.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.R
import level.game.feature_server_failure.events.ServerFailureEvents
import level.game.feature_server_failure.events.ServerFailureState
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.BackgroundColor
import level.game.level_core.ui.BorderColor
import level.game.level_core.ui.ButtonColor
import level.game.level_core.ui.GradientMiddleColor
import level.game.level_core.ui.GradientStartColor
import level.game.level_core.ui.TextFieldColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

@Composable
fun ServerFailureScreen(
    onClick: () -> Unit
) {
    // Keyed on Unit, so onClick runs once when this screen first enters composition, not on
    // recompositions or on any tap.
    LaunchedEffect(Unit) {
        onClick()
    }
    val levelContext = LocalLevelContext.current
    val viewModel: ServerFailureViewModel = hiltViewModel()
    // collectAsState recomposes the screen each time the view model emits a new state.
    val state by viewModel.state.collectAsState()
    val localTypography = MaterialTheme.typography
    ServerFailureContent(
        state = state,
        onEvent = viewModel::onEvent,
        typography = localTypography
    )
}

@Composable
fun ServerFailureContent(
    state: ServerFailureState,
    onEvent: (ServerFailureEvents) -> Unit,
    typography: Typography
) {
    // The composition loads from the app's assets asynchronously and is null until loaded, so
    // LottieAnimation draws nothing at first.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("server_failed_clock.json")
    )
    // The email field is only offered to logged-in users who have not been sent an email yet
    val isUserLoggedInSSO = state.isUserLoggedIn && !state.isEmailSent
    val backgroundColor = BackgroundColor
    val gradient0 = GradientStartColor
    val gradient1 = GradientMiddleColor
    val stroke = BorderColor
    val surface = TextFieldColor
    val secondary = ButtonColor


    // The outer Column spaces its children 20dp apart: the header, the first message, the optional
    // email row and the footer message.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header takes half the screen height. For an 800dp screen it is 400dp: the animation
        // box gets 85% of that (340dp), and the gradient box below gets the remaining 60dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.85f)
                    .background(gradient0)
            ) {
                // The animation plays 30 times, reversing direction on each repeat, and is
                // stretched to fill the box regardless of aspect ratio.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.fillMaxSize(),
                    iterations = 30,
                    reverseOnRepeat = true,
                    contentScale = ContentScale.FillBounds
                )
            }

            // fillMaxSize here takes only the height the Column has left after the animation box.
            // The gradient runs from the animation's background colour to the page background so
            // the header blends into the page.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                gradient0,
                                gradient1,
                                backgroundColor
                            )
                        )
                    )
            )
        }
        Text(
            text = stringResource(R.string.server_failure_msg1),
            modifier = Modifier.padding(horizontal = 30.dp),
            style = titleMedium,
        )
        if (isUserLoggedInSSO) {
            // Without a weight, the text field takes 80% of the row width and the button sits at
            // the far end because of SpaceBetween.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The field only shows what the state holds: each keystroke is sent as
                // OnEmailChange, and the text changes only once the view model updates
                // userEmailId.
                OutlinedTextField(
                    value = state.userEmailId,
                    onValueChange = { s ->
                        onEvent.invoke(ServerFailureEvents.OnEmailChange(s))
                    },
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .border(
                            width = 1.dp,
                            color = stroke,
                            shape = RoundedCornerShape(50.dp)
                        )
                        .clip(
                            shape = RoundedCornerShape(50.dp)
                        ),
                    textStyle = bodySmall,
                    placeholder = {
                        Text(
                            text = stringResource(R.string.enter_your_email_id),
                            style = bodySmall,
                        )
                    },
                    shape = RoundedCornerShape(50.dp),
                    colors = TextFieldDefaults.colors(
                        disabledTextColor = surface,
                        focusedContainerColor = Color.Unspecified,
                        unfocusedContainerColor = Color.Unspecified,
                        disabledContainerColor = Color.Unspecified,
                        cursorColor = surface,
                        focusedIndicatorColor = surface
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Go
                    ),
                )
                // Clipping before background keeps the fill circular. The icon's 10dp padding
                // around its 40dp size makes a 60dp circle.
                Box(
                    modifier = Modifier
                        .clip(
                            shape = CircleShape
                        )
                        .align(Alignment.CenterVertically)
                        .background(secondary)
                        .bounceClick {
                            // Sending the email is triggered from this button; the view model
                            // decides what happens with the current userEmailId.
                            onEvent.invoke(ServerFailureEvents.NextButtonClicked)
                        }
                ) {
                    // The drawable is rotated 180 degrees, and Unspecified tint keeps its own
                    // colours instead of the theme tint.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow),
                        contentDescription = "Arrow Right",
                        modifier = Modifier
                            .padding(10.dp)
                            .rotate(degrees = 180f)
                            .size(40.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
        // The footer message uses the same flag as the email row, so the logged-user text appears
        // only when the field is shown.
        Text(
            text = if (isUserLoggedInSSO) stringResource(R.string.failure_msg_to_logged_user)
            else stringResource(R.string.failure_msg_for_un_logged_user),
            modifier = Modifier.padding(horizontal = 30.dp),
            style = bodySmall,
        )
    }
}
