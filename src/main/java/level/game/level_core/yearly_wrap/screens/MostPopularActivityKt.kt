/*
 * Builds the yearly-wrap screen for the user's most played activity. The screen shows a
 * full-screen background with a centred title. After one second it slides in a card block from the
 * right. `MostPopularActivityScreen` holds a boolean state that a launched effect flips. That
 * state drives `AnimatedVisibility`, which shows `MostPopularActivityCards`. That composable
 * stacks `MostPopularActivityCard` (200 high) above the footer text near the bottom edge.
 */
@file:JvmName("MostPopularActivityKt")

package level.game.level_core.yearly_wrap.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import level.game.level_core.R
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.borderColor
import level.game.level_core.ui.textPrimary
import level.game.level_core.ui.titleColor
import level.game.level_core.yearly_wrap.dto.MostPlayedActivity
import level.game.level_resources.theme.baseTextStyle

/**
 * Draws one activity card: a cropped background image, with a row laid over it that holds a text
 * column on the left and the activity thumbnail on the right. The card height is passed as a plain
 * Float in dp units and sets both the card and the thumbnail size.
 */
@Composable
fun MostPopularActivityCard(height: Float, activity: MostPlayedActivity, typography: Typography) {
    // Clipping to a 20dp rounded shape here also rounds the background image and anything that
    // overflows the card, since all of them are children of this Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 25.dp)
            .height(height.dp)
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Background Image
        Image(
            painter = painterResource(id = R.drawable.activity_bg),
            contentDescription = "Activity Card",
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp),
            contentScale = ContentScale.Crop
        )

        // SpaceBetween pushes the details column to the left edge and the thumbnail box to the
        // right edge, leaving the gap between them.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Activity name and details
            Column(
                modifier = Modifier.padding(start = 20.dp,top=20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = activity.activityType,
                    style = baseTextStyle.copy(color = textPrimary, fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)))
                )
               VerticalSpacer()
                // The name is limited to 34% of the available width, so long names wrap onto
                // several lines rather than running under the thumbnail; lineHeight keeps the
                // wrapped lines evenly spaced.
                Text(
                    text = activity.name,
                    style = baseTextStyle.copy(color = Color.Unspecified, fontFamily = FontFamily(Font(R.font.satoshi_bold)), fontSize = 15.sp,),
                    modifier =  Modifier.fillMaxWidth(0.34f),
                    lineHeight = 20.sp
                )
            SmallSpacer()
                Row(
                    modifier = Modifier
                        .background(Color(0xFF2C2C2C), RoundedCornerShape(50.dp))
                        .padding(horizontal = 6.dp,vertical=4.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // `Color.Unspecified` as tint leaves the drawable's own colours untouched
                    // instead of recolouring the icon.
                    Icon(
                        painter = painterResource(id = R.drawable.clock_icon),
                        contentDescription = "Clock Icon",
                        tint = Color.Unspecified,
                        modifier = Modifier.size(17.dp)
                    )
                    // Minutes come from dividing `timeInSeconds` by 60, and no rounding is applied
                    // here. The shown value is whatever that division yields, followed by " min".
                    Text(
                        text = "${activity.timeInSeconds / 60} min",
                        style = baseTextStyle.copy(color = Color.Unspecified, fontSize = 11.sp,fontFamily = FontFamily(Font(
                            R.font.satoshi_regular))),
                    )
                }
                SmallSpacer3()

                // Coach Name and Icon
                Row(
                    modifier = Modifier
                        .offset(x = (-5).dp,y=0.dp)
                        .padding(horizontal = 8.dp, vertical = 7.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The coach thumbnail is loaded at 25×25dp and clipped to a circle so it reads
                    // as an avatar.
                    activity.coachThumbnail.loadImageForThisUrl(Modifier.clip(CircleShape),25.dp,25.dp)
                    Text(
                        text = activity.coachName,
                        style = baseTextStyle.copy(color = Color.Unspecified, fontSize = 12.sp,fontFamily = FontFamily(Font(
                            R.font.satoshi_regular)))
                    )
                }
            }
            SmallSpacer4()

            // Right Side Image Section
            Box(modifier = Modifier.fillMaxHeight()) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp)),
                ) {
                    // The thumbnail size is derived from the card height. With height 200 this
                    // gives height 190dp and width 130dp. The modifier padding (24 top, 10 bottom,
                    // 42 end) then takes space inside that size. The border is applied after the
                    // padding, so it frames the padded area rather than the outer edge.
                    activity.thumbnailUrl.loadImageForThisUrl(
                        modifier = Modifier
                            .padding(top = 24.dp, end = 42.dp, bottom = 10.dp)
                            .border(10.dp,borderColor, RoundedCornerShape(20.dp))
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(20.dp)),
                        height = (height - 10f).dp,
                        width = (height - 70f).dp
                    )
                }
            }
        }
    }
}


@Composable
fun MostPopularActivityScreen(
    title: String,
    mostPopularActivity: MostPlayedActivity,
    typography: Typography,
    footer: String
) {
    // `remember` keeps the flag across recompositions. It starts false so the cards are hidden on
    // first frame.
    val showCards = remember { mutableStateOf(false) }

    // Keyed on Unit, the effect runs once per entry into composition. If the screen leaves and
    // returns, both the flag and the delay start over, replaying the reveal.
    LaunchedEffect(Unit) {
        delay(1000)
        showCards.value = true
    }

    // Children of this Box are drawn in order, so the background and title sit underneath and the
    // animated cards are drawn on top of them.
    Box {
        // Background Image
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(id = R.drawable.activity_layout),
                contentDescription = "Most Popular Activity",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Title
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The 200dp top padding places the title well below the top of the screen, leaving
                // the lower area free for the cards.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp,top=200.dp),
                    color = titleColor,
                    style = baseTextStyle.copy(
                        color = titleColor,
                        fontSize = 37.sp,
                        fontFamily = FontFamily(Font(R.font.satoshi_medium))
                    ),
                    lineHeight = 50.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The enter lambda receives the content's full width. Multiplying by 8 starts it eight
        // widths off to the right: for a 400px width it begins at 3200px. It therefore covers most
        // of its travel before it becomes visible. No exit transition is set, and the flag is
        // never reset here.
        AnimatedVisibility(
            visible = showCards.value,
            modifier = Modifier.fillMaxSize(),
            enter = slideInHorizontally(initialOffsetX = { it * 8 }) // Slide in from right
        ) {
            MostPopularActivityCards(
                mostPopularActivity = mostPopularActivity,
                typography = typography,
                footer = footer
            )
        }
    }
}

/**
 * The cards that slide in over the background: the activity card (200 high) near the bottom with
 * the footer under it.
 */
@Composable
private fun MostPopularActivityCards(mostPopularActivity: MostPlayedActivity, typography: Typography, footer: String) {
    // Bottom arrangement plus 80dp bottom padding anchors the card and footer to the lower part of
    // the screen, whatever the screen height.
    Column(
        modifier = Modifier.fillMaxSize().padding(bottom = 80.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        // The fixed 200 height also sets the thumbnail size inside the card, so changing it
        // resizes that image as well.
        MostPopularActivityCard(height = 200f, activity = mostPopularActivity, typography = typography)
        // The footer spans the full width and is centred, with 24dp top padding separating it from
        // the card above.
        Text(
            text = footer,
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 24.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(fontSize = 16.sp)
        )
    }
}
