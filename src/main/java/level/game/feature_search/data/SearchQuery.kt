package level.game.feature_search.data

/**
 * One search entry; activityType is held as a Double, not a String.
 */
data class SearchQuery(
    val id:String,
    val namespace:String,
    val score:Int,
    val timestamp:Long,
    val query:String,
    val activityType:Double
)
