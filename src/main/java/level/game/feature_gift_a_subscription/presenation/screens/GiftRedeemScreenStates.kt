package level.game.feature_gift_a_subscription.presenation.screens

/**
 * Where redeeming a gift code stands: nothing tried yet, redeemed, refused by the server, or the
 * request failed.
 */
enum class GiftRedeemScreenStates {
    Idle, Successful, UnSuccessful, Failed
}
