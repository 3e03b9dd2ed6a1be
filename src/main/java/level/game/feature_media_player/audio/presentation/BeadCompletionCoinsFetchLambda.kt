/*
 * Asks the server for the coins earned by the activity now playing and stores the reward in the
 * view model's saved state under "activityReward". The request payload is signed by jwtBuilder and
 * sent through mediaRepo. A positive coin count is added to today's coin total and stored as a
 * coin reward. A zero coin count or a failed call stores a 10 XP reward instead.
 */
package level.game.feature_media_player.audio.presentation

import level.game.level_core.data.ActivityReward
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

internal suspend fun fetchBeadCoins(viewModel: AudioViewModel) {
    val audioViewModel = viewModel
    val mediaRepo = audioViewModel.mediaRepo
    val dataPreferencesManager = audioViewModel.dataPreferencesManager
    val savedStateHandle = audioViewModel.savedStateHandle
    val jwtBuilder = audioViewModel.jwtBuilder
    // The payload marks the activity as not skipped and stamps today's date in yyyy-MM-dd form,
    // unlike the yyyy/MM/dd form used by the completion calls.
    val map = mapOf("activity_id" to audioViewModel.currentPlayingActivityId, "activity_type" to audioViewModel.currentPlayingActivityType, "datestamp" to getTodaysDate("yyyy-MM-dd"), "is_activity_skipped" to false)
    val coinsResource = mediaRepo.getCoins(jwtBuilder.createJwt(map))
    if (coinsResource.status == Status.SUCCESS) {
        val coinsResponse = coinsResource.data
        // A successful call with no body stores no reward at all.
        if (coinsResponse != null) {
            // A count of zero or below counts as no coins, so it falls through to the XP reward.
            if (coinsResponse.coins > 0) {
                // No activity type needs special handling here
                when (audioViewModel.currentPlayingActivityType) {
                    "1" -> {}
                    "2" -> {}
                    "3" -> {}
                    "4" -> {}
                    "5" -> {}
                    "6" -> {}
                    else -> {}
                }
                // ✅ Track coins earned today
                dataPreferencesManager.coinsEarnedToday = dataPreferencesManager.coinsEarnedToday + (coinsResponse.coins)
                savedStateHandle.set("activityReward", ActivityReward.Coins(coinsResponse.coins))
            } else {
                savedStateHandle.set("activityReward", ActivityReward.Xp(10))
            }
        }
    } else { // Handle error
        // Any non-success status gets the same 10 XP fallback as a zero-coin reply.
        savedStateHandle.set("activityReward", ActivityReward.Xp(10))
    }
}
