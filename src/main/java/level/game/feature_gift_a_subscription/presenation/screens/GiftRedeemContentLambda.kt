/*
 * Renders one of two things as a composable function object: a row of two tappable promo cards, or
 * a fixed-size Lottie animation. Which one is decided by the integer kind set at construction. The
 * two untyped fields are cast when the object is composed, either to click callbacks or to
 * animation state and composition, so the caller must pair kind with matching values. The argument
 * passed to invoke is ignored. Kinds 0 and 1 share RedeemContent and differ only by a spacer.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import level.game.feature_gift_a_subscription.R
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.ui.LevelBrand
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleSmall

// kind selects the content: 0 and 1 are list items with the redeem/contact cards, anything else the Lottie animation
class GiftRedeemContentLambda(
    val kind: Int,
    val primary: Any,
    val secondary: Any,
) : @Composable (Any) -> Unit {
    /**
     * Output depends only on the constructor fields, so two instances with equal fields emit the
     * same UI whatever p1 is.
     */
    @Composable
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // The cast to a function type is unchecked for generics; if primary is not a
                // zero-argument function, composition throws here.
                val onPick = primary as () -> Unit
                RedeemContent(
                    onRedeem = onPick,
                    onContact = secondary as () -> Unit,
                )
            }

            // Kind 1 emits a MediumSpacer and then the card row as siblings in whatever layout the
            // caller provides, so the extra gap appears only when that parent stacks its children.
            1 -> {
                val onPick = primary as () -> Unit
                MediumSpacer()
                RedeemContent(
                    onRedeem = onPick,
                    onContact = secondary as () -> Unit,
                )
            }

            else -> {
                // Outside 0 and 1, primary must be a LottieAnimationState and secondary a
                // LottieCompositionResult, or composition fails on these casts.
                val animationState = primary as LottieAnimationState
                val composition = secondary as LottieCompositionResult
                // Progress is passed as a lambda, so the current progress value is read each time
                // it is needed rather than captured once at composition.
                LottieAnimation(
                    modifier = Modifier
                        .size(250.dp),
                    composition = composition.value,
                    progress = { animationState.progress },
                )
            }
        }
    }

    /**
     * Lays out two equal-width cards side by side; the first card calls onRedeem and the second
     * calls onContact.
     */
    @Composable
    private fun RedeemContent(
        onRedeem: () -> Unit,
        onContact: () -> Unit,
    ) {
        // The colour and text styles are read once and shared by both cards, so changing them here
        // restyles both.
        val textColor = Color.White
        val subtitleStyle = bodySmall
        val titleStyle = titleSmall
        // The negative offset moves the row up by 10dp when drawn without changing its measured
        // size, so it overlaps whatever sits above it. With a 360dp parent, 25dp padding on each
        // side and a 20dp gap leave 290dp, giving each card 145dp.
        Row(
            modifier = Modifier
                .offset(y = (-10).dp)
                .fillMaxWidth()
                .padding(horizontal = 25.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The clickable modifier sits on the whole Box, so a tap anywhere on the image, text
            // or arrow triggers onRedeem.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        onRedeem()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The image is the first child, so the text column is drawn on top of it; Crop
                // fills the fixed 160dp height and trims any overflow.
                Image(
                    painter = painterResource(R.drawable.have_a_gift_code),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .height(160.dp)
                        .fillMaxWidth()
                )
                // Padding insets the text 20dp from the card's top-left corner, over the image.
                Column(
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The embedded newline forces the title onto two lines, and the copy overrides
                    // only the size of the shared title style.
                    Text(
                        text = "Have a gift\ncode?",
                        style = titleStyle.copy(fontSize = 16.sp),
                        color = textColor,
                    )
                    SmallSpacer3()
                    Text(
                        text = "Redeem\nhere",
                        color = textColor,
                        style = subtitleStyle,
                    )

                    SmallSpacer2()
                    // The accent circle sizes itself to its content: 4dp of padding around an 18dp
                    // icon gives a 26dp round badge.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(LevelBrand.accent),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(4.dp)
                                .size(18.dp),
                        )
                    }
                }
            }

            // Mirrors the first card and differs only in its drawable, its text and the callback
            // it invokes.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        onContact()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.corporate_partnerships),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .height(160.dp)
                        .fillMaxWidth()
                )
                Column(
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "For corporate\npartnerships",
                        style = titleStyle.copy(fontSize = 16.sp),
                        color = textColor,
                    )
                    SmallSpacer3()
                    Text(
                        text = "Get in\ntouch",
                        color = textColor,
                        style = subtitleStyle,
                    )

                    SmallSpacer2()
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(LevelBrand.accent),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(4.dp)
                                .size(18.dp),
                        )
                    }
                }
            }
        }
    }
}
