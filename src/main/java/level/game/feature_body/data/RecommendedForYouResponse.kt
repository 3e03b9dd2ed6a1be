/*
 * Splits recommendations into one series and a list of individual activities.
 */
package level.game.feature_body.data

import level.game.level_core.domain.ActivityResponse

data class RecommendedForYouResponse(val series: ActivityResponse, val individual: List<ActivityResponse>)
