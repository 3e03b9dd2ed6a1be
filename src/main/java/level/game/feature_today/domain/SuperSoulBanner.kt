/*
 * Holds index, banner and link strings, each defaulting to empty.
 */
package level.game.feature_today.domain

data class SuperSoulBanner(
    val index: String = "",
    val banner: String = "",
    val link: String = ""
)
