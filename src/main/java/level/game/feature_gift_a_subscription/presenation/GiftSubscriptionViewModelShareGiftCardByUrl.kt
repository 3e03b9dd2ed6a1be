/*
 * Shares an unredeemed coupon: its gift message and code become the share text, and its template
 * image URL goes to urlShareHelper with page name "17".
 */
package level.game.feature_gift_a_subscription.presenation

import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents

suspend fun GiftSubscriptionViewModel.shareGiftCardByUrl(events: GiftSubscriptionEvents) {
    events as GiftSubscriptionEvents.ShareGiftCardByUrl


    val couponCode = events.unRedeemedCoupon

    // A null coupon puts the literal text null in both places.
    var message =
        "${couponCode?.giftMessage}\n\nCoupon code : ${couponCode?.coupon}\n"

    val imageUrl = couponCode?.giftTemplate ?: ""




    urlShareHelper.shareImageUsingUrl(
        imageUrl = imageUrl,
        context = events.context,
        text = message,
        pageName = "17"
    )

}
