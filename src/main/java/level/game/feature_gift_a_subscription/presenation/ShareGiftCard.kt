/*
 * Creates a bitmap through urlShareHelper and passes it, the user's referral code and a fixed
 * share text to shareTextWithBitmap.
 */
package level.game.feature_gift_a_subscription.presenation

import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents

private suspend fun GiftSubscriptionViewModel.shareGiftCard(events: GiftSubscriptionEvents.OnGiftCardShared){

        val giftCardBitmap = urlShareHelper.createBitmapFromPicture(null)

        // A null referral code is sent as an empty string.
        val referralCode = userState.value.referal_code ?: ""

        val context = null

        urlShareHelper.shareTextWithBitmap(
            context = context ,
            url = null,
            image = giftCardBitmap,
            shareText = "17" ,
            referral_code = referralCode)
}
