/*
 * Builds composable lambdas that are handed to a lazy list and to animated content, rather than
 * declaring composables directly. diaryTagItemContent maps an item index to one DiaryTagItem by
 * reading tags at that index, so the list's item count must not exceed tags.size.
 * giftRedeemContent switches on the animated Boolean target. True shows a Lottie success
 * animation, a title and the subscription end date. False shows a code field whose edits go back
 * through onStateChange as a copied state, plus an error line after a failed redeem. Neither
 * lambda keeps state of its own; everything comes from the captured parameters.
 */
package level.game.feature_diary.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_gift_a_subscription.presenation.screens.GiftRedeemScreenStates
import level.game.feature_gift_a_subscription.presenation.screens.RedeemCodePlaceholder
import level.game.feature_gift_a_subscription.presenation.screens.RedeemCodeTrailingIcon
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.level_core.components.ErrorSpacer
import level.game.level_core.components.FieldSpacer
import level.game.level_core.extensions.clearFocusOnKeyboardDismiss
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.captionTextStyle
import level.game.level_resources.theme.headlineTextStyle

// Item content of the tag list: one tag row per index.
internal fun diaryTagItemContent(
    onTagAction: (Any?, Any?) -> Unit,
    tags: List<String>,
    onEvent: (DiaryEvents) -> Unit,
    typography: Typography,
    onDismiss: () -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    DiaryTagItem(onTagAction, tags[index], onEvent, typography, onDismiss)
}

// Content of the gift redeem screen: the success view once redeemed, the code input otherwise.
internal fun giftRedeemContent(
    state: GiftASubscriptionState,
    hideAnimation: MutableState<Boolean>,
    animationState: LottieAnimationState,
    composition: LottieCompositionResultImpl,
    onStateChange: (GiftASubscriptionState) -> Unit,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { isRedeemed ->
    if (isRedeemed) {
        // Success branch. The caller's AnimatedContent transition animates the swap between the
        // two Columns, keyed on this Boolean.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The box keeps a fixed 200 dp size, so the text below stays in place when the
            // animation inside fades out.
            Box(
                modifier = Modifier.size(200.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Setting hideAnimation to true fades the animation out while the surrounding box
                // keeps its space.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !hideAnimation.value,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // composition.value can be null before the Lottie composition has loaded.
                    // Progress is passed as a lambda, so LottieAnimation reads the advancing
                    // animationState itself instead of this block reading it once.
                    LottieAnimation(
                        composition = composition.value,
                        progress = { animationState.progress },
                    )
                }
            }
            // The copy overrides the shared headline style's size, family and line height. The
            // font comes from a resource id written as a literal.
            Text(
                text = "Premium membership\nactivated",
                color = Color(0xFF51B7B3),
                textAlign = TextAlign.Center,
                style =
                    headlineTextStyle.copy(
                        fontSize = 24.sp,
                        fontFamily = FontFamily(Font(2131296272)),
                        lineHeight = 25.sp,
                    ),
            )
            Spacer(modifier = Modifier.height(20.dp))
            // subscriptionEndDate is interpolated directly, so its own string form decides how the
            // date looks.
            Text(
                text = "Until ${state.subscriptionEndDate}",
                color = LevelTheme.colors.textColor,
                style = bodyTextStyle,
            )
        }
    } else {
        // Input branch, shown until the code has been redeemed.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Redeem your Gift Card",
                modifier = Modifier.padding(20.dp),
                color = LevelTheme.colors.textColor,
                style = bodyTextStyle,
            )
            FieldSpacer()
            // Text and container colours are the same focused or not, so focus does not change the
            // field's colours.
            val colors =
                TextFieldDefaults.colors(
                    focusedTextColor = LevelTheme.colors.textColor,
                    unfocusedTextColor = LevelTheme.colors.textColor,
                    focusedContainerColor = LevelTheme.colors.surfaceColor,
                    unfocusedContainerColor = LevelTheme.colors.surfaceColor,
                    cursorColor = LevelTheme.colors.textColor,
                    // Remove underline
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            // The field is controlled: it displays state.redeemCode and sends each edit upward as
            // a copy of the state with the new code. Typing therefore shows nothing unless the
            // caller stores that copy and recomposes. ImeAction.Done only sets the keyboard
            // button, because KeyboardActions.Default supplies no handler of its own. The trailing
            // icon receives the whole state.
            TextField(
                value = state.redeemCode,
                onValueChange = { code -> onStateChange(state.copy(redeemCode = code)) },
                modifier =
                    Modifier
                        .clearFocusOnKeyboardDismiss()
                        .fillMaxWidth()
                        .padding(horizontal = 50.dp),
                placeholder = { RedeemCodePlaceholder() },
                trailingIcon = { RedeemCodeTrailingIcon(state) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions.Default,
                shape = RoundedCornerShape(30.dp),
                colors = colors,
            )
            // The error line appears only for the UnSuccessful redeem state; every other state
            // shows nothing below the field.
            if (state.redeemState == GiftRedeemScreenStates.UnSuccessful) {
                // ErrorSpacer separates the field from the error text.
                ErrorSpacer()
                Text(
                    text = "Oops incorrect code. Please try again.",
                    color = Color.Red,
                    style = captionTextStyle.copy(fontSize = 13.sp),
                )
            }
        }
    }
}
