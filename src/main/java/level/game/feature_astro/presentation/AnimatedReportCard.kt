/*
 * Draws one report card and staggers its appearance. A per-card flag starts false, and a launched
 * effect sets it after a delay that grows with delayIndex; the flag drives AnimatedVisibility.
 * Each tap builds a LockedReportClickHandler from the report, the event helper, a callback into
 * onEvent and a LongRef kept across recompositions.
 */
package level.game.feature_astro.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import level.game.feature_astro.domain.Report
import level.game.feature_astro.events.AstroState
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.CardBackground
import level.game.level_core.ui.TextPrimary
import level.game.level_resources.theme.HeadingTextStyle
import level.game.level_resources.theme.MediumTextStyle

/**
 * One report of the reports list: icon, title, subtitle and a lock on locked reports. Cards come in
 * one after another ([delayIndex] × 80 ms). A tap goes through LockedReportClickHandler: a locked
 * report opens its info screen (where it is bought), an unlocked one its content; the screen it
 * picks is handed to [onEvent].
 */
@Composable
fun AnimatedReportCard(
    report: Report,
    delayIndex: Int,
    eventHelper: EventHelper,
    state: AstroState,
    onEvent: ((Any) -> Unit)?
) {
    // Keyed on reportId, so a card reused for a different report starts hidden again and replays
    // its entry.
    val visible = remember(report.reportId) { mutableStateOf(false) }
    LaunchedEffect(report.reportId) {
        // Index 0 shows at once; index 3 waits 3 × 80 = 240 ms.
        delay(delayIndex * 80L)
        visible.value = true
    }
    // One LongRef per card survives recomposition, so whatever the click handler stores in it
    // carries from one tap to the next.
    val lastClickTime = remember { Ref.LongRef() }
    // Enter is a fade combined with a slide up from a quarter of the card's height below its
    // place.
    AnimatedVisibility(
        visible = visible.value,
        enter = fadeIn() + slideInVertically { it / 4 }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(CardBackground, RoundedCornerShape(16.dp))
                .bounceClick {
                    // A new handler is built for each tap; when onEvent is null, the screen it
                    // picks is dropped.
                    LockedReportClickHandler(report, eventHelper, { screen -> onEvent?.invoke(screen) }, lastClickTime)()
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 56 dp image with 12 dp corners sits left of a column that takes the remaining
            // width through weight.
            report.imageUrl.loadImageForThisUrl(width = 56.dp, height = 56.dp, cornersRoundedBy = 12.dp)
            Column(modifier = Modifier.weight(1f)) {
                Text(text = report.title, color = TextPrimary, style = HeadingTextStyle)
                Text(text = report.subtitle, color = TextPrimary.copy(alpha = 0.7f), style = MediumTextStyle)
            }
            // Only locked == 1 draws the lock; any other value shows the card as open.
            if (report.locked == 1) {
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = "Locked",
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
        }
    }
}
