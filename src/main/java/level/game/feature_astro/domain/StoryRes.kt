/*
 * Pairs an integer id with an ordered list of Bubble entries, and has no serialization
 * annotations.
 */
package level.game.feature_astro.domain

data class StoryRes(
    val data:List<Bubble>,
    val id:Int,
)
