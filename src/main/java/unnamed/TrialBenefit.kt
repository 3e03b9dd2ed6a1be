/*
 * Holds a text string and an image string, each defaulting to empty when absent from decoded
 * input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TrialBenefit(
    val text: String = "",
    val image: String = ""
)
