/*
 * Shares a referral message with the code from stored user data, attaching a bitmap drawn from the
 * event's picture.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.first
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.extensions.UrlShareHelper

internal suspend fun ProfileViewModel.shareReferralCode(event: ProfileEvents) {
    val data = userDataRepository.data.first()
    val code = data.referal_code
    val message =
        "\n\nUse my referral code ${code ?: ""}" +
                " to get 50% OFF on ExampleApp Premium " +
                "\n\n🚨 It is valid only for 3 hours so you better hurry up"

    // The event must be ProfileEvents.ShareImage, because the cast fails otherwise; a null code
    // becomes an empty string in both the message and the referral field.
    urlShareHelper.shareTextWithBitmap(
        text = message,
        context = (event as ProfileEvents.ShareImage).context,
        bitmap = urlShareHelper.createBitmapFromPicture(event.picture),
        pageName = "6",
        referralCode = data.referal_code ?: "",
    )
}
