package level.game.feature_astro.presentation

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import level.game.feature_affirmation.presentation.ActionClickHandler
import level.game.feature_astro.domain.Report
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.components.ContactFieldType
import level.game.level_core.components.LevelButton
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.buttonColor
import level.game.level_resources.theme.titleLarge

/**
 * The report info screen's bottom button ("Get now ..."). Its click handler is the astro variant of
 * ActionClickHandler: a free report is unlocked, a paid one first asks for a missing email or
 * phone, then starts the purchase (store or Razorpay where [billingVariants] says India, else
 * Stripe).
 */
@Composable
fun ReportButtonContent(
    eventHelper: EventHelper,
    report: Report?,
    onEvent: (AstroEvents) -> Unit,
    onSelectFilter: (Screens) -> Unit,
    contact: MutableState<String>,
    phone: MutableState<String>,
    context: Context,
    reportGetBtnText: String,
    reviews: MutableState<Long>,
    billingVariants: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    fieldType: MutableState<ContactFieldType>,
    showContact: MutableState<Boolean>
) {
    // Full width, then window insets, then padding of 20 and 16. Modifier order decides which area
    // each step applies to, so reordering changes the layout.
    val modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 20.dp, vertical = 16.dp)
    // Only these seven inputs rebuild the click handler; the states are kept as first given.
    val onClick = remember(eventHelper, report, onEvent, onSelectFilter, contact, phone, context) {
        ActionClickHandler(
            eventHelper, report, onEvent, context, onSelectFilter, reviews, billingVariants, isLoading,
            contact, fieldType, showContact, phone
        )
    }
    LevelButton(
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        onClick = onClick,
        color = buttonColor,
        text = reportGetBtnText,
        textStyle = titleLarge.copy(fontWeight = FontWeight.Bold),
        // Zero-width border.
        border = BorderStroke(0.dp, Color.Transparent)
    )
}
