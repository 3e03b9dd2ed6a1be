/*
 * Fetches the gift templates and, when the request succeeds with a non-empty list, seeds the
 * screen state with them. The first template's image and message become the defaults, and the
 * discounts stored beside them come from the outer response rather than from the template list.
 */
package level.game.feature_gift_a_subscription.presenation

import android.util.Log
import kotlinx.coroutines.flow.update
import level.game.feature_gift_a_subscription.data.GiftTemplatesResponse
import level.game.level_core.networking.Status

class GiftSubscriptionViewModelOnEvent5 (
    private val viewModel: GiftSubscriptionViewModel
) {

    suspend operator fun invoke() {
        // The token is built from an empty map, so the request carries no order or product
        // details.
        val jwt = viewModel.jwtBuilder.createJwt(mapOf())
        val getTemplatesResponse =viewModel.giftRepo.getTemplates(jwt)

        getTemplatesResponse.toString()

        val status = getTemplatesResponse.status
        val data = getTemplatesResponse.data

        // A status other than SUCCESS only logs, and a null body or an empty template list also
        // leaves the screen state untouched.
        when (status) {
            Status.SUCCESS -> {
                if (data != null) {
                    // The templates sit in the nested data field, while discounts are read from
                    // the outer response object.
                    val giftTemplateResp = (data as GiftTemplatesResponse).data
                    if (giftTemplateResp != null && giftTemplateResp.isNotEmpty()) {
                        // The first template provides the default image and message
                        viewModel._screenState.update {
                            it.copy(
                                selectedTemplateUrl = giftTemplateResp.getOrNull(0)?.imageUrl ?: "",
                                customizedMessage = giftTemplateResp.getOrNull(0)?.customMessage ?: "",
                                discounts = data.discounts?: listOf(),
                                giftTemplates = giftTemplateResp,
                            )
                        }
                    }
                }
            }

            else -> Log.d("error", "eoerig")
        }

    }
}
