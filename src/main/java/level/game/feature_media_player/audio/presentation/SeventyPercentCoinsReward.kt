/*
 * Asks the media repository for a coin reward, passing the activity id, activity type and today's
 * date in a JWT. The resulting reward is stored in savedStateHandle under activityReward.
 */
package level.game.feature_media_player.audio.presentation

import level.game.level_core.data.ActivityReward
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

internal suspend fun AudioViewModel.seventyPercentCoinsReward() {
    val jwt = jwtBuilder.createJwt(
        mapOf(
            "activity_id" to currentPlayingActivityId,
            "activity_type" to currentPlayingActivityType,
            "datestamp" to getTodaysDate("yyyy-MM-dd"),
            "is_activity_skipped" to false,
        )
    )

    val res = mediaRepo.getCoins(jwt)
    when (res.status) {
        Status.SUCCESS -> {
            // When the request succeeds but returns null data, no reward is stored at all.
            res.data?.let { coinsResponse ->
                if (coinsResponse.coins > 0) {
                    // Positive coins are added to today's running total before the reward is
                    // saved. Zero or negative coins fall through to a 10 XP reward.
                    dataPreferencesManager.coinsEarnedToday =
                        dataPreferencesManager.coinsEarnedToday + coinsResponse.coins
                    savedStateHandle["activityReward"] =
                        ActivityReward.Coins(coinsResponse.coins)
                } else {
                    // No coins earned: grant XP instead
                    savedStateHandle["activityReward"] = ActivityReward.Xp(10)
                }
            }
        }
        else -> {
            // Request failed: grant XP instead
            savedStateHandle["activityReward"] = ActivityReward.Xp(10)
        }
    }
}
