/*
 * Renders a full-screen coach message card on the same vertical gradient as the other wrap
 * screens. A centred Column stacks two parts: a speech-bubble image with the coach's name laid
 * over it, and below it a row with a circular avatar and the footer text. All content comes from
 * one CoachMessage: name, footer, and the image of the first data entry.
 */
package level.game.level_core.yearly_wrap.screens

import level.game.level_core.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.coachNameTextColor
import level.game.level_core.ui.wrapGradientStart
import level.game.level_core.yearly_wrap.dto.CoachMessage
import level.game.level_resources.theme.bodySmall

@Composable
fun CoachMessageScreen(typography: Typography, coachMessage: CoachMessage) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        wrapGradientStart,
                        Color(0xFF38216A),
                    )
                )
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Both children start at the top-left corner, so the name Text is drawn over the
            // bubble image instead of beside it.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Padding is applied after width and height, so the outer size stays 380 by 360dp
                // and the 35dp start inset leaves 345dp of drawing width. FillBounds stretches the
                // bubble to that area without keeping its aspect ratio.
                Image(
                    painter = painterResource(R.drawable.popup),
                    contentDescription = "Message Box",
                    modifier = Modifier
                        .width(380.dp)
                        .height(360.dp)
                        .padding(start = 35.dp),
                    contentScale = ContentScale.FillBounds
                )

                // The 140dp end padding reserves space on the right so long names wrap sooner. The
                // 70dp offset is applied after layout, so it moves the name into the bubble
                // without changing the Box's measured size.
                Text(
                    text = coachMessage.name,
                    Modifier
                        .padding(end = 140.dp)
                        .align(Alignment.TopStart)
                        .offset(70.dp, 70.dp),
                    color = coachNameTextColor,
                    lineHeight = 22.sp,
                    style = bodySmall.copy(
                        fontFamily = FontFamily(Font(R.font.josefinsans_semibold)),
                        fontSize = 20.sp,
                    )

                )
            }

            // The -57dp x offset shifts the whole row left after layout, so its neighbours do not
            // move.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                modifier = Modifier.offset(x = -57.dp),
                verticalAlignment = Alignment.CenterVertically,

                ) {

                // Clipping comes before the border, so the 2dp white ring follows the circular
                // outline of the avatar.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(2.dp, Color.White, CircleShape),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Shows only the first entry of coachMessage.data at 65 by 65dp; indexing an
                    // empty data would throw, so at least one entry is expected.
                    loadImageForThisUrl(
                        coachMessage.data[0].image,
                        modifier = Modifier,
                        width = 65.dp,
                        height = 65.dp
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {

                    Text(
                        text = coachMessage.footer,
                        color = Color.White,
                        lineHeight = 20.sp,
                        style = bodySmall.copy(
                            fontFamily = FontFamily(Font(R.font.josefinsans_regular)),
                            fontSize = 18.sp,
                        )
                    )
                }
            }
        }
    }
}
