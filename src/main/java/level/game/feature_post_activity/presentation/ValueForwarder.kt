/*
 * Passes a value on to the callback after casting it to the type its mode expects. A value of the
 * wrong type throws ClassCastException and never reaches the callback.
 */
package level.game.feature_post_activity.presentation

import level.game.feature_post_activity.data.Affirmations
import level.game.level_core.domain.ActivityResponse

internal class ValueForwarder(
    private val mode: Int,
    private val callback: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        when (mode) {
            0 -> callback(newValue as String)
            1 -> callback(newValue as ActivityResponse)
            2 -> {
                // A 250-character answer is passed on. At 251 characters the callback is skipped
                // and the input is silently dropped.
                val newAnswer = newValue as String
                // Texts longer than 250 characters are not passed on
                if (newAnswer.length <= 250) {
                    callback(newAnswer)
                }
            }
            3 -> callback(newValue as Affirmations)
            4 -> callback(newValue as ActivityResponse)
            else -> callback(newValue as Affirmations)
        }
    }
}
