/*
 * Wraps an optional list of activity responses that stays null when no value is given.
 */
package level.game.feature_today.data

import level.game.level_core.domain.ActivityResponse

data class DfadResponse(val result: List<ActivityResponse>? = null)
