/*
 * Groups intent, theme, sentiment and keyword strings; each list defaults to empty when its key is
 * absent.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

@Serializable
data class AspectMetaData(
    val intents: List<String> = listOf(),
    val themes: List<String> = listOf(),
    val sentiments: List<String> = listOf(),
    val keywords: List<String> = listOf(),
)
