/*
 * Plain data holder of an image resource id plus optional title, description and extra content.
 */
package level.game.level_core.components

data class FeatureIntroItem(
    val image: Int,
    val title: String?,
    val description: String?,
    val extraContent: Any?
)
