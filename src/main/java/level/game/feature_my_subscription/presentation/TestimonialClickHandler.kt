/*
 * Handles a tap on the testimonial at index. It logs a button-click event, writes the index into
 * the shared counter and sets visible to true. The composing screen reads both through the same
 * MutableIntState and MutableState it handed in. Both kind branches make the same event call and
 * state writes.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import level.game.feature_payments.presentation.premiumBenefits
import level.game.level_core.data.EventHelper

class TestimonialClickHandler(
    private val eventHelper: EventHelper,
    private val counter: MutableIntState,
    private val visible: MutableState<Boolean>,
    private val kind: Int,
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        when (kind) {
            0 -> {
                eventHelper.buttonClickedEvent("Testimonial", "Payment" )
                counter.intValue = index
                visible.value = true
            }
            else -> {
                val navController = premiumBenefits
                eventHelper.buttonClickedEvent("Testimonial", "Payment" )
                counter.intValue = index
                visible.value = true
            }
        }
    }
}
