/*
 * Renders one testimonial card from items. The card is visible only when its position in
 * testimonials matches the current slide, and a click reports that position.
 */
package level.game.feature_payments.presentation

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import level.game.level_core.data.PaymentVoiceOfLevelItems

@Composable
internal fun testimonialItem(
    index: Int,
    items: List<PaymentVoiceOfLevelItems>,
    currentSlideIndex: Int,
    typography: Typography,
    cardWidth: Dp,
    cardHeight: Dp,
    onItemSelected: (Int) -> Unit,
    testimonials: List<PaymentVoiceOfLevelItems>,
) {
    val item = items[index]
    val rawIndex = testimonials.indexOf(item)
    // An item missing from testimonials counts as slide 0, so it shows whenever slide 0 is
    // current.
    val slideIndex = if (rawIndex >= 0) rawIndex else 0
    val isVisible = currentSlideIndex == slideIndex
    VoiceOfLevelCard(
        item,
        typography,
        cardWidth,
        cardHeight,
        {
            val clickedSlideIndex = testimonials.indexOf(item).coerceAtLeast(0)
            onItemSelected(clickedSlideIndex)
        },
        isVisible,
    )
}
