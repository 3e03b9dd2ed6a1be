/*
 * Builds one card from state.insightsData.percentChange and holds no state of its own. The sign of
 * that value picks the gradient, the icons, the number's colour and the sentence wording. Its
 * absolute value, with any fraction dropped, is shown as a percentage and sets the length of a bar
 * drawn under the sentence. Most branches test percentChange > 0, so a change of exactly zero gets
 * the drop styling and the drop sentence.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import level.game.R
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.components.ColumnSpacer
import level.game.level_core.components.RowSpacer
import level.game.level_core.components.TextSpacer
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.ui.DropGradientEnd
import level.game.level_core.ui.DropGradientStart
import level.game.level_core.ui.GainGradientEnd
import level.game.level_core.ui.GainGradientStart
import level.game.level_core.ui.GainTextColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.ValueTextStyle

// Card summarising the week's change in practice, tinted by whether it rose or fell.
@Composable
fun PerformanceScreen(
    state: PerformanceState,
) {
    Box(contentAlignment = Alignment.Center) {


        // The background is drawn with the rounded shape itself. The clip comes after it, so it
        // bounds only what is drawn inside the Row. The shadow sits before both, so the clip does
        // not cut it off.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .coloredShadow(
                    color = Color.White,
                    blurRadius = 20.dp
                )
                .background(
                    brush = Brush.linearGradient(
                        colors = if (state.insightsData.percentChange > 0) {
                            // The test is strict, so a change of 0 falls to the drop gradient
                            // together with negative values.
                            listOf(
                                GainGradientStart,
                                GainGradientEnd
                            )
                        } else {
                            listOf(
                                DropGradientStart,
                                DropGradientEnd
                            )
                        }
                    ),
                    shape = RoundedCornerShape(20.dp)
                )
                .clip(RoundedCornerShape(20.dp))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Both icons use the same drawable choice: rupee for a rise, yen otherwise.
                    // The content description stays the same whatever the sign.
                    Image(
                        painter = painterResource( if(state.insightsData.percentChange>0) R.drawable.rupee else R.drawable.yen),
                        contentDescription = "League Badge",
                    )
                    ColumnSpacer()
                    Image(
                        painter = painterResource( if(state.insightsData.percentChange>0) R.drawable.rupee else R.drawable.yen),
                        contentDescription = "League Badge",
                    )
                }
                RowSpacer()
                // The sign is dropped, so a change of -12 shows as "12%" in white, while +12 shows
                // as "12%" in GainTextColor. The direction shows only through colour, gradient and
                // wording.
                Text(
                    text = "${abs(state.insightsData.percentChange).toInt() }%",
                    style = ValueTextStyle.copy(
                        fontSize = 22.sp
                    ),
                    color = if(state.insightsData.percentChange>0) GainTextColor else Color.White
                )


                TextSpacer()
                // Three spans are appended in order: the lead-in in neub at 14sp, the number in
                // ncc at 16sp, and the tail in neub at 14sp. Each span sets its own size and font
                // family, which take precedence over BodyTextStyle for its run.
                Text(AnnotatedString.Builder().apply {
                    withStyle(
                        SpanStyle(
                            fontSize = 14.sp,
                            color = Color.White,
                            fontFamily = FontFamily(Font(R.font.neub))
                        )
                    ){
                        // Zero takes the "dropped" wording because the test is strict, so a change
                        // of 0 reads "has dropped by 0%".
                        if(state.insightsData.percentChange>0){
                            append("Your mindful practice increased by ")
                        }else{
                            append("Your mindfulness practice has dropped by ")
                        }

                    }
                    withStyle(
                        SpanStyle(
                            fontSize = 16.sp,
                            color = Color.White,
                            fontFamily = FontFamily(Font(R.font.ncc))
                        )
                    ){
                        append(abs(state.insightsData.percentChange).toInt().toString() + "%")
                    }
                    withStyle(
                        SpanStyle(
                            fontSize = 14.sp,
                            color = Color.White,
                            fontFamily = FontFamily(Font(R.font.neub))
                        )
                    ){
                        // Unlike the other branches, this one tests for < 0. A change of -8 ends
                        // "…dropped by 8% this week. Commit to streak for better consistency",
                        // while a change of 0 ends with just " this week. ".
                        append(
                            " this week. " + if(state.insightsData.percentChange<0) "Commit to streak for better consistency" else ""
                        )
                    }
                }.toAnnotatedString(),
                    style = BodyTextStyle,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,

                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .drawWithContent {
                         // Drawing the content first puts the bar on top of the text. The draw
                         // modifier comes before the padding, so size covers the padded area and
                         // the bar starts at x = 0, left of the 15.dp inset. The y of 50 and the
                         // stroke of 8 are raw pixels, not dp.
                         drawContent()
                          // A change of 35 gives a fraction of 0.35, so the bar spans 35% of the
                          // text's width. The fraction is clamped to 0..1.
                          val fraction = (abs(state.insightsData.percentChange) / 100f).coerceIn(0f, 1f)
                          // The gradient's endX matches the bar's end, so the fade from
                          // transparent to white spans exactly the drawn length. When the fraction
                          // is 0, the start and end points coincide.
                          drawLine(
                                brush = Brush.horizontalGradient(
                                    listOf(Color.White.copy(alpha = 0.0f),Color.White),
                                    endX = fraction * size.width
                                ),
                                start = Offset(0f, 50f),
                                end = Offset(fraction * size.width, 50f),
                                strokeWidth = 8f
                          )
                        }
                        .padding(start = 15.dp, top = 10.dp, bottom = 10.dp),
                )
            }

        }

    }
}
