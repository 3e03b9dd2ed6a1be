/*
 * Shows a full-screen confirmation for a started free trial: a premium badge, three fixed benefit
 * rows, a trial-ends notice and a Continue button. Everything sits in one root Box with three
 * layers. The gradient image is at the bottom, a top-anchored content column is over it, and a
 * bottom-aligned action column is drawn last. The screen keeps no state and reads no data to build
 * its content, so every recomposition shows the same text. Its only way out is the onBack
 * callback, which both the system back press and the Continue button call.
 */
package level.game.feature_free_trial.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_free_trial.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.components.Spacer20
import level.game.level_core.components.TallSpacer
import level.game.level_core.ui.ButtonColor
import level.game.level_core.ui.IconTintColor
import level.game.level_core.ui.ScreenBackgroundColor
import level.game.level_resources.theme.labelMedium
import level.game.level_resources.theme.labelSmall
import unnamed.LocalLevelContext

/**
 * The same fixed content is drawn on every recomposition. The only effect that reaches the caller
 * is a call to onBack.
 */
@Composable
fun FreeTrialSuccessScreen(
    source: String,
    onBack: () -> Unit
) {

    // While this composable is in composition, the system back press goes to onBack, the same
    // callback Continue uses, so both exits behave alike.
    BackHandler {
        onBack()
    }


    val level = LocalLevelContext.current
    Box(modifier = Modifier
        .fillMaxSize()
        .background(ScreenBackgroundColor)){

        // This image is drawn first, so it lies beneath every later child of the Box. Crop scales
        // the gradient to cover the whole screen and cuts off the edges rather than leaving bars.
        Image(painter = painterResource(id = R.drawable.premium_gradient), contentDescription = "background", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)

        // This column is anchored to the top and does not scroll. Its 20dp top padding plus
        // LargeSpacer set the gap above the logo.
        Column(modifier = Modifier.padding(top=20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){

            LargeSpacer()

            // Padding comes before width and height, so it works as a margin. The logo draws at
            // 250x60dp but takes up 350x160dp of layout (250+2*50 by 60+2*50).
            Image(painter = painterResource(id = R.drawable.logo), contentDescription = "logo", modifier = Modifier
                .padding(50.dp)
                .width(250.dp)
                .height(60.dp),  contentScale = ContentScale.Crop )

            SmallSpacer()

            // The background is applied before any padding, so the translucent pill hugs the text.
            // The text's own 10dp horizontal and 7dp vertical padding sets the pill's size.
            Box(modifier = Modifier
                .background(Color.White.copy(alpha = 0.2f), shape = RoundedCornerShape(10.dp))){
                Text(text = "PREMIUM", modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp), color = Color.White, letterSpacing = 1.sp,
                    style = labelMedium.copy(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.primary_font))))
            }

            TallSpacer()

            Text(text = "Your unlimited access includes: ", modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp), color = Color.White,
                style = labelMedium.copy(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.primary_font))))


            // Here padding comes before background, so the 20dp is an outer margin. The 10%-white
            // panel starts 20dp in from the edges of the column.
            Box(modifier = Modifier
                .padding(20.dp)
                .background(Color.White.copy(alpha = 0.1f), shape = RoundedCornerShape(20.dp))){

                // spacedBy puts 20dp only between the three rows, not before the first row or
                // after the last.
                Column(modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start){

                    //1 benefit
                    Row(verticalAlignment = Alignment.CenterVertically){
                        // Each icon badge is 40dp across: a 20dp icon plus 10dp of padding on
                        // every side. The fill and the 1dp border both use CircleShape, so the
                        // ring lines up with the disc.
                        Box(modifier = Modifier
                            .background(Color.White.copy(alpha = 0.2f), shape = CircleShape)
                            .border(1.dp, Color(0xFFF7D766).copy(alpha = 0.3f), CircleShape)){
                            Icon(painter = painterResource(R.drawable.baseline_play_circle_24), contentDescription = "star", modifier = Modifier
                                .padding(10.dp)
                                .size(20.dp), tint = IconTintColor)
                        }

                        Spacer20()

                        Text(text = "700+ curated meditations and courses", color = Color.White, lineHeight = 20.sp,
                            style = labelMedium.copy(fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.secondary_font))))
                    }
                    //2 benefit
                    Row(verticalAlignment = Alignment.CenterVertically){
                        // This badge is built the same 40dp way as the first row. Only the
                        // drawable and the text are different.
                        Box(modifier = Modifier
                            .background(Color.White.copy(alpha = 0.2f), shape = CircleShape)
                            .border(1.dp, Color(0xFFF7D766).copy(alpha = 0.3f), CircleShape)){
                            Icon(painter = painterResource(R.drawable.baseline_dark_mode_24), contentDescription = "star", modifier = Modifier
                                .padding(10.dp)
                                .size(20.dp), tint = IconTintColor)
                        }

                        Spacer20()

                        Text(text = "Enjoy sleep stories for better relaxation", color = Color.White, lineHeight = 20.sp,
                            style = labelMedium.copy(fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.secondary_font))))
                    }

                    //3 benefit
                    Row(verticalAlignment = Alignment.CenterVertically){
                        Box(modifier = Modifier
                            .background(Color.White.copy(alpha = 0.2f), shape = CircleShape)
                            .border(1.dp, Color(0xFFF7D766).copy(alpha = 0.3f), CircleShape)){
                            Icon(painter = painterResource(R.drawable.baseline_done_24), contentDescription = "star", modifier = Modifier
                                .padding(10.dp)
                                .size(20.dp), tint = IconTintColor)
                        }

                        Spacer20()

                        // This row uses a 19sp line height, while the other two rows use 20sp.
                        Text(text = "Learn from 25+ expert coaches", color = Color.White, lineHeight = 19.sp,
                            style = labelMedium.copy(fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.secondary_font))))
                    }
                }
            }
        }

        // This is the second child of the outer Box and is aligned to BottomCenter apart from the
        // top column. Because it is drawn later, it lies over the top content wherever the two
        // meet. systemBarsPadding keeps the notice and button clear of the system bars, and the
        // 20dp bottom gap is added on top of that.
        Column(modifier = Modifier
            .systemBarsPadding()
            .padding(bottom = 20.dp)
            .fillMaxWidth()
            .align(Alignment.BottomCenter), horizontalAlignment = Alignment.CenterHorizontally) {



            // The border and the background use the same 10dp rounded shape, so the 13%-white
            // outline follows the 20%-white fill.
            Box(modifier = Modifier
                .background(Color.White.copy(alpha = 0.2f), shape = RoundedCornerShape(10.dp))
                .border(
                    1.dp, Color.White.copy(alpha = 0.13f),
                    RoundedCornerShape(10.dp)
                )) {

                Row(modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 9.dp),
                    verticalAlignment = Alignment.CenterVertically) {

                    Icon(painter = painterResource(id = R.drawable.baseline_energy_savings_leaf_24), contentDescription = "star", modifier = Modifier.size(20.dp), tint = Color.White)

                    SmallSpacer4()

                    // The day count is fixed text here. It is not worked out from any parameter or
                    // trial data.
                    Text(text = "Trial ends in 3 days", color = Color.White,
                        style = labelMedium.copy(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.primary_font))))

                }
            }

            Spacer(modifier = Modifier.height(20.dp))


            // Continue does not navigate by itself. It only calls onBack, and the caller decides
            // where the app goes next.
            BorderedButton(
              modifier =  Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                shape = RoundedCornerShape(
                    20.dp
                ),
                onClick = {
                    onBack()
                },
                backgroundColor = ButtonColor,
                text = "Continue",
                fontSize = 8.dp,
                textStyle = labelSmall,
                borderStroke = BorderStroke(0.dp, Color.Transparent)
            )


        }
    }
}
