/*
 * Holds an id paired with a list of FrequencyData entries.
 */
package level.game.level_core.data

data class FrequencyResponse(
    val id:Int,
    val data:List<FrequencyData>
)
