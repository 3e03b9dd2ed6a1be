/*
 * Holds the hall-of-fame screen state as an immutable data class, so changes go through copy. The
 * user lists are keyed by Int pairs, the same type LoadListData carries as streak bounds.
 */
package level.game.feature_hall_of_fame.presentation

import level.game.feature_hall_of_fame.data.UserProfileData
import level.game.level_core.dto.HallOfFameUserDetails
import level.game.level_core.dto.HallOfFameUsers

/**
 * showAppreciation is the only field with a default, so every other field must be supplied on
 * construction.
 */
data class HallOfFameState(
    val isLoading : Boolean,
    val data : Map<Pair<Int, Int>, List<HallOfFameUserDetails>>,
    val currentDetailedList : Map<Pair<Int, Int>, List<HallOfFameUserDetails>>,
    val userDetails : UserProfileData?,
    val userStreak : Int,
    val userImageUrl : String,
    val upcomingBadge : HallOfFameUsers?,
    val isUserAppreciatedByCurrentUser : Boolean,
    val usersAppreciationCount : Int,
    val showAppreciation : Boolean = false
)
