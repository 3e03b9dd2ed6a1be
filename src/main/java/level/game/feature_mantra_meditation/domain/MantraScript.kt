/*
 * English and Hindi script text; missing fields decode as empty strings.
 */
package level.game.feature_mantra_meditation.domain

import kotlinx.serialization.Serializable

@Serializable
data class MantraScript(
    val english: String = "",
    val hindi: String = ""
)
