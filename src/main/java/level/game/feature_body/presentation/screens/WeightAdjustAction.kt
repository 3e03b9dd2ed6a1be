/*
 * Steps a weight down (variant 0) or up (any other variant) by 0.1. Each step logs the Minus or
 * Plus click and hides the picker first. The unit is fixed to kg, so the bounds are always 30 and
 * 250.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper

class WeightAdjustAction(
    private val helper: EventHelper,
    private val weight: Float,
    private val onWeightChange: (Float) -> Unit,
    private val pickerVisible: MutableState<Boolean>,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                helper.buttonClickedEvent(
                    buttonName = "Minus",
                    imFrom = "Set Weight",
                )
                pickerVisible.value = false
                val unit = "kg"
                val minWeight = if (unit == "kg") 30f else 66f
                if (weight > minWeight) {
                    // Scaling by 10 and truncating drops further decimals before the step. For
                    // example, 72.35 becomes 723, then 722, giving 72.2. The result is clamped to
                    // the minimum of 30.
                    val newWeight = (weight * 10).toInt().minus(1).toFloat() / 10f
                    onWeightChange(if (newWeight < minWeight) minWeight else newWeight)
                }
            }

            else -> {
                helper.buttonClickedEvent(
                    buttonName = "Plus",
                    imFrom = "Set Weight",
                )
                pickerVisible.value = false
                val unit = "kg"
                val maxWeight = if (unit == "kg") 250f else 551f
                if (weight < maxWeight) {
                    // The same truncation applies upward: 72.35 becomes 723, then 724, giving
                    // 72.4. The result is capped at 250.
                    val newWeight = (weight * 10).toInt().plus(1).toFloat() / 10f
                    onWeightChange(if (newWeight > maxWeight) maxWeight else newWeight)
                }
            }
        }
    }
}
