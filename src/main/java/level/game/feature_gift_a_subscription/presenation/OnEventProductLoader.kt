/*
 * Launches one fetch per listed store product in the view model's scope; invoke returns as soon as
 * the launches are issued, without waiting for the fetches.
 */
package level.game.feature_gift_a_subscription.presenation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnEventProductLoader (private val viewModel: GiftSubscriptionViewModel,) {

    suspend operator fun invoke(){
        val products = listOf("level.game.gift6", "level.game.gift3")
        for(product in products) {
            viewModel.viewModelScope.launch {
               viewModel.getProductDetailsFromFlowToList(product)
            }
        }
    }

}
