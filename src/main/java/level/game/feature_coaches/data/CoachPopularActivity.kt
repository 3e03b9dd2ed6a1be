/*
 * Holds a coach's popular series and individual activities; either may be null.
 */
package level.game.feature_coaches.data

import level.game.level_core.domain.ActivityResponse

data class CoachPopularActivity(
    val series : ActivityResponse?,
    val individual : List<ActivityResponse>?
){

}
