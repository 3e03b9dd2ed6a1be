/*
 * Saves the edited gift-card template for the open order. It finds the template whose image URL
 * matches the selected one and builds the request from that template, the custom message and the
 * order's first gift, then sends it in a JWT. The event's onSuccess runs only when the call
 * succeeds and its id parses to 1; every other response calls onFailure. No callback runs when no
 * order is open or the order's gift list is null.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.flow.update
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.domain.CommonResponse
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

suspend fun GiftSubscriptionViewModel.saveTemplateChanges(events: GiftSubscriptionEvents) {
    // The cast throws if any other event type is passed, so only SaveTemplateChanges events may be
    // routed here.
    events as GiftSubscriptionEvents.SaveTemplateChanges


    val detailedOrder = screenState.value.currentDetailedOrder
    detailedOrder?.let {
        val gifts = it.gifts ?: return
        val refTemplate = screenState.value.giftTemplates.find { template ->
            template.imageUrl == screenState.value.selectedTemplateUrl
        }
        val templateRefImageHeaderText = refTemplate?.headerText ?: ""
        val templateRefBodyText = refTemplate?.bodyText ?: ""
        val refGiftData = gifts.getOrNull(0)
        // Falls back to the current time when the first gift has no date; below it is reformatted
        // from this timestamp pattern to year/month/day, or sent empty if getDateAsYouWant returns
        // null.
        val date = refGiftData?.date ?: getTodaysDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        val map = mapOf(
            "couponQuantity" to gifts.size,
            "customMessage" to screenState.value.customizedMessage,
            "imgUrl" to screenState.value.selectedTemplateUrl,
            "date" to (getDateAsYouWant(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy/MM/dd")
                ?: ""),
            "orderId" to (refGiftData?.orderId ?: ""),
            "header_text" to templateRefImageHeaderText,
            "body_text" to templateRefBodyText,
            "cropped_img_url" to (refTemplate?.croppedImageUrl ?: ""),
        )

        val jwt = jwtBuilder.createJwt(map)

        val response = giftRepo.editGiftTemplate(jwtToken = jwt)
        if (response.status == Status.SUCCESS) {
            val result = response.data as CommonResponse?
            if (result != null) {
                val successInInt = result.id?.toIntOrNull()
                if (successInInt == 1) {
                    // Keeps the header and body text that were just saved, so the screen shows
                    // them after the call.
                    _screenState.update {
                        it.copy(
                            tempHeaderText = templateRefImageHeaderText,
                            tempBodyText = templateRefBodyText
                        )
                    }

                    events.onSuccess()
                    return
                }
            }
        }

        events.onFailure()

    }
}
