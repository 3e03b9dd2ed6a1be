/*
 * Shows the outcome of a gift-subscription redemption, choosing what to display from the
 * redemption status in state.s. A failure panel, a Lottie celebration animation and a success
 * panel are laid out in order; each panel is passed a visibility flag tied to one status, and the
 * animation plays only while the status is Successful. Both back paths send ResetRedemption before
 * calling onBack. Confirming success waits one second in a coroutine and then calls goToToday.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import android.content.ActivityNotFoundException
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.R
import level.game.feature_gift_a_subscription.presenation.events.GiftASubscriptionEvent
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.level_core.components.ScreenScaffold
import level.game.level_core.components.StatusBarWrapper
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

private val GiftRedeemAccentColor = Color(0xFF282234)

/**
 * Events go out through onEvent, and the three navigation callbacks are left to the caller, so
 * this composable holds only local UI state.
 */
@Composable
fun GiftRedeemScreen(
    state: GiftASubscriptionState,
    onEvent: (GiftASubscriptionEvent) -> Unit,
    onBack: () -> Unit, goToToday: () -> Unit, contactSupport: () -> Unit,
) {
    // The screen context supplies maxBannerHeight; for example, a height of 500 gives a length of
    // 160, which is used as 160.dp for both panels and the animation.
    val lvContext = LocalLevelContext.current
    /// 32% of maxBannerHeight as the size
    val length = lvContext.maxBannerHeight * 0.32f
    /// create the mutableState toggle the animationImage visibility
    val isSuccessful = remember {
        mutableStateOf(false)
    }
    /// instantiate the headerComposition
    val headerComposition = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("journey_rating_success.json")
    )
    // With restartOnPlay false, the animation does not jump back to its first frame when the play
    // flag turns on again.
    val animationState = animateLottieCompositionAsState(
        /// set the success json to be triggered when the successful is true
        headerComposition.value,
        state.s == GiftRedeemScreenStates.Successful,
        restartOnPlay = false
    )
    /// handles back press
    BackHandler(onBack = {
        onEvent(GiftASubscriptionEvent.ResetRedemption)
        onBack()
    })
    /// toggle the animation finished
    val animationFinished = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    // This scope follows the composition, so the delayed navigation launched below is cancelled if
    // the screen leaves composition first.
    val scope = rememberCoroutineScope()
    // The effect is keyed on the status and runs again on each change; Failed and Successful both
    // set the flag to true, and Idle sets it to false.
    LaunchedEffect(key1 = state.s) {
        isSuccessful.value = when (state.s) {
            GiftRedeemScreenStates.Failed -> true
            GiftRedeemScreenStates.Idle -> false
            GiftRedeemScreenStates.Successful -> true
        }
    }
    // Its back callback matches the BackHandler above, so system back and the wrapper's back
    // action both reset the redemption before leaving.
    StatusBarWrapper(
        backgroundColor = LevelTheme.colors.background,
        topBar = {},
        iconColor = Color.White,
        statusBarColor = Color.Transparent,
        onBackPressed = {
            onEvent(GiftASubscriptionEvent.ResetRedemption)
            onBack()
        },
        contentPadding = 0.dp,
        content = {
            /// align the content to the center of the screen
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxSize()
            ) {
                // This panel is passed isVisible true only when the status is Failed, and it uses
                // a raw Lottie resource as its image.
                ScreenScaffold(
                    isVisible = state.s == GiftRedeemScreenStates.Failed,
                    title = "Gift Redemption Failed",
                    description = "Something went wrong while trying to redeem your gift subscription. Please try again later",
                    action = "Contact Support",
                    onToday = {
                        try {
                            // If the support action throws ActivityNotFoundException, the catch
                            // below shows a long toast instead of letting the exception escape.
                            contactSupport.invoke()
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                context, "There are no email clients installed",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    },
                    imageUrl = R.raw.gift_failed,
                    isStack = false,
                    isLottieSpec = true,
                    applyPadding = true,
                    height = (length.dp),
                ) {}
            }
            /// lottie animation
            LottieAnimation(
                composition = headerComposition.value,
                progress = { animationState.progress },
                modifier = Modifier.size(length.dp)
            )
            ScreenScaffold(
                isVisible = state.s == GiftRedeemScreenStates.Successful,
                title = "\uD83C\uDF89 Congrats \uD83C\uDF89",
                description = "Great news! The Gift Redemption process has been successfully completed.",
                action = "Discover your new Journey",
                onToday = {
                    animationFinished.value = true
                },
                imageUrl = "",
                isStack = false,
                applyPadding = false,
                height = length.dp
            ) {
                /// if executed successfully
                /// finish the execution
                if (it) {
                    /// wait a second before leaving so that the animation completes
                    scope.launch {
                        // The one-second wait gives the success animation time to finish before
                        // navigating away.
                        delay(1000)
                        // Navigation runs only when the panel's callback receives true; with
                        // false, nothing happens.
                        goToToday.invoke()
                    }
                }
            }
        },
    )
}
