/*
 * Draws a festival promo card inside a caller's Box. It layers a stretched background image, an
 * icon (a static image, or a Lottie animation loaded from a URL), a top label, a title, a journey
 * row shown only in compact mode, a subtitle and an overlaid call-to-action button. The whole card
 * and the button each get their own FestivalBannerClickHandler. Both handlers are built from the
 * same eventHelper, onNavigate and festival, and differ only in the trailing integer: 0 for the
 * card and 1 for the button. The class holds no mutable state of its own, so everything shown
 * comes from constructor values. A null festival still draws the framed card, skips every text
 * block taken from its fields and falls into the Lottie branch with an empty URL.
 */
package unnamed

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.CircularListSpacer
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FestivalData
import level.game.level_core.data.JourneyData
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium

// ─── Festival Section Card ───────────────────────────────
class FestivalSectionCard(
    private val eventHelper: EventHelper,
    private val onNavigate: (Boolean, JourneyData?, String, Any?) -> Unit,
    private val festival: FestivalData?,
    private val cardColor: Color,
    private val contentColor: Color,
    private val compact: Boolean,
    private val journey: JourneyData?
) {

    /**
     * Declared as a BoxScope extension so that align and matchParentSize below resolve against the
     * caller's Box; it must be invoked from inside a Box content lambda.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // Remembered with the three inputs as keys, so the handler is rebuilt only when one of
        // them changes; the 0 separates card taps from the button's 1.
        val clickHandler = remember(eventHelper, onNavigate, festival) {
            FestivalBannerClickHandler(eventHelper, onNavigate, festival, 0)
        }

        // Border color from the festival's hex color; falls back to the card color
        // when the color is missing or can't be parsed.
        val topBorderColor =
            try {
                // The stored color is expected without a leading '#'. For example, "FF5722"
                // becomes "#FF5722" and is then drawn at 10% alpha. A null festival yields
                // "#null", which parseColor rejects, so the catch returns cardColor at full alpha.
                Color(AndroidColor.parseColor("#" + festival?.color)).copy(alpha = 0.1f)
            } catch (e: Exception) {
                cardColor
            }

        // The background is applied after clip, so the 10%-alpha fill follows the 30dp rounded
        // shape; the border is drawn with the same radius.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = clickHandler)
                .border(1.dp, topBorderColor, RoundedCornerShape(30.dp))
                .clip(RoundedCornerShape(30.dp))
                .background(cardColor.copy(alpha = 0.1f))
                .align(Alignment.Center)
        ) {
            // Drawn first, so every later child sits on top. FillBounds stretches the image to the
            // card's size without keeping its aspect ratio.
            AsyncImage(
                model = festival?.bgImage,
                contentDescription = "Festival Background",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
            )

            // The static path runs only for a present festival whose isIconGIF is false; a null
            // festival or a true flag goes to the Lottie path.
            if (festival != null && !festival.isIconGIF) {
                // A null iconImage draws nothing here, because of the safe call.
                festival.iconImage?.loadImageForThisUrl(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    height = 170.dp,
                    width = 170.dp,
                    contentScale = ContentScale.Crop,
                )
            } else {
                // A missing icon becomes an empty URL; keying on iconImage recomputes the URL only
                // when that field changes.
                val iconUrl = remember(festival?.iconImage) { festival?.iconImage ?: "" }
                // Because onRetry returns false, a failed download is not retried, and the result
                // settles into its error state.
                val lottieCompositionResult = rememberLottieComposition(
                    LottieCompositionSpec.Url(iconUrl),
                    onRetry = { _, _ -> false }
                )
                LaunchedEffect(iconUrl) { }
                LaunchedEffect(
                    lottieCompositionResult.value,
                    lottieCompositionResult.error,
                    lottieCompositionResult.isLoading
                ) { }
                // Same 170dp square at the bottom end as the static icon, so both paths occupy the
                // same area.
                Box(modifier = Modifier.align(Alignment.BottomEnd).size(170.dp)) {
                    // The checks run in order, so loading wins over everything else and the static
                    // fallback appears only after an error. If none of the three states holds, the
                    // box stays empty.
                    if (lottieCompositionResult.isLoading) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    } else if (lottieCompositionResult.value != null) {
                        LottieAnimation(
                            composition = lottieCompositionResult.value,
                            modifier = Modifier.fillMaxSize(),
                            iterations = LottieConstants.IterateForever
                        )
                    } else if (lottieCompositionResult.error != null) {
                        // Fall back to a static image when the animation fails to load
                        festival?.iconImage?.loadImageForThisUrl(
                            modifier = Modifier.fillMaxSize(),
                            height = 170.dp,
                            width = 170.dp,
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }

            // Defaults to 0.7 when the festival or field is missing. A value of 0.55 limits the
            // top row, journey row and subtitle to 55% of the card width; the title instead uses a
            // 30dp end padding.
            val widthPercent = remember(festival?.textWidthPercentage) {
                (festival?.textWidthPercentage ?: 0.7).toFloat()
            }

            // SpaceBetween pins the first child to the top and the last to the bottom edge of the
            // padded area. The 60dp bottom padding used when there is button text covers the
            // button's 20dp offset plus its 30dp height, leaving a 10dp gap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        // Reserve enough space at the bottom for the BorderedButton overlay
                        bottom = if (!festival?.btnText.isNullOrEmpty()) 60.dp else 20.dp,
                    )
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {

                // The row is emitted even when topText is empty, so it still takes a slot in the
                // SpaceBetween arrangement.
                Row(
                    modifier = Modifier.fillMaxWidth(widthPercent),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Draws an 8dp dot in cardColor, a 5dp gap, then the label at 60% alpha and
                    // 10sp.
                    if (!festival?.topText.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(
                                    color = cardColor,
                                    shape = CircleShape
                                )
                        )

                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = festival?.topText ?: "",
                            color = contentColor.copy(alpha = 0.6f),
                            style = labelLarge.copy(fontSize = 10.sp)
                        )
                    }
                }

                // Limited to three 30sp lines and ellipsized past that; the bold 24sp style
                // overrides the base titleLarge.
                if (!festival?.title.isNullOrEmpty()) {
                    Text(
                        text = festival?.title ?: "",
                        color = contentColor,
                        style = titleLarge.copy(fontSize = 24.sp, fontWeight = FontWeight.Bold),
                        modifier = Modifier.padding(end = 30.dp),
                        lineHeight = 30.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }

                // ── Journey row (compact mode only) ─────────────
                AnimatedVisibility(
                    visible = compact,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    // Takes the constructor's journey, not festival.journeyData, which is used
                    // separately below to choose the subtitle spacer.
                    JourneyProgressRow(
                        journey = journey,
                        contentColor = contentColor,
                        widthPercent = widthPercent
                    )
                }

                if (!festival?.subtitle.isNullOrEmpty()) {
                    // Picks the spacer above the subtitle: current 3 gives SmallSpacer3, 0 or a
                    // negative value gives CircularListSpacer, and a null current or journeyData
                    // adds no spacer. toInt() drops any fractional part before the comparison.
                    val current = festival?.journeyData?.current
                    if (current != null) {
                        if (current.toInt() > 0) {
                            SmallSpacer3()
                        } else {
                            CircularListSpacer()
                        }
                    }
                    // Compact mode uses 10sp text with 15sp lines; otherwise 14sp with 20sp lines.
                    // Either way the subtitle stops at two lines, within the shared width
                    // fraction.
                    Text(
                        text = festival?.subtitle ?: "",
                        color = contentColor.copy(alpha = 0.6f),

                        // Shrink in compact mode, expand in detail mode
                        style = titleMedium.copy(fontSize = if (compact) 10.sp else 14.sp),

                        modifier = Modifier.fillMaxWidth(widthPercent),
                        lineHeight = if (compact) 15.sp else 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // Adds space after the subtitle so it is not the bottom child flush against
                    // the Column's padded edge.
                    SmallSpacer3()
                }
            }

            // ── CTA Button (overlaid at bottom start) ────────────────
            if (!festival?.btnText.isNullOrEmpty()) {
                    // Placed in the outer Box rather than the Column, so it overlays the card at
                    // the same 20dp start and bottom insets as the text column. Its own remembered
                    // handler passes 1 instead of 0.
                    BorderedButton(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 20.dp, bottom = 20.dp)
                            .height(30.dp),
                        onClick = remember(eventHelper, onNavigate, festival) {
                            FestivalBannerClickHandler(eventHelper, onNavigate, festival, 1)
                        },
                        backgroundColor = Color.Transparent,
                        elevation = 2.dp,
                        text = festival?.btnText ?: "",
                        textColor = contentColor,
                        textStyle = buttonTextStyle,
                        border = BorderStroke(1.dp, contentColor),
                        cornerRadius = 12.dp,
                    )
                }
        }
    }

    /**
     * Lays out a row constrained to the same width fraction as the subtitle, so the journey line
     * lines up with the text column when it animates in.
     */
    @Composable
    private fun JourneyProgressRow(
        journey: JourneyData?,
        contentColor: Color,
        widthPercent: Float
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(widthPercent),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses contentColor at full alpha with bodyMedium, unlike the 60%-alpha top label and
            // subtitle.
            Text(
                text = "",
                color = contentColor,
                style = bodyMedium
            )
        }
    }
}
