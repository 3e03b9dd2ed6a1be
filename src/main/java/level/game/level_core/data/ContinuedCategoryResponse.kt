/*
 * Pairs an id with the list of ContinuedCategory rows decoded from the response.
 */
package level.game.level_core.data

data class ContinuedCategoryResponse(
    val id: Int,
    val data: List<ContinuedCategory>
)
