package level.game.level_core.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.level_core.ui.demotionColor
import level.game.level_core.ui.promotionColor
import level.game.level_resources.R
import level.game.level_resources.theme.TypeCaption

/** The "Promotion Zone" divider of a league list: the zone's label between two pairs of promotion icons. */
@Composable
fun promotionZoneBanner() {
    LeagueZoneRow(R.drawable.ic_promotion, "Promotion Zone", promotionColor)
}

/** The "Demotion Zone" divider of a league list, drawn like the promotion one with the demotion icon and colour. */
@Composable
fun DemotionZoneBanner() {
    LeagueZoneRow(R.drawable.ic_demotion, "Demotion Zone", demotionColor)
}

/** The side confetti (assets/side_confetti.json) over the whole space it is given, played once. */
@Composable
fun SideConfettiAnimation() {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("side_confetti.json"))
    val progress by animateLottieCompositionAsState(composition, iterations = 1)
    LottieAnimation(composition = composition, progress = { progress }, modifier = Modifier.fillMaxSize())
}

// The zone row as the post-activity league card draws it (CombinedStats): two icons, the label, two icons.
@Composable
private fun LeagueZoneRow(zoneIcon: Int, label: String, color: Color) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZoneIcon(zoneIcon)
        ZoneIcon(zoneIcon)
        HorizontalSpacer()
        Text(
            text = label,
            modifier = Modifier.padding(vertical = 5.dp),
            color = color,
            style = TypeCaption.copy(fontSize = 12.sp)
        )
        HorizontalSpacer()
        ZoneIcon(zoneIcon)
        ZoneIcon(zoneIcon)
    }
}

@Composable
private fun ZoneIcon(zoneIcon: Int) {
    Image(
        painter = painterResource(id = zoneIcon),
        contentDescription = null,
        modifier = Modifier
            .size(10.dp)
            .offset(y = (-2).dp)
    )
}
