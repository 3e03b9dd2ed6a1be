/*
 * Loads an existing gift order by starting the unredeemed-coupon lookup in its own coroutine and
 * then fetching the order's gift data. It appends the gifts as coupons to the view model's shared
 * card list and puts the first gift's texts and image into screen state. Both requests change
 * state through update on _screenState and copy different fields, so neither result overwrites the
 * other.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_gift_a_subscription.data.GiftData
import level.game.feature_gift_a_subscription.domain.toCoupon
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.networking.Status

class GiftSubscriptionViewModelOnEvent8 (
    private val viewModel: GiftSubscriptionViewModel,
    private val events: GiftSubscriptionEvents.LoadOrderDetailsData
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope)  {
        // This list belongs to the view model and is only appended to here, so cards already in it
        // stay ahead of the new ones.
        val cards = viewModel.visibleCards

        // launch returns at once, so the gift-data request below runs without waiting for the
        // coupon lookup.
        coroutineScope.launch {
            GiftSubscriptionViewModelOnEvent81(viewModel, events).invoke()
        }

        // The claim key here is orderId, while the coupon lookup uses order_id.
        val jwt = viewModel.jwtBuilder.createJwt(
            mapOf(
                "orderId" to events.orderDetails.orderId,
            )
        )

        val response = viewModel.giftRepo.getGiftData(jwt)

        val status = response.status

        // A status other than SUCCESS or a null body leaves both the card list and the screen
        // state unchanged.
        when (status) {
            Status.SUCCESS -> {
                response.data?.let { data ->
                    val targetList = data.gifts
                    cards.addAll(
                        targetList?.map { ele:GiftData -> ele.toCoupon() } ?: emptyList()
                    )

                    viewModel._screenState.update { state ->
                        // Show at most the first three cards
                        val uiList = if (cards.size < 3) cards.toList() else cards.take(3).toList()
                        state.copy(
                            cardsToBeVisible = uiList,
                            customizedMessage = data.gifts.getOrNull(0)?.customMessage?: "",
                            tempHeaderText = data.gifts.getOrNull(0)?.headerText?: "",
                            tempBodyText = data.gifts.getOrNull(0)?.bodyText?: "",
                            selectedTemplateUrl = data.gifts.getOrNull(0)?.imgUrl?: "",
                            currentDetailedOrder = data
                        )
                    }
                }
            }

            else -> {

            }
        }
    }
}
