/*
 * Pairs an integer image id with a title and description text.
 */
package level.game.level_core.domain

data class HowItWorksInfo(
    val imageId: Int,
    val title: String,
    val description: String
)
