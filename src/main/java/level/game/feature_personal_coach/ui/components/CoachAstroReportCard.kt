/*
 * Renders a tappable card for an activity's astro report and renders nothing when the activity has
 * no report data. The card's height is a fixed share of the screen height. It is rounded and
 * bordered, and a tap anywhere on it passes the whole activity to onStartClick. Inside, a small
 * type icon sits in the top-end corner only for locked reports, over a centred column with an
 * optional primary icon, the title, the subtitle and an optional description cut to two lines.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.LoadInsideImageForUrlOrDefaultImage
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.subtitleTextStyle
import level.game.level_resources.theme.titleTextStyle
import unnamed.LocalLevelContext

@Composable
internal fun CoachAstroReportCard(
    activity: ActivityResponse,
    onStartClick: (ActivityResponse) -> Unit
) {
    // The early return ends the composable before any layout is emitted, so a caller can pass any
    // activity and get an empty slot when astroReportData is null.
    val astroReport = activity.astroReportData ?: return
    val colors = LevelTheme.colors
    val levelContext = LocalLevelContext.current
    // The card height is 39% of this value, so an 800 dp screen gives a 312 dp card whatever the
    // content.
    val screenHeight = levelContext.screenHeight

    // Clip comes before background so the fill follows the 16 dp corners. The border repeats the
    // same shape. bounceClick is applied before padding, so the 20 dp inset area also reacts to
    // taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeight * 0.39f)
            .clip(RoundedCornerShape(16.dp))
            .background(colors.cardBackground)
            .border(
                width = 1.dp,
                color = colors.border,
                shape = RoundedCornerShape(16.dp)
            )
            .bounceClick { onStartClick(activity) }
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // Type icon overlay (top end), only for locked reports
        if (astroReport.typeIconUrl.isNotEmpty() && astroReport.locked == 1) {
            // This image is declared before the Column, so the Column's content draws over it
            // where they overlap. The Box's Center alignment is overridden here by TopEnd.
            LoadInsideImageForUrlOrDefaultImage(
                Modifier
                    .align(Alignment.TopEnd)
                    .size(40.dp),
                astroReport.typeIconUrl,
                0
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Primary icon
            Spacer(modifier = Modifier.height(8.dp))
            // With an empty URL no image is emitted, but the 8 dp and 16 dp spacers around it
            // remain, so the title still starts 24 dp below the column top.
            if (astroReport.primaryIconUrl.isNotEmpty()) {
                LoadInsideImageForUrlOrDefaultImage(
                    Modifier.size(120.dp),
                    astroReport.primaryIconUrl,
                    0
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Title
            Text(
                text = astroReport.title,
                color = colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = titleTextStyle
            )

            Spacer(modifier = Modifier.height(6.dp))

            // Subtitle
            Text(
                text = astroReport.subtitle,
                color = colors.textSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = subtitleTextStyle
            )

            // This spacer is kept even when the description is empty, leaving 16 dp of space under
            // the subtitle.
            Spacer(modifier = Modifier.height(16.dp))

            // Description
            if (astroReport.description.isNotEmpty()) {
                // The description is limited to two lines with an ellipsis, so at a 22 sp line
                // height it takes about 44 sp. It uses the primary text colour at 80% alpha, which
                // sets it apart from the full-strength title.
                Text(
                    text = astroReport.description,
                    color = colors.textPrimary.copy(alpha = 0.8f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = bodyTextStyle
                )
            }
        }
    }
}
