/*
 * Carries the id, message and applause count returned by the giveApplause call.
 */
package level.game.feature_hall_of_fame.data

data class GaveAppreciateData (
    val id : Int,
    val message : String,
    val applause : Int,
)
