/*
 * Holds a summary plus three untyped lists; `when` needs backticks, being a Kotlin keyword.
 */
package level.game.feature_astro.domain

data class NewDescription(
    val benefits: List<Any>,
    val how: List<Any>,
    val summary: String,
    val `when`: List<Any>,
)
