package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * A countdown shown as day, hour, minute and second tiles, ticking down once a second from
 * remainingMillis and stopping at zero.
 */
@Composable
fun FlipClock(remainingMillis: Long) {
    var left by remember(remainingMillis) { mutableLongStateOf(remainingMillis.coerceAtLeast(0L)) }
    LaunchedEffect(remainingMillis) {
        while (left > 0L) {
            delay(1000)
            left = (left - 1000).coerceAtLeast(0L)
        }
    }
    val totalSeconds = left / 1000
    val units = listOf(
        totalSeconds / 86400 to "Days",
        totalSeconds % 86400 / 3600 to "Hours",
        totalSeconds % 3600 / 60 to "Mins",
        totalSeconds % 60 to "Secs"
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        units.forEach { (value, label) ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    modifier = Modifier
                        .background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = value.toString().padStart(2, '0'),
                        color = Color.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Text(text = label, color = Color.White, fontSize = 10.sp)
            }
        }
    }
}
