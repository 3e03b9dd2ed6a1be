/*
 * A titled list of coach items; both default to empty, so it can be built without arguments.
 */
package level.game.level_core.data

data class CoachList(
    val title : String = "" ,
    val list : List<CoachListItem> = emptyList()
)
