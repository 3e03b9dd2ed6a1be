package level.game.feature_post_activity.presentation

import java.util.NoSuchElementException
import kotlin.random.Random

// Mode 0 yields an empty string for an empty array; any other mode throws instead.
class RandomElementPicker(
    val mode: Int,
    val items: Array<String>,
) : () -> String {

    /**
     * Each call draws independently, so repeated calls may return the same element.
     */
    override fun invoke(): String {
        return when (mode) {
            0 -> if (items.isEmpty()) "" else items[Random.nextInt(items.size)]
            else -> {
                if (items.isEmpty()) {
                    throw NoSuchElementException("Array is empty.")
                }
                items[Random.nextInt(items.size)]
            }
        }
    }
}
