package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.flow.update
import level.game.feature_gift_subscription.data.GiftHistoryResponse
import level.game.level_core.networking.Status

suspend fun GiftSubscriptionViewModel.loadGiftsHistory() {
    _screenState.update { it.copy(isLoading = true, purchasedGiftsError = null) }
    val jwt = jwtBuilder.createJwt(emptyMap())
    val response = giftRepo.getGiftsHistory(jwtToken = jwt)
    // On failure the previous history stays (and the failure is reported); a successful response
    // with null data clears it.
    if (response.status == Status.SUCCESS) {
        val data = response.data as GiftHistoryResponse?
        _screenState.update {
            it.copy(
                giftsHistoryList = data,
                isLoading = false
            )
        }
    } else {
        _screenState.update {
            it.copy(isLoading = false, purchasedGiftsError = response.message ?: "Something went wrong")
        }
    }
}
