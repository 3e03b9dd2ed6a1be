/*
 * Draws a league summary card by layering children in one clipped Box: background art, then a cup
 * image, then a column with a darkening gradient that holds the league-name card, the rank card
 * and the leaderboard button. Compose draws later siblings on top, so the gradient column covers
 * the two images and each card's badge covers its card. Stats is nullable: a null name leaves only
 * " League" and a null image URL shows a placeholder badge.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.domain.Stats
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.RedCrimson
import level.game.level_core.ui.RedLight
import level.game.level_core.ui.RedRuby
import level.game.level_core.ui.WhiteCloud
import level.game.level_resources.R
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleSmall

// League summary: the league name and badge, the rank and the button that opens the leaderboard.
@Composable
fun LeagueSummary(
    stats: Stats?,
    rank: Int,
    rankClick: (Int?) -> Unit = {},
    leaderboardClick: () -> Unit = {}
) {
    // league summary container
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopCenter
    ) {
        // Drawn first, so everything else paints over it; Crop fills the full width and trims any
        // overflow, which the parent's rounded clip then cuts to 20dp corners.
        Image(
            painter = painterResource(id = R.drawable.ic_performance_league_summary_bg),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        // The Box centres the cup at the top; FillHeight sets its drawn height to 210dp (220dp
        // less 10dp padding) and scales the width to match the image's aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_performance_league_summary_cup),
            contentDescription = "",
            modifier = Modifier
                .height(220.dp)
                .padding(top = 10.dp),
            contentScale = ContentScale.FillHeight
        )

        // Gradient background layer
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color.Black.copy(alpha = 0.4f), Color.Black),
                        startY = 0f
                    )
                )
                .padding(
                    top = 20.dp,
                    start = 20.dp,
                    end = 20.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 60dp top padding makes room for the badge. It sits at the top of the content
            // area and is offset up by 50dp, so an 80dp badge sticks 50dp into the padding and
            // overlaps the card by 30dp. Offset does not change the layout size, so without this
            // padding the badge would be drawn above the Box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 60.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // The background and the border share the same 20dp shape so their corners line
                // up. The 30dp vertical padding matches the badge's 30dp overlap, so "You are in"
                // starts just below the badge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(RedRuby, RoundedCornerShape(20.dp))
                        .border(BorderStroke(1.dp, WhiteCloud), RoundedCornerShape(20.dp))
                        .padding(vertical = 30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "You are in",
                            style = bodySmall.copy(color = Color.White)
                        )
                        SmallSpacer()
                        // The name stays on one line and scrolls sideways with the marquee instead
                        // of wrapping when it is wider than the card.
                        Text(
                            modifier = Modifier.basicMarquee(),
                            text = "${stats?.name.orEmpty()} League",
                            style = titleSmall.copy(color = Color.White, fontSize = 18.sp),
                            maxLines = 1
                        )
                    }
                }
                // Declared after the card so it draws on top of it. The URL loader gets the same
                // -50dp offset as the placeholder below, so the two cases line up.
                stats?.imageUrl?.let {
                    it.loadImageForThisUrl(
                        modifier = Modifier.offset(y = (-50).dp),
                        height = 80.dp,
                        width = 80.dp,
                        contentScale = ContentScale.Crop
                    )
                } ?: run {
                    // show placeHolder
                    Image(
                        painter = painterResource(id = R.drawable.ic_league_badge_placeholder),
                        contentDescription = "League Badge",
                        modifier = Modifier
                            .size(80.dp)
                            .offset(y = (-50).dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            SmallSpacer()

            // rank card
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(RedCrimson, RoundedCornerShape(20.dp))
                    .border(BorderStroke(1.dp, WhiteCloud), RoundedCornerShape(20.dp))
                    .padding(vertical = 20.dp)
            ) {
                // With no alignment given, the badge sits at the card's top start. Padding applied
                // after size(70dp) leaves a 60dp-wide area inside the 70dp box, which Crop fills.
                Image(
                    painter = painterResource(id = R.drawable.ic_league_badge),
                    contentDescription = "League Badge",
                    modifier = Modifier
                        .size(70.dp)
                        .padding(start = 10.dp),
                    contentScale = ContentScale.Crop
                )

                // The column spans the full width and is centred, so the text is centred on the
                // whole card, not on the space beside the badge, and it draws over the badge if
                // the two meet.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = "You rank is",
                        style = bodySmall.copy(color = Color.White)
                    )
                    SmallSpacer()
                    // The rank number comes first, then "#", for example rank 3 reads "3#". The
                    // value is shown as given, with no check on its range.
                    Text(
                        modifier = Modifier.basicMarquee(),
                        text = "$rank#",
                        style = titleSmall.copy(color = Color.White),
                        maxLines = 1
                    )
                }
            }
            // One spacer above and one below the rank card give it equal gaps from its neighbours.
            SmallSpacer()

            // leaderboard button
            BorderedButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Go to League Leaderboard",
                shape = RoundedCornerShape(15),
                textColor = Color.White,
                backgroundColor = RedLight,
                onClick = {
                    rankClick(null)
                    leaderboardClick()
                },
                typography = labelLarge,
                border = BorderStroke(0.dp, Color.Transparent),
            )
            // The column's padding leaves out the bottom, so this spacer is the only gap between
            // the button and the card's lower edge.
            SmallSpacer2()
        }
    }
}
