/*
 * Four string lists with no defaults, so kotlinx decoding requires every key.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

@Serializable
data class MetaData(
    val intents: List<String>,
    val themes: List<String>,
    val sentiments: List<String>,
    val keywords: List<String>
)
