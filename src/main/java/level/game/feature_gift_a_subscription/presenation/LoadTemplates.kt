/*
 * Fetches gift templates with a JWT built from an empty claim map and stores them with the message
 * and image URL carried by the LoadEditTemplate event.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.flow.update
import level.game.feature_gift_a_subscription.data.GiftTemplatesResponse
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.networking.Status

internal suspend fun GiftSubscriptionViewModel.loadTemplates(events: GiftSubscriptionEvents.LoadEditTemplate){
    val token = jwtBuilder.createJwt(emptyMap())
    val response = giftRepo.getTemplates(token)
    when(response.status){
        Status.SUCCESS -> {
            // A nullable cast: null data passes, but data of another type throws, which nothing
            // here catches.
            val data = response.data as GiftTemplatesResponse?
            val list = data?.data ?: emptyList()

            _screenState.update { currentState ->
                currentState.copy(
                    customizedMessage = events.customMessage,
                    selectedTemplateUrl = events.imageUrl,
                    giftTemplates = list
                )
            }
        }
        else -> {
            // On any other status, giftTemplates keeps its previous value, but the event's message
            // and image URL are still applied.
            _screenState.update { currentState ->
                currentState.copy(
                    customizedMessage = events.customMessage,
                    selectedTemplateUrl = events.imageUrl
                )
            }
        }
    }
}
