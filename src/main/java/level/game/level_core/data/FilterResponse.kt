/*
 * A titled group of FilterData options; data can be reassigned after construction.
 */
package level.game.level_core.data

data class FilterResponse(
    val id : Int,
    val title : String,
    val key : String? = "",
    var data : List<FilterData>
)
