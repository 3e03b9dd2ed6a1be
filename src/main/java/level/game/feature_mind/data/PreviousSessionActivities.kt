/*
 * Pairs a category name with the list of activities it holds.
 */
package level.game.feature_mind.data

import level.game.level_core.domain.ActivityResponse

data class PreviousSessionActivities(val category:String,val data:List<ActivityResponse>)
