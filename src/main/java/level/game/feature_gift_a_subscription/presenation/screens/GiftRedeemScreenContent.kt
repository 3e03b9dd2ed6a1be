/*
 * Renders the gift-code redeem body from state.couponRedemptionState. While Idle it shows the code
 * field and Redeem. After UnSuccessful it adds an error icon, an error line and Contact Support.
 * Once Successful it shows a one-shot animation, the premium end date and Start Now. Edits leave
 * through GiftRedeemLambda and Redeem sends OnCouponCodeRedeemClicked. The view model answers by
 * changing the state, which recomposes this screen. The only local state is whether the animation
 * has finished.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.feature_gift_a_subscription.R
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.components.BottomSpacer
import level.game.level_core.components.ButtonSpacer
import level.game.level_core.components.ErrorSpacer
import level.game.level_core.components.FieldSpacer
import level.game.level_core.components.IconSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.extensions.clearFocusOnKeyboardDismiss
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.captionTextStyle
import level.game.level_resources.theme.headlineTextStyle
import unnamed.LocalLevelContext

/**
 * The redeem screen's body, the plain form of GiftRedeemContent.java (with its animated content,
 * DiaryScreenLambda.kt's giftRedeemContent, in this version's state names): the code field, then
 * Contact Support after a refusal, Redeem until redeemed, Start Now once redeemed.
 */
@Composable
fun GiftRedeemScreenContent(
    state: GiftASubscriptionState,
    onEvent: (GiftSubscriptionEvents) -> Unit,
    onContactSupport: () -> Unit,
    onStartNow: () -> Unit,
) {
    // The context is read here because the Redeem click puts it into OnCouponCodeRedeemClicked for
    // the view model.
    val context = LocalContext.current
    // The image scales with maxBannerHeight: a maximum of 500 dp gives a 160 dp image.
    val imageSize = LocalLevelContext.current.maxBannerHeight * 0.32f
    val redeemState = state.couponRedemptionState
    // redeemed drives three things at once: the animation's isPlaying, the branch AnimatedContent
    // shows, and the Start Now button.
    val redeemed = redeemState == GiftRedeemScreenStates.Successful
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("journey_rating_success.json"))
    // isPlaying stays false until the redemption succeeds, so the animation holds at its start and
    // runs only once redeemed turns true.
    val progress = animateLottieCompositionAsState(composition.value, isPlaying = redeemed)
    // remember keeps this flag across recompositions, and it only ever goes from false to true.
    // Once the animation has played through, it stays hidden while this composable remains in
    // composition.
    val animationFinished = remember { mutableStateOf(false) }
    // The !animationFinished guard makes this write during composition happen only once. At
    // progress 1, the end of a single play, the flag flips and the AnimatedVisibility below fades
    // the animation out.
    if (progress.progress == 1f && !animationFinished.value) animationFinished.value = true
    Box(
        Modifier.fillMaxSize()
            .background(Brush.verticalGradient(listOf(LevelTheme.colors.background, LevelBrand.primary.copy(alpha = 0.25f))))
    ) {
        Column(Modifier.fillMaxWidth().imePadding(), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.gift_redeem_image), null, Modifier.size(imageSize).background(LevelTheme.colors.background))
            IconSpacer()
            // AnimatedContent animates between the form and the success view when redeemed
            // changes. The branch reads isRedeemed, the target value, so the outgoing content
            // keeps its own branch during the transition.
            AnimatedContent(redeemed) { isRedeemed ->
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    if (isRedeemed) {
                        // The fixed 200 dp box keeps its space after the animation fades out, so
                        // the text below does not jump up.
                        Box(Modifier.size(200.dp), contentAlignment = Alignment.Center) {
                            androidx.compose.animation.AnimatedVisibility(!animationFinished.value, enter = fadeIn(), exit = fadeOut()) {
                                LottieAnimation(composition.value, { progress.progress })
                            }
                        }
                        Text(
                            "Premium membership\nactivated", color = Color(0xFF51B7B3), textAlign = TextAlign.Center,
                            style = headlineTextStyle.copy(fontSize = 24.sp, fontFamily = FontFamily(Font(2131296272)), lineHeight = 25.sp)
                        )
                        Spacer(Modifier.height(20.dp))
                        Text("Until ${state.premiumMembershipTill}", color = LevelTheme.colors.textColor, style = bodyTextStyle)
                    } else {
                        Text("Redeem your Gift Card", Modifier.padding(20.dp), color = LevelTheme.colors.textColor, style = bodyTextStyle)
                        FieldSpacer()
                        // The field shows state.writtenCouponCode, and each edit is passed to
                        // GiftRedeemLambda(1, state, onEvent). Typed text appears once the state
                        // carries it.
                        TextField(
                            value = state.writtenCouponCode,
                            onValueChange = GiftRedeemLambda(1, state, onEvent),
                            modifier = Modifier.clearFocusOnKeyboardDismiss().fillMaxWidth().padding(horizontal = 50.dp),
                            trailingIcon = {
                                if (redeemState == GiftRedeemScreenStates.UnSuccessful) {
                                    // The red icon shows only while the state is UnSuccessful,
                                    // next to the error line below, and goes when the state
                                    // changes.
                                    Icon(painterResource(R.drawable.ic_redeem_failed), "", tint = Color.Red)
                                }
                            },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                            shape = RoundedCornerShape(30.dp),
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = LevelTheme.colors.textColor, unfocusedTextColor = LevelTheme.colors.textColor,
                                focusedContainerColor = LevelTheme.colors.surfaceColor, unfocusedContainerColor = LevelTheme.colors.surfaceColor,
                                cursorColor = LevelTheme.colors.textColor,
                                focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
                            ),
                        )
                        if (redeemState == GiftRedeemScreenStates.UnSuccessful) {
                            ErrorSpacer()
                            Text("Oops incorrect code. Please try again.", color = Color.Red, style = captionTextStyle.copy(fontSize = 13.sp))
                        }
                    }
                }
            }
        }
        // The button column is aligned to the bottom of the outer Box, apart from the content
        // column, and padded for the navigation bar.
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding()) {
            val buttonModifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
            // After a refused code, Contact Support is placed above Redeem, so both retry and
            // support are offered.
            if (redeemState == GiftRedeemScreenStates.UnSuccessful) {
                LevelButton(
                    buttonModifier, onClick = onContactSupport, color = LevelTheme.colors.surface, text = "Contact Support",
                    textColor = LevelTheme.colors.textPrimary, border = BorderStroke(1.dp, LevelBrand.primary)
                )
                ButtonSpacer()
            }
            // Redeem shows in both Idle and UnSuccessful, so a refused code can be corrected and
            // sent again.
            if (redeemState == GiftRedeemScreenStates.Idle || redeemState == GiftRedeemScreenStates.UnSuccessful) {
                // An empty code only dims the button; Redeem still sends it.
                val alpha = if (state.writtenCouponCode.isNotEmpty()) 1f else 0.5f
                LevelButton(
                    buttonModifier, onClick = { onEvent(GiftSubscriptionEvents.OnCouponCodeRedeemClicked(context)) },
                    color = LevelBrand.primary.copy(alpha = alpha), text = "Redeem", textColor = Color.White.copy(alpha = alpha)
                )
            }
            // Start Now shows only once the redemption has succeeded. Given the three conditions,
            // any other value of couponRedemptionState shows no action button.
            if (redeemed) LevelButton(buttonModifier, onClick = onStartNow, color = LevelBrand.primary, text = "Start Now")
            BottomSpacer()
        }
    }
}
