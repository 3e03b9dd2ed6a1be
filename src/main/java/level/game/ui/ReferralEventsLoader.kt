/*
 * Reads the stored user's referred_by value, signs it into a token, fetches referral events, and
 * on success pushes the referrer's name, email and referral count to the event helper as user
 * details.
 */
package level.game.ui

import kotlinx.coroutines.flow.first
import level.game.level_core.domain.ReferralEventResponse
import level.game.level_core.networking.Status

internal suspend fun HomeViewModel.loadReferralEvents() {
    val placeholderUser = userDataRepository.data.first()
    // A missing referred_by becomes an empty string, so the request is still sent.
    val referredByDeviceId = placeholderUser.referred_by.orEmpty()
    val signedPayload = jwtBuilder.createJwt(mapOf("referred_by" to referredByDeviceId))
    val referralEventsResource = homeRepo.getReferralEvents(signedPayload)
    when (referralEventsResource.status) {
        Status.SUCCESS -> {
            val referralData = referralEventsResource.data as ReferralEventResponse?
            if (referralData?.referredBy != null) {
                // Missing or empty name and email are both reported as "NA".
                val userDetails = mapOf(
                    "ReferredByName" to referralData.referredBy?.name
                        .orEmpty()
                        .ifEmpty { "NA" },
                    "ReferredByEmail" to referralData.referredBy?.email.orEmpty().ifEmpty { "NA" },
                    "NoOfReferrals" to referralData.totalReferrals,
                )
                eventHelper.updateUserDetails(userDetails)
            }
        }

        else -> {}
    }
}
