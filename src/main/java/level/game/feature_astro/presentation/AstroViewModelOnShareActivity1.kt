/*
 * Shares a link to an activity, taking the referral code from the first emitted user data. A
 * missing code, category or name becomes empty, and a missing type becomes 2.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.first
import level.game.level_core.domain.ActivityResponse

internal suspend fun AstroViewModel.`onShareActivity$1`(activityResponse: ActivityResponse) {
    val selfUserData = userRepo.data.first()
    val referralCode = selfUserData.referal_code ?: ""
    
    urlShareHelper.shareActivityLink(
        activityResponse.activityType?.toInt() ?: 2,
        activityResponse.category ?: "",
        activityResponse.id.toString(),
        false,
        activityResponse.name ?: "",
        referralCode,
    )
}
